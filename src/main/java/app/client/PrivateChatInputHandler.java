/*
 * Handles text entered for a private message. Non-blank text is sent as an "im <target> say
 * <text>" command through the owner's screen and shown locally with the display name; null or
 * blank input sends nothing. getReturnScreen gives the owner's screen.
 */
package app.client;

public final class PrivateChatInputHandler
extends UiItem
{
    private PlayerActions owner;

    private final String targetName;
    private final String displayName;

    PrivateChatInputHandler(PlayerActions owner, String targetName, String displayName)
    {
        this.owner = owner;

        this.targetName = targetName;
        this.displayName = displayName;
    }

    protected void onTextEntered(String message)
    {
        if ((message == null) || (message.trim().length() < 1)) {
            return;
        }

        MainScreen.sendCommand(
                this.owner.screen,
                "im " + this.targetName + " say "
                + message);

        MainScreen.getMalizn(this.owner.screen).showMessage(
                "【私】你对" + this.displayName + "说："
                + message);
    }

    public Screen getReturnScreen()
    {
        return this.owner.screen;
    }
}
