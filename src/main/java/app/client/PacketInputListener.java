package app.client;

public final class PacketInputListener
implements UiEventListener
{
    private PackagingTask task;
    private final InputField src;

    PacketInputListener(PackagingTask task, InputField src) {
        this.task = task;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        PackagingTask.setTaskList(this.task, this.src.getText());
    }
}
