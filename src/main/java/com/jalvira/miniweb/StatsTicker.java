package com.jalvira.miniweb;

import util.helper;

/** Counts MyVpnService_SONALI's seconds up and shows the uptime in the notification each second. */
class StatsTicker extends Thread {
    final MyVpnService_SONALI service;

    StatsTicker(MyVpnService_SONALI service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
            service.lastRx++;
            helper.handler.post(new UptimeRunnable(this));
        }
    }
}
