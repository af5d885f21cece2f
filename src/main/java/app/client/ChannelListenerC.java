package app.client;

public final class ChannelListenerC
implements ValueListener
{
    private ChannelForm target;
    ChannelListenerC(ChannelForm target) {
        this.target = target;
    }

    /**
     * Passes each new index unchanged to the form's channel option setter.
     */
    public void valueChanged(int index)
    {
        ChannelForm.setChannelOption(this.target, index);
    }
}
