package app.client;

public final class ScreenChatItem
extends MenuAction
{
    final MainScreen owner;

    ScreenChatItem(MainScreen owner, String label)
    {
        super(label);
        this.owner = owner;
    }

    public void handleEvent(UiEvent ev)
    {
        // Entered text goes to ScreenChatInputHandler, which returns to this item's owner screen.
        UiManager.getInstance().showTextInput(new ScreenChatInputHandler(this),
                512, 0, "", true, "同屏聊天");
    }
}
