/*
 * Sets the shared game settings' mode from each new choice index; the screen passed in is not
 * kept.
 */
package app.client;

import app.client.cn.malizn.dshx.GameSettings;

public final class ModeChoiceListener
implements ValueListener
{
    ModeChoiceListener(SettingsScreen screen) {
    }

    public void valueChanged(int value) {
        // Value 1 selects mode 2; any other value selects mode 1.
        if (value == 1) {
            GameSettings.getInstance().setMode(2);
        } else
            GameSettings.getInstance().setMode(1);
    }
}
