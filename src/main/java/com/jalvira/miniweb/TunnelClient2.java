package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Random;

import util.helper;

public class TunnelClient2 {



    public static Object writeLock=new Object();
    public static Object readLock=new Object();
    static String errorMessage="";
    public static boolean reconnectRequested=false;

    public boolean finished=false;


    static DataInputStream input;
    static DataOutputStream output ;
    static Socket socket;

    static  Socket currentSocket;

    public int runTunnel(ParcelFileDescriptor tunnelDescriptor,Socket mainSocket,int mtu,Socket secondaryChannel) {
        helper.show_error_cnt_pr_thread=0;
        helper.thread_cnt_total=0;
        helper.show_error_cnt_total=0;
        helper.postInfo(" " + helper.thread_cnt_total + " " + helper.show_error_cnt_total + helper.protect("") + helper.show_error_cnt_pr_thread);
        TunnelClient2.currentSocket =mainSocket;
        new TunnelWorkerThread(this).start();
        int t = 0;
        int n = 0;
        byte[] buf = new byte[2000];

        ByteBuffer bb=ByteBuffer.allocate(2);
        FileInputStream in = null;
        try {
            TunnelClient2.output = new DataOutputStream(TunnelClient2.currentSocket.getOutputStream());

            in = new FileInputStream(tunnelDescriptor.getFileDescriptor());

            while ((n = in.read(buf, 2, 1502)) >= 0 && n <= mtu) {

                boolean reconnectRequest=false;
                synchronized(TunnelClient2.writeLock)
                {
                     reconnectRequest=TunnelClient2.reconnectRequested;
                }

                if (reconnectRequest==true)
                {
                    synchronized(TunnelClient2.writeLock)
                    {
                        TunnelClient2.reconnectRequested=false;
                    }
                    new TunnelReconnectThread(this).start();
                }

                if (n==0)
                { t=t+1;
                    Thread.sleep(200);
                }
                else {
                    t=0;
                }
                if (t>100)
                {
                    try
                    {
                        Socket s=new Socket(helper.protect(""),80);
                        helper.logMessage(helper.protect("") + s);
                        s.close();
                    }
                    catch(Exception Ex)
                    {
                    }
                    t=0;
                }




                if (n==0)
                {
                    continue;
                }
                bb.clear();
                bb.putShort((short)n);
                byte[] arr=bb.array();
                xorBuffer(buf,n+2);
                buf[0]=arr[0];
                buf[1]=arr[1];



                synchronized(TunnelClient2.writeLock) {
                    TunnelClient2.output.write(buf, 0, n + 2);
                }
            }

            try{
                tunnelDescriptor.close();
            }
            catch(Exception Ex)
            {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            in.close();
            output.close();
        }
        catch (Exception Ex){ } //in may be null

        TunnelClient2.closeSocket(TunnelClient2.currentSocket);

        helper.logMessage(helper.protect(""));
        System.out.println(helper.protect(""));

        finished=true;
        helper.refreshUi();
        helper.thread_cnt_total++;
        helper.postInfo(" "+helper.thread_cnt_total+" "+helper.show_error_cnt_total+helper.protect("")+helper.show_error_cnt_pr_thread);
        return 0;
    }

    public static String performHandshake(String domain,String host,String httpheader,int num,Socket sock)
    {
        String code="";
        try {	code=Integer.parseInt(domain.split("")[3])+1+""+(Integer.parseInt(domain.split("")[2])+1)+""+(Integer.parseInt(domain.split("")[1])+1); }catch (Exception Ex){}
        OutputStream os=null;
        InputStream is=null;
        try
        {
            sock.setKeepAlive(true);
            sock.setTcpNoDelay(true);
            sock.connect(new InetSocketAddress (domain, Integer.parseInt(host)),6000);
            os=sock.getOutputStream();
            is=sock.getInputStream();
        }
        catch (Exception Ex)
        {
            closeSocket(sock);
            return helper.protect("")+code;
        }
        try {
            int key=new Random().nextInt(51)+49;
            byte[] initializer= randomString(3072).getBytes();
            for (int i=0;i<3072;i++) initializer[i]^=key;
            os.write(initializer);

            os.write(httpheader.getBytes());
        }
        catch (Exception Ex)
        {
            closeSocket(sock);
            return helper.protect(""); }
        if (num == 1)
        {
            String resp = readHttpHeaders(is);
            if (resp == null || resp.trim().equals(""))
            {
                closeSocket(sock);
                return helper.protect(""); }
        }
        String resp = readHttpHeaders(is);
        if (resp == null || resp.trim().equals(""))
        {
            closeSocket(sock);
            return helper.protect("")+code;
        }
        resp = readHttpHeaders(is);
        if (resp == null || resp.trim().equals(""))
        {
            closeSocket(sock);
            return helper.protect("")+code; }

        return "";
    }

    static String randomString(int len)
    {

        String   chars = helper.protect("");
        chars+=helper.protect("");
        chars+=helper.protect("");
        StringBuilder rndString = new StringBuilder(len);
        for (int i = 0; i < len; ++i)
            rndString.append(chars.charAt((int) (chars.length() * Math.random())));
        return rndString.toString();
    }
    public static String pumpSocketToDescriptor(ParcelFileDescriptor tunnelDescriptor,Socket mainSocket,int mtu)
    {

        String result="";
        TunnelClient2.socket=mainSocket;
        int len = 0;
        byte[] buf = new byte[2000];
        boolean timeout=false;
        boolean exception=false;
        FileOutputStream out = null;
        try {
            TunnelClient2.input = new DataInputStream(TunnelClient2.socket.getInputStream());
            out = new FileOutputStream(tunnelDescriptor.getFileDescriptor());
            readLoop:
            while (true) {
                exception=false;
                if (timeout == true) Thread.sleep(400);
                synchronized(TunnelClient2.readLock) {
                    try {
                        TunnelClient2.socket.setSoTimeout(1000);
                        len = TunnelClient2.input.readShort();
                    } catch (SocketTimeoutException Ex) {
                        exception = true;
                    }

                    if (exception) {
                        timeout=true;
                        continue;
                    }
                    else
                    {
                        timeout=false;
                    }
                    if (len == 0 ) {
                        result = helper.protect(""); //empty package seen
                        break readLoop;
                    }
                    else if (len < 0 || len > mtu) {
                        break readLoop;
                    }
                    TunnelClient2.socket.setSoTimeout(0);
                    TunnelClient2.input.readFully(buf, 0, len);
                }
                xorBuffer(buf,len);
                out.write(buf, 0, len);

            }
        } catch (Exception e) {

        }

        try { out.close(); input.close();} catch (Exception ex) {}

        TunnelClient2.closeSocket(TunnelClient2.socket);

        return result;
    }
    public static String readHttpHeaders(InputStream in) {
        try
        {
            StringBuffer sb = new StringBuffer(1200);
            int state = 0;
            int t=0;
            while (true)
            {
                t=t+1;
                if (t>15000) return "";
                int i = in.read();
                if (i == -1)
                    break;
                sb.append((char) i);
                if (i == '\r' || i == '\n')
                {
                    if (state == 0 && i == '\r')
                        state = 1;
                    else if (state == 1 && i == '\n')
                        state = 2;
                    else if (state == 1 && i != '\n') state = 0;
                    else if (state == 2 && i == '\r')
                        state = 3;
                    else if (state == 2 && i != '\r') state = 0;
                    else if (state == 3 && i == '\n')
                        break;
                    else if (state == 3 && i != '\n') state = 0;
                }
                else state = 0;
            }
            return sb.toString();
        }
        catch (Exception Ex)
        {
            return "";
        }
    }



    public static String sendRequest(String serverIp, String destIp, String destPort, Socket tunSock,int ipv4,String paramstring)
    {

        Socket sock = tunSock;

        OutputStream os=null;
        InputStream is=null;

        try	{
            os=sock.getOutputStream();
            is=sock.getInputStream();
        }
        catch (Exception Ex)
        {closeSocket(sock); return helper.protect("");}


        DataOutputStream dos = new DataOutputStream(os);
        DataInputStream dis=new DataInputStream(is);

        try {
            dos.writeShort(serverIp.length());
            byte[] ba=serverIp.getBytes();
            ba=xorBuffer(ba,serverIp.length());
            dos.write(ba);
        }
        catch (Exception Ex)
        {closeSocket(sock); return helper.protect("");}



        try
        { dos.write((1+"").getBytes());	}
        catch (Exception Ex)
        { closeSocket(sock); return helper.protect(""); }



        try
        {  dos.write((paramstring+"").getBytes());	}
        catch (Exception Ex)
        {  closeSocket(sock); return helper.protect(""); }


        try {
            String completeHttpHeader=destIp+""+destPort;
            byte[] ba=completeHttpHeader.getBytes();
            ba=xorBuffer(ba,completeHttpHeader.length());
            dos.writeShort(completeHttpHeader.length());
            dos.write(ba);
        }catch (Exception Ex)
        { closeSocket(sock); return helper.protect(""); }


        try {
            String  likerd= readHttpHeaders(is);

            if (likerd.startsWith(""))
            {
                int len2=dis.readUnsignedShort();
                if (len2<=0)
                { closeSocket(sock); return helper.protect(""); }
                byte[] ba=new byte[len2];
                dis.readFully(ba);
                ba=xorBuffer(ba,len2);
                String controlMessage=new String(ba,0,len2);
                if (controlMessage.trim().equals("")) {closeSocket(sock);   return helper.protect(""); }
                else {
                    return controlMessage;
                }
            }

            if (likerd.trim().equals(""))
            {
                likerd= helper.protect("");	     closeSocket(sock);
            }

            return likerd;
        }
        catch (Exception Ex)
        { closeSocket(sock); return helper.protect(""); }
    }



    public static String sendAndReceive(String buf,Socket sock) {

        String bin="";

        OutputStream os=null;
        InputStream is=null;


        try	{
            os=sock.getOutputStream();
            is=sock.getInputStream();
        }
        catch (Exception Ex)
        { bin= helper.protect(""); closeSocket(sock); return bin;}


        DataOutputStream dos = new DataOutputStream(os);
        DataInputStream dis=new DataInputStream(is);

        try {
            dos.writeShort(buf.length());
            byte[] ba=buf.getBytes();
            ba=xorBuffer(ba,buf.length());
            dos.write(ba);
        }
        catch (Exception Ex)
        { bin= helper.protect(""); closeSocket(sock); return bin; }




        bin=readHttpHeaders(is);
        System.out.println(helper.protect("")+bin);
        if (bin==null || bin.trim().equals(""))
        { bin= helper.protect(""); closeSocket(sock);return bin;};

        return bin;
    }


    private static byte[] xorBuffer(byte[] buf,int bytesRead)
    {
        for (int i=0;i<bytesRead;i++) buf[i]^=50;
        return buf;
    }



    public static int closeSocket(Socket sock)
    {
        try { sock.shutdownInput(); } catch (Exception E) {}
        try { sock.getInputStream().close(); } catch (Exception E) {}
        try { sock.shutdownOutput(); } catch (Exception E) {}
        try { sock.getOutputStream().close(); } catch (Exception E) {}
        try { sock.close (); } catch (Exception E) {}
        return 1;
    }

    public static Socket openConnection()
    {
        try
        {

            TunnelClient2 tunnelClient=new TunnelClient2();

            Socket sock = new Socket();
            sock.bind(new InetSocketAddress ( 0));
            if (!helper.vpnService.protect(sock)) {
                //Error protecting socket.
                errorMessage= helper.protect("");
                return null;
            }
            String code=  performHandshake(helper.displayLabel,helper.defaultHost,helper.dataPath,0,sock);
            if (code.toLowerCase(new Locale( helper.protect(""), helper.protect(""))).startsWith( helper.protect("")))
            {errorMessage= helper.protect("")+code; return null;}


            String tuntoken= ""+ helper.pathPrefix;
            String tunReturn=TunnelClient2.sendAndReceive(tuntoken,sock);

            tunReturn=tunReturn.replace("\r\n\r\n","");
            tunReturn=tunReturn.replace("\r\n","");
            tunReturn=tunReturn.replace("\n","");

            if	(tunReturn.toLowerCase(new Locale( helper.protect(""), helper.protect(""))).startsWith( helper.protect("")))
            {errorMessage= helper.protect("")+tunReturn; return null;}

            if	(tunReturn.toLowerCase(new Locale( helper.protect(""), helper.protect(""))).startsWith( helper.protect("")))
            {errorMessage= helper.protect("")+tunReturn; return null;}

            return sock;
        } catch (Exception E) {errorMessage= helper.protect("")+E.getMessage(); return null;}

    }

}
