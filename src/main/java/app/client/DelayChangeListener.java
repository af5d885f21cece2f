/*
 * On each UI event, copies the number field's text into the packet task's delay in milliseconds.
 */
package app.client;

public final class DelayChangeListener
implements UiEventListener
{
    private PacketTask task;
    private final NumberField src;

    DelayChangeListener(PacketTask task, NumberField src) {
        this.task = task;
        this.src = src;
    }

    // An empty or bad number keeps the old delay.
    public void handleEvent(UiEvent ev)
    {
        try {
            // A running packet timer keeps its period, so the new value only affects later
            // scheduling.
            PacketTask.setDelay(this.task, Long.parseLong(this.src.getText()));
        } catch (NumberFormatException e) {
        }
    }
}
