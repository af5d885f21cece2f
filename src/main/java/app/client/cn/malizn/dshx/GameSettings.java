/*
 * Single shared settings object with an enabled switch that starts true, and mode accessors over a
 * static field of Malizn, which starts at 1.
 */
package app.client.cn.malizn.dshx;

public final class GameSettings
{
    private static final GameSettings instance = new GameSettings();
    private boolean enabled = true;

    public static GameSettings getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // The mode is kept in Malizn.mode, which ServerOptionItem reads.
    public void setMode(int mode) {
        Malizn.mode = mode;
    }

    public int getMode() {
        return Malizn.mode;
    }
}
