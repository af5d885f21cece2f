/*
 * Checks rules of helper classes inside the running MIDlet. EventDispatcher is expected to deliver
 * only on the UI thread and to tell item-state listeners whether an item is selected. FrameSet
 * scaling keeps only existing rows. DataList stops at its first empty line, and its presets fill
 * the packet task form.
 */
package app.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest
{
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    @Test
    public void eventDispatcherDeliversOnTheUiThreadOnly() throws Exception
    {
        EventDispatcher dispatcher = new EventDispatcher();
        // Expects two deliveries, both on the UI thread, even though the second dispatch is made
        // from the test thread.
        CountDownLatch delivered = new CountDownLatch(2);
        dispatcher.addListener((UiEventListener)ev -> {
            if (UiManager.getInstance().isUiThread())
                delivered.countDown();
        });
        Program.onUi(() -> {
            dispatcher.dispatch(new UiEvent(null));
            // On the UI thread the delivery happens before dispatch returns.
            assertEquals(1, delivered.getCount());
        });
        dispatcher.dispatch(new UiEvent(null));
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        try {
            dispatcher.run();
            throw new AssertionError("run off the UI thread");
        } catch (IllegalStateException expected) {
        }

        EventDispatcher states = new EventDispatcher();
        StringBuffer calls = new StringBuffer();
        states.addListener(new ItemStateListener() {
            public void itemSelected(UiItem item) {
                calls.append("selected ");
            }

            public void itemDeselected(UiItem item) {
                calls.append("deselected ");
            }
        });
        Program.onUi(() -> {
            // The selected item must reach itemSelected and the plain one itemDeselected, in
            // dispatch order.
            states.dispatch(new UiItem() {
                public boolean isSelected() {
                    return true;
                }
            });
            states.dispatch(new UiItem());
        });
        assertEquals("selected deselected ", calls.toString());
    }

    @Test
    public void frameSetScalesOnlyExistingRowsByOutputRow()
    {
        Vector keys = new Vector();
        Vector blocks = new Vector();
        keys.addElement(new Integer(1));
        blocks.addElement(new byte[] { 10, 11, 12, 13 });
        keys.addElement(new Integer(3));
        blocks.addElement(new byte[] { 30, 31, 32, 33 });
        FrameSet src = new FrameSet(1, null, keys, blocks, false);
        FrameSet scaled = new FrameSet(2, null, src, 0x20000, 0x20000, 2, 3);
        // Each output row is expected to hold the odd-indexed bytes of a source block, so {10, 11,
        // 12, 13} gives {11, 13}.
        assertArrayEquals(new byte[] { 11, 13 }, FrameSet.getBlock(scaled, 0));
        assertArrayEquals(new byte[] { 31, 33 }, FrameSet.getBlock(scaled, 1));
        // A row with no source block gives null, in both the source and the scaled set.
        assertNull(FrameSet.getBlock(scaled, 2));
        assertNull(FrameSet.getBlock(src, 2));
        assertNull(FrameSet.getBlock(new FrameSet(3, null, new FrameSet(4, null), 1, 1, 1, 1), 0));
    }

    @Test
    public void dataListKeepsEntriesUpToTheEmptyLineAndPresetsUseThem() throws Exception
    {
        DataList.load();
        // The expected indexes and texts come from the bundled data; entries after its first empty
        // line give -1.
        assertEquals(0, DataList.indexOf("买烧鹅"));
        assertEquals("x|y", DataList.get(2));
        assertEquals(-1, DataList.indexOf("后面"));

        Vector items = new Vector();
        // Vector.add serves as the container, so the form's items can be read back by index.
        GameSession.getInstance().packetTask.buildForm(items::add);
        ChoiceField presets = (ChoiceField)items.get(1);
        Program.onUi(() -> {
            // Preset 2 is expected to fill the next two fields with "b" and "x|y".
            presets.setSelectedIndex(2);
            presets.changed();
        });
        assertEquals("b", ((InputField)items.get(2)).getText());
        assertEquals("x|y", ((InputField)items.get(3)).getText());
    }
}
