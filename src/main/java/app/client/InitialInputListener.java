package app.client;

public final class InitialInputListener
implements UiEventListener
{
    private PackagingTask task;
    private final InputField src;

    InitialInputListener(PackagingTask task, InputField src) {
        this.task = task;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        PackagingTask.setInput(this.task, this.src.getText());
    }
}
