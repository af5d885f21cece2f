package app.client;

public final class PresetChoiceListener
implements UiEventListener
{
    private PacketTask task;
    private final InputField inputBox;
    private final InputField taskBox;

    PresetChoiceListener(PacketTask task, InputField inputBox, InputField taskBox) {
        this.task = task;
        this.inputBox = inputBox;
        this.taskBox = taskBox;
    }

    /**
     * A preset found in DataList is followed there by its initial commands and its packet list;
     * names not in the list change nothing.
     */
    public void handleEvent(UiEvent ev)
    {
        int i = DataList.indexOf(((ChoiceField)ev.getSource()).getSelected().toString());
        if (i < 0) {
            return;
        }
        String input = DataList.get(i + 1);
        String taskList = DataList.get(i + 2);
        this.inputBox.setText(input);
        this.taskBox.setText(taskList);
        PacketTask.setInput(this.task, input);
        PacketTask.setTaskList(this.task, taskList);
    }
}
