/*
 * Runnable that calls refresh on its StatusPanel each time it runs.
 */
package app.client;

public final class StatusPanelRefresher
implements Runnable
{
    private StatusPanel target;
    StatusPanelRefresher(StatusPanel target) {
        this.target = target;
    }
    public void run() { this.target.refresh(); }
}
