package com.jalvira.miniweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvira.toofan.all.R;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import util.helper;

/** The request screen against a UDP server on this machine (helper.sessionToken points at it). */
@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    static DatagramPacket receive(DatagramSocket server) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        server.receive(packet);
        return packet;
    }

    static void reply(DatagramSocket server, DatagramPacket to, String text) throws Exception {
        server.send(new DatagramPacket(text.getBytes(), text.length(), to.getSocketAddress()));
    }

    @Test
    public void sendsTheRequestListsRepliesAndCopiesOne() throws Exception {
        helper.sessionToken = "127.0.0.1";
        helper.configText = "Dhaka";
        helper.userName = "user";
        helper.configPath = "";
        try (DatagramSocket server = new DatagramSocket(80, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
            DatagramPacket hello = receive(server);
            assertEquals("p", new String(hello.getData(), 0, hello.getLength()));

            reply(server, hello, "qfirst reply");
            ListView list = activity.findViewById(R.id.list);
            for (int i = 0; i < 50 && list.getCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertEquals("first reply", list.getItemAtPosition(0));

            ((EditText) activity.findViewById(R.id.input)).setText("need a server");
            activity.findViewById(R.id.send).performClick();
            DatagramPacket request = receive(server);
            String text = new String(request.getData(), 0, request.getLength());
            assertTrue(text, text.contains("Dhaka") && text.endsWith("\r\nneed a server "));

            reply(server, hello, "t41");
            TextView status = activity.findViewById(R.id.status);
            for (int i = 0; i < 50 && !status.getText().toString().endsWith("42"); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(status.getText().toString().endsWith("42"));

            list.performItemClick(list.getChildAt(0), 0, 0);
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("first reply", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            reply(server, hello, "s");

            Robolectric.buildActivity(ScrollingActivity.class).setup();
            DatagramPacket again = receive(server);
            assertEquals("p", new String(again.getData(), 0, again.getLength()));
            reply(server, again, "s");
        }
    }
}
