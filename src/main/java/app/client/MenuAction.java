/*
 * A screen command that handles its own activation as a UI event listener; subclasses supply
 * handleEvent.
 */
package app.client;

public abstract class MenuAction
extends ScreenCommand
implements UiEventListener
{
    public MenuAction(String label) {
        super(label);
    }
}
