/*
 * Takes typed chat text and drops null or blank input. It sends the rest through
 * MainScreen.sendCommand prefixed by "7 11", and names the owner's main screen as the place to
 * return to.
 */
package app.client;

public final class ScreenChatInputHandler
extends UiItem
{
    private ScreenChatItem owner;

    ScreenChatInputHandler(ScreenChatItem owner)
    {
        this.owner = owner;
    }

    protected void onTextEntered(String message)
    {
        if ((message == null) || (message.trim().length() < 1)) {
            return;
        }

        // The message is appended directly after "7 11" with no separator.
        MainScreen.sendCommand(this.owner.owner,
                "7 11" + message);
    }

    public Screen getReturnScreen() { return this.owner.owner; }
}
