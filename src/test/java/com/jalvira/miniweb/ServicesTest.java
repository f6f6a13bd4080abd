package com.jalvira.miniweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.jalvira.miniweb.mime.newportpost.MyVpnService_POST;
import com.jalvira.toofan.all.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowVpnService;

import util.helper;

/**
 * Each VPN service started as the main screen starts it, with the app's saved profile and server
 * map in its files and a server list that points at this machine. The servers' ports are among
 * the app's hidden strings, so each attempt ends without a tunnel.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    MainActivity context;

    @Before
    public void savedProfileAndServers() throws Exception {
        context = Robolectric.buildActivity(MainActivity.class).setup().get();
        record_ profile = new record_();
        profile.setName("Local");
        profile.setUserName("user@example");
        profile.setPassword("12345");
        write("027102155152171152104101155153", profile);
        serverList("127.0.0.1,127.0.0.1");
    }

    /** The services' server list, in their profile file, XORed with 50. */
    void serverList(String servers) throws Exception {
        helper.vpnConfig = servers;
        byte[] list = servers.getBytes();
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

    @Test
    public void aListWithNoServerToPickStillEndsEachServiceAsIdle() throws Exception {
        serverEntry("127.0.0.1");
        Object[][] cases = {{MyVpnService.class, ","}, {MyVpnService_SSL.class, ","},
                {MyVpnService_One_Minute.class, "127.0.0.1,"}, {MyVpnService_SONALI.class, "127.0.0.1,"}};
        for (Object[] each : cases) {
            serverList((String) each[1]);
            Service service = start((Class<? extends Service>) each[0]);
            finish(helper.monitorThread, 20);
            assertFalse(helper.monitorThread.isAlive());
            assertTrue(each[0] + " ends idle", helper.stateIdle && !helper.stateConnecting);
            assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
        }
    }

    @Test
    public void aMissingServerMapEndsTheStartWithoutAWorker() throws Exception {
        new File(context.getFilesDir(), helper.assetFileName).delete();
        Thread before = helper.monitorThread;
        Service service = Robolectric.buildService(MyVpnService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(context, MyVpnService.class), 0, 1));
        service = Robolectric.buildService(MyVpnService_SONALI.class).create().get();
        helper.appContext = null;
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertEquals(before, helper.monitorThread);
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** The system tells the app's network callback that its network is up. */
    void networkComesUp() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        waitFor(() -> !Shadows.shadowOf(manager).getNetworkCallbacks().isEmpty());
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** What the main screen loads once its signature check passes: the server names for its spinner. */
    void behindTheSignatureCheck() {
        helper.serverList = new String[] {"Local"};
        ((Spinner) context.findViewById(R.id.tweak)).setAdapter(new StringSpinnerAdapter(context));
    }

    @Test
    public void startingServiceHoldsTheSwitchAndShowsItsStatusOnTheMainScreen() throws Exception {
        Switch toggle = context.findViewById(R.id.mySwitch);
        start(MyVpnService_SSL.class);
        helper.monitorThread.join(20000);
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        boolean held = false;
        for (int i = 0; i < 500 && !looper.getNextScheduledTaskTime().isZero(); i++) {
            looper.runOneTask();
            held |= !toggle.isEnabled();
        }
        assertTrue(held);
        assertTrue(toggle.isEnabled());
        assertEquals("018116139139", ((TextView) context.findViewById(R.id.label2)).getText().toString());
    }

    @Test
    public void sonaliReachesTheServerOnceTheNetworkIsUpAndSendsTheInterfacesPackets() throws Exception {
        helper.userName = "user";
        helper.password = "1234";
        try (ServerSocket server = new ServerSocket(0); ServerSocket relay = new ServerSocket(0)) {
            server.setSoTimeout(10000);
            helper.vpnConfig = "127.0.0.1:" + server.getLocalPort() + ",127.0.0.1";
            MyVpnService_SONALI service = (MyVpnService_SONALI) start(MyVpnService_SONALI.class);
            networkComesUp();
            server.accept().close();
            finish(helper.monitorThread, 20);
            assertFalse(helper.monitorThread.isAlive());

            File packets = File.createTempFile("tun", null);
            Files.write(packets.toPath(), "packet-one".getBytes());
            service.tunnelFd = ParcelFileDescriptor.open(packets, ParcelFileDescriptor.MODE_READ_ONLY);
            service.dataSocket = new Socket("127.0.0.1", relay.getLocalPort());
            service.port = "1500";
            new TunnelWriteThread(service, null).start();
            DataInputStream fromApp = new DataInputStream(relay.accept().getInputStream());
            byte[] frame = new byte[fromApp.readUnsignedShort()];
            fromApp.readFully(frame);
            assertEquals("packet-one", new String(TunnelProtocolTest.xor(frame)));
        }
    }

    @Test
    public void unlockButtonOrSwitchingOffEndsTheServiceAndClosesItsTunnel() throws Exception {
        Switch toggle = context.findViewById(R.id.mySwitch);
        File tun = File.createTempFile("tun", null);
        for (boolean unlock : new boolean[] {true, false}) {
            Service service = start(MyVpnService_SONALI.class);
            waitFor(() -> helper.stateConnecting);
            toggle.setChecked(true);
            Socket control = new Socket();
            Socket data = new Socket();
            helper.tunnelFd = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
            helper.tcpSocket = control;
            helper.secondarySocket = data;
            if (unlock) {
                context.findViewById(R.id.unlockbutton).performClick();
            } else {
                toggle.setChecked(false);
            }
            finish(helper.monitorThread, 10);
            assertFalse(helper.monitorThread.isAlive());
            if (Shadows.shadowOf(service).isStoppedBySelf()) {
                service.onDestroy();
            }
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertTrue(control.isClosed() && data.isClosed());
            assertNull(helper.tunnelFd);
            assertFalse(toggle.isChecked());
        }
    }

    @Test
    public void nextConnectStartsAServiceAgainAfterASessionEnds() throws Exception {
        serverEntry("127.0.0.1");
        behindTheSignatureCheck();
        ShadowVpnService.setPrepareResult(null);
        ((EditText) context.findViewById(R.id.email)).setText("user");
        ((EditText) context.findViewById(R.id.password)).setText("1234");
        for (Class<? extends Service> type : new Class[] {MyVpnService.class, MyVpnService_SONALI.class, null}) {
            context.connect();
            Intent started = Shadows.shadowOf(context.getApplication()).getNextStartedService();
            assertEquals(MyVpnService.class.getName(), started.getComponent().getClassName());
            if (type == null) {
                break;
            }
            start(type);
            if (type == MyVpnService_SONALI.class) {
                context.findViewById(R.id.unlockbutton).performClick();
            }
            finish(helper.monitorThread, 20);
            assertFalse(helper.monitorThread.isAlive());
        }
    }
}
