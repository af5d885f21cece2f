package app.client;

public class ConnectorThread
extends Thread
{
    // Named after its attempt number.
    public ConnectorThread(int attempt) {
        super(String.valueOf(attempt));
    }
}
