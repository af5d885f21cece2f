/*
 * Chat channel whose command is the fixed string "7 63", shown under its Chinese name.
 */
package app.client;

public final class TradeChannel
implements ChatChannel
{
    TradeChannel() {
    }

    public String getCommand() { return "7 63"; }

    public String toString() {
        return "买卖频道";
    }
}
