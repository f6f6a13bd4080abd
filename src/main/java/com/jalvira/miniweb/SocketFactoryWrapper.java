package com.jalvira.miniweb;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Makes sockets with another factory and keeps the last one, so the caller can reuse it. It makes
 * no unconnected sockets, so an HTTPS connection opens a plain socket and layers TLS over it here.
 */
public class SocketFactoryWrapper extends SSLSocketFactory {
    static Socket lastSocket;
    Socket socket;
    private final SSLSocketFactory delegate;

    SocketFactoryWrapper(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket keep(Socket made) {
        socket = made;
        lastSocket = made;
        return made;
    }

    /** Layers TLS over the plain socket s and keeps both: closing the TLS socket leaves s open. */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        socket = s;
        lastSocket = delegate.createSocket(s, host, port, false);
        return lastSocket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return keep(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return keep(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return keep(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return keep(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
