package com.jalvira.miniweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.jalvira.miniweb.mime.newportpost.MyVpnService_POST;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import util.helper;

/**
 * Each VPN service started as the main screen starts it, with the app's saved profile and server
 * map in its files and a server list that points at this machine. The servers' ports are among
 * the app's hidden strings, so each attempt ends without a tunnel.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    Context context;

    @Before
    public void savedProfileAndServers() throws Exception {
        context = Robolectric.buildActivity(MainActivity.class).setup().get();
        record_ profile = new record_();
        profile.setName("Local");
        profile.setHost("user@example");
        profile.setKey("12345");
        write("027102155152171152104101155153", profile);
        helper.vpnConfig = "127.0.0.1,127.0.0.1";
        byte[] list = helper.vpnConfig.getBytes();
        for (int i = 0; i < list.length; i++) {
            list[i] ^= 50;
        }
        try (FileOutputStream out = new FileOutputStream(context.getFilesDir() + "026099159153173098152150102")) {
            out.write(list);
        }
    }

    void write(String name, Serializable value) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(context.getFilesDir() + name))) {
            out.writeObject(value);
        }
    }

    void serverEntry(String entry) throws Exception {
        HashMap<String, String> servers = new HashMap<String, String>();
        servers.put("017101104", "1.0.0.721");
        servers.put("Local", entry);
        write("/" + helper.assetFileName, servers);
    }

    Service start(Class<? extends Service> type) {
        Service service = Robolectric.buildService(type, new Intent(context, type)).create().get();
        service.onStartCommand(new Intent(context, type), 0, 1);
        return service;
    }

    static void finish(Thread worker, long seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && worker.isAlive(); i++) {
            worker.join(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void defaultEntryRunsInMyVpnServiceAgainstTheListedServer() throws Exception {
        serverEntry("127.0.0.1");
        Service service = start(MyVpnService.class);
        finish(helper.monitorThread, 20);
        assertFalse(helper.monitorThread.isAlive());
        assertEquals("127.0.0.1", helper.displayLabel);
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
        assertNull(helper.tunnelFd);
    }

    @Test
    public void entryPrefixPicksTheService() throws Exception {
        String[][] prefixes = {{"018109102072", MyVpnService_SSL.class.getName()},
                {"021118108119122078", MyVpnService_One_Minute.class.getName()},
                {"024132128127114125122084", MyVpnService_SONALI.class.getName()}};
        for (String[] prefix : prefixes) {
            serverEntry(prefix[0] + "127.0.0.1");
            start(MyVpnService.class);
            Intent started = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(prefix[1], started.getComponent().getClassName());
        }
    }

    @Test
    public void postEntriesRunMyVpnServicesSteps() throws Exception {
        serverEntry("127.0.0.1");
        start(MyVpnService_POST.class);
        finish(helper.monitorThread, 20);
        assertEquals("127.0.0.1", helper.displayLabel);
    }

    @Test
    public void sslServiceTriesTheListedServer() throws Exception {
        Service service = start(MyVpnService_SSL.class);
        finish(helper.monitorThread, 20);
        assertFalse(helper.monitorThread.isAlive());
        assertEquals("127.0.0.1", helper.displayLabel);
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void oneMinuteServiceTriesTheListedServer() throws Exception {
        Service service = start(MyVpnService_One_Minute.class);
        finish(helper.monitorThread, 20);
        assertFalse(helper.monitorThread.isAlive());
        assertEquals("127.0.0.1", helper.primaryServer);
        assertEquals("127.0.0.1", helper.displayLabel);
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void sonaliServiceTriesTheListedServerUntilStopped() throws Exception {
        Service service = start(MyVpnService_SONALI.class);
        finish(helper.monitorThread, 3);
        assertEquals("127.0.0.1", helper.displayLabel);
        service.onDestroy();
        finish(helper.monitorThread, 20);
        assertFalse(helper.monitorThread.isAlive());
    }
}
