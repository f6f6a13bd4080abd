/*
 * Runs TunnelClient2.pumpSocketToDescriptor on its own thread with the service's tunnel
 * descriptor, its socket and an int parsed from port. If the returned string equals, ignoring
 * case, helper.protect of a fixed argument, the service's statusMessage is set and phase becomes
 * 1; the result is then passed to StringDecoder.append.
 */
package com.jalvira.miniweb;

import common.text.util.strings.StringDecoder;
import util.helper;

class ProxyConnectThread extends Thread {
	final TunnelClient2 protocol;
	final MyVpnService_One_Minute vpnService;

	ProxyConnectThread(MyVpnService_One_Minute vpnService, TunnelClient2 protocol) {
		this.vpnService = vpnService;
		this.protocol = protocol;
	}

	@Override
	public void run() {
		// Integer.parseInt throws NumberFormatException on a non-numeric port, ending this thread
		// before pumping starts.
		String result = TunnelClient2.pumpSocketToDescriptor(vpnService.tunnelDescriptor,
				vpnService.socket, Integer.parseInt(vpnService.port));
		if (result.equalsIgnoreCase(helper.protect("063196241241238241185192203209196192195216222203206198198196195200205222202200194202196195222206212211"))) {
			vpnService.statusMessage = helper.protect("089254289281281279278210283288210248292289287210243288289294282279292210255289276283286279210236210267289295210275292279210285283277285279278210289295294");
			vpnService.phase = 1;
		}
		StringDecoder.append("021150092104104104", new StringBuilder(), result);
	}
}
