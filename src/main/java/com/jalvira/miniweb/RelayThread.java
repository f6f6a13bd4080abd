package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.net.Socket;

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

        ParcelFileDescriptor local = null;
        int port;


        Socket remote1=null;
        Socket remote2=null;
        if (helper.useSecondSocket) {
            local = vpnService.tunnelDescriptor;
            remote1 = vpnService.primarySocket;
            port = Integer.parseInt(vpnService.mtuValue);


            remote2 = vpnService.secondarySocket;
        } else
        {
            local = vpnService.tunnelDescriptor;
            remote1 = vpnService.primarySocket;
            port = Integer.parseInt(vpnService.mtuValue);
        }

        TunnelSocket.receiveTunnel(local, remote1,  port, remote2);
        helper.logMessage(helper.protect("")+"0");
    }
}
