/*
 * Callback that receives an int index when a value changes.
 */
package app.client;

public interface ValueListener
{
    void valueChanged(int index);
}
