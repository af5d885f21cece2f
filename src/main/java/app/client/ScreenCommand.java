package app.client;

import javax.microedition.lcdui.Command;

// A soft-key command with a label.
public class ScreenCommand
extends Command
{
    public ScreenCommand(String label) {
        super(label, Command.SCREEN, 1);
    }
}
