package com.jalvira.miniweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.helper;

/** The tunnel's framing: a two-byte length, then the bytes XORed with the protocol key 50. */
@RunWith(RobolectricTestRunner.class)
public class TunnelProtocolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** As in the app, helper is first loaded on the main thread, where its handler belongs. */
    @Before
    public void loadHelperOnTheMainThread() {
        helper.appContext = RuntimeEnvironment.getApplication();
    }

    static byte[] xor(byte[] data) {
        byte[] out = data.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 50;
        }
        return out;
    }

    static void frame(DataOutputStream out, byte[] data) throws Exception {
        out.writeShort(data.length);
        out.write(xor(data));
    }

    @Test
    public void relaysPacketsBothWays() throws Exception {
        File packets = folder.newFile();
        Files.write(packets.toPath(), "packet-one".getBytes());
        File received = folder.newFile();
        try (ServerSocket server = new ServerSocket(0)) {
            final Socket client = new Socket("127.0.0.1", server.getLocalPort());
            final ParcelFileDescriptor in = ParcelFileDescriptor.open(packets, ParcelFileDescriptor.MODE_READ_ONLY);
            Thread up = new Thread(() -> TunnelSocket.receiveTunnel(in, client, 1500, null));
            up.start();
            Socket remote = server.accept();
            remote.setSoTimeout(5000);
            DataInputStream fromApp = new DataInputStream(remote.getInputStream());
            byte[] packet = new byte[fromApp.readUnsignedShort()];
            fromApp.readFully(packet);
            assertArrayEquals("packet-one".getBytes(), xor(packet));
            up.join(5000);

            Socket client2 = new Socket("127.0.0.1", server.getLocalPort());
            Socket remote2 = server.accept();
            DataOutputStream toApp = new DataOutputStream(remote2.getOutputStream());
            frame(toApp, "reply".getBytes());
            toApp.writeShort(0);
            ParcelFileDescriptor out = ParcelFileDescriptor.open(received,
                    ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
            String end = TunnelSocket.receiveToFile(out, client2, 1500);
            assertNotEquals("", end);
            assertEquals("reply", new String(Files.readAllBytes(received.toPath())));
        }
    }

    @Test
    public void frameLongerThanTheLimitEndsTheRelay() throws Exception {
        File received = folder.newFile();
        try (ServerSocket server = new ServerSocket(0)) {
            Socket client = new Socket("127.0.0.1", server.getLocalPort());
            DataOutputStream toApp = new DataOutputStream(server.accept().getOutputStream());
            frame(toApp, new byte[600]);
            ParcelFileDescriptor out = ParcelFileDescriptor.open(received, ParcelFileDescriptor.MODE_WRITE_ONLY);
            assertEquals("", TunnelSocket.receiveToFile(out, client, 500));
            assertEquals(0, received.length());
        }
    }

    @Test
    public void downloadedProfileIsReadBackAsText() throws Exception {
        String path = folder.getRoot() + "/profile";
        try (ServerSocket server = new ServerSocket(0)) {
            Socket client = new Socket("127.0.0.1", server.getLocalPort());
            DataOutputStream toApp = new DataOutputStream(server.accept().getOutputStream());
            toApp.writeShort(5);
            toApp.write(xor("127.0".getBytes()));
            toApp.writeShort(4);
            toApp.write(xor(".0.1".getBytes()));
            toApp.writeShort(0);
            assertEquals(9, TunnelClient.receiveToFile(client, path));
        }
        assertEquals("127.0.0.1", TunnelClient.readXorFile(path));
        assertEquals("", TunnelClient.readXorFile(path + ".missing"));
    }
}
