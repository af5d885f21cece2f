/*
 * Forwards each changed value to SlotForm.setSlotIndex on the form it was built with.
 */
package app.client;

public final class SlotIndexListener
implements ValueListener
{
    private SlotForm target;
    SlotIndexListener(SlotForm target) {
        this.target = target;
    }

    public void valueChanged(int index)
    {
        SlotForm.setSlotIndex(this.target, index);
    }
}
