/*
 * Follow-up scheduled after each kill: if no response or status has cleared killPending and the
 * task is still active, it kills again, and that kill schedules another check.
 */
package app.client;

import java.util.TimerTask;

public final class KillCheckTask
extends TimerTask
{
    private BaseTask owner;
    KillCheckTask(BaseTask owner) {
        this.owner = owner;
    }

    public void run()
    {
        if ((BaseTask.isKillPending(this.owner))
                && (this.owner.isActive()))
            BaseTask.kill(this.owner);
    }
}
