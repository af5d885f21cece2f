/*
 * End-to-end tests against the MIDlet that Program started. They cover server lines reaching the
 * message and status panels, the connection retry limit, and chat, guild, private and channel
 * commands arriving on the socket. They also cover settings, option and slot forms changing shared
 * state. All tests share one socket, so a line one test leaves unread would be read by the next.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.client.cn.malizn.dshx.GameSettings;
import app.client.cn.malizn.dshx.Malizn;

import java.net.ServerSocket;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramTest
{
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    // Selects an entry of the form's choice field as the user would.
    static void choose(Form form, int item, int index) throws Exception {
        // Sets the selection and then calls itemStateChanged by hand, since a programmatic
        // setSelectedIndex does not notify the ItemStateListener.
        Program.onUi(() -> {
            ((ChoiceGroup)form.get(item)).setSelectedIndex(index, true);
            ((Screen)form).itemStateChanged(form.get(item));
        });
    }

    @Test
    public void startsConnectsAndShowsServerLines() throws Exception
    {
        Malizn.getInstance().getChannel().send("look");
        assertEquals("look", Program.next());
        // Expects type 3 text in the message panel, and the "|" entries of a type 0 line as
        // separate status lines.
        Program.answer("3 你好");
        Program.answer("0 生命 10|金钱 5");
        Program.waitShown(Program.main.messages, "你好");
        Program.waitShown(Program.main.status, "生命 10\n金钱 5");
    }

    @Test
    public void connectionManagerGivesUpAfterThreeAttempts() throws Exception
    {
        // Binding and then closing a socket gives a port that most likely has no listener, so
        // every attempt is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ConnectionManager.setHosts(new String[] { "127.0.0.1:" + closed.getLocalPort() });
        assertNull(ConnectionManager.connect(null));
        Program.waitShown(Program.main.messages, "第3次连接");
        Thread.sleep(500);
        assertFalse(((javax.microedition.lcdui.StringItem)Program.main.messages.item).getText().contains("第4次连接"));
    }

    @Test
    public void chatGuildAndChannelCommandsReachTheServer() throws Exception
    {
        Program.onUi(() -> ((MenuAction)Program.main.left).handleEvent(null));
        assertEquals("\034guild", Program.next());

        // The blank entry is dropped by ScreenChatInputHandler, so the next line read comes from
        // the second entry.
        Program.enter(Program.main.right, "   ");
        Program.enter(Program.main.right, "你好");
        assertEquals("7 11你好", Program.next());

        // The first field takes the player name; the right key's text becomes a private message
        // and is also echoed in the messages.
        PlayerActions players = new PlayerActions(Program.main);
        ((TextField)players.get(0)).setString("bob");
        Program.enter(players.right, "hi");
        assertEquals("im bob say hi", Program.next());
        Program.waitShown(Program.main.messages, "【私】你对bob说：hi");

        ChannelForm channels = new ChannelForm(Program.main);
        ((TextField)channels.get(1)).setString("卖剑");
        // As asserted, channel choice 1 prefixes the text with "7 63" and choice 0 with "7 64",
        // with no separator.
        choose(channels, 0, 1);
        Program.onUi(() -> ((MenuAction)channels.right).handleEvent(null));
        assertEquals("7 63卖剑", Program.next());
        choose(channels, 0, 0);
        Program.onUi(() -> ((MenuAction)channels.right).handleEvent(null));
        assertEquals("7 64卖剑", Program.next());
    }

    @Test
    public void settingsSetModeAndIdleSwitchAndFormsKeepChoices() throws Exception
    {
        ServerOptionItem server = new ServerOptionItem(Program.main, "服务器");
        SettingsScreen settings = new SettingsScreen(Program.main);
        // Field 1 is the mode and field 0 the idle switch, so this picks mode 2 with idle off.
        choose(settings, 1, 1);
        choose(settings, 0, 0);
        assertEquals(2, GameSettings.getInstance().getMode());
        assertEquals(2, Malizn.mode);
        assertTrue(GameSession.getInstance().isKillSuppressed());
        SettingsScreen reopened = new SettingsScreen(Program.main);
        assertEquals(1, ((ChoiceGroup)reopened.get(1)).getSelectedIndex());
        assertEquals(0, ((ChoiceGroup)reopened.get(0)).getSelectedIndex());
        // In mode 2 the server option only sets the flag and sends nothing, which quiet confirms.
        server.handleEvent(null);
        assertTrue(Malizn.serverOptionSelected);
        Program.quiet(500);

        choose(settings, 1, 0);
        choose(settings, 0, 1);
        assertFalse(GameSession.getInstance().isKillSuppressed());
        server.handleEvent(null);
        // Back in mode 1, the same option sends "1 4".
        assertEquals("1 4", Program.next());

        ChoiceSettingsForm options = new ChoiceSettingsForm(Program.main);
        choose(options, 0, 1);
        choose(options, 1, 2);
        choose(options, 2, 3);
        // Choices 1, 2 and 3 in the first three fields are expected to appear together as "1 2 3"
        // in the fourth item.
        Program.waitShown(options.get(3), "1 2 3");
        SlotForm slots = new SlotForm(Program.main);
        choose(slots, 0, 2);
        Program.waitShown(slots.get(1), "2");
    }
}
