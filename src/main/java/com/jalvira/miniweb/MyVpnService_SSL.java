/*
 * Runs a VPN client as an Android VpnService. onStartCommand starts a monitor thread that executes
 * run, which builds a pool of servers from helper.vpnConfig and calls connectToServer in a bounded
 * loop. connectToServer opens and protects sockets, sends a handshake, a challenge and the user's
 * credentials, reads the server's reply and then calls establishTunnel to build the VPN interface.
 * After that it starts two or three session threads and blocks until they end. Most shared state
 * lives in static fields of helper; flags that change together are updated under helper.stateLock.
 * run's loop decides from each return value whether to retry, move to another server or tear
 * everything down.
 */
package com.jalvira.miniweb;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import common.text.format.outline.StringDecoder;
import util.helper;

/**
 * Acts as its own Runnable, so the monitor thread started in onStartCommand executes run. It is
 * also its own Handler.Callback, so messages sent to the handler created there reach
 * handleMessage. The session threads started in connectToServer receive this instance as well.
 */
public class MyVpnService_SSL extends VpnService implements Handler.Callback, Runnable {

    /**
     * Takes the value of helper.tunnelFd after each successful establishTunnel call. It mirrors
     * the shared descriptor rather than owning it, since run's teardown closes and clears
     * helper.tunnelFd.
     */
    ParcelFileDescriptor tunnelDescriptor = null;
    /**
     * Counts passes of run's loop since the last success. run increments it after every
     * connectToServer call that returns true. connectToServer resets it to 0 after a successful
     * login and on action code 2. run's loop stops once it reaches 6.
     */
    private int attemptIndex = 0;
    private PendingIntent configureIntent;
    /**
     * Reset to 0 at the start of every connectToServer call and read after the session threads
     * join. The value 1 there grants at most one delayed retry per run, tracked by
     * reconnectAttempts.
     */
    int resultCode = 0;
    /**
     * run sets it to 0 before its loop, so within one run only the first session that ends with
     * resultCode 1 gets a retry.
     */
    private int reconnectAttempts = 0;
    private Handler handler;
    /**
     * Pool of server entries not yet picked. pickRandomServer removes an entry when it chooses it,
     * and connectToServer puts the current entry back after a successful login or while the
     * network is down. Entries rejected while the network is up therefore drop out for the rest of
     * the run.
     */
    private List serverList;
    /**
     * Sockets of the current attempt. Both are closed and replaced at the start of each
     * connectToServer call and closed again in run's teardown. secondarySocket stays null unless
     * helper.useSecondSocket is set.
     */
    Socket primarySocket;
    Socket secondarySocket;
    /**
     * Reason for the last failed pass. connectToServer sets it on rejected handshakes, missing
     * credentials and server action codes; run logs it after the loop and clears it under
     * stateLock.
     */
    String lastError = "";
    /**
     * Default MTU text. It is replaced by the value after '#' in the server's address field when
     * one is present, and establishTunnel receives it through Integer.parseInt.
     */
    String mtuValue = helper.protect("020089093088088");

    static {
        helper.protect("038153197162188186159177190194181175177171159159152");
    }

    /**
     * Opens a TLS connection to hostname on port helper.retryCount through HttpsURLConnection. It
     * returns the socket that the connection used, read back from the SocketFactoryWrapper that
     * created it. Returns null if connecting or reading the response headers fails with any
     * Exception or Error.
     */
    public Socket openSslSocket(String hostname) {
        try {
            InputStream trustStoreStream = new FileInputStream("");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            char[] trustPassword = helper.protect("026164149167167171163166152").toCharArray();
            keyStore.load(trustStoreStream, trustPassword);
            trustStoreStream.close();
        } catch (Exception e) {
        }
        // Builds an SSL context whose only trust manager wraps the platform default
        // X509TrustManager in PinningTrustManager; initialising the factory with a null KeyStore
        // selects the system trust anchors. The resulting factory is wrapped in
        // SocketFactoryWrapper and published as both TunnelClient.session and SslConfig.factory,
        // so the connection below goes through the wrapper. A failure leaves both statics as they
        // were.
        try {
            String sslProtocol = helper.protect("018121113120");
            SSLContext sslContext = SSLContext.getInstance(sslProtocol);
            TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmFactory.init((KeyStore) null);
            X509TrustManager tm = (X509TrustManager) tmFactory.getTrustManagers()[0];
            TrustManager[] trustManagers = new TrustManager[]{new PinningTrustManager(tm)};
            sslContext.init(null, trustManagers, null);
            SslConfig.factory = sslContext.getSocketFactory();
            TunnelClient.session = new SocketFactoryWrapper(SslConfig.factory);
            SslConfig.factory = TunnelClient.session;
        } catch (Exception e) {
        }
        Socket socket;
        try {
            // The port comes from helper.retryCount; connectToServer sets it to 443 just before
            // calling this method in its non-first-run branch.
            URL url = new URL(helper.protect("021147159159155158"), hostname, helper.retryCount, "/");
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Host name checks are made by HostnameCheckVerifier instead of the connection's
            // default verifier.
            connection.setHostnameVerifier(new HostnameCheckVerifier());
            // A read timeout of 0 lets reads block without limit, while the 8000 ms connect
            // timeout set below bounds only the connection setup.
            connection.setReadTimeout(0);
            connection.setSSLSocketFactory(SslConfig.factory);
            connection.setRequestProperty(helper.protect("029125169168168159157174163169168"),
                    helper.protect("029133159159170103123166163176159"));
            // The connection is opened for both input and output, though only the response headers
            // are read here.
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setReadTimeout(0);
            connection.setConnectTimeout(8000);
            connection.connect();
            // The socket is read from TunnelClient.session only after connect has gone through the
            // wrapper's factory.
            socket = TunnelClient.session.socket;
            // Clears any socket timeout, so later reads on the tunnel can block indefinitely.
            socket.setSoTimeout(0);
            // getInputStream waits for the server's reply, whose headers
            // TunnelClient2.readHttpHeaders reads for the log line.
            InputStream inputStream = connection.getInputStream();
            String response = TunnelClient2.readHttpHeaders(inputStream);
            helper.logMessage(helper.protect("044192204204200203205202196187199198133202189203120189120133137") + response);
        } catch (Exception e) {
            helper.logMessage(helper.protect("039148193193190193111158178178196193193180179111137124") + e.getMessage());
            helper.showStatus(helper.protect("038143187186186177175192181187186108145190190187190"));
            return null;
        } catch (Error e) {
            helper.showStatus(helper.protect("038143187186186177175192181187186108145190190187190"));
            return null;
        }
        // Protects SocketFactoryWrapper.lastSocket, so VpnService keeps its traffic out of the
        // tunnel, and then closes it. A failed cast, protect or close is ignored and does not
        // change the socket returned below.
        try {
            SSLSocket wrapper = (SSLSocket) SocketFactoryWrapper.lastSocket;
            protect((SSLSocket) SocketFactoryWrapper.lastSocket);
            wrapper.close();
        } catch (Exception e) {
        } catch (Error e) {
        }
        return socket;
    }

