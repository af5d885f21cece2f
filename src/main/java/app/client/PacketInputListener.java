/*
 * On each UI event, copies the field's text into the packet task's task list. startTimer
 * normalizes it and splits it at "|" the next time it creates a timer.
 */
package app.client;

public final class PacketInputListener
implements UiEventListener
{
    private PacketTask task;
    private final InputField src;

    PacketInputListener(PacketTask task, InputField src) {
        this.task = task;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        PacketTask.setTaskList(this.task, this.src.getText());
    }
}
