package app.client;

public abstract class ContainerBase
extends Screen
{
    protected Screen target = null;

    public ContainerBase()
    {
        this(null, (byte) 0);
    }

    /**
     * flag is ignored. Both public constructors end in the private one, which clears both
     * commands.
     */
    public ContainerBase(Screen target, byte flag)
    {
        this(target);
    }

    private ContainerBase(Screen target2)
    {
        super(null);
        setCommands((ScreenCommand)null, (ScreenCommand)null);
        this.target = target2;
    }

    protected boolean isComposite()
    {
        return true;
    }
}
