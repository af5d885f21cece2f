package app.client;

import java.util.TimerTask;
import java.util.Vector;

public final class PacketSendTask
extends TimerTask
{
    private PacketTask task;

    PacketSendTask(PacketTask task) {
        this.task = task;
    }

    // While the task is active, sends the packet at the index and moves on, wrapping at the end.
    public void run()
    {
        if (!this.task.isActive()) {
            return;
        }
        Vector tasks = PacketTask.getTasks(this.task);
        int index = PacketTask.getIndex(this.task);
        // The index moves on before the send, so a stop seen after it always starts over.
        PacketTask.setIndex(this.task, (index + 1) % tasks.size());
        this.task.malizn.getChannel().send(tasks.elementAt(index).toString());
    }
}
