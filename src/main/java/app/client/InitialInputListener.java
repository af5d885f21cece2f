/*
 * On each UI event, copies the field's text into the packet task's initial commands, which
 * startTask splits at "|".
 */
package app.client;

public final class InitialInputListener
implements UiEventListener
{
    private PacketTask task;
    private final InputField src;

    InitialInputListener(PacketTask task, InputField src) {
        this.task = task;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        PacketTask.setInput(this.task, this.src.getText());
    }
}
