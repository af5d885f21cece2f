/*
 * Base for controllable automation tasks. Start, stop, pause and resume each show a message and
 * then set the stopped and paused flags; isActive is true only when neither flag is set. Each
 * response stores a last-activity time shared by all tasks. checkIdle compares that time with
 * Malizn.idleTimeoutSeconds and either sends "kill" at once or schedules an IdleCheckTask for the
 * time that remains. After a kill, a KillCheckTask runs 11 seconds later and repeats the kill
 * while killPending is still set; any response or status clears killPending. update runs queued
 * Runnables on the caller's thread.
 */
package app.client;

import app.client.cn.malizn.dshx.Malizn;
import app.client.cn.malizn.dshx.Util;

import java.util.Timer;
import java.util.Vector;

public abstract class BaseTask extends EventTask
implements ControllableTask
{
    protected boolean paused = false;
    /**
     * Starts true, so a new task is inactive until startTask runs.
     */
    protected boolean stopped = true;
    protected Malizn malizn = Malizn.getInstance();
    protected String label = "";
    /**
     * Static, so one timer thread serves the idle, restart and kill checks of every task.
     */
    private static Timer timer;
    /**
     * The value -1 means no response has been seen yet, and checkIdle treats that as already idle.
     */
    private static long lastActiveTime;
    /**
     * Stops a second idle timer from being scheduled while one is outstanding; the timer tasks
     * clear it through setChecking when they fire.
     */
    private boolean checking = false;
    private boolean killPending = false;
    private Vector pendingTasks = new Vector();

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone()
    {
        timer = new Timer();
        lastActiveTime = -1L;
    }

    public void configure(String command, String label)
    {
        if (label != null)
            this.label = label;
    }

    public void pauseTask()
    {
        Malizn.getInstance().showMessage(
                "暂停[" + this.toString() + "]");
        this.paused = true;
    }

    public void resumeTask()
    {
        Malizn.getInstance().showMessage(
                "恢复[" + this.toString() + "]");
        this.paused = false;
    }

    public void startTask()
    {
        Malizn.getInstance().showMessage(
                "启动[" + this.toString() + "]");
        this.stopped = false;
        this.paused = false;
    }

    public void stopTask()
    {
        Malizn.getInstance().showMessage(
                "停止[" + this.toString() + "]");
        this.stopped = true;
    }

    public void onResponse(Response response)
    {
        super.onResponse(response);
        this.killPending = false;
        lastActiveTime = System.currentTimeMillis();
    }

    public final void onStatus(Vector lines, Boolean statusChanged,
            boolean autoRepeat, String status)
    {
        super.onStatus(lines, statusChanged,
                autoRepeat, status);
        this.killPending = false;
    }

    // Kills the connection right away once the idle timeout has passed, else checks again when it will have.
    public final void checkIdle()
    {
        if (this.checking) {
            return;
        }
        this.checking = true;

        // Nothing has been heard from the server yet, so the kill goes out at once instead of
        // waiting out a timeout.
        if (lastActiveTime == -1L) {
            scheduleKill();
            this.checking = false;

            return;
        }

        long elapsed =
                System.currentTimeMillis() - lastActiveTime;

        // If idleTimeoutSeconds is 60 and 45000 ms have passed, this branch is skipped and the
        // next check is scheduled 15000 ms later.
        if (elapsed >= Malizn.idleTimeoutSeconds * 1000) {
            scheduleKill();
            this.checking = false;

            return;
        }

        // The checking flag stays set here, so further calls return early until IdleCheckTask
        // clears it.
        timer.schedule(new IdleCheckTask(this),
                Malizn.idleTimeoutSeconds * 1000
                - elapsed);

        this.killPending = false;
    }

    private void scheduleKill()
    {
        // Even when the kill command is suppressed, killPending is still set and the follow-up
        // check is still scheduled, so KillCheckTask keeps retrying every 11 s while the task is
        // active.
        if (!GameSession.getInstance().isKillSuppressed())
        {
            malizn.getChannel().send("kill");
        }

        this.killPending = true;
        timer.schedule(new KillCheckTask(this), 11000L);
    }

    public final void onMessageType(int type)
    {
        super.onMessageType(type);

        // Only an active task that implements IdleRestartable arms an idle timer on each message
        // type.
        if ((!isActive()) || (!(this instanceof IdleRestartable))) {
            return;
        }

        if (this.checking) {
            return;
        }
        this.checking = true;

        // After a full timeout, IdleRestartTask kills the connection unless the task has been
        // paused or stopped.
        timer.schedule(new IdleRestartTask(this),
                Malizn.idleTimeoutSeconds * 1000);
    }

    public final boolean isActive() {
        return (!this.stopped) && (!this.paused);
    }

    public void buildForm(UiContainer form) {
    }

    protected static void schedule(Runnable task, long delay) {
        Util.runLater(task, delay);
    }
    public final void update() {
        super.update();

        // Each task is removed before it runs, which empties the queue, so a running task can
        // enqueue a follow-up and this same loop will run it.
        while (!this.pendingTasks.isEmpty())
        {
            Object top = this.pendingTasks
                    .elementAt(0);

            this.pendingTasks.removeElementAt(0);
            ((Runnable)top).run();
        }
    }

    // Only queues the task when nothing is pending yet.
    protected final void enqueue(Runnable task)
    {
        if (this.pendingTasks.isEmpty())
            this.pendingTasks.addElement(task);
    }

    static void kill(BaseTask task) {
        task.scheduleKill();
    }
    static void setChecking(BaseTask task, boolean flag) {
        task.checking = false;
    }
    static boolean isKillPending(BaseTask task) {
        return task.killPending;
    }

    /**
     * After clears the timer is null, so cinitclone must run again before anything is scheduled.
     */
    public static void clears()
    {
        BaseTask.timer = null;
        BaseTask.lastActiveTime = 0L;
    }
}
