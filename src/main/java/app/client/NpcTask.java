/*
 * An NPC task whose configured command is the NPC id from a number field. Starting schedules an
 * NpcCommandTask at once. Each server line received while active queues another one for the next
 * update, so commands follow replies. Marking it IdleRestartable makes BaseTask's message handling
 * arm its idle restart.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

public final class NpcTask extends BaseTask
implements IdleRestartable
{
    private String npcId = "";

    public void configure(String command, String label)
    {
        super.configure(command, label);
        this.npcId = command;
    }

    public void buildForm(UiContainer form)
    {
        super.buildForm(form);
        final NumberField npcBox = new NumberField(this.npcId);
        npcBox.setListener(new UiEventListener() {
            public void handleEvent(UiEvent ev) {
                // Each edit calls configure with the typed text and a null label, which also
                // stores the text as npcId.
                configure(npcBox.getText(), null);
            }
        });
        form.add(Util.labeled("NPC", npcBox, 50));
    }

    public void startTask()
    {
        super.startTask();
        schedule(new NpcCommandTask(this), 0L);
        checkIdle();
    }

    // Each server line while running queues the next NPC command for the next update.
    public void onResponse(Response response)
    {
        super.onResponse(response);
        if (isActive())
            enqueue(new NpcCommandTask(this));
    }

    public String toString()
    {
        return "NPC任务";
    }

    static String getNpcId(NpcTask task) {
        return task.npcId;
    }
}
