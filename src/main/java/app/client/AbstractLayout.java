/*
 * Base for layouts that place items into a UiContainer and report its size. A subclass must
 * override addWithArguments to accept constraints; otherwise that call throws with the layout's
 * class name.
 */
package app.client;

public abstract class AbstractLayout
{
    public abstract void addItem(UiContainer container);

    public abstract UiSize getItemInfo(UiContainer container);

    public void addWithArguments(Object constraints, UiItem panel, UiContainer component)
    {
        throw new IllegalStateException(
                "Layout doesn't support adding with arguments: "
                + getClass().getName());
    }

    public void setContainer(UiItem panel)
    {
    }

}
