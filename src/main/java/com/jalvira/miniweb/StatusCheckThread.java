package com.jalvira.miniweb;

import lib.common.text.strings.StringDecoder;

import util.helper;

class StatusCheckThread extends Thread {
    final MyVpnService_SSL vpnService;
    final TunnelSocket relay;

    StatusCheckThread(MyVpnService_SSL parent,TunnelSocket relay) {
        this.vpnService = parent;

        this.relay=relay;
    }

    @Override
    public void run() {
        String result= TunnelSocket.receiveToFile(vpnService.tunnelDescriptor,vpnService.primarySocket,Integer.parseInt(vpnService.mtuValue));
        if (result.equalsIgnoreCase( helper.protect("")))
        {
            vpnService.lastError= helper.protect("");
            vpnService.resultCode=1;
        }
        StringDecoder.decodeInto("",new StringBuilder(),result);
    }
}
