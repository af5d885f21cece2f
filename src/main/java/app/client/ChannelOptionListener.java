/*
 * Forwards each changed value to ChannelForm.setChannelOption on the form it was built with.
 */
package app.client;

public final class ChannelOptionListener
implements ValueListener
{
    private ChannelForm target;
    ChannelOptionListener(ChannelForm target) {
        this.target = target;
    }

    public void valueChanged(int index)
    {
        ChannelForm.setChannelOption(this.target, index);
    }
}
