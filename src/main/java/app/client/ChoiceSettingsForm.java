/*
 * Three choices over the same options each have a binder, which on a UI event stores the selected
 * index through one of the static apply methods. Each apply then posts a ChoiceSettingsRefresher
 * to the UI thread, and that rewrites the shown text. The first two values are bytes; the third is
 * an int, though its binder narrows the index to byte as well.
 */
package app.client;

import javax.microedition.lcdui.StringItem;

// Keeps the three chosen values and shows them.
public final class ChoiceSettingsForm extends ContainerBase
{
    private final StringItem shown = new StringItem("已选", "");
    private byte first;
    private byte second;
    private int third;

    public ChoiceSettingsForm(MainScreen screen)
    {
        super(screen, (byte) 0);
        setTitle("选项");
        ChoiceField a = new ChoiceField(OPTIONS);
        a.setListener(new FirstChoiceBinder(this, a));
        ChoiceField b = new ChoiceField(OPTIONS);
        b.setListener(new SecondChoiceBinder(this, b));
        ChoiceField c = new ChoiceField(OPTIONS);
        c.setListener(new IntChoiceBinder(this, c));
        add(a);
        add(b);
        add(c);
        append(this.shown);
        // Called once here so the label shows "0 0 0" before any choice is made.
        refresh();
        setCommands(new Show("返回", this.target), null);
    }

    static void applyFirstChoice(ChoiceSettingsForm form, byte value) {
        form.first = value;
        // The refresh is posted rather than called, so the StringItem is only changed on the UI
        // thread.
        UiManager.getInstance().runOnUiThread(new ChoiceSettingsRefresher(form));
    }

    static void applySecondChoice(ChoiceSettingsForm form, byte value) {
        form.second = value;
        UiManager.getInstance().runOnUiThread(new ChoiceSettingsRefresher(form));
    }

    static void applyIntChoice(ChoiceSettingsForm form, int value) {
        form.third = value;
        UiManager.getInstance().runOnUiThread(new ChoiceSettingsRefresher(form));
    }

    public void refresh() {
        // For example, first 2, second 0 and third 5 give "2 0 5".
        this.shown.setText(this.first + " " + this.second + " " + this.third);
    }
}
