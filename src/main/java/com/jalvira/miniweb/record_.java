package com.jalvira.miniweb;

import java.io.Serializable;

/**
 * The saved profile that MainActivity writes to the app's files and helper and MyVpnService read
 * back: the chosen server, the account's user name and password, the last server (vpnUuid) and
 * the options. The field names stay as the saved files hold them.
 */
public class record_ implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name, host, key, uuid;
    private int mode, powerMode, wakeCount;
    private boolean secondary;

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setUserName(String userName) { this.host = userName; }
    public String getUserName() { return host; }

    public void setPassword(String password) { this.key = password; }
    public String getPassword() { return key; }

    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getUuid() { return uuid; }

    public void setMode(int mode) { this.mode = mode; }
    public int getMode() { return mode; }
    public void setPowerMode(int powerMode) { this.powerMode = powerMode; }
    public int getPowerMode() { return powerMode; }
    public void setWakeCount(int wakeCount) { this.wakeCount = wakeCount; }
    public int getWakeCount() { return wakeCount; }
    public void setSecondary(boolean secondary) { this.secondary = secondary; }
    public boolean hasSecondary() { return secondary; }
}
