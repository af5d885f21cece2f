package app.client;

import java.util.Vector;

// The game-event callbacks that tasks extend; each does nothing here.
public abstract class EventTask
{
    public void onResponse(Response response) {
    }

    public void onStatus(Vector lines, Boolean statusChanged,
            boolean autoRepeat, String status) {
    }

    public void onMessageType(int type) {
    }

    public void update() {
    }
}
