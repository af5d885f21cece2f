/*
 * A chat channel supplies the command prefix that ChannelForm puts before the message; its
 * toString is the name shown in the choice.
 */
package app.client;

public interface ChatChannel
{
    String getCommand();
}
