package com.jalvira.miniweb;

import util.helper;

class UptimeRunnable implements Runnable {
    final StatsTicker ticker;

    UptimeRunnable(StatsTicker statsTicker) {
        this.ticker = statsTicker;
    }

    @Override
    public void run() {
        long totalSeconds = ticker.service.lastRx;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60;
        helper.showNotificationText((minutes / 60) + ":" + (minutes % 60) + ":" + seconds);
    }
}
