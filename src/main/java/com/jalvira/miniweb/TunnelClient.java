package com.jalvira.miniweb;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Profile files of the tunnel protocol: a download arrives in the protocol's frames (a two-byte
 * length, then the data XORed with the protocol key; a zero length ends it) and is kept as
 * received; readXorFile reads such a file back as text.
 */
public class TunnelClient {
    static final int KEY = 50;

    /** The TLS socket factory in use, which keeps the socket it made last. */
    public static SocketFactoryWrapper session;

    /** Returns the number of bytes written to path, 0 when nothing arrived. */
    public static int receiveToFile(Socket socket, String path) throws IOException {
        DataInputStream input = new DataInputStream(socket.getInputStream());
        int total = 0;
        try (FileOutputStream out = new FileOutputStream(path)) {
            byte[] data = new byte[65535];
            int length;
            while ((length = input.readUnsignedShort()) > 0) {
                input.readFully(data, 0, length);
                out.write(data, 0, length);
                total += length;
            }
        }
        return total;
    }

    /** Returns the file's text with the protocol key removed, or "" when it cannot be read. */
    public static String readXorFile(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] data = in.readAllBytes();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ KEY);
            }
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
