/*
 * Splits a server line at its first space into an integer type and the text after it, so "3 你好"
 * gives type 3 and "你好".
 */
package app.client;

// One server line, "TYPE TEXT".
public final class Response
{
    private final int type;
    private final String text;

    public Response(String line)
    {
        int space = line.indexOf(' ');
        this.type = Integer.parseInt(line.substring(0, space));
        this.text = line.substring(space + 1);
    }

    public int getType() {
        return this.type;
    }

    public String getText() {
        return this.text;
    }
}
