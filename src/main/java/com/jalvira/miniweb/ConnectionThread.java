package com.jalvira.miniweb;

import common.text.outline.strings.StringDecoder;
import util.helper;

class ConnectionThread extends Thread {
    final MyVpnService_One_Minute vpnService;
    final TunnelClient2 connector;

    ConnectionThread(MyVpnService_One_Minute minute, TunnelClient2 tunnelClient) {
        vpnService = minute;
        connector = tunnelClient;
    }

    @Override
    public void run() {
        String result = TunnelClient2.pumpSocketToDescriptor(vpnService.tunnelDescriptor, vpnService.socket, Integer.parseInt(vpnService.port));
        if (result.equalsIgnoreCase(helper.protect("063196241241238241185192203209196192195216222203206198198196195200205222202200194202196195222206212211"))) {
            vpnService.statusMessage = helper.protect("089254289281281279278210283288210248292289287210243288289294282279292210255289276283286279210236210267289295210275292279210285283277285279278210289295294");
            vpnService.phase = 1;
        }
        StringDecoder.decodeLog("021150092104104104", new StringBuilder(), result);
    }
}
