// Stand-in for the app's server (its back end is not in this tree and would outgrow its callers):
// a plain HTTP server on this machine that answers each request with the file for its method and
// path, METHOD/path.json under the folders it is given (the first folder that has the file wins;
// a file stored under the path's own name, such as a picture, is answered as it is), and 404 where
// no folder has one. It logs each request with its query and body and keeps them for
// the caller to read; nothing in it knows the app's data. Point the app at it with
// -Dnorvitix.api.host=http://127.0.0.1:PORT (README).
//
//   java -cp target/classes server.StandInServer PORT FOLDER [FOLDER...]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StandInServer {

    /** One request as it came in. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** The servers running in this process: a test's wait that runs out names what they heard. */
    private static final List<StandInServer> STARTED = new ArrayList<>();

    private final HttpServer server;
    private final File[] folders;
    private final List<Request> requests = new ArrayList<>();

    private StandInServer(int port, File... folders) throws IOException {
        this.folders = folders;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) answering from the folders. */
    public static StandInServer start(int port, File... folders) throws IOException {
        StandInServer standIn = new StandInServer(port, folders);
        standIn.server.start();
        synchronized (STARTED) {
            STARTED.add(standIn);
        }
        return standIn;
    }

    /** The address to hand the app as norvitix.api.host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests answered so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests that every server started in this process and not stopped has answered. */
    public static String heard() {
        List<Request> heard = new ArrayList<>();
        synchronized (STARTED) {
            for (StandInServer standIn : STARTED) {
                heard.addAll(standIn.requests());
            }
        }
        return heard.toString();
    }

    public void stop() {
        server.stop(0);
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
        synchronized (this) {
            requests.add(request);
        }
        File file = null;
        for (File folder : folders) {
            File candidate = new File(folder, request.method + path + ".json");
            if (!candidate.isFile()) {
                candidate = new File(folder, request.method + path);
            }
            if (candidate.isFile()) {
                file = candidate;
                break;
            }
        }
        System.out.println("stand-in server: " + request + (file == null ? " -> 404" : " -> " + file.getPath()));
        byte[] answer = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
        String type = file == null || file.getName().endsWith(".json") ? null : URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().add("Content-Type", type != null ? type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StandInServer PORT FOLDER [FOLDER...]");
            System.exit(2);
        }
        File[] folders = new File[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            folders[i - 1] = new File(args[i]);
        }
        StandInServer standIn = start(Integer.parseInt(args[0]), folders);
        System.out.println("stand-in server: " + standIn.url() + " answering from " + String.join(", ", List.of(args).subList(1, args.length)));
    }
}
