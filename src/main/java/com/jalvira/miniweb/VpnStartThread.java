package com.jalvira.miniweb;

import util.helper;

/** Copies the tunnel interface's packets to MyVpnService's socket(s) until the interface closes. */
class VpnStartThread extends Thread {
    final MyVpnService service;
    final TunnelClient client;

    VpnStartThread(MyVpnService service, TunnelClient client) {
        this.service = service;
        this.client = client;
    }

    @Override
    public void run() {
        TunnelSocket.receiveTunnel(helper.tunnelFd, service.mainSocket, VpnCheckThreadLegacy.MAX_FRAME,
                helper.useSecondSocket ? service.secondSocket : null);
    }
}
