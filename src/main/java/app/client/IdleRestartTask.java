/*
 * Timer task scheduled by BaseTask.onMessageType: after the idle timeout it calls BaseTask.kill if
 * the owner is neither paused nor stopped, then clears the checking flag.
 */
package app.client;

import java.util.TimerTask;

public final class IdleRestartTask
extends TimerTask
{
    private BaseTask owner;
    IdleRestartTask(BaseTask owner) {
        this.owner = owner;
    }

    public void run()
    {
        if ((!this.owner.paused) && (!this.owner.stopped))
            BaseTask.kill(this.owner);
        BaseTask.setChecking(this.owner, false);
    }
}
