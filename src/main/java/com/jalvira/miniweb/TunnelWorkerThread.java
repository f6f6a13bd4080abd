package com.jalvira.miniweb;

/**
 * Runs beside TunnelClient2.runTunnel: once a minute it asks runTunnel to move the session to a
 * new connection (TunnelReconnectThread), until the tunnel is finished.
 */
class TunnelWorkerThread extends Thread {
    static final long INTERVAL = 60000L;
    final TunnelClient2 client;

    TunnelWorkerThread(TunnelClient2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        while (!client.finished) {
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (TunnelClient2.writeLock) {
                TunnelClient2.reconnectRequested = true;
            }
        }
    }
}
