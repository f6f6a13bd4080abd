package com.jalvira.miniweb;

import com.jcraft.jsch.UserInfo;

import util.helper;

/** Answers JSch's questions for SshTunnel: the account's password, and yes to the host key. */
class SshUserInfo implements UserInfo {
    @Override
    public String getPassphrase() {
        return null;
    }

    @Override
    public String getPassword() {
        return helper.password;
    }

    @Override
    public boolean promptPassword(String message) {
        return helper.password != null;
    }

    @Override
    public boolean promptPassphrase(String message) {
        return false;
    }

    @Override
    public boolean promptYesNo(String message) {
        return true;
    }

    @Override
    public void showMessage(String message) {
        helper.logMessage(message);
    }
}
