/*
 * Wraps an unlabeled TextField that takes any input, with the given starting text and maximum
 * size, and reads or replaces its string.
 */
package app.client;

import javax.microedition.lcdui.TextField;

public class InputField
extends UiItem
{
    public InputField(String text, int max) {
        this.item = new TextField(null, text, max, TextField.ANY);
    }

    public String getText() {
        return ((TextField)this.item).getString();
    }

    public void setText(String text) {
        ((TextField)this.item).setString(text);
    }

    /**
     * Contents longer than the new size are truncated to fit.
     */
    public void setMaxLength(int max) {
        ((TextField)this.item).setMaxSize(max);
    }
}
