package com.jalvira.miniweb;

import javax.net.ssl.SSLSocketFactory;

/** The TLS socket factory that MyVpnService_SSL's HTTPS connection uses. */
class SslConfig {
    static SSLSocketFactory factory;
}
