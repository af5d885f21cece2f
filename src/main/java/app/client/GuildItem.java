/*
 * Menu action that sends a fixed guild command string over the owner screen's Malizn channel when
 * chosen.
 */
package app.client;

public final class GuildItem
extends MenuAction
{
    private MainScreen owner;
    GuildItem(MainScreen owner, String label)
    {
        super(label);
        this.owner = owner;
    }

    public void handleEvent(UiEvent ev)
    {
        MainScreen.getMalizn(this.owner).getChannel().send(
                "" + '\034' + "guild");
    }
}
