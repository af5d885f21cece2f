// Stand-in for the game server, which can't be had here. Not the real server: it prints each
// command line it gets and answers from it, a message echoing the command and a status line
// counting the commands. Run: java stubs/GameServer.java [port] (default 7788).
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class GameServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7788;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("GameServer stand-in on port " + port);
        while (true) {
            Socket client = server.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    static void serve(Socket client) {
        int count = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line; (line = in.readLine()) != null;) {
                count++;
                System.out.println("< " + line);
                out.write("1 收到: " + line + "\n0 命令数: " + count + "|上一条: " + line + "\n");
                out.flush();
            }
        } catch (IOException e) {
            System.out.println("client gone: " + e.getMessage());
        }
    }
}
