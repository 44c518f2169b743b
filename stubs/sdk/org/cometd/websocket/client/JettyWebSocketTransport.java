/*
 * Stand-in for CometD's WebSocket transport on Jetty's native WebSocket client
 * (cometd-java-websocket-jetty-client, not served). The app only asks whether a client's transport
 * is one; the WebSocket transport it builds is the javax.websocket one (WebSocketTransport).
 */
package org.cometd.websocket.client;

import java.util.Map;

import org.cometd.client.transport.ClientTransport;

public abstract class JettyWebSocketTransport extends ClientTransport {

    protected JettyWebSocketTransport(String url, Map<String, Object> options) {
        super("websocket", url, options);
    }
}
