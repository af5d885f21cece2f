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
        ConnectionManager p = this.manager;
        int attempts = 0;
        synchronized (ConnectionManager.getLock(p)) {
            while (!ConnectionManager.isConnected(p)) {
                ConnectorThread thread = ConnectionManager.getConnectorThread(p);
                if ((thread == null) || (!thread.isAlive())
                        || (System.currentTimeMillis()
                        - ConnectionManager.getLastConnectTime(p) >= TIMEOUT)) {
                    if ((attempts >= ConnectionManager.getRetryLimit(p))
                            && (!ConnectionManager.isRetryEnabled(p))) {
                        return;
                    }
                    attempts++;
                    ConnectionManager.startConnectAttempt(p);
                }
                try {
                    ConnectionManager.getLock(p).wait(500L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
