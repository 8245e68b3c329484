package io.seltetec.arte.common.web;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves each hosted file at its name over the JDK's HTTP server.
 */
public class WebServer {
    private final String address;
    private final HttpServer server;

    public WebServer(final String address, final int port) throws IOException {
        this.address = address;
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        this.server.start();
    }

    public void host(final Hostable hostable, final Path file) {
        this.server.createContext("/" + hostable.getName(), exchange -> {
            final byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
    }

    public String getAddress(final Hostable hostable) {
        return "http://" + this.address + ":" + this.server.getAddress().getPort() + "/" + hostable.getName();
    }

    public void stop() {
        this.server.stop(0);
    }
}
