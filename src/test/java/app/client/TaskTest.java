/*
 * Drives the shared packet and NPC tasks of GameSession through the socket. The packet task sends
 * its initial list once, then loops the packet list; it pauses, resumes and ends with "cnt" on
 * stop. The NPC task sends its command, and the idle watchdog sends "kill" when no server line
 * comes in time, unless the idle switch is off.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client.cn.malizn.dshx.GameSettings;
import app.client.cn.malizn.dshx.Malizn;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class TaskTest
{
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    // Types the texts into the task form's fields at 0, 2, 3, as the task screen would.
    static void type(BaseTask task, String... texts) throws Exception
    {
        Vector items = new Vector();
        task.buildForm(items::add);
        for (int i = 0; i < texts.length; i++) {
            // Text 0 goes to field 0 and text i to field i + 1, which skips field 1.
            InputField field = (InputField)items.get(i == 0 ? 0 : i + 1);
            String text = texts[i];
            // Set on the UI thread and followed by changed, so the field's listeners see it as a
            // user edit.
            Program.onUi(() -> {
                field.setText(text);
                field.changed();
            });
        }
    }

    @Test
    public void packetTaskSendsInitialCommandsThenPacketsAndCntAtStop() throws Exception
    {
        PacketTask task = GameSession.getInstance().packetTask;
        type(task, "200", "a|b", "x|y");
        task.startTask();
        for (String expected : new String[] { "a", "b", "x", "y", "x" })
            assertEquals(expected, Program.next());
        task.stopTask();
        String line;
        // Packets already queued may still arrive after stop, and each must be "y" before "cnt".
        while (!"cnt".equals(line = Program.next()))
            assertEquals("y", line);
        Program.waitShown(Program.main.messages, "启动[封包任务]");
    }

    @Test
    public void packetTaskPausesResumesAndSkipsEmptyInputAndLists() throws Exception
    {
        PacketTask task = GameSession.getInstance().packetTask;
        type(task, "", " ", " | ");
        // Blank delay text is expected to leave a 200 ms delay.
        assertEquals(200L, PacketTask.getDelay(task));
        task.startTask();
        task.stopTask();
        assertEquals("cnt", Program.next());

        type(task, "300", "", "x|y| z");
        task.startTask();
        assertEquals("x", Program.next());
        task.pauseTask();
        // Nothing may be sent while the task is paused.
        Program.quiet(700);
        task.resumeTask();
        // Resuming continues at the next entry, and " z" arrives trimmed.
        assertEquals("y", Program.next());
        assertEquals("z", Program.next());
        task.stopTask();
        Program.drain();
    }

    @Test
    public void npcTaskSendsItsCommandAndTheWatchdogKillsWhenIdle() throws Exception
    {
        // A one-second timeout lets the watchdog fire within the test.
        Malizn.idleTimeoutSeconds = 1;
        NpcTask task = GameSession.getInstance().npcTask;
        type(task, "12");
        Program.answer("1 活动");
        Program.waitShown(Program.main.messages, "活动");
        task.startTask();
        assertEquals("npc 12 q0", Program.next());
        assertEquals("1", Program.next());
        long started = System.currentTimeMillis();
        assertEquals("kill", Program.next());
        // The kill must not come at once, which shows it waited out the timeout.
        assertTrue(System.currentTimeMillis() - started > 300);
        Thread.sleep(100);
        assertTrue(BaseTask.isKillPending(task));
        Program.answer("1 答复");
        Thread.sleep(200);
        assertFalse(BaseTask.isKillPending(task));
        // The answer queues the next NPC command and arms one more kill after the timeout.
        String[] next = { Program.next(), Program.next(), Program.next() };
        // The three lines may arrive in any order, so they are sorted before comparing.
        java.util.Arrays.sort(next);
        assertEquals("[1, kill, npc 12 q0]", java.util.Arrays.toString(next));
        task.stopTask();
        Program.drain();

        // With the idle switch off, no kill may follow within 1.5 seconds.
        GameSettings.getInstance().setEnabled(false);
        task.startTask();
        assertEquals("npc 12 q0", Program.next());
        assertEquals("1", Program.next());
        Program.quiet(1500);
        task.stopTask();
        GameSettings.getInstance().setEnabled(true);
    }
}
