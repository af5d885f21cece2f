/*
 * One session, reachable through getInstance, takes each server line from Channel through dispatch
 * and passes it to the packet and NPC tasks. It then either shows the line as a message or
 * rebuilds the status panel. As a TimerTask it also calls every task's update once a second on the
 * timer thread. Outgoing commands are stored in a field and sent by a CommandSendTask, which reads
 * the stored command when it runs.
 */
package app.client;

import app.client.cn.malizn.dshx.GameSettings;
import app.client.cn.malizn.dshx.Malizn;
import app.client.cn.malizn.dshx.Util;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public final class GameSession
extends TimerTask
{
    private static GameSession instance;
    final PacketTask packetTask = new PacketTask();
    final NpcTask npcTask = new NpcTask();
    /**
     * This order sets the callback order: the packet task always hears each line before the NPC
     * task.
     */
    private final BaseTask[] tasks = { this.packetTask, this.npcTask };
    /**
     * Set by MainScreen. A status line arriving while this is null fails in dispatch.
     */
    StatusPanel statusPanel;
    private String lastStatus;
    private String command;

    public GameSession()
    {
        // Each new session replaces the static instance and starts its own timer.
        instance = this;
        // Calls update() on each task once a second.
        new Timer().schedule(this, 1000L, 1000L);
    }

    public static GameSession getInstance() {
        return instance;
    }

    public static Malizn getMalizn() {
        return Malizn.getInstance();
    }

    // Hands one server line to the tasks; type 0 is the status, every other type a message.
    public void dispatch(String line)
    {
        Response response = new Response(line);
        String text = response.getText();
        for (int i = 0; i < this.tasks.length; i++) {
            this.tasks[i].onMessageType(response.getType());
            this.tasks[i].onResponse(response);
        }
        if (response.getType() != 0) {
            getMalizn().showMessage(text);
            return;
        }
        Vector lines = new Vector();
        // For example, "hp|mp" becomes two lines.
        String[] pieces = Util.split(text, "|");
        for (int i = 0; i < pieces.length; i++) {
            lines.addElement(pieces[i]);
        }
        // The first status is always a change, since lastStatus starts null. A repeat of "hp|mp"
        // gives FALSE.
        Boolean changed = text.equals(this.lastStatus) ? Boolean.FALSE : Boolean.TRUE;
        this.lastStatus = text;
        for (int i = 0; i < this.tasks.length; i++) {
            this.tasks[i].onStatus(lines, changed, false, text);
        }
        this.statusPanel.setLines(lines);
    }

    public void run()
    {
        for (int i = 0; i < this.tasks.length; i++) {
            this.tasks[i].update();
        }
    }

    /**
     * True when the game setting is disabled.
     */
    public boolean isKillSuppressed() {
        return !GameSettings.getInstance().isEnabled();
    }

    // Sends off the UI thread.
    public void send(String command)
    {
        this.command = command;
        Util.runLater(new CommandSendTask(this), 0L);
    }

    static String getCommand(GameSession session) {
        return session.command;
    }
}
