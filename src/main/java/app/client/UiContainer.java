/*
 * Takes UiItems; Screen implements it, and the tests pass Vector.add.
 */
package app.client;

public interface UiContainer
{
    void add(UiItem item);
}
