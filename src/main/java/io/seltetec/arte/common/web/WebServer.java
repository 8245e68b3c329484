/*
 * Wraps the JDK HttpServer, started at construction, so that each hosted file is served at /<name>
 * and described by a full URL.
 */
package io.seltetec.arte.common.web;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebServer {
    private final String address;
    private final HttpServer server;

    public WebServer(String address, int port) throws IOException {
        this.address = address;
        // Binds the port on all interfaces, and address is used only to build URLs; port 0 picks a
        // free port, which getAddress reads back from the server.
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        this.server.start();
    }

    public void host(Hostable hostable, Path file) {
        this.server.createContext("/" + hostable.getName(), exchange -> {
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    public String getAddress(Hostable hostable) {
        return "http://" + this.address + ":" + this.server.getAddress().getPort() + "/" + hostable.getName();
    }

    public void stop() {
        this.server.stop(0);
    }
}
