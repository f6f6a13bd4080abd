package com.jalvira.miniweb;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import util.helper;

class UdpReceiveThread extends Thread {
    final ScrollingActivity activity;

    UdpReceiveThread(ScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            helper.resetUdpSocket();
            try {
                InetAddress address = InetAddress.getByName(helper.sessionToken);
                DatagramPacket datagramPacket = new DatagramPacket("p".getBytes(), "p".getBytes().length, address, 80);
                helper.udpSocket.send(datagramPacket);
            } catch (Exception e) {
            }
            byte[] packet = new byte[1025];
            while (true) {
                DatagramPacket received = new DatagramPacket(packet, packet.length);
                try {
                    helper.udpSocket.receive(received);
                } catch (SocketTimeoutException timeout) {
                    // Send a keep-alive and wait again
                    try {
                        InetAddress address = InetAddress.getByName(helper.sessionToken);
                        DatagramPacket ping = new DatagramPacket("p".getBytes(), "p".getBytes().length, address, 80);
                        helper.udpSocket.send(ping);
                        continue;
                    } catch (Exception e) {
                        continue;
                    }
                }
                if (received.getLength() <= 1024) {
                    packet = received.getData();
                    String replyString = new String(packet, 0, received.getLength());
                    if (replyString.startsWith("q")) {
                        activity.addLine(replyString.substring(1));
                    }
                    if (replyString.startsWith("s")) {
                        break;
                    }
                    if (replyString.startsWith("t")) {
                        int userTimestamp = Integer.parseInt(replyString.substring(1));
                        activity.updateStatus(helper.protect("059194229217215226150190219226230150185222215234164150197228226223228219150235233219232176150") + (userTimestamp + 1));
                    }
                }
            }
            helper.postNotice(helper.protect("062191228221240156207225238242225238156194241232232170204232225221239225156195235156222221223231170"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
