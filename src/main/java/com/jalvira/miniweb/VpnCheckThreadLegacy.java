package com.jalvira.miniweb;

import java.net.Socket;

import util.helper;

/**
 * Copies MyVpnService's main socket into the tunnel interface until the server ends the session;
 * an end sent by the server marks the service's connection as lost.
 */
class VpnCheckThreadLegacy extends Thread {
    /** The largest frame: TunnelSocket reads frames into a buffer of this size. */
    static final int MAX_FRAME = 2000;
    final MyVpnService service;
    final TunnelClient client;

    VpnCheckThreadLegacy(MyVpnService service, TunnelClient client) {
        this.service = service;
        this.client = client;
    }

    Socket socket() {
        return service.mainSocket;
    }

    @Override
    public void run() {
        String result = TunnelSocket.receiveToFile(helper.tunnelFd, socket(), MAX_FRAME);
        if (result.length() > 0) {
            service.lastError = result;
            service.connectionStatus = 1;
        }
        helper.logMessage(result);
    }
}
