/*
 * Wraps an lcdui Form so that each added UiItem is both appended for display and kept for change
 * notices. The form is its own command and item-state listener. A command is cast to MenuAction
 * and given a UiEvent naming this screen. An item change goes to the UiItem that wraps that lcdui
 * item. left and right remember the current soft keys so that setCommands can replace them, and
 * Show switches the display to a fixed screen.
 */
package app.client;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

// An lcdui form of UiItems; its commands are MenuActions.
public class Screen extends Form
implements UiContainer, CommandListener, javax.microedition.lcdui.ItemStateListener
{
    private final Vector items = new Vector();
    ScreenCommand left;
    ScreenCommand right;

    public Screen(String title)
    {
        super(title);
        setCommandListener(this);
        setItemStateListener(this);
    }

    public void add(UiItem item)
    {
        this.items.addElement(item);
        append(item.item);
    }

    // The two soft keys; null removes one.
    public void setCommands(ScreenCommand left, ScreenCommand right)
    {
        // The old keys are removed first, so a second call does not leave earlier commands on the
        // form.
        if (this.left != null)
            removeCommand(this.left);
        if (this.right != null)
            removeCommand(this.right);
        this.left = left;
        this.right = right;
        if (left != null)
            addCommand(left);
        if (right != null)
            addCommand(right);
    }

    protected boolean isComposite() {
        return false;
    }

    public void commandAction(Command command, Displayable displayable) {
        ((MenuAction)command).handleEvent(new UiEvent(this));
    }

    public void itemStateChanged(Item item)
    {
        for (int i = 0; i < this.items.size(); i++) {
            // Matching is by reference to the wrapped lcdui item, and every UiItem wrapping it is
            // told.
            if (((UiItem)this.items.elementAt(i)).item == item)
                ((UiItem)this.items.elementAt(i)).changed();
        }
    }

    // Shows another screen, such as a form from the menu or the one to go back to.
    static final class Show extends MenuAction
    {
        private final Screen target;

        Show(String label, Screen target) {
            super(label);
            this.target = target;
        }

        public void handleEvent(UiEvent ev) {
            UiManager.getInstance().show(this.target);
        }
    }
}
