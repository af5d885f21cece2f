/*
 * Builds the main screen from the status panel and the message list, then adds the menu commands
 * that open the other forms. Each form is built once here and reused by its Show command. The
 * constructor points the session's status panel at this screen's, which GameSession.dispatch needs
 * before the first status line.
 */
package app.client;

import app.client.cn.malizn.dshx.Malizn;

public final class MainScreen extends Screen
{
    private final Malizn malizn;
    public final StatusPanel status = new StatusPanel();
    public final ListView messages = new ListView();

    public MainScreen(Malizn malizn, GameSession session)
    {
        super("Malizn");
        this.malizn = malizn;
        session.statusPanel = this.status;
        add(this.status);
        add(this.messages);
        setCommands(new GuildItem(this, "帮派"), new ScreenChatItem(this, "同屏聊天"));
        addCommand(new ServerOptionItem(this, "服务器"));
        // The task screens get the session's own task objects, so settings edited there change the
        // tasks the session feeds.
        addCommand(new Show("封包任务", new TaskScreen(this, session.packetTask)));
        addCommand(new Show("NPC任务", new TaskScreen(this, session.npcTask)));
        addCommand(new Show("私聊", new PlayerActions(this)));
        addCommand(new Show("频道", new ChannelForm(this)));
        addCommand(new Show("设置", new SettingsScreen(this)));
        addCommand(new Show("选项", new ChoiceSettingsForm(this)));
        addCommand(new Show("栏位", new SlotForm(this)));
        addCommand(new MenuAction("退出") {
            public void handleEvent(UiEvent ev) {
                MainScreen.this.malizn.notifyDestroyed();
            }
        });
    }

    static Malizn getMalizn(MainScreen screen) {
        return screen.malizn;
    }

    // Sends through GameSession, off the UI thread.
    static void sendCommand(MainScreen screen, String command) {
        GameSession.getInstance().send(command);
    }
}
