package com.jalvira.miniweb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import util.helper;

class TunnelReconnectThread  extends  Thread {

    @Override
    public void run() {
        try {
            TunnelClient2.errorMessage = "";
            Socket sock = TunnelClient2.openConnection();
            if (sock == null) {
                helper.show_error_cnt_total++;
                sock = TunnelClient2.openConnection();
            }
            if (sock == null) {
                helper.show_error_cnt_total++;
                sock = TunnelClient2.openConnection();
            }
            if (sock == null) {
                TunnelClient2.closeSocket(TunnelClient2.currentSocket);
                helper.logMessage(helper.protect("") + TunnelClient2.errorMessage);
                helper.show_error_cnt_total++;
                return;
            }
            helper.show_error_cnt_pr_thread++;
            helper.postInfo(" " + helper.thread_cnt_total + " " + helper.show_error_cnt_total + helper.protect("") + helper.show_error_cnt_pr_thread);
            synchronized (TunnelClient2.readLock)
            {
                helper.logMessage(helper.protect(""));
                synchronized (TunnelClient2.writeLock) {
                    helper.logMessage(helper.protect(""));
                    try {
                        DataOutputStream output = new DataOutputStream(TunnelClient2.currentSocket.getOutputStream());
                        output.writeShort(0);
                        helper.logMessage(helper.protect(""));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    helper.logMessage(helper.protect(""));
                    try {
                        TunnelClient2.output.close();
                    } catch (Exception Ex) {
                    }
                    try {
                        TunnelClient2.input.close();
                    } catch (Exception Ex) {
                    }

                    TunnelClient2.closeSocket(TunnelClient2.currentSocket);
                    TunnelClient2.socket = sock;
                    TunnelClient2.input = new DataInputStream(TunnelClient2.socket.getInputStream());
                    TunnelClient2.output = new DataOutputStream(TunnelClient2.socket.getOutputStream());
                    TunnelClient2.currentSocket = TunnelClient2.socket;
                    helper.logMessage(helper.protect(""));
                }
            }

        }
        catch (Exception Ex)
        {

        }
    }

    TunnelReconnectThread(TunnelClient2 client) {
    }
}
