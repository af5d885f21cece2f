/*
 * Wraps an exclusive ChoiceGroup built from the entries' toString texts and keeps the array, so a
 * selected index maps back to the original object. On changed, the selected index goes to the
 * value listener first and then to UiItem's own handling.
 */
package app.client;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;

// A choice of entries, shown by their toString. Exclusive, not pop-up: MicroEmulator reports a
// pop-up's change before the user has chosen.
public final class ChoiceField
extends UiItem
{
    private final Object[] entries;
    private ValueListener valueListener;

    public ChoiceField(Object[] entries)
    {
        this.entries = entries;
        ChoiceGroup group = new ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < entries.length; i++) {
            group.append(entries[i].toString(), null);
        }
        this.item = group;
    }

    public int getSelectedIndex() {
        return ((ChoiceGroup)this.item).getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        ((ChoiceGroup)this.item).setSelectedIndex(index, true);
    }

    public Object getSelected() {
        // An empty entry array makes getSelectedIndex return -1, so this fails with an index
        // error.
        return this.entries[getSelectedIndex()];
    }

    public void setValueListener(ValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * The value listener sees the new index before super.changed runs, so it is set by the time
     * any other listener reads it.
     */
    void changed()
    {
        if (this.valueListener != null)
            this.valueListener.valueChanged(getSelectedIndex());
        super.changed();
    }
}
