/*
 * Sends the first queued initial command of a packet task and hands the rest to
 * PacketTask.scheduleNext. That either schedules another runner after the delay or starts the
 * repeating timer once the list is empty.
 */
package app.client;

import java.util.Vector;

public final class InitialCommandRunner
implements Runnable
{
    private PacketTask task;
    private final Vector remaining;

    InitialCommandRunner(PacketTask task, Vector remaining) {
        this.task = task;
        this.remaining = remaining;
    }

    // Sends the next initial command while the task is active.
    public void run()
    {
        // A pause or stop before this runs drops the remaining commands; resuming starts only the
        // timer.
        if (!this.task.isActive()) {
            return;
        }
        // The list is never empty here, since scheduleNext only creates a runner for a non-empty
        // one.
        this.task.malizn.getChannel().send(this.remaining.elementAt(0).toString());
        this.remaining.removeElementAt(0);
        PacketTask.scheduleNext(this.task, this.remaining);
    }
}
