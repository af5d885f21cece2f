/*
 * Holds a slot choice over OPTIONS and a "已选" item, starting at "0", into which setSlotIndex
 * writes each index it stores.
 */
package app.client;

import javax.microedition.lcdui.StringItem;

public final class SlotForm extends ContainerBase
{
    private final StringItem shown = new StringItem("已选", "0");
    private int slotIndex;

    public SlotForm(MainScreen screen)
    {
        super(screen, (byte) 0);
        setTitle("栏位");
        ChoiceField slot = new ChoiceField(OPTIONS);
        slot.setValueListener(new SlotIndexListener(this));
        add(slot);
        // Appended directly rather than through add, so it sits at form index 1 and gets no change
        // notices.
        append(this.shown);
        setCommands(new Show("返回", this.target), null);
    }

    // Keeps the index and shows it.
    static void setSlotIndex(SlotForm form, int index) {
        form.slotIndex = index;
        form.shown.setText(String.valueOf(index));
    }
}
