/*
 * Single shared UI helper holding the lcdui Display, which setDisplay must supply before show,
 * runOnUiThread or showTextInput are used. runOnUiThread queues work with callSerially and records
 * the thread that runs it, and isUiThread compares against that thread. showTextInput opens a
 * TextBox whose OK and Cancel commands come back to commandAction. commandAction hands OK text to
 * the stored handler, then shows that handler's return screen.
 */
package app.client;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class UiManager
implements CommandListener
{
    private static final UiManager instance = new UiManager();
    final Command ok = new Command("确定", Command.OK, 1);
    private final Command cancel = new Command("取消", Command.BACK, 1);
    private Display display;
    private Thread uiThread;
    private TextBox textBox;
    private UiItem handler;

    public static UiManager getInstance() {
        return instance;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public boolean isUiThread() {
        return Thread.currentThread() == this.uiThread;
    }

    // The thread that runs the posted task is the UI thread.
    public void runOnUiThread(final Runnable task)
    {
        this.display.callSerially(new Runnable() {
            public void run() {
                // Recorded on each run, so isUiThread stays false until the first posted task has
                // started.
                uiThread = Thread.currentThread();
                task.run();
            }
        });
    }

    public void show(Screen screen) {
        this.display.setCurrent(screen);
    }

    // OK hands the text to handler.onTextEntered; OK and Cancel go back to its return screen.
    public void showTextInput(UiItem handler, int max, int constraints,
            String text, boolean flag, String title)
    {
        // Only one handler is kept, so opening a second text box replaces the first one's handler.
        this.handler = handler;
        this.textBox = new TextBox(title, text, max, constraints);
        this.textBox.addCommand(this.ok);
        this.textBox.addCommand(this.cancel);
        this.textBox.setCommandListener(this);
        this.display.setCurrent(this.textBox);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == this.ok)
            this.handler.onTextEntered(this.textBox.getString());
        show(this.handler.getReturnScreen());
    }
}
