/*
 * Builds the settings form with an off/on idle switch at index 0 and a mode choice at index 1,
 * each preset from GameSettings and each with its own listener, plus a back key to the target
 * screen.
 */
package app.client;

import app.client.cn.malizn.dshx.GameSettings;
import app.client.cn.malizn.dshx.Util;

public final class SettingsScreen extends ContainerBase
{
    public SettingsScreen(MainScreen screen)
    {
        super(screen, (byte) 0);
        setTitle("设置");
        ChoiceField idle = new ChoiceField(new Object[] { "关", "开" });
        idle.setSelectedIndex(GameSettings.getInstance().isEnabled() ? 1 : 0);
        idle.setValueListener(new IdleKillToggleListener(this));
        ChoiceField mode = new ChoiceField(new Object[] { "模式1", "模式2" });
        // Modes 1 and 2 become indexes 0 and 1.
        mode.setSelectedIndex(GameSettings.getInstance().getMode() - 1);
        mode.setValueListener(new ModeChoiceListener(this));
        add(Util.labeled("空闲断线", idle, 50));
        add(Util.labeled("模式", mode, 50));
        setCommands(new Show("返回", this.target), null);
    }
}
