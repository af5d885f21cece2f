/*
 * Keeps a static list of strings loaded from the /data/list.dat resource, looked up by position
 * with get or by value with indexOf. load reads the resource, decodes it in place, and splits it
 * into UTF-8 lines.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class DataList
{
    private static Vector items;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone()
    {
        items = new Vector();
    }

    public static String get(int id)
    {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an id outside 0 to size-1.
        return items.elementAt(id).toString();
    }

    // Reads newline separated UTF-8 entries; the list is replaced when an empty line is reached.
    public static void load()
    {
        byte[] buf = Util
                .readResource("/data/list.dat");
        Util.decode(buf, (byte) buf.length);

        int end = 0;
        int off = 0;

        Vector entries = new Vector();
        // The list changes only when an empty line ends the data: "a\nb\n\n" gives ["a","b"]. For
        // "a\nb\n" the loop runs past the end, so items keeps its old contents, as it also does
        // when a line fails to decode.
        while (off < buf.length) {
            for (end = off; (end < buf.length)
                    && (buf[end] != 10); end++) {
                continue;
            }

            if (end == off) {
                items = entries;
                return;
            }
            byte[] line = new byte[end - off];
            System.arraycopy(buf, off, line, 0,
                    line.length);
            try
            {
                entries.addElement(new String(line,
                        "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                return;
            }
            off = end + 1;
        }
    }

    public static int indexOf(String itemName) {
        return items.indexOf(itemName);
    }

    public static void clears()
    {
        DataList.items = null;
    }
}
