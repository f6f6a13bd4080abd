package com.jalvira.miniweb;

import util.helper;

class RelayThread extends Thread {
    final MyVpnService_SSL vpnService;
    final TunnelSocket relay;

    RelayThread(MyVpnService_SSL parent,TunnelSocket relay) {
        this.vpnService = parent;
        this.relay=relay;
    }

    @Override
    public void run() {
        TunnelSocket.receiveTunnel(vpnService.tunnelDescriptor, vpnService.primarySocket,
                Integer.parseInt(vpnService.mtuValue), helper.useSecondSocket ? vpnService.secondarySocket : null);
        helper.logMessage(helper.protect("")+"0");
    }
}
