package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.net.Socket;

import lib.common.text.strings.StringDecoder;

import util.helper;

class StatusCheckThread extends Thread {
    final MyVpnService_SSL_less vpnService;
    final TunnelSocket relay;

    StatusCheckThread(MyVpnService_SSL_less parent,TunnelSocket relay) {
        this.vpnService = parent;

        this.relay=relay;
    }

    @Override
    public void run() {
        Socket remote1=null;
        ParcelFileDescriptor local1=null;
        int port;

        local1 = vpnService.tunnelFd;
        remote1 = vpnService.primarySocket;
        port = Integer.parseInt(vpnService.serverPort);
        String result= TunnelSocket.establishVpn(local1,remote1,port);
        if (result.equalsIgnoreCase( helper.protect("")))
        {
            vpnService.lastError= helper.protect("");
            vpnService.connectState=1;
        }
        StringDecoder.decodeInto("",new StringBuilder(),result);
    }
}
