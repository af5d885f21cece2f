/*
 * Test harness shared by the test classes. start runs once per JVM. It writes a JAD whose Hosts
 * entry points at a loopback server socket, launches the MIDlet headless in MicroEmulator, accepts
 * the client's connection and waits for the main screen. The other helpers use that one socket:
 * next reads a sent line, answer writes a server line, and quiet and drain check for or flush
 * silence. onUi runs code on the UI thread and waits for it; waitShown and enter build on that.
 */
package app.client;

import static org.junit.Assert.assertTrue;

import app.client.cn.malizn.dshx.Malizn;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.microemu.app.Headless;

// Starts the MIDlet once in MicroEmulator against a server socket of the test's own.
final class Program
{
    static MainScreen main;
    private static Socket socket;
    private static BufferedReader in;
    private static Writer out;

    static synchronized void start() throws Exception
    {
        if (main != null)
            return;
        // Port 0 picks a free port, and a backlog of 1 is enough for the single client.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        File jad = File.createTempFile("malizn", ".jad");
        try (Writer w = new FileWriter(jad)) {
            w.write("MIDlet-1: Malizn, , app.client.cn.malizn.dshx.Malizn\nMIDlet-Name: Malizn\n"
                    + "MIDlet-Vendor: test\nMIDlet-Version: 1.0\nHosts: 127.0.0.1:" + server.getLocalPort() + "\n");
        }
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
                "app.client.cn.malizn.dshx.Malizn", "--propertiesjad", jad.getPath() });
        // Allows ten seconds for the MIDlet's background thread to connect, otherwise accept
        // throws SocketTimeoutException.
        server.setSoTimeout(10000);
        socket = server.accept();
        socket.setSoTimeout(5000);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
        // Polls up to 50 times at 100 ms, about five seconds, for startApp to show its first
        // screen.
        for (int i = 0; (i < 50) && (current() == null); i++)
            Thread.sleep(100);
        main = (MainScreen)current();
    }

    static Object current() {
        return Display.getDisplay(Malizn.getInstance()).getCurrent();
    }

    // The next command the program sent.
    static String next() throws Exception {
        return in.readLine();
    }

    // Fails when the program sends anything within the time.
    static void quiet(int millis) throws Exception
    {
        // Any line fails the check, including null at end of stream; only the read timeout passes.
        socket.setSoTimeout(millis);
        try {
            String line = in.readLine();
            throw new AssertionError("unexpected command: " + line);
        } catch (SocketTimeoutException expected) {
        } finally {
            socket.setSoTimeout(5000);
        }
    }

    // Reads and drops what the program sends until it is quiet.
    static void drain() throws Exception
    {
        // Stops at the first gap of 1.5 seconds or at end of stream.
        socket.setSoTimeout(1500);
        try {
            while (in.readLine() != null) {
            }
        } catch (SocketTimeoutException done) {
        } finally {
            socket.setSoTimeout(5000);
        }
    }

    static void answer(String line) throws Exception {
        out.write(line + "\n");
        out.flush();
    }

    static void onUi(Runnable action) throws Exception
    {
        CountDownLatch done = new CountDownLatch(1);
        // The latch makes the caller wait. If action throws, the latch is never released and the
        // five-second assertion fails.
        UiManager.getInstance().runOnUiThread(() -> {
            action.run();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    // Waits until the item, once refreshed, shows the text.
    static void waitShown(Object item, String text) throws Exception
    {
        StringItem shown = (StringItem)(item instanceof UiItem ? ((UiItem)item).item : item);
        // The refresh runs later on the UI thread, so this polls for up to about five seconds.
        for (int i = 0; (i < 50) && !shown.getText().contains(text); i++)
            Thread.sleep(100);
        assertTrue(shown.getText() + " lacks " + text, shown.getText().contains(text));
    }

    // Runs a menu action that asks for text, types it and presses OK.
    static void enter(ScreenCommand action, String text) throws Exception
    {
        onUi(() -> ((MenuAction)action).handleEvent(null));
        onUi(() -> {
            TextBox box = (TextBox)current();
            box.setString(text);
            // Calls commandAction directly with the OK command, so the handler gets the typed text
            // and its return screen is shown.
            UiManager.getInstance().commandAction(UiManager.getInstance().ok, box);
        });
    }
}
