package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import common.text.outline.strings.StringDecoder;
import util.helper;

class TunnelWriteThread extends Thread {
    final MyVpnService_SONALI vpnService;
    final SocketRelay serviceHelper;

    TunnelWriteThread(MyVpnService_SONALI service, SocketRelay relay) {
        this.vpnService = service;
        this.serviceHelper = relay;
    }

    @Override
    public void run() {
        if (helper.useSecondSocket) {
            byte[] buffer = new byte[2000];
            ParcelFileDescriptor tunnelFd = this.vpnService.tunnelFd;
            Socket dataSocket = this.vpnService.dataSocket;
            int mtu = Integer.parseInt(this.vpnService.port);
            Socket controlSocket = this.vpnService.controlSocket;
            helper.show_error_cnt_pr_thread = 0;
            helper.thread_cnt_total = 0;
            helper.show_error_cnt_total = 0;
            helper.postInfo(StringDecoder.decodeLabel(" ").append(helper.thread_cnt_total).append(" ").append(helper.show_error_cnt_total).append(helper.protect("017066066")).append(helper.show_error_cnt_pr_thread).toString());
            ByteBuffer headerByteBuffer = ByteBuffer.allocate(2);
            FileInputStream tunnelIn = null;
            DataOutputStream tunnelOut = null;
            streams:
            {
                try {
                    OutputStream outputStream = dataSocket.getOutputStream();
                    dataSocket.getInputStream();
                    tunnelOut = new DataOutputStream(outputStream);
                } catch (Exception e) {
                    break streams;
                }
                try {
                    tunnelIn = new FileInputStream(tunnelFd.getFileDescriptor());
                } catch (Exception e) {
                    break streams;
                }
                int idleCount = 0;
                try {
                    while (true) {
                        // The first two bytes are left free for the length prefix
                        int length = tunnelIn.read(buffer, 2, 1502);
                        if (length <= 0 || length > mtu) {
                            break;
                        }
                        if (length == 0) {
                            idleCount++;
                            Thread.sleep(200);
                        } else {
                            idleCount = 0;
                        }
                        if (idleCount > 100) {
                            idleCount = 0;
                        }
                        if (length != 0) {
                            ((Buffer) headerByteBuffer).clear();
                            headerByteBuffer.putShort((short) length);
                            byte[] headerBytes = headerByteBuffer.array();
                            int totalLen = length + 2;
                            TunnelSocket.xorBytes(buffer, totalLen);
                            buffer[0] = headerBytes[0];
                            buffer[1] = headerBytes[1];
                            tunnelOut.write(buffer, 0, totalLen);
                        }
                    }
                    tunnelFd.close();
                } catch (Exception e) {
                }
            }
            try {
                tunnelIn.close();
                tunnelOut.close();
            } catch (Exception e) {
            }
            TunnelSocket.closeSocket(dataSocket);
            if (controlSocket != null) {
                TunnelSocket.closeSocket(controlSocket);
            }
            helper.show_error_cnt_pr_thread = 0;
            helper.thread_cnt_total++;
            helper.show_error_cnt_total = 0;
            helper.postInfo(StringDecoder.decodeLabel(" ").append(helper.thread_cnt_total).append(" ").append(helper.show_error_cnt_total).append(helper.protect("017066066")).append(helper.show_error_cnt_pr_thread).toString());
        }
        helper.logMessage(helper.protect("021150093104104104") + "0");
    }
}
