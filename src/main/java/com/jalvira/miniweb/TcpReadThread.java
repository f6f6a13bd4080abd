package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Socket;

import common.text.outline.strings.StringDecoder;
import util.helper;

class TcpReadThread extends Thread {
    final MyVpnService_SONALI vpnService;
    final SocketRelay serviceHelper;

    TcpReadThread(MyVpnService_SONALI service, SocketRelay relay) {
        vpnService = service;
        serviceHelper = relay;
    }

    @Override
    public void run() {
        String errorMsg = "";
        ParcelFileDescriptor tunnelFd = vpnService.tunnelFd;
        Socket controlSocket = vpnService.controlSocket;
        int mtu = Integer.parseInt(vpnService.port);
        FileOutputStream tunnelOut = null;
        DataInputStream tunnelIn = null;
        streams:
        {
            try {
                controlSocket.getOutputStream();
                InputStream socketInput = controlSocket.getInputStream();
                tunnelIn = new DataInputStream(socketInput);
            } catch (Exception e) {
                break streams;
            }
            try {
                tunnelOut = new FileOutputStream(tunnelFd.getFileDescriptor());
            } catch (Exception e) {
                break streams;
            }
            // Each frame is a 2-byte length followed by the payload; a zero length ends the stream
            try {
                byte[] buffer = new byte[2000];
                while (true) {
                    short length = tunnelIn.readShort();
                    if (length == 0) {
                        errorMsg = helper.protect("063196241241238241185192203209196192195216222203206198198196195200205222202200194202196195222206212211");
                        break;
                    } else if (length < 0 || length > mtu) {
                        break;
                    } else {
                        tunnelIn.readFully(buffer, 0, length);
                        TunnelSocket.xorBytes(buffer, length);
                        tunnelOut.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
            }
        }
        try {
            tunnelOut.close();
            tunnelIn.close();
        } catch (Exception e) {
        }
        TunnelSocket.closeSocket(controlSocket);
        if (errorMsg.equalsIgnoreCase(helper.protect("063196241241238241185192203209196192195216222203206198198196195200205222202200194202196195222206212211"))) {
            vpnService.lastStatus = helper.protect("089254289281281279278210283288210248292289287210243288289294282279292210255289276283286279210236210267289295210275292279210285283277285279278210289295294");
            vpnService.state = 1;
        }
        StringDecoder.decodeLog("021150092104104104", new StringBuilder(), errorMsg);
    }
}
