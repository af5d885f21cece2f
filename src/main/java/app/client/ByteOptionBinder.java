/*
 * Passes the choice field's selected index, cast to byte, to ChannelForm.setByteOption on every UI
 * event.
 */
package app.client;

public final class ByteOptionBinder
implements UiEventListener
{
    private ChannelForm target;
    private final ChoiceField src;

    ByteOptionBinder(ChannelForm target, ChoiceField src) {
        this.target = target;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        ChannelForm.setByteOption(this.target, (byte)this.src.getSelectedIndex());
    }
}
