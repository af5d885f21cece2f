/*
 * Carries the object an event came from, which may be null.
 */
package app.client;

public final class UiEvent
{
    private final Object source;

    public UiEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return this.source;
    }
}
