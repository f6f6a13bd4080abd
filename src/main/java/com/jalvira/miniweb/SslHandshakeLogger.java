package com.jalvira.miniweb;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

import util.helper;

final class SslHandshakeLogger implements HandshakeCompletedListener {
    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        helper.logMessage(helper.protect("039159193190199200131131130111163161164148111162162155"));
        helper.logMessage(helper.protect("042157182195185200189182192186117187190195190200189186185118"));
        helper.logMessage(helper.protect("036165189105140178185177174187156190178189174131") + event.getCipherSuite());
        helper.logMessage(helper.protect("033159183099150168182182172178177140167099") + event.getSession());
        helper.logMessage(helper.protect("032156180096144165165178136175179180096") + event.getSession().getPeerHost());
    }
}
