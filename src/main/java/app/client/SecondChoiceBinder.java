/*
 * On any UI event, casts the choice field's selected index to byte and passes it to
 * ChoiceSettingsForm.applySecondChoice for the target form.
 */
package app.client;

public final class SecondChoiceBinder
implements UiEventListener
{
    private ChoiceSettingsForm target;
    private final ChoiceField src;

    SecondChoiceBinder(ChoiceSettingsForm target, ChoiceField src) {
        this.target = target;
        this.src = src;
    }

    public void handleEvent(UiEvent ev)
    {
        ChoiceSettingsForm.applySecondChoice(this.target, (byte)this.src.getSelectedIndex());
    }
}
