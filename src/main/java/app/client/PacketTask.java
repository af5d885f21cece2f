/*
 * Sends command strings to the server on a repeating timer. On start, the initial input is split
 * on "|": the first part is sent at once and the rest go out one per delay through
 * InitialCommandRunner and scheduleNext, after which startTimer begins the packet loop. startTimer
 * normalizes and splits the task list, then schedules PacketSendTask every delayMillis after a 500
 * ms wait. Stopping cancels that timer, resets the index and sends "cnt". buildForm connects the
 * form fields to listeners that write back through the static setters.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

import java.util.Timer;
import java.util.Vector;

public final class PacketTask extends BaseTask
{
    private         int       index  = 0;
    /**
     * The gap in milliseconds both between initial commands and between repeated packets.
     */
    private         long      delayMillis  = 3000L;
    /**
     * Static, so only one packet loop runs across all instances; while it is non-null, startTimer
     * does nothing.
     */
    private static  Timer     timer;
    private         String    taskList  = null;
    private         Vector    tasks  = new Vector();
    private         String    input  = "";

    static {
        Static.regClass(44);
        cinitclone();
    }

    public static void cinitclone() {
        timer = null;
    }

    public void resumeTask()
    {
        super.resumeTask();
        // Resuming restarts the loop if it is not already running, since startTimer returns when a
        // timer exists.
        startTimer();
    }

    public void startTask()
    {
        super.startTask();

        // For input "a|b|c", "a" is sent now and ["b","c"] is passed to scheduleNext, which hands
        // it to InitialCommandRunner after delayMillis.
        if (this.input.trim().length() > 0) {
            // Sends the first initial command now, the rest one by one after the delay.
            String[] s = Util.split(
                    this.input.trim(), "|");
            Vector v = new Vector();
            for (int i = 0; i < s.length; i++)
            {
                v.addElement(s[i]);
            }
            malizn
                    .getChannel()
                    .send(v.elementAt(0).toString());
            v.removeElementAt(0);
            scheduleNext(v);
        }
        else {
            startTimer();
        }
    }

    private void scheduleNext(Vector remaining)
    {
        // The packet loop starts only after every initial command has been handed off.
        if (remaining.isEmpty()) {
            startTimer();
            return;
        }

        Util.runLater(
                new InitialCommandRunner(this, remaining),
                delayMillis);
    }

    private void startTimer() {
        // A paused or stopped task, or one without a task list, starts no loop.
        if ((!isActive()) || (this.taskList == null)
                || (this.taskList.length() < 1)) {
            return;
        }

        if (timer == null) {
            this.tasks.removeAllElements();

            this.taskList =
                    Util.normalize(this.taskList);

            String[] ts =
                    Util.split(this.taskList, "|");
            for (int i = 0; i < ts.length; i++) {
                this.tasks.addElement(ts[i]);
            }
            // When the split yields no tasks, timer stays null, so a later start or resume tries
            // again.
            if (this.tasks.size() < 1)
                return;
            timer = new Timer();
            // The period is fixed when the timer is scheduled, so a changed delay takes effect
            // only after the timer is cancelled and created again.
            timer.schedule(new PacketSendTask(this), 500L,
                    delayMillis);
        }
    }

    public void stopTask()
    {
        super.stopTask();
        if (timer != null) {
            this.index = 0;
            timer.cancel();
            timer = null;
        }
        // "cnt" is sent on every stop, including when no packet loop was running.
        malizn.getChannel().send("cnt");
    }

    public void buildForm(UiContainer form)
    {
        super.buildForm(form);

        final NumberField delayBox = new NumberField(
                this.delayMillis + "");
        // The field accepts at most five digits, so the largest delay it can hold is 99999 ms.
        delayBox.setMaxLength(5);
        delayBox.setListener(
                new DelayChangeListener(this, delayBox));

        final InputField inputBox =
                new InputField(
                this.input == null
                        ? ""
                : this.input, 1024);
        inputBox.setListener(new InitialInputListener(this, inputBox));

        final InputField taskBox =
                new InputField(
                this.taskList == null
                        ? ""
                : this.taskList, 1024);
        taskBox.setListener(new PacketInputListener(this, taskBox));

        final ChoiceField presetChoice = new ChoiceField(new Object[] {
                    "自定义", "买香辣蟹", "买烧鹅", "交情报", "大回神散",
                    "交虎皮", "交头巾", "买玫瑰", "中金创药", "大金创药", "交名册", "缴获头盔", "比武", "梁任领经",
                    "官任领经", "答题讲学", "合丹合宝", "预留2", "预留3", "预留4"
                });

        presetChoice.setListener(new PresetChoiceListener(this, inputBox, taskBox));

        form.add(Util.labeled("间隔",
                delayBox, 50));
        form.add(Util.labeled("预设",
                presetChoice, 50));
        form.add(Util.labeled("初始",
                inputBox, 50));
        form.add(Util.labeled("封包",
                taskBox, 50));
    }

    public String toString()
    {
        return "封包任务";
    }

    static void scheduleNext(PacketTask task, Vector remaining) {
        task.scheduleNext(remaining);
    }

    static Vector getTasks(PacketTask task) {
        return task.tasks;
    }

    static int getIndex(PacketTask task) {
        return task.index;
    }

    static void setIndex(PacketTask task, int index) {
        task.index = index;
    }

    static void setDelay(PacketTask task, long delayMillis) {
        task.delayMillis = delayMillis;
    }

    static long getDelay(PacketTask task) {
        return task.delayMillis;
    }

    static void setInput(PacketTask task, String input) {
        task.input = input;
    }

    static void setTaskList(PacketTask task, String taskList) {
        task.taskList = taskList;
    }

    public static void clears()
    {
        timer = null;
    }
}
