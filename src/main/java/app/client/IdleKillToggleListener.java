/*
 * Sets the GameSettings enabled flag on when the value is 1 and off for any other value.
 */
package app.client;

import app.client.cn.malizn.dshx.GameSettings;

public final class IdleKillToggleListener
implements ValueListener
{
    IdleKillToggleListener(SettingsScreen screen) {
    }

    public void valueChanged(int value) {
        GameSettings.getInstance().setEnabled(value == 1);
    }
}
