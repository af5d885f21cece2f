package app.client;

import java.util.Vector;

public final class Static
{
    private static final Vector classes = new Vector();

    // Records the id of a class that has static state.
    public static void regClass(int id) {
        classes.addElement(new Integer(id));
    }
}
