/*
 * Delivers events to a list of listeners on the UI thread. Each dispatch copies the listeners into
 * an array under the lock. On the UI thread it calls them directly; otherwise it stores the array
 * and the event in the pending fields and posts itself to UiManager.runOnUiThread, whose run later
 * delivers them. The same list is cast to UiEventListener for UiEvent dispatches and to
 * ItemStateListener for UiItem dispatches, so each added listener must implement the type its
 * dispatch uses, or the cast throws.
 */
package app.client;

import java.util.Vector;

public final class EventDispatcher
implements Runnable
{
    private Vector listeners;
    private Object[] pending;
    private Object pendingEvent;

    EventDispatcher() {
    }

    public synchronized void addListener(Object listener)
    {
        if (this.listeners == null) {
            this.listeners = new Vector();
        }
        this.listeners.addElement(listener);
    }

    public void dispatch(UiEvent ev)
    {
        // This check runs outside the lock and returns early when no listener has ever been added.
        if ((this.listeners == null)
                || (this.listeners.size() == 0)) {
            return;
        }

        UiEventListener[] snapshot;
        synchronized (this)
        {
            // Working on a copy means listeners added while handlers run do not change this
            // delivery.
            snapshot = new UiEventListener[this.listeners.size()];
            for (int i = 0; i < snapshot.length; i++) {
                snapshot[i] = ((UiEventListener)this.listeners
                        .elementAt(i));
            }
        }
        if (UiManager.getInstance().isUiThread())
        {
            invokeAll(snapshot, ev);
            return;
        }
        // Off the UI thread: hand the snapshot over and run it there.
        this.pending = snapshot;
        this.pendingEvent = ev;
        UiManager.getInstance().runOnUiThread(this);
    }

    private static void invokeAll(UiEventListener[] snapshot, UiEvent ev)
    {
        for (int i = 0; i < snapshot.length; i++)
            snapshot[i].handleEvent(ev);
    }

    public void dispatch(UiItem ev)
    {
        if ((this.listeners == null)
                || (this.listeners.size() == 0)) {
            return;
        }

        ItemStateListener[] snapshot;
        synchronized (this)
        {
            snapshot = new ItemStateListener[this.listeners.size()];
            for (int i = 0; i < snapshot.length; i++) {
                snapshot[i] = ((ItemStateListener)this.listeners
                        .elementAt(i));
            }
        }
        if (UiManager.getInstance().isUiThread())
        {
            invokeAll(snapshot, ev);
            return;
        }
        this.pending = snapshot;
        this.pendingEvent = ev;
        UiManager.getInstance().runOnUiThread(this);
    }

    private static void invokeAll(ItemStateListener[] snapshot, UiItem ev)
    {
        int i;
        // The item's selection state picks the callback: every listener gets itemSelected when the
        // item is selected, and itemDeselected otherwise.
        if (ev.isSelected())
        {
            for (i = 0; i < snapshot.length; i++)
                snapshot[i].itemSelected(ev);
            return;
        }
        for (i = 0; i < snapshot.length; i++)
            snapshot[i].itemDeselected(ev);
    }

    public void run()
    {
        // run works only on the UI thread, where runOnUiThread executes it; the array type held in
        // pending chooses which invokeAll overload handles the stored event.
        if (!UiManager.getInstance().isUiThread())
            throw new IllegalStateException(
                    "This method should not be invoked by external code!");
        if (this.pending instanceof UiEventListener[])
        {
            invokeAll((UiEventListener[])this.pending, (UiEvent)this.pendingEvent);
            return;
        }
        if (this.pending instanceof ItemStateListener[])
            invokeAll((ItemStateListener[])this.pending, (UiItem)this.pendingEvent);
    }
}