    /**
     * Runs one full VPN session on the monitor thread. The method is synchronized on the service,
     * so a thread started by a later onStartCommand, which interrupts the old one, waits here
     * until the previous run has finished its teardown.
     */
    @Override
    public synchronized void run() {
        // break session leaves only the try block. The teardown after it runs whether the loop
        // ended normally, through this label or through an exception.
        session:
        try {
            helper.logMessage(helper.protect("023158160091160163156"));
            // Gives this thread a message queue, so code running on it may create Handlers.
            // prepare may be called only once per thread, and that holds because each
            // onStartCommand starts a new thread.
            Looper.prepare();
            // Flags change together under stateLock so other threads never see a mix of old
            // and new state.
            synchronized (helper.stateLock) {
                helper.stateIdle = false;
                helper.stopRequested = false;
                helper.stateConnecting = true;
                lastError = "";
                helper.isLocked = false;
                helper.scheduleCheck(false);
            }
            helper.logMessage(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + helper.vpnConfig);
            // Splits the comma-separated configuration into serverList. Blank items are skipped,
            // but the rest keep their untrimmed text: "a, ,b" yields "a" and "b", while "a, b"
            // yields "a" and " b".
            String[] serverNames = helper.vpnConfig.split(",");
            serverList = new ArrayList();
            for (int i = 0; i < serverNames.length; i++) {
                if (serverNames[i] != null && !serverNames[i].trim().equals("")) {
                    serverList.add(serverNames[i]);
                }
            }
            helper.logMessage(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + serverList.size());
            int serverAvailable = 1;
            // A remembered server (vpnUuid) is reused only while it is still in the list;
            // otherwise pickRandomServer chooses one, and it returns 0 only when the list is
            // empty.
            if (helper.vpnUuid == null || helper.vpnUuid.equals("") || !serverList.contains(helper.vpnUuid)) {
                serverAvailable = pickRandomServer();
            } else {
                helper.displayLabel = helper.vpnUuid;
                // The reused server leaves the pool just as a random pick would, so
                // pickRandomServer cannot return it again until connectToServer puts it back.
                serverList.remove(helper.displayLabel);
                helper.logMessage(helper.protect("077239237227232225186230219237238186237223230223221238223222186237223236240223236200200200200200200200200200200200200200200200200"));
            }
            // An empty server list skips the loop, before the wake lock is taken, and goes on to
            // the teardown below.
            if (serverAvailable == 0) {
                helper.logMessage(helper.protect("074215245258180258259264180247259258258249247264180264259180263249262266249262194180228256249245263249180262249264262269194"));
                break session;
            }
            helper.logMessage(helper.protect("035154149154135146102153139152156139152131102") + helper.vpnConfig);
            // reconnectAttempts and attemptIndex start again from zero for every run, so the retry
            // allowances below apply per run.
            reconnectAttempts = 0;
            helper.acquireWakeLock();
            attemptIndex = 0;
            int connectAttempts = 0;
            // The loop makes at most 10 calls to connectToServer. It stops early once attemptIndex
            // reaches 6, when a stop is requested, or when connectToServer returns false. A true
            // return means another pass: with the same server, a newly picked one, or after a
            // session that has ended.
            do {
                if (attemptIndex >= 6 || connectAttempts == 10) {
                    break;
                }
                connectAttempts++;
                if (helper.stopRequested) {
                    break;
                }
                helper.logMessage(helper.protect("050167211210210201199216205210203146146146132132197216216201209212161162132") + attemptIndex);
                // A false return ends the loop. Exceptions thrown by connectToServer, such as
                // IOException or InterruptedException, skip straight to the catch below.
                if (!connectToServer()) {
                    synchronized (helper.stateLock) {
                        if (!helper.stateConnected) {
                            boolean stopping = helper.stateConnecting;
                        }
                    }
                    break;
                }
                // Logs the reason for the previous pass together with its attempt number. Two
                // kinds of message, recognised by their prefix, are left out, and nothing is
                // logged on the first pass.
                if (lastError != null && !lastError.trim().equals("")) {
                    if (!lastError.startsWith(helper.protect("036141190185181178172170189174105149184176178183")) && !lastError.startsWith(helper.protect("030144162175179162175093131178169169"))) {
                        if (attemptIndex != 0) {
                            helper.logMessage(lastError + helper.protect("017066125") + attemptIndex + helper.protect("020087093072133"));
                        }
                    }
                }
                // Incremented after every true return, so a success that reset attemptIndex to 0
                // leaves it at 1 for the next pass.
                attemptIndex++;
            } while (connectAttempts != 10);
            // Reached only when the loop ends without an exception. Otherwise the wake lock is
            // released in the teardown below, and only while the network is available.
            helper.releaseWakeLock();
        } catch (Exception e) {
            // Catches any Exception from the loop and logs it; the same teardown then runs.
            // Examples are a socket failure, a NumberFormatException from a malformed action code,
            // or an index error from a short server reply.
            helper.logMessage(helper.protect("020111151156072") + e.toString());
        }
        helper.logMessage(helper.protect("024118169154165154159152"));
        // Teardown stops the service and marks it idle. When no network is available it sets
        // isLocked instead of releasing the wake lock.
        stopSelf();
        helper.logMessage(lastError);
        synchronized (helper.stateLock) {
            helper.stateIdle = true;
        }
        helper.showStatus(helper.protect("018116139139"));
        if (!helper.isNetworkAvailable()) {
            synchronized (helper.stateLock) {
                helper.isLocked = true;
            }
        } else {
            helper.releaseWakeLock();
        }
        helper.logMessage(helper.protect("048201198205209198211143180164169166165182173166192164176175175158158159") + helper.isLocked);
        // Resets every connection flag at once under stateLock, then closes the last attempt's
        // sockets and the VPN interface. Closing a null tunnelFd throws, and the empty catch
        // absorbs that before the field is cleared.
        synchronized (helper.stateLock) {
            helper.stateIdle = true;
            helper.stateConnected = false;
            helper.stateConnecting = false;
            lastError = "";
            helper.stateStopping = false;
            helper.scheduleCheck(true);
        }
        TunnelSocket.closeSocket(primarySocket);
        TunnelSocket.closeSocket(secondarySocket);
        try {
            helper.tunnelFd.close();
        } catch (Exception e) {
        } catch (Error e) {
        }
        helper.tunnelFd = null;
        // isBound is cleared last, after the interface has been closed.
        synchronized (helper.stateLock) {
            helper.isBound = false;
        }
    }

