/*
 * Contract for named items a WebServer hosts, where the default address lookup asks that server.
 */
package io.seltetec.arte.common.web;

import java.io.IOException;

public interface Hostable {

    void host(WebServer webServer) throws IOException;

    String getName();

    default String getAddress(WebServer server) {
        return server.getAddress(this);
    }
}
