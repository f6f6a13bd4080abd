package com.jalvira.miniweb;

import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import common.text.outline.strings.StringDecoder;
import util.helper;

class MainActivityTouchListener implements View.OnTouchListener {
    final MainActivity mainActivity;

    MainActivityTouchListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        helper.messagesEnabled = true;
        if (helper.stateReceiver == null) {
            try {
                IntentFilter intentFilter = new IntentFilter(helper.protect("021155148153150148"));
                intentFilter.addAction(helper.protect("021155148153150148"));
                mainActivity.registerReceiver(mainActivity.getReceiver(), intentFilter);
                helper.logMessage(helper.protect("054189214219216214141141207223220206209208206224225141223210212214224225210223210209"));
            } catch (Exception e) {
            }
        }
        helper.logMessage("");
        helper.logMessage("");
        helper.logMessage(helper.protect("132310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310"));
        helper.logMessage("");
        helper.logMessage("");
        StringDecoder.logBuilder(new StringBuilder()
                .append(helper.protect("086255256237254256245250243204238261204242245250243241254204217217217217217217217217217217217217217217217217217260260217217217217217217217217217217")),
                helper.lastOutput);
        synchronized (helper.logLock) {
            mainActivity.updateBalance();
        }
        helper.secondaryConfig = "";
        helper.isSonali = false;
        synchronized (helper.waitLock) {
            helper.serviceActive = true;
            helper.waitLock.notify();
        }
        helper.scheduleCheck(true);
        synchronized (helper.stateLock) {
            helper.stopRequested = true;
        }
        helper.logMessage(helper.protect("108291334332333249301328334316321318317249315338249287322327320318331249263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263263"));
        try {
            String fileName = helper.protect("027102171160164156175101155153");
            File timestampFile = new File(mainActivity.getApplicationContext().getFilesDir() + fileName);
            FileOutputStream fos = new FileOutputStream(timestampFile);
            fos.write(("" + new Date().getTime()).getBytes());
            helper.logMessage(helper.protect("029145172163174163168161090103090") + new Date().getTime());
            fos.close();
        } catch (Exception e) {
        }
        return false;
    }
}
