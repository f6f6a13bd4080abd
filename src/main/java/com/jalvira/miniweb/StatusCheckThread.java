package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.net.Socket;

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
        Socket remote1=null;
        ParcelFileDescriptor local1=null;
        int port;

        local1 = vpnService.tunnelDescriptor;
        remote1 = vpnService.primarySocket;
        port = Integer.parseInt(vpnService.mtuValue);
        String result= TunnelSocket.receiveToFile(local1,remote1,port);
        if (result.equalsIgnoreCase( helper.protect("")))
        {
            vpnService.lastError= helper.protect("");
            vpnService.resultCode=1;
        }
        StringDecoder.decodeInto("",new StringBuilder(),result);
    }
}
