/*
 * When run, sends an npc command built from the owner's npc id over the owner's channel.
 */
package app.client;

public final class NpcCommandTask
implements Runnable
{
    private NpcTask owner;
    NpcCommandTask(NpcTask owner) {
        this.owner = owner;
    }

    public void run()
    {
        owner.malizn.getChannel().send(
                "npc " + NpcTask.getNpcId(owner) + " q0\n1");
    }
}
