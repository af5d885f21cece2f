/*
 * When run, sends the owner session's current command over the shared Malizn channel.
 */
package app.client;

public final class CommandSendTask
implements Runnable
{
    private GameSession owner;
    CommandSendTask(GameSession owner) {
        this.owner = owner;
    }

    public void run()
    {
        GameSession.getMalizn().getChannel().send(GameSession.getCommand(this.owner));
    }
}
