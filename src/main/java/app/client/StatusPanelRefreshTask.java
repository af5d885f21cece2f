/*
 * Runnable that refreshes its StatusPanel each time it runs.
 */
package app.client;

public final class StatusPanelRefreshTask
implements Runnable
{
    private StatusPanel target;
    StatusPanelRefreshTask(StatusPanel target) {
        this.target = target;
    }
    public void run() { this.target.refresh(); }
}
