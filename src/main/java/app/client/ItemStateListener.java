/*
 * Callbacks for an item becoming selected or deselected, each given the item.
 */
package app.client;

public interface ItemStateListener
{
    void itemSelected(UiItem item);

    void itemDeselected(UiItem item);
}
