package app.client;

public final class GuildMessageTask
implements Runnable
{
    private GameSession owner;
    GuildMessageTask(GameSession owner) {
        this.owner = owner;
    }

    public void run()
    {
        // The command is taken from the owner when this runs.
        GameSession.getMalizn().getChannel().send(GameSession.getCommand(this.owner));
    }
}