    /**
     * Chooses a uniformly random entry from serverList, makes it helper.displayLabel and removes
     * it, so it is not picked twice. Returns 1 on success and 0 when the list is empty, leaving
     * displayLabel unchanged. nextInt((count - 1) + 1) equals nextInt(count): with 3 entries the
     * index is 0, 1 or 2.
     */
    private int pickRandomServer() {
        int count = serverList.size();
        if (count == 0) {
            helper.logMessage(helper.protect("018085085082") + serverList.size());
            return 0;
        }
        int index = new Random().nextInt((count - 1) + 1);
        helper.displayLabel = (String) serverList.get(index);
        serverList.remove(index);
        return 1;
    }

    /**
     * Builds the VPN interface for address serverIp with one DNS server and the given MTU, and
     * establishes it when needed. Before that it reads a payload from primarySocket into a file;
     * failures there are logged but do not stop the tunnel. Returns false when establish throws or
     * returns null, and true when a new interface is up or the existing one is kept.
     */
    private boolean establishTunnel(String serverIp, String dnsServer, int mtu) {
        helper.logMessage(StringDecoder.appendDecoded("023119126078119126107", new StringBuilder(), serverIp)
                .append(helper.protect("032132142147137144096132142147137144125")).append(dnsServer).toString());
        VpnService.Builder builder = new VpnService.Builder();
        try {
            // Starts from a default file name, which stays when rawServerName matches none of the
            // prefixes below.
            String logPath = helper.protect("026099159153173098152150102");
            // The explicit locale makes toLowerCase in the prefix tests independent of the
            // device's default locale.
            Locale locale = new Locale(helper.protect("017135144"), helper.protect("017119117"));
            // A later matching prefix takes precedence
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("023117160147147156081").toLowerCase(locale))) {
                logPath = helper.protect("026099159153173098152150102");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("024120160157146161154084").toLowerCase(locale))) {
                logPath = helper.protect("036120180174194168144184181170185178119173171123");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("024115150152166159154084").toLowerCase(locale))) {
                logPath = helper.protect("036120180174194168139174176190183178119173171123");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("024138150157157160168084").toLowerCase(locale))) {
                logPath = helper.protect("036120180174194168162174181181184192119173171123");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("021109151160144078").toLowerCase(locale))) {
                logPath = helper.protect("033114174168188162133175184168113167165117");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("023112154143145153081").toLowerCase(locale))) {
                logPath = helper.protect("035117177171191165136178167169177116170168120");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("023129129122104125121").toLowerCase(locale))) {
                logPath = helper.protect("032111171165185159147147140110164162114");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("024132132125107127118136").toLowerCase(locale))) {
                logPath = helper.protect("038123183177197171159159152171154145163122176174126");
            }
            if (helper.rawServerName.toLowerCase(locale).startsWith(helper.protect("024132132125107118127116").toLowerCase(locale))) {
                logPath = helper.protect("038123183177197171159159152171145154143122176174126");
            }
            // The chosen relative name is appended to getFilesDir, so the payload is written
            // inside the app's internal storage.
            logPath = getApplicationContext().getFilesDir() + logPath;
            helper.logMessage(helper.protect("023116151154147107108") + logPath);
            // receiveToFile reads from primarySocket into that file and returns a size. A size of
            // 0 is logged and posted to the user, but the method still goes on to build the
            // interface.
            int payloadSize = TunnelClient.receiveToFile(primarySocket, logPath);
            if (payloadSize == 0) {
                String errorMsg = helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333");
                helper.logMessage(errorMsg);
                helper.postMessage(errorMsg);
            }
            helper.logMessage(helper.protect("059233219232236219232150226223233234150218229237228226215229218219218150232219234179179179180") + payloadSize);
        } catch (Exception e) {
            // A failure while receiving the payload is logged with its stack trace; the interface
            // is still built.
            String stackTrace = StringDecoder.stackTraceOf(new StringWriter(), e);
            StringDecoder.logDecoded("038184181191192108176187195186184173187176177176137", new StringBuilder(), stackTrace);
        }
        helper.updateCustomHost();
        builder.setSession(helper.protect("033151178178169164177099151184177177168175"));
        builder.setMtu(mtu);
        // The interface address is serverIp with prefix length 32, so it covers a single host.
        builder.addAddress(serverIp, 32);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            builder.addRoute(serverIp, 32);
            String serverSubnet = serverIp.split("\\.")[0] + "." + serverIp.split("\\.")[1] + "." + serverIp.split("\\.")[2] + helper.protect("017080083");
            builder.addRoute(serverSubnet, 32);
            StringDecoder.logDecoded("032179165178182165178096169176096125096", new StringBuilder(), serverSubnet);
        }
        // The DNS server gets its own /32 route, so lookups sent to it go through the tunnel.
        builder.addRoute(dnsServer, 32);
        sdkVersion = Build.VERSION.SDK_INT;
        // Passing null to setUnderlyingNetworks lets the VPN follow the system's default network.
        if (sdkVersion >= 22) builder.setUnderlyingNetworks(null);
        // A prefix length of 0 makes this route cover every address of its family. All such
        // traffic enters the tunnel, except traffic from applications excluded below and from
        // protected sockets.
        builder.addRoute(helper.protect("024097095097095097095097"), 0);
        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 21) {
            VpnAppGuard.disallowBlockedApps(builder);
        }
        builder.addDnsServer(dnsServer);
        // A new interface is made when no descriptor exists, or when the server address differs,
        // ignoring case, from the one recorded for the current interface; otherwise the open
        // descriptor is kept. helper.profileName must not be null here, or the comparison throws
        // before tunnelFd is checked.
        if (!helper.profileName.equalsIgnoreCase(serverIp) || helper.tunnelFd == null) {
            helper.logMessage(helper.protect("035154155148102152139153154135152154143148141"));
            // The old interface is closed first, and the thread waits 2 seconds before
            // establishing the next one. A null descriptor throws on close, which skips the wait.
            try {
                helper.tunnelFd.close();
                helper.logMessage(helper.protect("041149190193197187192185114197199181181183197197184199190"));
                Thread.sleep(2000L);
            } catch (Exception e) {
            } catch (Error e) {
            }
            helper.tunnelFd = null;
            try {
                // establish returns null when the app is not prepared as the active VPN.
                // Exceptions and errors thrown here are posted to the user and make the method
                // return false.
                helper.tunnelFd = builder.setConfigureIntent(configureIntent).establish();
            } catch (Exception e) {
                String stackTrace = StringDecoder.stackTraceOf(new StringWriter(), e);
                String error = StringDecoder.appendDecoded("050209205210216201214202197199201132202197205208201200132210205217208208161",
                                new StringBuilder(), stackTrace)
                        .append(helper.protect("099266296309231309310315231296298298300314314231285279277231267300317304298300245245279307300296314300231313300297310310315231308310297304307300231296309299231315313320257231"))
                        .append(e.getMessage())
                        .toString();
                helper.postMessage(error);
                return false;
            } catch (Error e) {
                String error = new StringBuilder()
                        .append(helper.protect("101269299312234312313318234299301301303317317234288282280234270303320307301303248248282310303299317303234316303300313313318234311313300307310303234299312302234318316323260260234"))
                        .append(e.getMessage())
                        .toString();
                helper.postMessage(error);
                return false;
            }
            helper.logMessage(helper.protect("069243240247251240253185248212249255240253241236238240171243240247251240253185248212249255240253241236238240200201") + helper.tunnelFd);
            if (helper.tunnelFd == null) {
                String errorMsg = helper.protect("105278308321243321322327243308310310312326326243297291289243279312329316310312257257291319312308326312243325312309322322327243320322309316319312243308321311243327325332269243321328319319");
                helper.postMessage(errorMsg);
                return false;
            }
            // onTunnelEstablished runs only for a newly created interface, not when the existing
            // one is kept.
            helper.onTunnelEstablished();
        } else {
            helper.logMessage(helper.protect("032148149142096146133109149147137142135"));
        }
        // Records the server address, so the next call can keep this interface, and flags the
        // connection as up under stateLock.
        helper.profileName = serverIp;
        helper.isRunning = true;
        synchronized (helper.stateLock) {
            helper.stateConnected = true;
            lastError = "";
            helper.scheduleCheck(true);
        }
        helper.logMessage(helper.protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157161") + helper.tunnelFd);
        helper.logMessage(helper.protect("047198195202206195208140209205193201126208195209210205208195126139143") + helper.tcpSocket);
        return true;
    }

    /**
     * Makes one connection attempt to helper.displayLabel and, on success, stays blocked for the
     * whole tunnel session. It chooses a request template from markers in activeServer, opens and
     * protects sockets, sends the handshake, exchanges a challenge and the credentials, reads the
     * server's reply, builds the VPN interface and runs the session threads. true asks run for
     * another pass; false ends run's loop.
     */
    private boolean connectToServer() throws IOException, InterruptedException {
        helper.protect("036192192192119182184195195178181170119184187176");
        resultCode = 0;
        // Default host and request template, which a marker test below overrides when activeServer
        // contains that marker.
        helper.defaultHost = helper.protect("020095090093092");
        String request = StringDecoder.valueThenDecoded(StringDecoder.builderOf(StringDecoder.decodeToString(
                                "147375374378379327399411411407353342342386399396392395396409388327367379379375342344341344386394411409403388367406410411353327386399396392395396409388386394411409403388362406405405396394411400406405353327402396396407340392403400413396386394411409403388386394411409403388",
                                StringDecoder.builderOf("")))
                        .append(helper.protect("026119131130130121119136084")),
                helper.displayLabel,
                "050158156148132172184184180147149146149191199216214208193191199216214208193");
        Locale locale = new Locale(helper.protect("017135144"), helper.protect("017119117"));

        // Select the request template by markers in the active server entry
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("030170107179166159162175107160172170")) != -1) {
            helper.defaultHost = helper.protect("020096088096088");
            request = StringDecoder.decodeToString(
                            "165402400415363435447447443389378378440377433428430432429442442438377430442440378363403415415411378380377380422430447445439424403442446447389363440377433428430432429442442438377430442440422430447445439424398442441441432430447436442441389363438432432443376428439436449432422430447445439424422430447445439424",
                            StringDecoder.builderOf(StringDecoder.decodeWithSuffix("054189223220229230154176220219219210208225214220219167141216210210221206217214227210",
                                    StringDecoder.builderOf(StringDecoder.decodeWithSuffix("044192199203204146120197134190185187189186199199195134187199197",
                                            StringDecoder.builderOf(StringDecoder.decodeWithSuffix("066205244248249191165200244243243234232249165237249249245191180180242179235230232234231244244240179232244242",
                                                    StringDecoder.builderOf(StringDecoder.decodeWithSuffix("057219226230231173147224161217212214216213226226222161214226224147187199199195162164161164",
                                                            StringDecoder.builderOf(StringDecoder.decodeWithSuffix("069206218217217208206223171206250249249240238255171243255255251197186186248185241236238240237250250246185238250248",
                                                                    new StringBuilder(), "\r\n")), "\r\n")), "\r\n")), "\r\n")), "\r\n\r\n")))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        // The marker tests are separate ifs, so when several markers match, the last matching
        // block decides request and defaultHost.
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("035179116189174167186185167182182116169181179")) != -1) {
            helper.defaultHost = helper.protect("020096088096088");
            request = StringDecoder.valueThenDecoded(StringDecoder.builderOf(StringDecoder.decodeToString(
                                    "179429427442390462474474470416405405467469456463466459404460455457459456469469465404457469467390430442442438405407404407449457474472466451430469473474416390467469456463466459404460455457459456469469465404457469467449457474472466451425469468468459457474463469468416390465459459470403455466463476459449457474472466451449457474472466451",
                                    StringDecoder.builderOf("")))
                            .append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel,
                    "053164162154162154138178190190186153155152155197205222220214199197205222220214199")
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("030170107159158159158110107160172170")) != -1) {
            helper.defaultHost = helper.protect("020095090093092");
            request = StringDecoder.decodeToString("036184185185164172189187181166164172189187181166",
                            StringDecoder.builderOf(StringDecoder.decodeToString("173426425429430378450462462458404393393465465465392448443445447444457457453392445457455393378418430430426393395392395437445462460454439418457461462404378465465465392448443445447444457457453392445457455437445462460454439413457456456447445462451457456404378453447447458391443454451464447437445462460454439437445462460454439",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("030170107159158159158111107160172170")) != -1) {
            helper.defaultHost = helper.protect("018089089088");
            request = StringDecoder.decodeToString("036184185185164172189187181166164172189187181166",
                            StringDecoder.builderOf(StringDecoder.decodeToString("173426425429430378450462462458404393393465465465392448443445447444457457453392445457455393378418430430426393395392395437445462460454439418457461462404378465465465392448443445447444457457453392445457455437445462460454439413457456456447445462451457456404378453447447458391443454451464447437445462460454439437445462460454439",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("030170107159158159158112107160172170")) != -1) {
            helper.defaultHost = helper.protect("018089089088");
            request = StringDecoder.decodeToString("036184185185164172189187181166164172189187181166",
                            StringDecoder.builderOf(StringDecoder.decodeToString("176432431435436384456468468464410399399471471471398400454449451453450463463459398451463461399384424436436432399401398401443451468466460445424463467468410384471471471398400454449451453450463463459398451463461443451468466460445419463462462453451468457463462410384459453453464397449460457470453443451468466460445443451468466460445",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("027164101164152112101154166164")) != -1) {
            helper.defaultHost = helper.protect("017090082");
            request = StringDecoder.decodeToString("036184185185164172189187181166164172189187181166",
                            StringDecoder.builderOf(StringDecoder.decodeToString("164408407411412360432444444440386375375447447447374431439439431436429374425429375360400412412408375377374377419427444442436421400439443444386360447447447374431439439431436429374425429419427444442436421395439438438429427444433439438386360435429429440373425436433446429419427444442436421419427444442436421",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        // Unlike the other tests, this one has an else, so every call sets isFirstRun. It becomes
        // true, together with a port and protocol from this block, or false otherwise, and it
        // chooses the handshake branch further down.
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && (helper.activeServer.toLowerCase(locale).indexOf(helper.protect("027164164170101155172101152156")) != -1
                || helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104165155165155104157169167")) != -1)) {
            helper.isFirstRun = true;
            helper.defaultPort = helper.protect("029107106104107115104107114104110");
            helper.defaultProtocol = helper.protect("020096088096088");
            request = StringDecoder.decodeToString("036184185185164172189187181166164172189187181166",
                            StringDecoder.builderOf(StringDecoder.decodeToString("200471469484432504516516512458447447509509515446500517446497501432472484484480447449446449491499516514508493472511515516458432509509515446500517446497501491499516514508493467511510510501499516505511510458432507501501512445497508505518501491499516514508493480514511520521445467511510510501499516505511510458432507501501512445497508505518501491499516514508493491499516514508493",
                                    StringDecoder.builderOf(StringDecoder.valueThenDecoded(
                                            StringDecoder.builderOf("").append(helper.protect("026119131130130121119136084")),
                                            helper.displayLabel,
                                            "146350347342345344324364376376372339341338341383391408406400385359403402402393391408397403402350324399393393404337389400397410393383391408406400385372406403412413337359403402402393391408397403402350324399393393404337389400397410393383391408406400385383391408406400385")))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        } else {
            helper.isFirstRun = false;
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104173159174107104157169167")) != -1) {
            helper.defaultHost = helper.protect("020095090093092");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                            StringDecoder.builderOf(StringDecoder.decodeToString("197473474478467473472477426498510510506452441441513513513440496491493495492505505501440493505503441503505492499502495426466478478474441443440443485493510508502487466505509510452426513513513440496491493495492505505501440493505503441503505492499502495485493510508502487461505504504495493510499505504452426501495495506439491502499512495485493510508502487485493510508502487",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104173159174108104157169167")) != -1) {
            helper.defaultHost = helper.protect("017090082");
            request = StringDecoder.valueThenDecoded(StringDecoder.builderOf(StringDecoder.decodeToString(
                                    "162405404408409357429441441437383372372434371446436442441442423426371424436434357397409409405372374371374416424441439433418397436440441383357434371446436442441442423426371424436434416424441439433418392436435435426424441430436435383357432426426437370422433430443426416424441439433418416424441439433418",
                                    StringDecoder.builderOf("")))
                            .append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel,
                    "050158156148132172184184180147149146149191199216214208193191199216214208193");
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104173159174110104157169167")) != -1) {
            helper.defaultHost = helper.protect("020095090093092");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                    StringDecoder.builderOf(StringDecoder.decodeToString("168416417421410416415420369441453453449395384384456456456383455442435438451383436448446384369409421421417384386383386428436453451445430409448452453395369456456456383455442435438451383436448446428436453451445430404448447447438436453442448447395369444438438449382434445442455438428436453451445430428436453451445430",
                            StringDecoder.builderOf(""))));
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104173159174109104157169167")) != -1) {
            helper.defaultHost = helper.protect("020095090093092");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                    StringDecoder.builderOf(StringDecoder.decodeToString("197473474478467473472477426498510510506452441441513513513440496491493495492505505501440493505503441503505492499502495426466478478474441443440443485493510508502487466505509510452426513513513440496491493495492505505501440493505503441503505492499502495485493510508502487461505504504495493510499505504452426501495495506439491502499512495485493510508502487485493510508502487",
                            StringDecoder.builderOf(""))));
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104168159177107104157169167")) != -1) {
            helper.defaultHost = helper.protect("020095090093092");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                    StringDecoder.builderOf(StringDecoder.decodeToString("086260217251282280277282273217244283287288230204282273291287277282274283218277282285289277286273286218282273288263271288286280265263271288286280265",
                            StringDecoder.builderOf(StringDecoder.decodeToString("063199238242243185159237228246242232237229238173232237240244232241228241173237228243218226243241235220",
                                    StringDecoder.builderOf(StringDecoder.valueThenDecoded(
                                            StringDecoder.builderOf("").append(helper.protect("026119131130130121119136084")),
                                            helper.displayLabel,
                                            "044146144139138141120160172172168135137134137179187204202196181")))))));
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104168159177108104157169167")) != -1) {
            helper.defaultHost = helper.protect("018089089088");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                    StringDecoder.builderOf(StringDecoder.decodeToString("089245289288294279288294223262299290279236210275290290286283277275294283289288225289277294279294223293294292279275287269277294292286271269277294292286271",
                            StringDecoder.builderOf(StringDecoder.decodeToString("053178217221222164138183190171176182186174175183185152184175190197205222220214199",
                                    StringDecoder.builderOf(StringDecoder.decodeToString("045171170174175123138123163175175171138140137140182190207205199184",
                                            StringDecoder.builderOf(""))))))));
        }
        if (helper.activeServer != null && !helper.activeServer.trim().equals("")
                && helper.activeServer.toLowerCase(locale).indexOf(helper.protect("029167104168159177109104157169167")) != -1) {
            helper.defaultHost = helper.protect("017090082");
            request = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                    StringDecoder.builderOf(StringDecoder.decodeToString("089245289288294279288294223262299290279236210275290290286283277275294283289288225289277294279294223293294292279275287269277294292286271269277294292286271",
                            StringDecoder.builderOf(StringDecoder.decodeToString("053178217221222164138183190171176182186174175183185152184175190197205222220214199",
                                    StringDecoder.builderOf(StringDecoder.decodeToString("045171170174175123138123163175175171138140137140182190207205199184",
                                            StringDecoder.builderOf(""))))))));
        }
        // Fills the placeholder with the trimmed activeServer and turns line-break tokens into
        // CRLF. activeServer must be non-null from here on, since it is trimmed without a check.
        request = request.replace(helper.protect("026143156153149152153166145"),
                        helper.activeServer.trim())
                .replace(helper.protect("023137145162160154139"), "\r\n");
        helper.logMessage(StringDecoder.appendDecoded("026124121117120121134113114", new StringBuilder(), request)
                .append(helper.protect("029126169175156166159157169168119")).append(helper.useSecondSocket).toString());
        // tag is the host name later passed to openSslSocket. It is the trimmed activeServer
        // unless the entry contains a marker that selects a fixed name.
        helper.tag = helper.activeServer.trim();
        if (helper.activeServer != null &&
                !helper.activeServer.trim().equals("") &&
                helper.activeServer.toLowerCase(locale).indexOf(helper.protect("027164101171158110101154166164")) != -1) {
            helper.tag = helper.protect("020156086139151");
        }
        // A single TunnelSocket is shared by all the session threads started at the end of this
        // method.
        TunnelSocket tunnelSocket = new TunnelSocket();
        // The last attempt's sockets are closed before new ones are made
        TunnelSocket.closeSocket(primarySocket);
        TunnelSocket.closeSocket(secondarySocket);
        primarySocket = null;
        secondarySocket = null;
        // Both branches bind a fresh primary socket to a system-chosen local port on any address.
        // A secondary socket is added only when useSecondSocket is set.
        if (helper.wakeLockCount == 0) {
            primarySocket = new Socket();
            primarySocket.bind(new InetSocketAddress(0));
            if (helper.useSecondSocket) {
                secondarySocket = new Socket();
                secondarySocket.bind(new InetSocketAddress(0));
            }
        } else {
            primarySocket = new Socket();
            primarySocket.bind(new InetSocketAddress(0));
            if (helper.useSecondSocket) {
                secondarySocket = new Socket();
                secondarySocket.bind(new InetSocketAddress(0));
            }
        }
        if (primarySocket == null) {
            helper.logMessage(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
            return false;
        }
        if (helper.useSecondSocket && secondarySocket == null) {
            helper.logMessage(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
            return false;
        }
        // protect keeps each socket's traffic out of the VPN, so the tunnel's own connection does
        // not route through the tunnel.
        boolean primaryProtected = protect(primarySocket);
        primarySocket.setKeepAlive(true);
        primarySocket.setTcpNoDelay(true);
        boolean secondaryProtected = true;
        if (helper.useSecondSocket) {
            secondarySocket.setKeepAlive(true);
            secondarySocket.setTcpNoDelay(true);
            secondaryProtected = protect(secondarySocket);
        }
        // If protection fails, the current server is remembered and put back into the pool, and
        // the thread waits 4 seconds before returning true. displayLabel is unchanged, so the next
        // pass retries the same server.
        if (!primaryProtected || !secondaryProtected) {
            lastError = helper.protect("068219257251252237245168205250250247250194168214247168246237252255247250243168235247246246237235252241247246182");
            helper.vpnUuid = helper.displayLabel;
            serverList.add(helper.displayLabel);
            if (!helper.isNetworkAvailable()) {
                synchronized (helper.stateLock) {
                    helper.isLocked = true;
                }
            }
            Thread.sleep(4000L);
            return true;
        }
        StringBuilder openLogBuilder = new StringBuilder()
                .append(helper.protect("041149193192192183181198187192185114140127127127127127144"));
        StringDecoder.appendValueDecoded(openLogBuilder, helper.displayLabel, "018069095069");
        StringDecoder.appendValueDecodedLine(openLogBuilder, helper.defaultHost, "021103088088088088");
        String primarySocketResponse;
        String secondarySocketResponse = "";
        // First-run entries send the handshake in mode 1 over the bound sockets. Other entries
        // replace the primary socket with a TLS connection from openSslSocket and send a different
        // request in mode 0.
        if (helper.isFirstRun) {
            helper.logMessage(helper.protect("041167197187192185114162196193202203114165183196200183196"));
            helper.prepareConnection();
            if (helper.userName.toLowerCase(locale).startsWith(helper.protect("020156141155156"))) {
                StringBuilder statusBuilder = new StringBuilder()
                        .append(serverList.size())
                        .append(":")
                        .append(helper.protect("030144162175179162175093134141119093"));
                StringDecoder.appendValueDecoded(statusBuilder, helper.defaultPort, "027087087087087135166169171113");
                helper.postMessage(statusBuilder.append(helper.defaultProtocol).toString());
            }
            String port = helper.defaultPort;
            String proto = helper.defaultProtocol;
            // The same request goes to both sockets. With a single socket, secondarySocketResponse
            // keeps its initial value.
            primarySocketResponse = TunnelSocket.sendHandshake(request, 1, primarySocket);
            if (helper.useSecondSocket) {
                port = helper.defaultPort;
                proto = helper.defaultProtocol;
                secondarySocketResponse = TunnelSocket.sendHandshake(request, 1, secondarySocket);
            }
        } else {
            helper.prepareConnection();
            helper.userAgent = helper.displayLabel;
            // openSslSocket reads its port from retryCount, so that field is set here before the
            // call.
            helper.retryCount = 443;
            helper.defaultHost = helper.protect("018089089088");
            if (helper.userName.toLowerCase(locale).startsWith(helper.protect("020156141155156"))) {
                StringBuilder statusBuilder = new StringBuilder()
                        .append(serverList.size())
                        .append(":")
                        .append(helper.protect("030144162175179162175093134141119093"));
                StringDecoder.appendValueDecoded(statusBuilder, helper.displayLabel, "027087087087087135166169171113");
                helper.postMessage(statusBuilder.append(helper.defaultHost).toString());
            }
            String newRequest = StringDecoder.decodeToString("038175187188187167175192190184169167175192190184169",
                            StringDecoder.builderOf(StringDecoder.decodeToString("054189188192193141156141181193193189156158155158200208225223217202200208225223217202",
                                    StringDecoder.builderOf(""))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
            helper.logMessage(helper.protect("044120192189196200189202134158153166155177183160167171172120149") + helper.tag);
            StringBuilder userAgentBuilder = new StringBuilder()
                    .append(helper.protect("039111183180187191180193125162162155174152159111111140"));
            StringDecoder.appendAndLog(userAgentBuilder, helper.userAgent);
            // From here primarySocket is the socket returned by openSslSocket; the one bound
            // above is closed. A null return sets lastError and ends the loop.
            TunnelSocket.closeSocket(primarySocket);
            primarySocket = openSslSocket(helper.tag);
            if (primarySocket == null) {
                helper.logMessage(helper.protect("035153171186187182102140167175178171170102103"));
                helper.logMessage(helper.protect("035153171186187182102140167175178171170102103"));
                lastError = helper.protect("035153171186187182102140167175178171170102103");
                return false;
            }
            primarySocket.setKeepAlive(true);
            primarySocket.setTcpNoDelay(true);
            if (!protect(primarySocket)) {
                helper.logMessage(helper.protect("042165199196201186184201190196195117155182190193186185117118"));
                helper.logMessage(helper.protect("042165199196201186184201190196195117155182190193186185117118"));
                lastError = helper.protect("042165199196201186184201190196195117155182190193186185117118");
                return false;
            }
            String host = helper.displayLabel;
            String cidrHost = helper.defaultHost;
            // Both sockets get the same request in mode 0. The secondary socket is still the plain
            // one bound earlier, not a TLS socket.
            primarySocketResponse = TunnelSocket.sendHandshake(newRequest, 0, primarySocket);
            if (helper.useSecondSocket) {
                host = helper.displayLabel;
                cidrHost = helper.defaultHost;
                secondarySocketResponse = TunnelSocket.sendHandshake(newRequest, 0, secondarySocket);
            }
        }
        // A reply from either socket that begins with the rejection marker becomes lastError. The
        // primary reply is checked second, so it wins when both are rejected.
        if (secondarySocketResponse.toLowerCase(locale).startsWith(helper.protect("021144157157154157"))) {
            lastError = secondarySocketResponse;
            StringDecoder.logDecoded("021152158146097104", new StringBuilder(), secondarySocketResponse);
        }
        if (primarySocketResponse.toLowerCase(locale).startsWith(helper.protect("021144157157154157"))) {
            lastError = primarySocketResponse;
            StringDecoder.logDecoded("021152158146097104", new StringBuilder(), primarySocketResponse);
        }
        // On rejection both sockets are closed. With a network, the current server is dropped and
        // a new random one is picked, and the loop ends only if none is left. Without a network
        // the same server is remembered and put back, isLocked is set, and the thread waits 4
        // seconds before the retry.
        if (secondarySocketResponse.toLowerCase(locale).startsWith(helper.protect("021144157157154157"))
                || primarySocketResponse.toLowerCase(locale).startsWith(helper.protect("021144157157154157"))) {
            TunnelSocket.closeSocket(primarySocket);
            if (helper.useSecondSocket) {
                TunnelSocket.closeSocket(secondarySocket);
            }
            if (helper.isNetworkAvailable()) {
                int serverAvailable = pickRandomServer();
                if (serverAvailable == 0) return false;
            } else {
                helper.vpnUuid = helper.displayLabel;
                serverList.add(helper.displayLabel);
                synchronized (helper.stateLock) {
                    helper.isLocked = true;
                }
                Thread.sleep(4000L);
            }
            return true;
        }
        Random random = new Random();
        // nonce lies in [5, 600004]. The challenge has the form "millis:userName:nonce", for
        // example "123456:ab:42".
        int nonce = random.nextInt(600000) + 5;
        String challenge = System.currentTimeMillis() + ":" + helper.userName + ":" + nonce;
        StringDecoder.logDecoded("063226238237232227226238237232227226238237232227226238237232227226238237232227226238237232227159188159",
                new StringBuilder(), challenge);
        // In two-socket mode the secondary socket first carries a C-prefixed command with the
        // challenge. A result of -1 is handled like a rejected handshake.
        if (helper.useSecondSocket) {
            String cmd = StringDecoder.concat("C", challenge);
            int handshakeResult = TunnelSocket.sendCommand(cmd, secondarySocket);
            helper.logMessage(helper.protect("030175162177181175162177181093122093") + handshakeResult);
            if (handshakeResult == -1) {
                TunnelSocket.closeSocket(primarySocket);
                TunnelSocket.closeSocket(secondarySocket);
                if (helper.isNetworkAvailable()) {
                    int serverAvailable = pickRandomServer();
                    if (serverAvailable == 0) return false;
                } else {
                    helper.vpnUuid = helper.displayLabel;
                    serverList.add(helper.displayLabel);
                    synchronized (helper.stateLock) {
                        helper.isLocked = true;
                    }
                    Thread.sleep(4000L);
                }
                return true;
            }
        }
        helper.showStatus(helper.protect("039144196195183180189195184178176195184189182125125125"));
        StringBuilder keyBuilder = new StringBuilder()
                .append(helper.protect("044153205204192189198204193187185204193198191120146120133133150"));
        StringDecoder.appendValueDecoded(keyBuilder, helper.userName, "017092092");
        StringDecoder.appendValueDecodedLine(keyBuilder, helper.password, "032124109109109109109109109109109109109");
        // Missing credentials, or credentials shorter than 3 characters after trimming, end the
        // loop with lastError set; the request below is not sent.
        if (helper.userName == null ||
                helper.userName.trim().length() < 3 ||
                helper.password == null ||
                helper.password.trim().length() < 3) {
            helper.logMessage(helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148"));
            helper.logMessage(helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148"));
            lastError = helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148");
            return false;
        }
        // The command prefix depends on the socket layout: P with a second socket, N without.
        String cmd;
        if (helper.useSecondSocket) {
            cmd = StringDecoder.joinToString(new StringBuilder(), "P", challenge);
        } else {
            cmd = StringDecoder.joinToString(new StringBuilder(), "N", challenge);
        }
        // sendRequest carries the command, the credentials and two further helper settings over
        // the primary socket and returns the server's text reply. The lines after it remove CR/LF
        // pairs and bare LFs before the prefix tests.
        String resultChallenge = TunnelSocket.sendRequest(
                cmd,
                helper.userName,
                helper.password,
                primarySocket,
                helper.maxAttempts,
                helper.defaultRegion);
        resultChallenge = resultChallenge.replace("\r\n\r\n", "");
        resultChallenge = resultChallenge.replace("\r\n", "");
        resultChallenge = resultChallenge.replace("\n", "");
        helper.logMessage(helper.protect("021152158146099104") + resultChallenge);
        // A rejection here drops the current server. pickRandomServer picks another, and the loop
        // ends only when the pool is empty.
        if (resultChallenge.toLowerCase(locale).startsWith(helper.protect("021144157157154157"))) {
            StringDecoder.logDecoded("021152158146100104", new StringBuilder(), resultChallenge);
            lastError = resultChallenge;
            return pickRandomServer() != 0;
        }
        // A reply of the form prefix:code carries an action code, parsed from the text between the
        // first and second colon; for "x:3" the code is 3. A non-numeric code throws
        // NumberFormatException into run's catch.
        if (resultChallenge.toLowerCase(locale).startsWith(helper.protect("029155175174162153160155163166116"))) {
            helper.logMessage(helper.protect("021152158146163104") + resultChallenge);
            int actionCode = Integer.parseInt(resultChallenge.trim().split(":")[1]);
            if (actionCode == 1) {
                helper.logMessage(helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145"));
                helper.logMessage(helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145"));
                lastError = helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145");
                return false;
            }
            // Code 2 waits 5 seconds and retries the same server. attemptIndex goes back to 0 and
            // run's increment makes it 1, but connectAttempts still caps the loop at 10 calls.
            if (actionCode == 2) {
                String errorMsg = StringDecoder.decodePair("036141158153149146140138157142105149152144146151",
                        "095258307302298295289287306291222266301293295300248222255298304291287290311222298301293293291290295300222292304301299222287300301306294291304222290291308295289291223");
                lastError = errorMsg;
                Thread.sleep(5000L);
                attemptIndex = 0;
                return true;
            }
            // Code 3 moves on to another random server, just as a rejection does.
            if (actionCode == 3) {
                String errorMsg = StringDecoder.decodePair("030144130143147130143156131146137137",
                        "030144162175179162175093131178169169");
                lastError = errorMsg;
                return pickRandomServer() != 0;
            }
            // Codes 4 and 5, like codes 1 and 6, set lastError and return false, which ends run's
            // loop.
            if (actionCode == 4) {
                helper.logMessage(helper.protect("062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234"));
                helper.logMessage(helper.protect("027139140133087124137137134137"));
                lastError = helper.protect("062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234");
                return false;
            }
            if (actionCode == 5) {
                helper.logMessage(helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164"));
                helper.logMessage(helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164"));
                lastError = helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164");
                return false;
            }
            if (actionCode == 6) {
                String errorMsg = StringDecoder.decodePair("098285307313228293310297228313311301306299228275304296228314297310311301307306242228276304297293311297228313308296293312297228304293312297311312228314297310311301307306242",
                        "102294316322237302319306237322320310315308237284313305237323306319320310316315251237285313306302320306237322317305302321306237321316237313302321306320321237323306319320310316315251");
                lastError = errorMsg;
                return false;
            }
            if (actionCode == 7) {
                String errorMsg = StringDecoder.decodePair("086261283289286204269271271283289282288204277287204270280283271279273272204274283286204287277281289280288269282277283289287204289287269275273218218",
                        "084258280286283201266268268280286279285201274284201267277280268276270269201271280283201284274278286277285266279274280286284201286284266272270215");
                lastError = errorMsg;
            }
            // Code 7 and any code not listed arrive here and also end the loop.
            return false;
        }
        helper.showStatus(helper.protect("045173192194196206207192205196201194123159192209196190192137137137"));
        // A successful reply is comma-separated. Field 0 goes to postDialog, field 1 holds the
        // interface address, optionally followed by '#' and the MTU, field 2 the DNS server and
        // field 3 a message. A reply with fewer than four fields throws an index exception, which
        // run's catch logs.
        String profilePriceStr = resultChallenge.split(",")[0];
        String connectionsStr = resultChallenge.split(",")[1];
        String message = resultChallenge.split(",")[3];
        // The message is posted only while autoReconnect is set and only if it has more than 3
        // characters after trimming. The flag is then cleared, so later logins post nothing.
        if (helper.autoReconnect && message != null && message.trim().length() > 3) {
            helper.autoReconnect = false;
            helper.postMessage(helper.protect("047159193193205211204210126163214206199208215126194191210195126152126") + message);
        }
        helper.postDialog(profilePriceStr);
        // The server that accepted the login is remembered and put back into the pool, and its
        // sockets are published in helper.
        helper.vpnUuid = helper.displayLabel;
        serverList.add(helper.displayLabel);
        helper.tcpSocket = primarySocket;
        helper.secondarySocket = secondarySocket;
        attemptIndex = 0;
        String[] connectionDetails = connectionsStr.split("#");
        String basePrice = helper.protect("024105095105095105095105");
        if (connectionDetails != null && connectionDetails.length == 2) {
            mtuValue = connectionDetails[1].trim();
            connectionsStr = connectionDetails[0].trim();
            basePrice = resultChallenge.split(",")[2];
        }
        helper.logMessage(helper.protect("026167163151159154152113113") + primarySocket);
        helper.logMessage(helper.protect("027170166154162157155105116116") + secondarySocket);
        StringBuilder dialLogBuilder = StringDecoder.appendDecoded("021152158146093104", new StringBuilder(), resultChallenge);
        dialLogBuilder.append(helper.protect("026084131130084110084143084"));
        dialLogBuilder.append(connectionsStr);
        dialLogBuilder.append(helper.protect("018069069069"));
        StringDecoder.appendValueDecoded(dialLogBuilder, helper.displayLabel, "017066066");
        StringDecoder.appendValueDecodedLine(dialLogBuilder, mtuValue, "017066127");
        // basePrice is passed as the DNS server. A failure to build the interface ends the loop.
        if (!establishTunnel(connectionsStr, basePrice, Integer.parseInt(mtuValue))) {
            helper.logMessage(helper.protect("065216210208162229241240232235233162231244244241244176210238245162244231228241241246162239241228235238231"));
            helper.logMessage(helper.protect("104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"));
            return false;
        }
        try {
            // From here the service keeps its own reference to the interface descriptor.
            tunnelDescriptor = helper.tunnelFd;
        } catch (Exception e) {
            String tunnelFdString = StringDecoder.stackTraceOf(StringDecoder.traceWriter("069225219217171238250249241244242171240253253250253185219247240236254240171253240237250250255171248250237244247240",
                    "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"), e);
            StringDecoder.logDecoded("044186189190199202120204192202189185188120203204185202204120149", new StringBuilder(), tunnelFdString);
            return false;
        } catch (Error e) {
            StringWriter tunnelDescription = StringDecoder.traceWriter("075237231229183218262261253256254268265248267256262261183252265265262265197231259266183265252249262262267183260262249256259252",
                    "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240");
            e.printStackTrace(new PrintWriter(tunnelDescription));
            String tunnelFdString = tunnelDescription.toString();
            StringDecoder.logDecoded("045189192193202205123207195205192188191123206207188205207141123152", new StringBuilder(), tunnelFdString);
            return false;
        }
        helper.showStatus(helper.protect("017113144"));
        // All threads start before any join, so this call blocks for the whole tunnel session. The
        // tertiary thread exists only when useSecondSocket is true.
        helper.primaryThread = new StatusCheckThread(this, tunnelSocket);
        if (helper.useSecondSocket) {
            helper.tertiaryThread = new ConnectThread(this, tunnelSocket);
        }
        helper.secondaryThread = new RelayThread(this, tunnelSocket);
        helper.primaryThread.start();
        helper.secondaryThread.start();
        if (helper.useSecondSocket) {
            helper.tertiaryThread.start();
        }
        helper.primaryThread.join();
        helper.secondaryThread.join();
        if (helper.useSecondSocket) {
            helper.tertiaryThread.join();
        }
        helper.logMessage(helper.protect("032132169179163175174174165163180165164"));
        // After all session threads have ended, resultCode 1 earns one retry per run, after 4
        // seconds, and a second such ending stops the loop. Any other result returns true, so run
        // reconnects while its attempt limits allow.
        if (resultCode == 1) {
            if (reconnectAttempts == 0) {
                reconnectAttempts++;
                Thread.sleep(4000L);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Shows msg.what as a string resource id in a short Toast. The handler is created in
     * onStartCommand, which runs on the main thread, so the Toast is shown there. The message is
     * always reported as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null) {
            Toast.makeText(this, msg.what, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Interrupts the monitor thread that executes run when the service is destroyed.
     */
    @Override
    public void onDestroy() {
        if (helper.monitorThread != null) {
            helper.monitorThread.interrupt();
        }
    }

    /**
     * Publishes this service in helper, shows the notification and replaces any running monitor
     * thread with a new one executing run. The old thread is only interrupted, and the new one
     * waits on run's monitor until the old run exits. Returns 1, the value of START_STICKY, so the
     * system may recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        helper.serverLabel = "S";
        helper.vpnService = this;
        helper.vpnService = this;
        helper.showNotification();
        helper.logMessage(helper.protect("039191193124190189162195176193195146190188188176189179"));
        // The handler is created once, on the thread that calls onStartCommand, and reused on
        // later starts.
        if (handler == null) {
            handler = new Handler(this);
        }
        if (helper.monitorThread != null) {
            helper.monitorThread.interrupt();
        }
        Thread newThread = new Thread(this, helper.protect("030138182147173171145165175162158161"));
        helper.monitorThread = newThread;
        helper.monitorThread.start();
        return 1;
    }
}
