/*
 * Opens a connection by running a connect loop on a separate thread and blocking the caller until
 * that loop ends. connect builds a new manager on each call. ConnectRunner and the connector
 * threads read and write the manager's state through the static accessors, which expose the shared
 * lock, the connected flag and the last connect time. Each attempt picks a random host from the
 * static list set by setHosts, counts the attempt, shows its number when messages are on, and
 * starts a HostConnectorThread. The caller gets whatever setConnection stored, or null if nothing
 * was stored.
 */
package app.client;

import app.client.cn.malizn.dshx.Malizn;

import java.util.Random;

import javax.microedition.io.Connection;

public final class ConnectionManager
{
    private String address         = null;
    private int    retryLimit      = 3;
    private boolean closed         = false;
    private boolean showMessages   = true;

    /**
     * Static, so a host list set once applies to every later connect call until clears or
     * cinitclone resets it to null.
     */
    private static String[] hosts;

    private Connection connection = null;
    private ConnectorThread connectorThread = null;
    private long lastConnectTime = -1L;
    private boolean connected    = false;
    private Object lock          = new Object();
    private int    attemptCount  = 0;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        hosts = null;
    }

    public static Connection connect(String[] args)
    {
        System.gc();
        return new ConnectionManager().connectAndWait();
    }

    public static void setHosts(String[] hostList) {
        hosts = hostList;
    }

    // Runs the connect loop on a worker thread and blocks until it finishes.
    private Connection connectAndWait() {
        final Thread th = new Thread(new ConnectRunner(this));
        th.start();
        try {
            // join blocks until the runner finishes. An interrupt only prints the trace, and the
            // method then returns whatever connection has been stored so far, possibly null.
            th.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.connection;
    }

    static boolean isConnected(ConnectionManager manager) {
        return manager.connected;
    }
    static Object getLock(ConnectionManager manager) {
        return manager.lock;
    }
    static long getLastConnectTime(ConnectionManager manager) {
        return manager.lastConnectTime;
    }

    static void startConnectAttempt(ConnectionManager manager)
    {
        manager.attemptCount++;
        // Picks a random host when a host list was set.
        final String host = (hosts != null)
                ? hosts[Math.abs(
                        new Random().nextInt() % hosts.length)]
                : null;

        manager.connectorThread = new HostConnectorThread(manager, manager.attemptCount, host);
        // The time is stored before the thread starts, so getLastConnectTime already returns this
        // attempt's start time while the thread runs.
        manager.lastConnectTime = System.currentTimeMillis();
        if (manager.showMessages) {
            Malizn.getInstance().showMessage("第"
                    + manager.attemptCount + "次连接");
        }
        manager.connectorThread.start();
    }

    static ConnectorThread getConnectorThread(ConnectionManager manager) {
        return manager.connectorThread;
    }
    static int getRetryLimit(ConnectionManager manager) {
        return manager.retryLimit;
    }
    static boolean isRetryEnabled(ConnectionManager manager) {
        return false;
    }

    static void markConnected(ConnectionManager manager, boolean flag) {
        manager.connected = true;
    }
    static void setConnection(ConnectionManager manager, Connection connection) {
        manager.connection = connection;
    }


    /**
     * With the list cleared, later attempts pass a null host to HostConnectorThread.
     */
    public static void clears()
    {
        ConnectionManager.hosts = null;
    }

}
