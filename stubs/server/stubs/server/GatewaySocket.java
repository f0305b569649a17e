// Stand-in for the home gateway's local TLS socket (kernel plug-in port, 27998 by default): frames are a
// 4-byte big-endian length and UTF-8 JSON {"RPCMethod", "Plugin_Name", "Token", "Parameter": Base64(command)};
// each reply is {"return_Parameter": Base64(GatewayModel's answer)}. Several frames may share one connection.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLServerSocket;

public final class GatewaySocket implements Closeable {
    public static final int DEFAULT_PORT = 27998;

    private final GatewayModel model;

    private final SSLServerSocket serverSocket;

    /** Listens on 127.0.0.1:port (0 = a free port) and answers from the model. */
    public GatewaySocket(GatewayModel model, int port) throws IOException {
        this.model = model;
        serverSocket = (SSLServerSocket) StandInTls.context().getServerSocketFactory().createServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon(this::acceptLoop, "gateway-stand-in");
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        if (camera != null) {
            camera.close();
        }
        if (webPage != null) {
            webPage.stop(0);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                daemon(() -> serve(socket), "gateway-stand-in-connection");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket; DataInputStream in = new DataInputStream(socket.getInputStream())) {
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                JSONObject reply = new JSONObject();
                reply.put("return_Parameter", GatewayModel.encode(model.handleLocal(JSON.parseObject(new String(frame, StandardCharsets.UTF_8)))));
                byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
                out.write(ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array());
                out.flush();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | RuntimeException e) {
            // a broken frame or connection ends this connection only
        }
    }

    /** A camera on the gateway's LAN (the camera part's stand-in), there while the gateway's socket is. */
    private final StandInCamera camera = StandInCamera.startOnLan();

    /** The camera on the gateway's LAN, or null where its ports could not be had. */
    public StandInCamera getCamera() {
        return camera;
    }

    // ---- The gateway's own web page: http://<gateway>/CU.html, port 80 of the gateway's address (127.0.0.1).

    /** The gateway's web server, there while the socket is; null where port 80 could not be had. */
    private final HttpServer webPage = startWebPage();

    private HttpServer startWebPage() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
            server.createContext("/", exchange -> {
                boolean page = "/CU.html".equals(exchange.getRequestURI().getPath());
                byte[] body = (page ? "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Gateway</title></head><body>"
                    + "<h1>Gateway " + model.getMac() + "</h1><p>Registration with the management platform: see the app.</p></body></html>"
                    : "Not found").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "text/plain");
                exchange.sendResponseHeaders(page ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            System.out.println("(the gateway's web page is not served: " + e + ")");
            return null;
        }
    }

    /** Starts the task on a daemon thread of that name (the stand-ins' servers run on such threads). */
    static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }
}
