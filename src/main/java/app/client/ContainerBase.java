package app.client;

public abstract class ContainerBase
extends Screen
{
    protected Screen target = null;
    // Entries of the option fields whose values the first forms only keep and show.
    protected static final Object[] OPTIONS = { "0", "1", "2", "3" };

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

    private ContainerBase(Screen target)
    {
        super(null);
        setCommands(null, null);
        this.target = target;
    }

    protected boolean isComposite()
    {
        return true;
    }
}
