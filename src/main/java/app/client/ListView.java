/*
 * add puts each line at the front, trims the list to twenty and posts a FlushTask to the UI
 * thread. refresh joins the lines with newlines into the StringItem. Both are synchronized, so a
 * refresh never sees a half-changed list.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

import java.util.Vector;

import javax.microedition.lcdui.StringItem;

// The message list: the last lines, newest first.
public final class ListView
extends UiItem
{
    private static final int MAX_LINES = 20;
    private final Vector lines = new Vector();

    public ListView() {
        this.item = new StringItem(null, "");
    }

    public synchronized void add(String line)
    {
        this.lines.insertElementAt(line, 0);
        // For example, the 21st line makes the size 21, and removing index 20 drops the oldest.
        if (this.lines.size() > MAX_LINES)
            this.lines.removeElementAt(MAX_LINES);
        UiManager.getInstance().runOnUiThread(new FlushTask(this));
    }

    public synchronized void refresh() {
        ((StringItem)this.item).setText(Util.join(this.lines, "\n"));
    }
}
