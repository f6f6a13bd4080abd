package com.jalvira.miniweb;

import java.net.Socket;

/** VpnCheckThreadLegacy for the second socket of a two-socket session. */
class VpnCheckThreadSecondary extends VpnCheckThreadLegacy {
    VpnCheckThreadSecondary(MyVpnService service, TunnelClient client) {
        super(service, client);
    }

    @Override
    Socket socket() {
        return service.secondSocket;
    }
}
