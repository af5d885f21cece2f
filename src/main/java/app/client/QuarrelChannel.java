/*
 * Chat channel whose command is the fixed string "7 64", shown under its Chinese name.
 */
package app.client;

public final class QuarrelChannel
implements ChatChannel
{
    QuarrelChannel() {
    }

    public String getCommand() { return "7 64"; }

    public String toString() {
        return "吵架频道";
    }
}
