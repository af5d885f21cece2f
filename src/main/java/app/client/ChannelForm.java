/*
 * Builds the channel chat form: a channel choice, a message field and two option choices. Their
 * listeners store the selected index in this form's fields through the static setters. The send
 * action joins the chosen channel's command prefix to the message text and passes it to
 * MainScreen.sendCommand.
 */
package app.client;

import app.client.cn.malizn.dshx.Util;

public final class ChannelForm extends ContainerBase
{
    /**
     * channelIndex indexes this array, and the choice shows each entry by its toString, so both
     * follow this order.
     */
    private final ChatChannel[] channels = { new QuarrelChannel(), new TradeChannel() };
    private final InputField message = new InputField("", 512);
    /**
     * Stays 0, the first channel, until the channel listener reports a selection.
     */
    private int channelIndex;
    private int channelOption;
    private byte byteOption;

    public ChannelForm(final MainScreen screen)
    {
        super(screen, (byte) 0);
        setTitle("频道");
        ChoiceField channel = new ChoiceField(this.channels);
        channel.setValueListener(new ChannelIndexListener(this));
        ChoiceField option = new ChoiceField(OPTIONS);
        option.setValueListener(new ChannelOptionListener(this));
        ChoiceField byteField = new ChoiceField(OPTIONS);
        // This binder reads the field's selected index on each UI event and narrows it to byte.
        byteField.setListener(new ByteOptionBinder(this, byteField));
        add(Util.labeled("频道", channel, 50));
        add(Util.labeled("消息", this.message, 50));
        add(Util.labeled("选项", option, 50));
        add(Util.labeled("参数", byteField, 50));
        // No separator is added. For example, the quarrel channel with the message "hi" sends "7
        // 64hi".
        setCommands(new Show("返回", this.target), new MenuAction("发送") {
            public void handleEvent(UiEvent ev) {
                MainScreen.sendCommand(screen,
                        channels[channelIndex].getCommand() + message.getText());
            }
        });
    }

    static void setChannelIndex(ChannelForm form, int index) {
        form.channelIndex = index;
    }

    static void setChannelOption(ChannelForm form, int option) {
        form.channelOption = option;
    }

    static void setByteOption(ChannelForm form, byte option) {
        form.byteOption = option;
    }
}
