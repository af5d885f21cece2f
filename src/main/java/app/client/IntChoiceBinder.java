/*
 * On any UI event, casts the choice field's selected index to byte and passes it to
 * ChoiceSettingsForm.applyIntChoice for the target form.
 */
package app.client;

public final class IntChoiceBinder
implements UiEventListener
{
    private ChoiceSettingsForm target;
    private final ChoiceField src;

    IntChoiceBinder(ChoiceSettingsForm target, ChoiceField src) {
        this.target = target;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        ChoiceSettingsForm.applyIntChoice(this.target, (byte)this.src.getSelectedIndex());
    }
}
