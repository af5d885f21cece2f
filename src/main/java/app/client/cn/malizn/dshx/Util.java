package app.client.cn.malizn.dshx;

import app.client.UiItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public final class Util
{
    private static final Timer timer = new Timer();

    // The pieces between separators; an empty string gives none.
    public static String[] split(String text, String separator)
    {
        Vector pieces = new Vector();
        if (text.length() > 0) {
            int start = 0;
            for (int end; (end = text.indexOf(separator, start)) >= 0;
                    start = end + separator.length()) {
                pieces.addElement(text.substring(start, end));
            }
            pieces.addElement(text.substring(start));
        }
        String[] result = new String[pieces.size()];
        pieces.copyInto(result);
        return result;
    }

    // Trims each entry of a "|" list and drops the empty ones.
    public static String normalize(String list)
    {
        String[] pieces = split(list, "|");
        Vector kept = new Vector();
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i].trim().length() > 0)
                kept.addElement(pieces[i].trim());
        }
        return join(kept, "|");
    }

    public static String join(Vector pieces, String separator)
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < pieces.size(); i++) {
            if (i > 0)
                text.append(separator);
            text.append(pieces.elementAt(i));
        }
        return text.toString();
    }

    public static void runLater(final Runnable task, long delay)
    {
        timer.schedule(new TimerTask() {
            public void run() {
                task.run();
            }
        }, delay);
    }

    // width is ignored; the lcdui form lays the item out.
    public static UiItem labeled(String label, UiItem item, int width)
    {
        item.setLabel(label);
        return item;
    }

    // The resource's bytes, or an empty array when it is absent.
    public static byte[] readResource(String name)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = Util.class.getResourceAsStream(name);
        try {
            for (int b; (in != null) && ((b = in.read()) != -1);) {
                out.write(b);
            }
        } catch (IOException e) {
        }
        return out.toByteArray();
    }

    /**
     * Stand-in: the program hides this resource from a reader, and it is not decoded here, so the
     * bytes are left as they are.
     */
    public static void decode(byte[] data, byte key) {
    }
}
