package app.client;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public final class HostConnectorThread
extends ConnectorThread
{
    private ConnectionManager manager;
    private final String host;

    HostConnectorThread(ConnectionManager manager, int attempt, String host)
    {
        super(attempt);
        this.manager = manager;
        this.host = host;
    }

    /**
     * The first thread to connect hands its connection to the manager; a later one closes its
     * own. Success or failure, the waiting connect loop is notified.
     */
    public void run()
    {
        Connection connection = null;
        try {
            connection = Connector.open("socket://" + this.host);
        } catch (IOException e) {
        }
        Object lock = ConnectionManager.getLock(this.manager);
        synchronized (lock) {
            if ((connection != null) && (!ConnectionManager.isConnected(this.manager))) {
                ConnectionManager.setConnection(this.manager, connection);
                ConnectionManager.markConnected(this.manager, true);
                connection = null;
            }
            lock.notifyAll();
        }
        try {
            if (connection != null)
                connection.close();
        } catch (IOException e) {
        }
    }
}
