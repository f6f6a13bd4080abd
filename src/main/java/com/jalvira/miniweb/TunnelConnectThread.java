package com.jalvira.miniweb;

import util.helper;

class TunnelConnectThread extends Thread {
    final MyVpnService_One_Minute vpnService;
    final TunnelClient2 connector;

    TunnelConnectThread(MyVpnService_One_Minute minute, TunnelClient2 tunnelClient) {
        vpnService = minute;
        connector = tunnelClient;
    }

    @Override
    public void run() {
        connector.runTunnel(vpnService.tunnelDescriptor, vpnService.socket, Integer.parseInt(vpnService.port), null);
        helper.logMessage(helper.protect("021150093104104104") + "0");
    }
}
