/*
 * Shows a status string as one StringItem's label and its lines, joined by newlines, as the text;
 * each setter stores a value and queues a UI-thread task.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

import java.util.Vector;

import javax.microedition.lcdui.StringItem;

// Shows the status text as its label and the status lines below it.
public final class StatusPanel
extends UiItem
{
    private Vector lines = new Vector();
    private String status = "";

    public StatusPanel() {
        this.item = new StringItem("", "");
    }

    public void setLines(Vector lines)
    {
        // Kept by reference, so later edits by the caller appear at the next refresh.
        this.lines = lines;
        UiManager.getInstance().runOnUiThread(new StatusPanelRefresher(this));
    }

    public void setStatus(String status)
    {
        this.status = status;
        UiManager.getInstance().runOnUiThread(new StatusPanelRefreshTask(this));
    }

    public void refresh()
    {
        this.item.setLabel(this.status);
        ((StringItem)this.item).setText(Util.join(this.lines, "\n"));
    }
}
