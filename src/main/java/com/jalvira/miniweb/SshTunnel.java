package com.jalvira.miniweb;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.util.Properties;

import common.text.outline.strings.StringDecoder;
import util.helper;

public class SshTunnel {
    public static String host = "";
    public static String activeUser = "";
    public static String user = helper.protect("020154151151156");
    public static String forwardHost = "";
    public static String forwardPort = helper.protect("020095088088089");
    static Session session = null;
    public static int localPort = 10000;

    public static void connect() {
        user = helper.appContext.getPackageName().split("\\.")[0];
        user = StringDecoder.decodeJoin(new StringBuilder(), user, "033187187187187187123123120117124117123116");
        user = user + helper.serverAddress;
        activeUser = user;
        localPort = 10000;
        try {
            session.disconnect();
        } catch (Exception e) {
        }
        // Retry with the next local port until the limit is passed; stop after the first success
        while (true) {
            try {
                JSch jSch = new JSch();
                String address = user + "@" + host;
                String userName = address.substring(0, address.indexOf('@'));
                String sshHost = address.substring(address.indexOf('@') + 1);
                if (!helper.wantConnect) {
                    helper.postMessage(sshHost + helper.protect("018069087087"));
                    session = jSch.getSession(userName, sshHost, 22);
                } else {
                    helper.postMessage(sshHost + helper.protect("024081105097097097097097"));
                    session = jSch.getSession(userName, sshHost, 8010);
                }
                helper.logMessage(helper.protect("033134178177177168166183172177170116125099") + sshHost + session);
                localPort++;
                address = localPort + ":" + forwardHost + ":" + forwardPort;
                int listenPort = Integer.parseInt(address.substring(0, address.indexOf(':')));
                address = address.substring(address.indexOf(':') + 1);
                String targetHost = address.substring(0, address.indexOf(':'));
                int targetPort = Integer.parseInt(address.substring(address.indexOf(':') + 1));
                SshUserInfo userInfo = new SshUserInfo();
                session.setUserInfo(userInfo);
                TunnelSocketFactory socketFactory = new TunnelSocketFactory();
                session.setSocketFactory(socketFactory);
                Properties jSchProps = new Properties();
                jSchProps.put(helper.protect("045174207205196190207163202206207166192212158195192190198196201194"), helper.protect("017144145"));
                jSchProps.put(helper.protect("041149193192192183181198187193192147198198183191194198197"), "3");
                session.setConfig(jSchProps);
                helper.logMessage(helper.protect("033134178177177168166183172177170117125099") + sshHost);
                session.setServerAliveInterval(5000);
                session.setServerAliveCountMax(10);
                session.connect(7000);
                session.setServerAliveInterval(5000);
                session.setServerAliveCountMax(10);
                int assignedPort = session.setPortForwardingL(helper.protect("027104105110101103101103101104"), listenPort, targetHost, targetPort);
                helper.logMessage(listenPort + helper.protect("044196199187185196192199203204133133133133208133133146146146146") + assignedPort + helper.protect("020072085102072") + targetHost + ":" + targetPort);
                helper.logMessage(helper.protect("032131175174166169167096134175181174164"));
            } catch (Exception e) {
                helper.logMessage(helper.protect("036156189178181181105157187194178183176119119119"));
                helper.logMessage(helper.protect("026121166166163166084113114") + helper.protect("045162188207192205178188212123174192205209192205123160205205202205") + e.toString());
                try {
                    Thread.sleep(500);
                } catch (Exception ignored) {
                }
                if (localPort <= 10005) {
                    continue;
                }
            }
            helper.logMessage(helper.protect("027138171152169171156155113087") + localPort);
            return;
        }
    }
}
