/*
 * MIDlet entry point. On first start it gives the Display to UiManager and passes an optional
 * comma-separated Hosts property to ConnectionManager. It then loads DataList, builds and shows
 * the main screen, and starts a background thread to connect. Public static fields hold the idle
 * timeout, the server-option flag and the mode for other classes, and the constructor records the
 * instance that getInstance returns.
 */
package app.client.cn.malizn.dshx;

import app.client.Channel;
import app.client.ConnectionManager;
import app.client.DataList;
import app.client.GameSession;
import app.client.MainScreen;
import app.client.UiManager;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Malizn extends MIDlet
implements Runnable
{
    public static int idleTimeoutSeconds = 30;
    public static boolean serverOptionSelected;
    public static int mode = 1;
    private static Malizn instance;
    private final Channel channel = new Channel();
    private MainScreen mainScreen;

    public Malizn()
    {
        instance = this;
    }

    public static Malizn getInstance() {
        return instance;
    }

    public Channel getChannel() {
        return this.channel;
    }

    public void showMessage(String message) {
        this.mainScreen.messages.add(message);
    }

    protected void startApp()
    {
        // startApp runs again when the MIDlet resumes from pause, and an existing main screen
        // means setup already happened.
        if (this.mainScreen != null) {
            return;
        }
        UiManager.getInstance().setDisplay(Display.getDisplay(this));
        String hosts = getAppProperty("Hosts");
        if (hosts != null) {
            ConnectionManager.setHosts(Util.split(hosts, ","));
        }
        DataList.load();
        this.mainScreen = new MainScreen(this, new GameSession());
        UiManager.getInstance().show(this.mainScreen);
        new Thread(this).start();
    }

    // Connects off the UI thread and hands the connection to the channel.
    public void run()
    {
        // A null connection and an IOException from open both fall through to the failure message.
        Connection connection = ConnectionManager.connect(null);
        try {
            if (connection != null) {
                this.channel.open(connection);
                this.mainScreen.status.setStatus("已连接");
                return;
            }
        } catch (IOException e) {
        }
        showMessage("未能连接服务器");
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
