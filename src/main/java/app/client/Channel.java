/*
 * Opening a stream connection takes its input and output streams and starts a reader thread on
 * this object. The reader collects bytes until each newline, while send writes from the caller's
 * thread under the object lock. A write failure clears the output stream, so every later send is
 * dropped. A read failure ends the reader without a word.
 */
package app.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.StreamConnection;

// The line protocol: commands out as UTF-8 lines, each server line handed to GameSession.
public final class Channel
implements Runnable
{
    private InputStream in;
    private OutputStream out;

    /**
     * Until this runs, out is null and send drops every command.
     */
    public void open(Connection connection) throws IOException
    {
        // A connection that is not a StreamConnection fails here with a ClassCastException.
        StreamConnection stream = (StreamConnection)connection;
        this.in = stream.openInputStream();
        this.out = stream.openOutputStream();
        new Thread(this).start();
    }

    // Writes the command and a newline when connected, else drops it.
    public synchronized void send(String command)
    {
        if (this.out == null) {
            return;
        }
        try {
            this.out.write((command + "\n").getBytes("UTF-8"));
            this.out.flush();
        } catch (IOException e) {
            this.out = null;
        }
    }

    public void run()
    {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            // Bytes after the last newline are never dispatched when the stream ends.
            for (int b; (b = this.in.read()) != -1;) {
                if (b != '\n') {
                    line.write(b);
                    continue;
                }
                // Decoding the whole line at once keeps multi-byte UTF-8 characters intact, which
                // decoding byte by byte would split.
                GameSession.getInstance().dispatch(new String(line.toByteArray(), "UTF-8"));
                line.reset();
            }
        } catch (IOException e) {
        }
    }
}
