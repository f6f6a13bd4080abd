package com.jalvira.miniweb;

import java.net.Socket;

/**
 * MyVpnService_SONALI's two handshakes: each connects its socket to the server, sends the HTTP
 * payload, then the tagged token. Each returns "" or the server's reply line on success, or the
 * failure text.
 */
class SocketRelay {

    static String sendDataRequest(String host, String port, String payload, Socket socket, String token) {
        String failure = TunnelClient2.performHandshake(host, port, payload, 0, socket);
        if (!failure.equals("")) {
            return failure;
        }
        return TunnelSocket.sendHandshake(token + "\r\n", 1, socket);
    }

    static String sendControlRequest(String user, String password, String host, String port,
            String payload, Socket socket, String token, String accountUser, String accountPassword,
            String clientCode, String clientParam) {
        String failure = TunnelClient2.performHandshake(host, port, payload, 0, socket);
        if (!failure.equals("")) {
            return failure;
        }
        return TunnelSocket.sendRequest(token, accountUser, accountPassword, socket,
                Integer.parseInt(clientCode), clientParam);
    }
}
