// Stand-in for ksoap2's ServiceConnection: the HTTP connection of one SOAP call, closed by disconnect().
package org.ksoap2.transport;

import java.net.HttpURLConnection;

public class ServiceConnection {

    private final HttpURLConnection connection;

    ServiceConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void disconnect() {
        connection.disconnect();
    }
}
