/*
 * Takes a player name. The private chat action opens a text input whose handler sends the message
 * to that player and echoes it.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

public final class PlayerActions extends ContainerBase
{
    /**
     * Package-visible so PrivateChatInputHandler can send through this screen and return to it.
     */
    final MainScreen screen;
    private final InputField name = new InputField("", 32);

    public PlayerActions(MainScreen screen)
    {
        super(screen, (byte) 0);
        this.screen = screen;
        setTitle("私聊");
        add(Util.labeled("玩家", this.name, 50));
        setCommands(new Show("返回", this.target), new MenuAction("私聊") {
            public void handleEvent(UiEvent ev) {
                // The name is read when the action fires, so later edits to the field take effect.
                String player = name.getText();
                UiManager.getInstance().showTextInput(
                        new PrivateChatInputHandler(PlayerActions.this, player, player),
                        512, 0, "", true, "私聊");
            }
        });
    }
}
