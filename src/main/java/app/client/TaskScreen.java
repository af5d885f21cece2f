/*
 * Builds a form for one ControllableTask. The task appends its own fields, the left soft key goes
 * back to the target screen and the right one starts the task. Pause, resume and stop are added as
 * further commands, and each calls the task directly.
 */
package app.client;

// A task's form with the ControllableTask calls.
public final class TaskScreen extends ContainerBase
{
    public TaskScreen(MainScreen screen, final ControllableTask task)
    {
        super(screen, (byte) 0);
        setTitle(task.toString());
        task.buildForm(this);
        setCommands(new Show("返回", this.target), new MenuAction("启动") {
            public void handleEvent(UiEvent ev) {
                task.startTask();
            }
        });
        addCommand(new MenuAction("暂停") {
            public void handleEvent(UiEvent ev) {
                task.pauseTask();
            }
        });
        addCommand(new MenuAction("恢复") {
            public void handleEvent(UiEvent ev) {
                task.resumeTask();
            }
        });
        addCommand(new MenuAction("停止") {
            public void handleEvent(UiEvent ev) {
                task.stopTask();
            }
        });
    }
}
