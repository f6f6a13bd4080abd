package com.jalvira.miniweb;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Date;
import java.util.Locale;

import util.helper;

class UdpSendThread extends Thread {
    final LocationClickListener clickListener;

    UdpSendThread(LocationClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        try {
            String inputText = clickListener.input.getText().toString();
            if (inputText == null || inputText.trim().equals("") || inputText.trim().length() > 50) {
                helper.postNotice(helper.protect("093264288302302284290288219295288297290303291219302291298304295287219285288219295288302302219303291284297219240235219284297287219296298301288219303291284297219235"));
                return;
            }
            clickListener.input.setText("");
            try {
                String curLocale = helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")));
                if (helper.configPath.length() > 2) {
                    if (curLocale.indexOf(helper.protect("018154152134")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018154152134"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018152153151")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018152153151"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018158152147")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018158152147"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018143134147")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018143134147"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018153149154")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018153149154"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018141149149")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018141149149"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018152152145")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018152152145"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018146134146")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018146134146"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018137134137")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018137134137"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018152149152")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018152149152"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018146087146")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018146087146"), helper.configPath);
                    } else if (curLocale.indexOf(helper.protect("018147138153")) != -1) {
                        curLocale = curLocale.replace(helper.protect("018147138153"), helper.configPath);
                    }
                }
                String packetData = helper.protect("017147125")
                        + curLocale
                        + helper.protect("018069081069")
                        + helper.configText
                        + helper.protect("017127092")
                        + "\r\n"
                        + inputText
                        + " ";
                InetAddress address = InetAddress.getByName(helper.sessionToken);
                byte[] packet = packetData.getBytes();
                int packetLen = packetData.getBytes().length;
                DatagramPacket datagramPacket = new DatagramPacket(packet, packetLen, address, 80);
                helper.udpSocket.send(datagramPacket);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            clickListener.activity.lastClickTime = new Date().getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
