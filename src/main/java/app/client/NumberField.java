/*
 * An input field of at most ten characters with numeric input, starting with the given text.
 */
package app.client;

import javax.microedition.lcdui.TextField;

public final class NumberField
extends InputField
{
    public NumberField(String text)
    {
        super(text, 10);
        ((TextField)this.item).setConstraints(TextField.NUMERIC);
    }
}
