package app.client;

import javax.microedition.lcdui.Item;

/**
 * Base of the fields, each shown by an lcdui item, and of the text-input handlers, which have
 * none.
 */
public class UiItem
{
    protected Item item;
    private final EventDispatcher dispatcher = new EventDispatcher();

    public UiItem() {
    }

    public void setListener(UiEventListener listener) {
        this.dispatcher.addListener(listener);
    }

    public boolean isSelected() {
        return false;
    }

    public void setLabel(String label) {
        this.item.setLabel(label);
    }

    // Called with the text that UiManager.showTextInput took.
    protected void onTextEntered(String text) {
    }

    public Screen getReturnScreen() {
        return null;
    }

    // Called by the screen when the user changed the item.
    void changed() {
        this.dispatcher.dispatch(new UiEvent(this));
    }
}
