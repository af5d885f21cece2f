/*
 * Menu action that always sets Malizn.serverOptionSelected, and sends "1 4" over the owner
 * screen's channel only when Malizn.mode is 1.
 */
package app.client;

import app.client.cn.malizn.dshx.Malizn;

public final class ServerOptionItem
extends MenuAction
{
    private MainScreen owner;
    ServerOptionItem(MainScreen owner, String label)
    {
        super(label);
        this.owner = owner;
    }

    public void handleEvent(UiEvent ev)
    {
        Malizn.serverOptionSelected = true;
        if (Malizn.mode == 1)
            MainScreen.getMalizn(this.owner)
                    .getChannel()
                    .send("1 4");
    }
}
