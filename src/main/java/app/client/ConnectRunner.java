package app.client;

public final class ConnectRunner
implements Runnable
{
    private static final long TIMEOUT = 10000L;
    private ConnectionManager manager;

    ConnectRunner(ConnectionManager manager) {
        this.manager = manager;
    }

    /**
     * One attempt at a time: a new one starts when the last connector thread ended without a
     * connection or the time-out has passed since it started. Ends when connected or when the
     * retry limit is used up.
     */
    public void run()
    {
        int attempts = 0;
        synchronized (ConnectionManager.getLock(this.manager)) {
            while (!ConnectionManager.isConnected(this.manager)) {
                ConnectorThread thread = ConnectionManager.getConnectorThread(this.manager);
                if ((thread == null) || (!thread.isAlive())
                        || (System.currentTimeMillis()
                        - ConnectionManager.getLastConnectTime(this.manager) >= TIMEOUT)) {
                    if ((attempts >= ConnectionManager.getRetryLimit(this.manager))
                            && (!ConnectionManager.isRetryEnabled(this.manager))) {
                        return;
                    }
                    attempts++;
                    ConnectionManager.startConnectAttempt(this.manager);
                }
                try {
                    ConnectionManager.getLock(this.manager).wait(500L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
