/*
 * Forwards each changed value to ChannelForm.setChannelIndex on the form it was built with.
 */
package app.client;

public final class ChannelIndexListener
implements ValueListener
{
    private ChannelForm target;
    ChannelIndexListener(ChannelForm target) {
        this.target = target;
    }

    public void valueChanged(int index)
    {
        ChannelForm.setChannelIndex(this.target, index);
    }
}
