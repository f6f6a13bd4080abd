package jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DnsName and DnsQuery use helper, which needs Android's main looper: they run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class DnsTest {

    @Test
    public void parsesEscapedLabelsAndKeepsTheirOrder() throws Exception {
        DnsName name = new DnsName("a\\.b.\\065bc.example.");
        assertEquals(4, name.size());
        assertEquals("", name.get(0));
        assertEquals("example", name.get(1));
        assertEquals("Abc", name.get(2));
        assertEquals("a.b", name.get(3));
        assertTrue(name.isRoot());
        assertEquals(0, name.compareTo(new DnsName("a\\.b.ABC.Example.")));
    }

    @Test
    public void refusesBadNames() {
        String[] bad = {"a\\06", "a\\0x5.b", new String(new char[64]).replace('\0', 'x') + ".com", "a..b"};
        for (String text : bad) {
            try {
                new DnsName(text);
                fail(text);
            } catch (InvalidNameException expected) {
            }
        }
    }

    /** A DNS server on this machine that answers each A question with two addresses. */
    @Test
    public void queryReturnsTheAddressesOfTheAnswer() throws Exception {
        final DatagramSocket server = new DatagramSocket(53, InetAddress.getByName("127.0.0.1"));
        Thread answering = new Thread() {
            public void run() {
                try {
                    byte[] buffer = new byte[512];
                    DatagramPacket question = new DatagramPacket(buffer, buffer.length);
                    server.receive(question);
                    byte[] reply = Arrays.copyOf(buffer, question.getLength() + 32);
                    int end = question.getLength();
                    reply[2] = (byte) 0x81;
                    reply[3] = (byte) 0x80;
                    reply[7] = 2;
                    byte[][] addresses = {{10, 0, 0, 1}, {(byte) 192, (byte) 168, 1, (byte) 200}};
                    for (byte[] address : addresses) {
                        byte[] record = {(byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4,
                                address[0], address[1], address[2], address[3]};
                        System.arraycopy(record, 0, reply, end, record.length);
                        end += record.length;
                    }
                    server.send(new DatagramPacket(reply, end, question.getSocketAddress()));
                } catch (Exception e) {
                }
            }
        };
        answering.start();
        try {
            List answers = DnsQuery.query("vpn.example.com", "127.0.0.1");
            assertEquals(Arrays.asList("10.0.0.1", "192.168.1.200"), answers);
        } finally {
            server.close();
        }
    }
}
