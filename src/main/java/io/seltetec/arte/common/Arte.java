/*
 * Runs one hosting session: start builds a zipper through the supplied creator, writes the zip,
 * opens a web server on the configured address and port, hosts the zip there and returns its URL.
 * setConfig must come before start or getFilter, since both read the config.
 */
package io.seltetec.arte.common;

import io.seltetec.arte.common.config.ArteConfigAdapter;
import io.seltetec.arte.common.config.data.FilterList;
import io.seltetec.arte.common.logger.ArteLogger;
import io.seltetec.arte.common.pack.zipper.PackZipper;
import io.seltetec.arte.common.util.lambda.PackZipperCreator;
import io.seltetec.arte.common.web.WebServer;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;

public class Arte {
    private final ArteLogger logger;
    private final PackZipperCreator zipperCreator;
    private ArteConfigAdapter<?> config;
    private WebServer webServer;

    public Arte(ArteLogger logger, PackZipperCreator zipperCreator) {
        this.logger = logger;
        this.zipperCreator = zipperCreator;
    }

    public void setConfig(ArteConfigAdapter<?> config) {
        this.config = config;
    }

    public FilterList getFilter() {
        return new FilterList(new HashSet<>(this.config.<String>readList("namespaces")), this.config.read("whitelist"));
    }

    public String start(Path input, Path output) {
        try {
            PackZipper zipper = this.zipperCreator.create(this, input, output);
            zipper.zip();
            this.webServer = new WebServer(this.config.read("address"), this.config.read("port"));
            zipper.host(this.webServer);
            String address = zipper.getAddress(this.webServer);
            this.logger.info("Hosting " + input + " at " + address);
            return address;
        } catch (IOException e) {
            this.logger.throwing(e);
            return null;
        }
    }

    /**
     * Does nothing if start never got as far as creating a server.
     */
    public void stop() {
        if (this.webServer != null) {
            this.webServer.stop();
        }
    }
}
