/*
 * Stand-in for the log and analytics collectors (the NELO log collector, the NTracker event
 * collector; the real ones can't be had here): a tiny HTTP server on 127.0.0.1 that answers every
 * POST with 200 and records what was posted, its body unpacked when sent with Content-Encoding
 * gzip or deflate.
 *
 * Start: Collector.start() listens on a free port and returns its base URL ("http://127.0.0.1:<port>"),
 * the value for the system property obvarel.collector (sdk.config.CollectorConfig), which sends every
 * collector URL here. received() lists what arrived, oldest first. main() runs it and prints each post.
 */
package com.nhn.android.obvarel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public final class Collector {

    /** One post: its path and its body as text. */
    public static final class Post {
        public final String path;
        public final String body;

        Post(String path, String body) {
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return "POST " + path + " " + body;
        }
    }

    private static HttpServer server;
    private static String url;
    private static final List<Post> POSTS = new ArrayList<>();

    private Collector() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Collector::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static List<Post> received() {
        synchronized (POSTS) {
            return new ArrayList<>(POSTS);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if ("gzip".equalsIgnoreCase(encoding)) {
            in = new GZIPInputStream(in);
        } else if ("deflate".equalsIgnoreCase(encoding)) {
            in = new InflaterInputStream(in);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Post post = new Post(exchange.getRequestURI().getPath(), body.toString(StandardCharsets.UTF_8.name()));
        synchronized (POSTS) {
            POSTS.add(post);
        }
        if (System.getProperty("collector.print") != null) {
            System.out.println(post);
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("collector.print", "true");
        System.out.println("collector at " + start());
    }
}
