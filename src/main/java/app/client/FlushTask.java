/*
 * Runnable that refreshes the given ListView each time it runs.
 */
package app.client;

public final class FlushTask
implements Runnable
{
    private ListView target;
    FlushTask(ListView target) {
        this.target = target;
    }
    public void run() { this.target.refresh(); }
}
