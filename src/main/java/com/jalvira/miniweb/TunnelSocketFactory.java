package com.jalvira.miniweb;

import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import util.helper;

/** SshTunnel's sockets, kept out of the VPN so that the SSH connection does not loop into it. */
class TunnelSocketFactory implements SocketFactory {
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = new Socket();
        if (helper.vpnService != null) {
            helper.vpnService.protect(socket);
        }
        socket.connect(new InetSocketAddress(host, port), 7000);
        return socket;
    }

    @Override
    public InputStream getInputStream(Socket socket) throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream(Socket socket) throws IOException {
        return socket.getOutputStream();
    }
}
