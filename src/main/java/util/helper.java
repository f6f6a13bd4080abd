package util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.text.builder.util.StringDecoder;

import com.jalvira.miniweb.ResellerPage;
import com.jalvira.miniweb.DeviceStateReceiver;
import com.jalvira.miniweb.HostnameCheckVerifier;
import com.jalvira.miniweb.MainActivity;
import com.jalvira.miniweb.MyVpnService;
import com.jalvira.miniweb.MyVpnService_SONALI;
import com.jalvira.miniweb.MyVpnService_SSL;
import com.jalvira.miniweb.MyVpnService_One_Minute;
import com.jalvira.miniweb.NetworkStateCallback;
import com.jalvira.miniweb.TlsSocketFactory;
import com.jalvira.miniweb.TunnelClient;
import com.jalvira.miniweb.TunnelSocket;
import com.jalvira.miniweb.URLSpanNoUnderline;
import com.jalvira.miniweb.mime.newportpost.MyVpnService_POST;
import com.jalvira.miniweb.record_;

import jni.DnsQuery;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class helper {
    // Shared state read and written by the screens, services and threads.
    public static String configPath, configText, configType, dataPath, defaultHost, defaultLabel, defaultPort,
            defaultProtocol, defaultRegion, displayLabel, hostOverride, lastOutput, localeTag, networkName,
            pathPrefix, pendingDetail, pendingName, pendingRequest, primaryServer, serverAddress, sessionKey,
            suffixLabel, tag, userAgent, userCountry, versionName;
    public static boolean adClosed, autoReconnect, enabledFlag, forwardSecure, isBound, isConnectedFlag, isFirstRun,
            isLocked, networkAvailable, pausedFlag, reconnectFlag, restartPending, serviceActive, skipHandshake,
            useAltEndpoint, waitingForNetwork, wantConnect, vpnMode;
    public static int maxRetries, radioMode, retryCount, retryCounter, socketMode, thread_cnt_total,
            show_error_cnt_total, show_error_cnt_pr_thread, wakeLockCount, powerMode;
    public static long lastCheckTime;
    public static Thread checkThread, startThread, readThread, writeThread;
    public static final Object stopLock = new Object();
    public static BroadcastReceiver stateReceiver;
    public static String[] serverList;

    public static MainActivity mainActivity;
    public static String statusText;
    public static String noticeText;
    public static Thread primaryThread;
    public static String extraText;
    public static Thread secondaryThread;
    public static Thread tertiaryThread;
    public static TextView logView;
    public static TextView statusView;
    public static Switch connectSwitch;
    public static int selectedIndex;
    public static TextView infoView;
    public static String configName;
    public static Context appContext;
    public static String configValue;
    public static boolean uiReady;
    public static ArrayAdapter serverAdapter;
    public static boolean onlineFlag;
    public static Spinner serverSpinner;
    public static DatagramSocket udpSocketPing;
    public static String[] serverNames;
    public static boolean serverFound;
    public static BroadcastReceiver receiver;
    public static String endpoint;
    public static String deviceName;
    public static String deviceModel;
    public static DatagramSocket udpSocket;
    public static boolean isActive;
    public static String selectedHost;
    public static String[] hostList;
    public static long lastTime;
    public static int threadCount;
    public static Object logLock;
    public static String assetFileName;
    public static boolean isLoaded;
    public static Object queueLock;
    public static String lastResponse;
    public static boolean logEnabled;
    public static boolean updateAvailable;
    public static Object ioLock;
    public static boolean firstRun;
    public static boolean isStopped;
    public static String lastMessage;
    public static String lastStatus;
    public static boolean autoStart;
    public static String hostSuffix;
    public static int proxyPort;
    public static Object waitLock;
    public static boolean isBusy;
    public static String serverLabel;
    public static String selectedServer;
    public static String networkType;
    public static boolean forceFlag;
    public static String countryCode;
    public static int hostIndex;
    public static String packageTag;
    public static HttpsURLConnection httpsConnection;
    public static SSLSocketFactory sslFactory;
    public static String sessionId;
    public static String sessionToken;
    public static String remoteHost;
    public static String remotePort;
    public static String remotePath;
    public static int sentCount;
    public static int receivedCount;
    public static int errorCount;
    public static String extraHost;
    public static String extraPort;
    public static String extraPath;
    public static String profileName;
    public static VpnService vpnService;
    public static int customIndex;
    public static boolean useCustomServer;
    public static List serverKeys;
    public static List customServers;
    public static boolean keepAlive;
    public static boolean useSecondSocket;
    public static PowerManager.WakeLock wakeLock;
    public static int reconnectCount;
    public static int wakeMode;
    public static boolean stateIdle;
    public static boolean stateStopping;
    public static boolean stateConnecting;
    public static boolean stateConnected;
    public static DeviceStateReceiver deviceStateReceiver;
    public static NetworkStateCallback networkCallback;
    public static FileOutputStream debugStream;
    public static boolean firstLaunch;
    public static boolean debugMode;
    public static String vpnConfig;
    public static String vpnUuid;
    public static String lastError;
    public static String primaryPreset;
    public static String secondaryPreset;
    public static Object stateLock;
    public static int maxAttempts;
    public static String activeServer;
    public static String rawServerName;
    public static String userName;
    public static String password;
    public static String customHost;
    public static String portText;
    public static String addressText;
    public static String altPortText;
    public static Thread monitorThread;
    public static Socket tcpSocket;
    public static Socket secondarySocket;
    public static boolean isRunning;
    public static boolean stopRequested;
    public static ParcelFileDescriptor tunnelFd;
    public static Handler handler;
    public static String ipPatternText;
    public static Pattern ipPattern;
    public static String resolvedHost;
    public static boolean isRequesting;
    public static boolean isLogging;
    public static boolean isPaused;
    public static SSLSocket sslSocket;
    public static boolean messagesEnabled;
    public static Map configMap;
    public static String primaryConfig;
    public static String secondaryConfig;
    public static boolean isSonali;
    public static String[] domainList;

    static {
        System.loadLibrary("tinyvpn");
        receiver = null;
        endpoint = protect("050212205210207205199204197216146216217210210201208203217214217146212214211");
        deviceName = "";
        deviceModel = "";
        udpSocket = null;
        isActive = false;
        selectedHost = "";
        hostList = new String[0];
        lastTime = 0L;
        threadCount = 8;
        logLock = new Object();
        assetFileName = protect("035182175180177175165182184181120116181168176");
        isLoaded = false;
        queueLock = new Object();
        lastResponse = "";
        logEnabled = false;
        updateAvailable = false;
        ioLock = new Object();
        firstRun = true;
        isStopped = false;
        lastMessage = "";
        lastStatus = "";
        autoStart = false;
        hostSuffix = protect("024098095098095098095098");
        proxyPort = 1080;
        waitLock = new Object();
        isBusy = false;
        serverLabel = "";
        selectedServer = "";
        networkType = "";
        forceFlag = false;
        countryCode = protect("023162157157148143156");
        hostIndex = 0;
        packageTag = protect("032159162181169172164163175174166169167");
        httpsConnection = null;
        sslFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        sessionId = "";
        sessionToken = "";
        remoteHost = "";
        remotePort = "";
        remotePath = "";
        sentCount = 0;
        receivedCount = 0;
        errorCount = 0;
        extraHost = "";
        extraPort = "";
        extraPath = "";
        profileName = "";
        vpnService = null;
        customIndex = -1;
        useCustomServer = false;
        serverKeys = new ArrayList<>();
        customServers = new ArrayList<>();
        keepAlive = false;
        useSecondSocket = false;
        wakeLock = null;
        reconnectCount = 0;
        wakeMode = 0;
        stateIdle = true;
        stateStopping = false;
        stateConnecting = false;
        stateConnected = false;
        deviceStateReceiver = new DeviceStateReceiver();
        networkCallback = null;
        if (Build.VERSION.SDK_INT >= 22) {
            networkCallback = new NetworkStateCallback();
        }
        debugStream = null;
        firstLaunch = true;
        debugMode = false;
        vpnConfig = "";
        vpnUuid = "";
        lastError = "";
        primaryPreset = protect("018092083090");
        secondaryPreset = protect("021092091091093100");
        stateLock = new Object();
        maxAttempts = 2;
        activeServer = "";
        rawServerName = "";
        userName = "";
        password = protect("020152137155155");
        customHost = protect("033116119119113122121113117118123113123117");
        portText = protect("020095090093092");
        addressText = protect("030110118111107110115117107110107116");
        altPortText = protect("020096088096088");
        monitorThread = null;
        tcpSocket = null;
        secondarySocket = null;
        isRunning = true;
        stopRequested = false;
        tunnelFd = null;
        handler = new Handler();
        ipPatternText = StringDecoder.combine("072185195198236193190198238269195236193190197238236193190202238269236193194238208236193190202238236193190202238208186181",
                StringDecoder.builder("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."));
        ipPattern = Pattern.compile(ipPatternText);
        resolvedHost = "";
        isRequesting = false;
        isLogging = false;
        isPaused = false;
        sslSocket = null;
        messagesEnabled = false;
        configMap = new HashMap<>();
        primaryConfig = "";
        secondaryConfig = "";
        isSonali = false;
        domainList = new String[]{protect("027176152159166166101154166164"), protect("030177180166177177162175107160172170"),
                protect("026150157162155098151163161"), protect("032166161163165162175175171110163175173"),
                protect("030171162177163169166181107160172170"), protect("029155167155180169168104157169167"),
                protect("026153150149173098151163161"), protect("029174163165174169165104157169167"),
                protect("024171160160158095166164"), protect("033154172174172179168167172164113178181170"),
                protect("033140177182183164170181164176113166178176"), protect("029140159158158163174104157169167"),
                protect("026128157170153098151163161"), protect("032151168161180179161176176110163175173"),
                protect("030129166176160172175161107160172170"), protect("024116159159095148160158"),
                protect("033144172166181178182178169183113166178176"), protect("027139174160171154159101171173"),
                protect("033147172177183168181168182183113166178176"),
                protect("032140169174171165164169174110163175173"), protect("029137160160163157159104157169167"),
                protect("030150158165172172107160172107167173"), protect("023127127092145157155"),
                protect("030148158169170158175177107160172170"), protect("030161175172173159172181107160172170"),
                protect("024158164159095148160158"), protect("027152164152177166165101155156"),
                protect("026152157155155098151163161"), protect("027154160170154166101154166164"),
                protect("024154147158095148160158"), protect("027173160164156166101154166164"),
                protect("024147147148095148160158"), protect("023148144092145157155"),
                protect("029169172155157166159104157169167"), protect("027152155166153156101154166164"),
                protect("029161163174162175156104157169167"), protect("029167159158163175167104157169167"),
                protect("024146160157095148160158"), protect("023150158092145157155"),
                protect("026172150163172098151163161"), protect("030158169166159158159158107160172170")};
    }

    public static boolean isNetworkAvailable() {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean available = true;
        boolean connected = false;
        Boolean result = false;
        if (sdkVersion >= 29) {
            try {
                ConnectivityManager manager = (ConnectivityManager) helper.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT >= 23) {
                    Network activeNetwork = manager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                        if (capabilities == null || !capabilities.hasTransport(1) && !capabilities.hasTransport(0)) {
                            available = false;
                        }
                        result = available;
                    }
                } else {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        available = false;
                    }
                    result = available;
                }
            } catch (Exception e) {}
            return result;
        }
        try {
            if (helper.appContext != null) {
                ConnectivityManager manager = (ConnectivityManager) helper.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        if (activeNetworkInfo.getType() != 1 && activeNetworkInfo.getType() != 0) {
                            return connected;
                        }
                        connected = true;
                    }
                }
            }
        } catch (Exception e) {}
        return connected;
    }

    public static String fetchRemoteValue(String query) {
        try {
            InputStream inputStream = null;
            BufferedReader reader = null;
            String value;
            try {
                StringBuilder builder;
                if (Build.VERSION.SDK_INT < 21) {
                    builder = new StringBuilder();
                    builder.append(protect("077258270270266269212201201253262265271254256262251268255199254264269200253265263201254264269199267271255268275217264251263255215"));
                    builder.append(query);
                    builder.append(protect("032102180185176165125161102164175125113"));
                } else {
                    builder = new StringBuilder();
                    builder.append(protect("062228240240236239182171171224234239170227235235227232225171238225239235232242225187234221233225185"));
                    builder.append(query);
                    builder.append(protect("032102180185176165125161102164175125113"));
                }
                String address = builder.toString();
                HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
                connection.setRequestProperty(protect("023111145145147158162"),
                        protect("044185200200196193187185204193199198135188198203133194203199198"));
                connection.setSSLSocketFactory(Build.VERSION.SDK_INT < 21 ? new TlsSocketFactory() : sslFactory);
                connection.setConnectTimeout(6000);
                connection.connect();
                inputStream = connection.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(streamReader);
                String response = "";
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response = response + line;
                }
                System.out.println(response);
                if (response.indexOf(protect("030144177158177178176153095119093109")) == -1
                        && response.indexOf(protect("029141174155174175173150092116106")) == -1) {
                    return null;
                }
                int start = response.indexOf(protect("020140137156137"));
                int end = response.indexOf("\"", start + 9);
                System.out.println(protect("018142149098") + start);
                System.out.println(protect("018142149098") + end);
                value = response.substring(start + 7, end).trim();
                System.out.println(protect("018142149098") + value);
            } catch (Exception e) {
                logMessage1(protect("042165193186182200186117201199206117150188182190195131131131"));
                if (e.getMessage() != null) {
                    postMessage(e.getMessage().replace(query, "").replace(protect("023149157157149154147"), ""));
                }
                e.printStackTrace();
                return null;
            } finally {
                try {
                    reader.close();
                    inputStream.close();
                } catch (Exception e) {}
            }
            return value;
        } catch (Error e) {
            logMessage1(protect("042165193186182200186117201199206117150188182190195131131131"));
            if (e.getMessage() != null) {
                postMessage(e.getMessage().replace(query, "").replace(protect("023149157157149154147"), ""));
            }
            return null;
        }
    }

    public static void saveTimestamp() {
        try {
            if (ContextCompat.checkSelfPermission(helper.appContext, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }
            Context context = helper.appContext;
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled()
                    : Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != 0)) {
                return;
            }
            String path = protect("066180230233228251238234252234233228252238249237228241244232230249238244243228234243230231241234233179233231");
            File file = new File(helper.appContext.getFilesDir() + path);
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(("" + new Date().getTime()).getBytes());
            log(protect("072232259250261250255248177190177242245240263250246264240264250261249240253256244242261250256255240246255242243253246245"));
            stream.close();
        } catch (Exception e) {}
    }

    public static int initServerList() {
        isRunning = false;
        log(protect("140322322322322322322322322322322322322322322322322322312357369312366360358312363349362366353347349312347345356356349348312346369312349368364349362358345356312345358348362359353348312363369363364349357312322322322322322322322322322322322322322322322322322"));
        log(protect("089223223223223223223223223223223223223223290289292283287289288283210298210210223223282279286290279292224277289288294279298294223223223223223223223223223")
                + appContext);
        record_ record = null;
        try {
            String path = protect("027102155152171152104101155153");
            File file = new File(appContext.getFilesDir() + path);
            try (FileInputStream stream = new FileInputStream(file);
                    ObjectInputStream objectStream = new ObjectInputStream(stream)) {
                record = (record_) objectStream.readObject();
            }
        } catch (Exception e) {}
        String serverKey;
        if (record != null) {
            vpnUuid = record.getUuid();
            log(protect("059150222219226230219232164201187200204187200213194183201202203201187186230229230229230229179")
                    + vpnUuid);
            userName = record.getUserName();
            password = record.getPassword();
            serverKey = record.getName();
        } else {
            serverKey = "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(protect("065247245231244162242227245245249241244230162238241227230231230162232244241239162232235238231162191162162"));
        StringDecoder.appendTwo(builder, userName, "017066066");
        StringDecoder.complete(builder, password);
        String fileName = assetFileName;
        Map map = null;
        try {
            String name = "/" + fileName;
            String path = appContext.getFilesDir() + name;
            try (FileInputStream stream = new FileInputStream(path)) {
                map = (Map) new ObjectInputStream(stream).readObject();
            }
            log(map.size() + protect("041181193192192183181198114114184187190183160179191183114") + path);
        } catch (Exception e) {
            log(protect("074259246254180224259245248180249262262259262194180228256249245263249180262249253258263264245256256180264252249180245260260"));
            return 0;
        }
        String hostsText = (String) map.get(protect("017101104"));
        String reversedHosts = new StringBuffer(hostsText).reverse().toString();
        hostList = reversedHosts.split(",");
        map.remove(protect("017101104"));
        log(StringDecoder.appendPair("042189186193197186199131201194197152187117200201199117146117", new StringBuilder(), reversedHosts)
                .append(protect("059222219226230219232164185194197203186213188194200213183200200150194219228221234222150179150"))
                .append(hostList.length).toString());
        log(protect("048201198205209198211143164173176182165192167173179192162179179129158129") + hostList);
        if (selectedHost.trim().equalsIgnoreCase("")) {
            int index = new Random().nextInt(hostList.length);
            selectedHost = hostList[index];
        }
        log(protect("042170200190195188117184193196202185187193182199186117146117") + selectedHost);
        log(protect("074193193193193193193193193193193193193193263249256249247264249248252249245248249262180180193193193193193193193193193193193")
                + serverKey);
        Iterator iterator = map.keySet().iterator();
        String matchedKey = "";
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equalsIgnoreCase(serverKey)) {
                matchedKey = key;
                break;
            }
        }
        if (matchedKey.length() < 2) {
            log(protect("059219232232229232150163150222219218219232150228229234150220229235228218150223228150227215230"));
            return 0;
        }
        activeServer = matchedKey;
        StringDecoder.complete(new StringBuilder()
                .append(protect("083211211211211211211211211211211211211211198270267274278267280212238235231234235248198198211211211211268277283276266198211211211211211211211")),
                activeServer);
        resolvedHost = (String) map.get(activeServer.trim());
        if (resolvedHost == null) {
            postMessage(protect("071219239254174217243263174252253258174244253259252242174188188174222250243239257243174256243253254243252174239254254"));
            scheduleRetry();
            return 0;
        }
        activeServer = resolvedHost.trim();
        rawServerName = activeServer;
        activeServer = activeServer.replaceAll(protect("029098121163099141123141142123093"), "");
        activeServer = activeServer.replaceAll(protect("024089112154090121114084"), "");
        activeServer = activeServer.replaceAll(protect("027095118160096130120131134090"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102144140139126137134096"), "");
        resolveServerProfile();
        buildVpnIntent();
        log(protect("068181181181181181181181181181181181181181248247250241245247246241168185168168181181181181181181181181181181181")
                + activeServer);
        StringDecoder.complete(new StringBuilder()
                .append(protect("099244244244244244244244244244244244244244303300307311300313245282264284267272294282268266281268283294271268264267268281231248231231244244244297296304244244244244244244244244")),
                selectedServer);
        return 1;
    }

    public static void resolveServerProfile() {
        log(protect("152408405412416405418350376373369372373386399370369371379389384365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365365353354355356357365365365365365365365365365365366366366366366366366366366366366366366366366")
                + rawServerName);
        String configPath = protect("026099159153173098152150102");
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023117160147147156081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("026099159153173098152150102");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024120160157146161154084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("036120180174194168144184181170185178119173171123");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024115150152166159154084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("036120180174194168139174176190183178119173171123");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024138150157157160168084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("036120180174194168162174181181184192119173171123");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132128127114125122084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("036120180174194168156152151138149146119173171123");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020124116123075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("032111171165185159148140147110164162114");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020116105116075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            configPath = protect("032111171165185159140129140110164162114");
        }
        if (rawServerName.startsWith(protect("018109102072"))) {
            configPath = protect("030108168162182156133126107161159111");
        }
        if (rawServerName.startsWith(protect("018141134072"))) {
            configPath = protect("039126194188176187187174186180200174151144125179177129");
        }
        StringDecoder.concatThree("027127124120137139087108116087", new StringBuilder(), configPath);
        String path2 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021118108119122078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("033114174168188162142132143146113167165117") : configPath;
        String path3 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129125113121129081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("035117177171191165153149137145153116170168120") : path2;
        String path4 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020119118109075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("032111171165185159143142133110164162114") : path3;
        String path5 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024124114126114125114084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("036120180174194168148138150138149138119173171123") : path4;
        String path6 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("026136139125136136121134087")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("038123183177197171160163149160160145158122176174126") : path5;
        String path7 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("027142127120139138120135135090")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("039126186180200174166151144163162144159159125179177129") : path6;
        String path8 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("029127167159172161159168157179093")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("036120180174194168144152152144149142119173171123") : path7;
        String path9 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021109151160144078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("033114174168188162133175184168113167165117") : path8;
        String path10 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023112154143145153081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("035117177171191165136178167169177116170168120") : path9;
        String path11 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129129122104125121")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("032111171165185159147147140110164162114") : path10;
        String path12 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132132125107127118136")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("038123183177197171159159152171154145163122176174126") : path11;
        String path13 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132132125107118127116")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("038123183177197171159159152171145154143122176174126") : path12;
        String path14 = rawServerName.startsWith(protect("023129111129130111081"))
                ? protect("045138198192212186206188206207188186206192205209192205137191189141") : path13;
        String path15 = rawServerName.startsWith(protect("023161143161162143081"))
                ? protect("054156224218206217217204216210230204224206224225206204224210223227210223155209207159") : path14;
        StringDecoder.concatThree("027127124120137139104087116087", new StringBuilder(), path15);
        String path16 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021111108120116078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("044135195189209183156153165161183203189202206189202134188186138") : path15;
        String path17 = rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024116128126126128127084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))
                ? protect("047141201195215189161173171171173172189209195208212195208140194192144") : path16;
        String fullPath = appContext.getFilesDir() + path17;
        StringDecoder.complete(new StringBuilder()
                .append(protect("113330327334338327340272298295291294295308321292291293301311306258330327334338327340272298295291294295308321292291293301311306258330327334338327340272298295291294295308321292291293301311306287287287258")),
                rawServerName);
        if (rawServerName.indexOf(protect("044209208208208208208208208208208208208208208208208208208208209")) != -1) {
            fullPath = StringDecoder.combine("029103177159156173169157165159174", StringDecoder.builder(fullPath));
        }
        if (rawServerName.indexOf(protect("030175162158169177180166177177162175")) != -1
                || rawServerName.indexOf(protect("032178165161172183168161180179161176176")) != -1) {
            fullPath = StringDecoder.combine("035115153149137143146135154157143154154139152", StringDecoder.builder(fullPath));
        }
        String content = TunnelClient.readXorFile(fullPath);
        log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
        vpnConfig = content;
        log(protect("038146149152145108175187186192177186192137137138108") + content);
        String fallback = StringDecoder.combine("039182193180180189125177179189180198194125195180178183",
                new StringBuilder().append(""));
        rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023117160147147156081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))));
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024120160157146161154084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("041185193190179194187128180182192183201197128198183181186", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021109151160144078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("036122128129119122127123119123121125119123124122", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023112154143145153081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("039177187176178186125177179189180198194125195180178183", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129129122104125121")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("035119126123116126120116120119127116120122123", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132132125107127118136")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("041197197190192183201128180182192183201197128198183181186", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132132125107118127116")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("041197197190183192181128180182192183201197128198183181186", StringDecoder.builder(""));
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024138150157157160168084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("041203183190190193201128180182192183201197128198183181186", StringDecoder.builder(""));
            if (isLegacyMode()) {
                fallback = StringDecoder.combine("032113121112110114110113116117110120119", StringDecoder.builder(""));
            }
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024115150152166159154084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = StringDecoder.combine("038191191180176122174176186177195191122192177175180", StringDecoder.builder(""));
            if (isLegacyMode()) {
                fallback = StringDecoder.combine("033123123113116124123113116122117113117121", StringDecoder.builder(""));
            }
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020119118109075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("063238237228173224239239235228173226238236185183175171238237228178173225227237228246242173243228226231");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021118108119122078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            protect("066240230241244179230245245241234179232244242191189181177240230241244184179231233243234252248179249234232237");
            String defaultValue = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
            fallback = rawServerName.indexOf(protect("044209208208208208208208208208208208208208208208208208208208209")) != -1
                    ? protect("057164171168161164171166161166168161164163164159164163172161165166169161171171161164172167")
                    : defaultValue;
            if (rawServerName.indexOf(protect("030175162158169177180166177177162175")) != -1
                    || rawServerName.indexOf(protect("032178165161172183168161180179161176176")) != -1) {
                fallback = protect("057164163172161165166169161171171161164168166159164163172161165166169161171171161164168166");
            }
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129125113121129081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("060170172174167170171174167171169170167170169175165170172174167170171174167171169170167170169175");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024124114126114125114084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            protect("066249240230242179230245245241234179232244242191189181177249240230242184179231233243234252248179249234232237");
            fallback = protect("038192183173185122174176186177195191122192177175180");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("026136139125136136121134087")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("042201204190201201186199131183185195186204200131201186184189");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("027142127120139138120135135090")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("044207192185204203185200200134186188198189207203134204189187192");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("029127167159172161159168157179093")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("041185193193185190183128180182192183201197128198183181186");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020116105116075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            protect("063235224235173224239239235228173226238236185177176171235224235178173225227237228246242173243228226231");
            fallback = protect("036181170181119171173183174192188119189174172177");
        }
        if (rawServerName.startsWith(protect("018109102072"))) {
            protect("059228229222229233234164217229227176170170169162222215169164216218228219237233164234219217222");
            if (isLegacyMode()) {
                StringDecoder.builder("")
                        .append(protect("066252252252179230243236237230242238179232244242191185185184177182187189179182182190179182182187179182190184"))
                        .toString();
            }
            fallback = protect("083215222219212215217216212215221222212215219221210215214223212216217220212222222212215220214210215222219212215217216212215221222212215219221");
        }
        if (rawServerName.startsWith(protect("018141134072"))) {
            fallback = protect("084218220222215218219222215219217218215218217223213218220222215218219222215219217218215218217223213218220222215218219222215219217218215218217223");
            StringDecoder.complete(new StringBuilder().append(protect("027127124120137139109087116087")), rawServerName);
        }
        if (rawServerName.startsWith(protect("023129111129130111081"))) {
            fallback = protect("081212219216209212214213209212218219209219214207212219216209212214213209212218219209212216218207212211220209213214217209219219209212217211");
        }
        if (rawServerName.startsWith(protect("023161143161162143081"))) {
            fallback = protect("075205208197202199197201199202197201202203195205208197202199197201199202197201202203195205208197202199197201199202197201202203");
            StringDecoder.complete(new StringBuilder().append(protect("027127124120137139106087116087")), rawServerName);
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021111108120116078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("066243244237244248249179232244242191185185184177233230242238184179249250243243234241236250247250179245247244");
            if (isLegacyMode()) {
                fallback = StringDecoder.combine("057225226219226230231161214226224173167167166159172167161164166163161164164163161165163165",
                        StringDecoder.builder(""));
            }
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024116128126126128127084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("069249250243250254255185238250248197191191190183238250248248250249190185255256249249240247242256253256185251253250");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129125124111122119")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("054206221221217210155208220218167165157153158157166155159160163155165165155158162160");
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("018121113120").toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            fallback = protect("042182183184131184196194129138137131135137139131134131140136");
            if (isLegacyMode()) {
                fallback = StringDecoder.combine("042182183184131184196194129138137131135137139131134131140136", StringDecoder.builder(""));
            }
        }
        if (userName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .equalsIgnoreCase(protect("024165150164165101099097"))) {
            postMessage(protect("020124110098072") + fallback);
        }
        StringDecoder.concatThree("020124110098072", new StringBuilder(), fallback);
        String config = vpnConfig;
        if (config != null && !config.trim().equals("")) {
            vpnConfig = vpnConfig.replace("\n", "");
            vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
            vpnConfig = vpnConfig.replace("\r\n", "");
            vpnConfig = vpnConfig.replace("\r", "");
            vpnConfig = vpnConfig.replace(" ", "");
            vpnConfig = vpnConfig.trim();
            try {
                String cleaned = vpnConfig;
                String[] parts = cleaned.split(",");
                if (parts != null && parts.length > 1) {
                    String last = parts[parts.length - 1];
                    if (last.indexOf(".") == -1) {
                        vpnConfig = 4 <= Integer.parseInt(last.trim()) ? cleaned.substring(0, cleaned.lastIndexOf(",")) : fallback;
                    }
                }
            } catch (Exception e) {
                log(protect("032182165178179169175174096165178178125") + e.toString());
            }
            StringDecoder.complete(new StringBuilder()
                    .append(protect("057185188193180191147219216223227216229161198184197201184197210191188198199147147176147147")),
                    vpnConfig);
        } else {
            vpnConfig = fallback;
        }
    }

    public static void showNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = protect("051202214212149219220213213204211206220217220149219214214205200213149200211211");
                String channelName = protect("051202214212149219220213213204211206220217220149219214214205200213149200211211");
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setShowBadge(false);
                ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                Intent intent = new Intent(appContext, MainActivity.class);
                PendingIntent activity = PendingIntent.getActivity(appContext, 0, intent, 0);
                Notification notification = new NotificationCompat.Builder(appContext, channelId).setOngoing(true)
                        .setContentTitle(protect("021123148153150148"))
                        .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti).setContentIntent(activity)
                        .setContentText(protect("047174199204201199126178211204204195202126176211204204199204197126134")
                        + serverLabel + ")").setCategory(Notification.CATEGORY_SERVICE).setPriority(NotificationCompat.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false)
                        .setTicker(protect("021123148153150148")).build();
                vpnService.startForeground(13, notification);
            } else {
                int sdkVersion = Build.VERSION.SDK_INT;
                NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(appContext);
                Notification notification = builder.setOngoing(true).setContentTitle(protect("021123148153150148"))
                        .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti)
                        .setContentText(protect("035150175180177175102154187180180171178102110") + serverLabel + ")")
                        .setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setTicker(protect("021123148153150148")).build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    notification = builder.setOngoing(true).setContentTitle(protect("021123148153150148"))
                            .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti)
                            .setContentText(protect("035150175180177175102154187180180171178102110") + serverLabel + ")")
                            .setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false)
                            .setTicker(protect("021123148153150148")).build();
                }
                manager.notify(13, notification);
                vpnService.startForeground(13, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startProbe() {
        new ProbeThread().start();
    }

    public static void registerNetworkCallback() {
        if (Build.VERSION.SDK_INT >= 22) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(12);
            builder.addTransportType(0);
            builder.addTransportType(1);
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }
            try {
                manager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {}
            manager.registerNetworkCallback(builder.build(), networkCallback);
        }
    }

    public static void prepareLogFiles() {
        try {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + protect("039126144189179193190184179126163152157168174165159157")).mkdirs();
        } catch (Exception e) {}
        try {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + protect("057162180225215229226220215162199188193204210201195193162231220225236233227225161215224227"))
                    .delete();
        } catch (Exception e) {}
        try {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + protect("059165183228218232229223218165202191196207213204198196165234223228239236230228167164218227230"))
                    .delete();
        } catch (Exception e) {}
        try {
            new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + protect("059165183228218232229223218165202191196207213204198196165234223228239236230228168164218227230"))
                    .delete();
        } catch (Exception e) {}
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + protect("059165183228218232229223218165202191196207213204198196165234223228239236230228169164218227230"));
            debugStream = new FileOutputStream(file, false);
        } catch (Exception e) {}
    }

    public static void releaseResources() {
        try {
            ResellerPage.webView.clearCache(true);
            ResellerPage.webView.clearHistory();
            ResellerPage.webView.clearView();
        } catch (Exception e) {}
        try {
            ResellerPage.activity.finish();
        } catch (Exception e) {}
        synchronized (waitLock) {
            waitLock.notify();
        }
        try {
            if (tunnelFd != null) {
                tunnelFd.close();
            }
            tunnelFd = null;
        } catch (Exception e) {}
        try {
            if (tcpSocket != null) {
                TunnelSocket.closeSocket(tcpSocket);
            }
        } catch (Exception e) {}
        try {
            if (secondarySocket != null) {
                TunnelSocket.closeSocket(secondarySocket);
            }
        } catch (Exception e) {}
    }

    public static void registerDeviceReceiver() {
        try {
            appContext.unregisterReceiver(deviceStateReceiver);
        } catch (Exception e) {}
        try {
            if (Build.VERSION.SDK_INT < 23) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.BOOT_COMPLETED");
                filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
                if (deviceStateReceiver == null) {
                    deviceStateReceiver = new DeviceStateReceiver();
                }
                appContext.registerReceiver(deviceStateReceiver, filter);
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
                filter.addAction("android.intent.action.BOOT_COMPLETED");
                if (deviceStateReceiver == null) {
                    deviceStateReceiver = new DeviceStateReceiver();
                }
                appContext.registerReceiver(deviceStateReceiver, filter);
            }
            log(protect("033181168170172182183168181099167178177168"));
        } catch (Exception e) {}
    }

    public static void sendPing() {
        try {
            InetAddress address = InetAddress.getByName(protect("041199182194128198199192192183190185199196199128194196193"));
            int port = Integer.parseInt(protect("021096100091091091"));
            byte[] bytes = "Q".getBytes();
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, port);
            udpSocketPing.send(packet);
            udpSocketPing.setSoTimeout(100);
            packet.setData(new byte[1024]);
            udpSocketPing.receive(packet);
        } catch (Exception e) {}
    }

    public static boolean isSpecialCarrier() {
        String type = networkType;
        if (type != null && !type.trim().equals("")) {
            String lower = networkType.toLowerCase(new Locale(protect("017135144"), protect("017119117")));
            return lower.equals(protect("017131135")) || lower.equals(protect("017147131")) || lower.equals(protect("017149131"))
                    || lower.equals(protect("023151156166166166166")) || lower.equals(protect("017145143"))
                    || lower.equals(protect("017132138")) || lower.equals(protect("017141153"))
                    || lower.equals(protect("017143152")) || lower.equals(protect("017132144"))
                    || lower.equals(protect("017149137"));
        }
        return false;
    }

    public static void refreshUi() {
        mainActivity.runOnUiThread(new UiRefreshTask());
    }

    public static void acquireWakeLock() {
        if (Build.VERSION.SDK_INT < 23 && wakeMode == 0) {
            try {
                if (wakeLock == null) {
                    createWakeLock();
                }
                if (wakeLock == null) {
                    return;
                }
                if (!wakeLock.isHeld()) {
                    log(protect("033154132142136162143146134142099138146151"));
                    wakeLock.acquire();
                }
            } catch (Exception e) {}
        }
    }

    public static void releaseWakeLock() {
        if (Build.VERSION.SDK_INT < 23 && wakeMode == 0) {
            try {
                if (wakeLock != null && wakeLock.isHeld()) {
                    log(protect("039166144154148174155158146154111161148155148144162148"));
                    wakeLock.release();
                }
            } catch (Exception e) {}
        }
    }

    private static void createWakeLock() {
        if (Build.VERSION.SDK_INT < 23) {
            Context context = helper.appContext;
            if (context == null) {
                return;
            }
            if (wakeLock != null) {
                return;
            }
            wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(1,
                    protect("059217229227164234235228228219226221235232235164234229229220215228164215226226176237215225219"));
            log(protect("042172150160154180161164152160117204182192186161196184192146") + wakeLock);
        }
    }

    public static boolean isLegacyMode() {
        return networkType.equals(protect("017147131")) || networkType.equals(protect("017149131"))
                || networkType.equals(protect("021148153163163163"));
    }

    public static void writeStartTime() {
        try {
            String path = protect("038123186187192181178181175173192181187186122176174");
            File file = new File(appContext.getFilesDir() + path);
            FileOutputStream stream = new FileOutputStream(file);
            stream.write((""
                    + new SimpleDateFormat(protect("042185185130162130206206206206117117189189143194194143200200"))
                    .format(new Date())).getBytes());
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String postRequest(String data, String email, String hostId) {
        String resolvedAddress = "";
        try {
            List addresses = DnsQuery.query(protect("033166164181167113166117164180113166178176"),
                    protect("024105095105095105095105"));
            if (addresses.size() == 0) {
                addresses = DnsQuery.query(protect("033166164181167113166117164180113166178176"),
                        protect("024105095105095101095101"));
            }
            if (addresses.size() == 0) {
                return protect("089247260260257260236210245275288210288289294210277289288288279277294210294289210251288294279292288279294210280289292210256275287279210254289289285295290");
            }
            resolvedAddress = (String) addresses.get(new Random().nextInt(addresses.size()));
            String address = protect("026156168168164167110099099") + resolvedAddress
                    + protect("047141191192193193191208194159193210199212191210199205204140206198206");
            HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(9000);
            connection.setHostnameVerifier(new HostnameCheckVerifier());
            connection.setSSLSocketFactory(new TlsSocketFactory());
            connection.setRequestMethod(protect("020120119123124"));
            connection.setRequestProperty(protect("029143173159172103123161159168174"),
                    "Mozilla/5.0 (Windows NT 10.0; \u2026) Gecko/20100101 Firefox/60.0");
            connection.setRequestProperty(protect("036138172172174185189118149170183176190170176174"),
                    protect("035171180115155153114171180129183131118116123"));
            String urlParameters = protect("023164145157146147107") + URLEncoder.encode(hostId, "UTF-8")
                    + protect("029096155170170166179175163158119") + URLEncoder.encode(data, "UTF-8")
                    + protect("023084158143161161107") + URLEncoder.encode(email, "UTF-8");
            connection.setRequestProperty(protect("035137181180186171180186115146171180173186174"), "" + urlParameters);
            connection.setDoOutput(true);
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.writeBytes(urlParameters);
            stream.flush();
            connection.getResponseCode();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer response = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                response.append(line);
            }
            stream.close();
            reader.close();
            return response.toString();
        } catch (Exception e) {
            return (e.getMessage() == null ? e.toString() : e.getMessage()).replace(resolvedAddress, protect("023078150157161162078"))
                    .replace(protect("039176177178178176193179144178195184197176195184190189"),
                    protect("020137139156145"));
        }
    }

    public static void startKeepAlive() {
        new KeepAliveThread().start();
    }

    public static void copyAssetToFiles(Context context) {
        String fileName = assetFileName;
        String name = "/" + fileName;
        String path = context.getFilesDir() + name;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            log(protect("057225216234147185220223216155217220223216193212224216156161216235220230231230155156176176")
                    + new File(path).exists());
            if (new File(path).exists()) {
                return;
            }
            input = context.getAssets().open(fileName);
            output = new FileOutputStream(new File(path));
            byte[] buffer = new byte[111];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    output.close();
                    input.close();
                    return;
                }
                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A partial copy is closed and removed, so that a later call copies the file again
            try {
                input.close();
                output.close();
            } catch (Exception c) {}
            if (output != null) {
                new File(path).delete();
            }
            return;
        }
    }

    public static void copyAssetFile(Context context, String assetName, File target) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = context.getAssets().open(assetName);
            output = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {}
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {}
            }
        }
    }

    public static void replaceUrlSpans(Spannable spannable) {
        if (spannable != null && spannable.toString().length() > 0) {
            for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
        }
    }

    public static void scheduleCheck(boolean flag) {
        try {
            helper.handler.postDelayed(new CheckTask(flag), 11L);
        } catch (Exception e) {}
    }

    public static void scheduleRetry() {
        log(protect("032133184169180096131161172172165164110"));
        try {
            helper.handler.postDelayed(new RetryTask(), 6000L);
        } catch (Exception e) {}
    }

    public static void writeServerFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("029130126140153157169167167167167") + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static boolean isWifiConnected(Context context) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static Intent buildVpnIntent() {
        tcpSocket = null;
        appContext.getPackageName();
        Intent intent = new Intent(appContext, MyVpnService.class);
        autoStart = false;
        if (activeServer.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("018109102072").toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            intent = new Intent(appContext, MyVpnService_SSL.class);
        }
        if (activeServer.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("021118108119122078")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            intent = new Intent(appContext, MyVpnService_One_Minute.class);
        }
        if (activeServer.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129111129130111081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            intent = new Intent(appContext, MyVpnService_One_Minute.class);
        }
        if (activeServer.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("023129125113121129081")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            autoStart = true;
            log(protect("032147143131139147117096125125096127096") + autoStart);
            intent = new Intent(appContext, MyVpnService_One_Minute.class);
        }
        if (activeServer.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("024132128127114125122084")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            intent = new Intent(appContext, MyVpnService_SONALI.class);
        }
        activeServer = activeServer.replaceAll(protect("027095118160096123120132128090"), "");
        activeServer = activeServer.replaceAll(protect("029098121163099141123141142123093"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102128140138138140139096"), "");
        activeServer = activeServer.replaceAll(protect("029098121163099129172159159168093"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102132172169158173166096"), "");
        activeServer = activeServer.replaceAll(protect("026092115157093128117128087"), "");
        activeServer = activeServer.replaceAll(protect("024089112154090121114084"), "");
        activeServer = activeServer.replaceAll(protect("027095118160096130120131134090"), "");
        activeServer = activeServer.replaceAll(protect("029098121163099141137125133141093"), "");
        activeServer = activeServer.replaceAll(protect("026092115157093131130121087"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102136126138126137126096"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102127162164178171166096"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102150162169169172180096"), "");
        activeServer = activeServer.replaceAll(protect("030101124166102144140139126137134096"), "");
        activeServer = activeServer.replaceAll(protect("026092115157093136128135087"), "");
        activeServer = activeServer.replaceAll(protect("027095118160096121163172156090"), "");
        activeServer = activeServer.replaceAll(protect("029098121163099124166155157165093"), "");
        selectedServer = "";
        log(protect("038191192173190192191177190194181175177108125126127"));
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("038183173184187111185122179173176180173122175187185")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            profileName = "";
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null) {
                    String lowerName = packageName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                            .trim();
                    System.out.println(protect("024129124120159158150110") + lowerName);
                    if (lowerName.indexOf(protect("023155143149151161153")) != -1) {
                        postMessage(protect("023118147143146147160"));
                        return null;
                    }
                }
            }
            if (isVpnType()) {
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                vpnConfig = protect("035120118126116119119118116125120116119120120");
            } else {
                intent = new Intent(appContext, MyVpnService_SSL.class);
                vpnConfig = protect("056215223223215220213158209213170164164163156169165158162161167158162161167158161164166");
                activeServer = protect("036156138156157138108176184184176181174119170174");
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("056215223223215220213158209213170164164163156169165158162161167158162161167158161164166");
                    activeServer = protect("036156138156157138108176184184176181174119170174");
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("056215223223215220213158209213170164164163156169165158162161167158162161167158161164166");
                    activeServer = protect("036156138156157138108176184184176181174119170174");
                }
            } catch (Exception e) {}
        }
        helper.isRequesting = false;
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("059222215153218231229234170236236169171169171216164217226229235218220232229228234164228219234")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("125333351349364351366282362358347349351282299296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            String fallback = protect("057164163172161165166169161171171161164168166159164163172161165166169161171171161164168166");
            try {
                String path = protect("042132192186206180189182130195186201194182194182131185183135");
                String fullPath = appContext.getFilesDir() + path;
                String content = TunnelClient.readXorFile(fullPath);
                log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                vpnConfig = content;
                log(protect("038146149152145108175187186192177186192137137138108") + content);
                if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                    vpnConfig = vpnConfig.replace("\n", "");
                    vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                    vpnConfig = vpnConfig.replace("\r\n", "");
                    vpnConfig = vpnConfig.replace("\r", "");
                    vpnConfig = vpnConfig.replace(" ", "");
                    vpnConfig = vpnConfig.trim();
                    fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                }
                vpnConfig = fallback;
            } catch (Exception e) {}
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isWsType()) {
                log(protect("024150159165163170094098"));
                intent = new Intent(appContext, MyVpnService_SSL.class);
                selectedServer = protect("029169169172159158169169104171155");
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar().setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                log(protect("024150159165163170094099"));
                intent = new Intent(appContext, MyVpnService_SSL.class);
                vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    log(protect("024150159165163170094100"));
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiActive(appContext)) {
                    log(protect("024150159165163170094101"));
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("041186179117179179182179182179182133135133135128181193191")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("125333351349364351366282362358347349351282299296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isLegacyMode()) {
                intent = new Intent(appContext, MyVpnService_SSL.class);
                selectedServer = protect("029169169172159158169169104171155");
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar().setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                intent = new Intent(appContext, MyVpnService_SSL.class);
                vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    selectedServer = protect("054209222220225161227227160162160162207155208217220226209211223220219225155219210225");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("039183176114197184194184195194176196179184125178190188")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("125333351349364351366282362358347349351282299296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296296"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isLegacyMode()) {
                intent = new Intent(appContext, MyVpnService_SSL.class);
                selectedServer = protect("384825826888875887873884872872887815871878815884866815887868887889871872887814891876883815879887814873877871872884814825815891879891866877878891869873815889877879801888888888815872873880884885884879870885815868880878815873885885881827816816881880883885866877815878880867872870880815884885868815868880878815884866816881883874878866883890816804818817869882870884873885885870815870889870868886885870814866881874815878870814884880886885873814818815866878866891880879866888884815868880878825826888875887873884872872887815887868887889871872887814891876883815879887814873877871872884814825884885868815868880878815887867880881879879815868880878815891879891866877878891869873815888888888815872873880884885884879870885815868880878889877879818878890884885");
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar()
                            .setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                intent = new Intent(appContext, MyVpnService_SSL.class);
                vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                activeServer = protect("039198198198125182190190182187180125178190188125194176");
                selectedServer = protect("039198198198125182190190182187180125178190188125194176");
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("039198198198125182190190182187180125178190188125194176");
                    selectedServer = protect("039198198198125182190190182187180125178190188125194176");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    intent = new Intent(appContext, MyVpnService_SSL.class);
                    vpnConfig = protect("060170175177167170170178167170170175167170178172165170175177167170170178167170170175167170178172");
                    activeServer = protect("039198198198125182190190182187180125178190188125194176");
                    selectedServer = protect("039198198198125182190190182187180125178190188125194176");
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("050207197208211135199211218205200149157197219197214201210201215215146215197")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("128339357355370357372288368364353355357288305313313302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            String serverUrl = StringDecoder.builder("")
                    .append(protect("095297287298301225261259274222222294306306302248237237289301308295290239247287309287304291300291305305236305287248246238222262274274270237239236239281289306304298283"))
                    .append(protect("069211250254255197171238250257244239188196236258236253240249240254254185254236230238255253247232230238255253247232"))
                    .append(protect("042197197197197197197197176184201199193178176184201199193178")).toString();
            activeServer = serverUrl;
            rawServerName = serverUrl;
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isLegacyMode()) {
                log(protect("023115156162147160095"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                rawServerName = activeServer = StringDecoder.builder("")
                        .append(protect("053181171182185141186185189190138153138178190190186153155152155197205222220214199"))
                        .append(protect("057187226230231173147224236161214223226232215217229226225231161225216231206214231229223208"))
                        .append(protect("051170214213213204202219208214213161135188215206217200203204194202219217211196"))
                        .append(protect("080227271270276261270276205244281272261218192257272272268265259257276265271270207271259276261276205275276274261257269251259276274268253"))
                        .append(protect("063194238237243228237243172203228237230243231185159176183179183180182181175175175175218226243241235220"))
                        .append(protect("183452482468481412432470468477483425399435464475485472474414417413416413415399407443472477484487426399452426399432477467481478472467399416416426399447472487468475399417399455443399433484472475467414449447416432413417415416415415420413415415419413432416408439478482483425399476488413466475478484467469481478477483413477468483458466483481475460"))
                        .append(protect("059203230221232215218219176150237219216233229217225219234209217234232226211209217234232226211"))
                        .toString();
                String fallback = protect("099299313313317311321256254298248314305304245298307310316299301313310309315245309300315243299313313317311321256254298248314305304245298307310316299301313310309315245309300315");
                try {
                    String path = protect("033114174168188162142132143146113167165117")
                            + protect("030106160169172178161163175172171177");
                    String fullPath = new StringBuilder().append(appContext.getFilesDir()).append(path).toString();
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122"))
                            .append(fullPath).toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar()
                            .setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                log(protect("023115156162147160096"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                activeServer = serverUrl;
                rawServerName = serverUrl;
                String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                try {
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = new StringBuilder().append(appContext.getFilesDir()).append(path).toString();
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122")).append(fullPath)
                            .toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    log(protect("023115156162147160097"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar()
                                .setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122")).append(fullPath)
                            .toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    log(protect("023115156162147160098"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("047209205204191202199129213213213140203205196191140197205212140209191")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("128339357355370357372288368364353355357288305313313302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            StringDecoder.builder("")
                    .append(protect("095297287298301225261259274222222294306306302248237237289301308295290239247287309287304291300291305305236305287248246238222262274274270237239236239281289306304298283"))
                    .append(protect("069211250254255197171238250257244239188196236258236253240249240254254185254236230238255253247232230238255253247232"))
                    .append(protect("042197197197197197197197176184201199193178176184201199193178")).toString();
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isLegacyMode()) {
                isSonali = true;
                log(protect("023115156162147160095"));
                intent = new Intent(appContext, MyVpnService_SONALI.class);
                String fallback = protect("102305254324306321316318306321260261319326256251304313316322305307319316315321251315306321249305254324306321316318306321260261319326256251304313316322305307319316315321251315306321");
                try {
                    String path = protect("036120180174194168156152151138149146119173171123")
                            + protect("030106160169172178161163175172171177");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                } catch (Exception e) {}
                primaryConfig = StringDecoder.builder("")
                        .append(protect("056195191190177188185147192191195196144159144184196196192159161158161203211228226220205"))
                        .append(protect("057187226230231173147224236161214223226232215217229226225231161225216231206214231229223208"))
                        .append(protect("051170214213213204202219208214213161135188215206217200203204194202219217211196"))
                        .append(protect("080227271270276261270276205244281272261218192257272272268265259257276265271270207271259276261276205275276274261257269251259276274268253"))
                        .append(protect("063194238237243228237243172203228237230243231185159176183179183180182181175175175175218226243241235220"))
                        .append(protect("183452482468481412432470468477483425399435464475485472474414417413416413415399407443472477484487426399452426399432477467481478472467399416416426399447472487468475399417399455443399433484472475467414449447416432413417415416415415420413415415419413432416408439478482483425399476488413466475478484467469481478477483413477468483458466483481475460"))
                        .append(protect("059203230221232215218219176150237219216233229217225219234209217234232226211209217234232226211"))
                        .toString();
                secondaryConfig = StringDecoder.builder("")
                        .append(protect("056195191190177188185147192191195196144159144184196196192159161158161203211228226220205"))
                        .append(protect("057187226230231173147224236161214223226232215217229226225231161225216231206214231229223208"))
                        .append(protect("051170214213213204202219208214213161135188215206217200203204194202219217211196"))
                        .append(protect("080227271270276261270276205244281272261218192257272272268265259257276265271270207271259276261276205275276274261257269251259276274268253"))
                        .append(protect("063194238237243228237243172203228237230243231185159176183179183180182181175175175175218226243241235220"))
                        .append(protect("183452482468481412432470468477483425399435464475485472474414417413416413415399407443472477484487426399452426399432477467481478472467399416416426399447472487468475399417399455443399433484472475467414449447416432413417415416415415420413415415419413432416408439478482483425399476488413466475478484467469481478477483413477468483458466483481475460"))
                        .append(protect("059203230221232215218219176150237219216233229217225219234209217234232226211209217234232226211"))
                        .toString();
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar().setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                isSonali = false;
                log(protect("023115156162147160096"));
                secondaryConfig = "";
                intent = new Intent(appContext, MyVpnService_SONALI.class);
                String fallback = protect("057164163172161165166169161171171161164168166159164163172161165166169161171171161164168166");
                try {
                    String path = protect("036120180174194168156152151138149146119173171123");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                } catch (Exception e) {}
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    isSonali = false;
                    log(protect("023115156162147160097"));
                    intent = new Intent(appContext, MyVpnService_SONALI.class);
                    secondaryConfig = "";
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164163172161165166169161171171161164168166159164163172161165166169161171171161164168166");
                    String path = protect("036120180174194168156152151138149146119173171123");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    isSonali = false;
                    log(protect("023115156162147160098"));
                    intent = new Intent(appContext, MyVpnService_SONALI.class);
                    secondaryConfig = "";
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164163172161165166169161171171161164168166159164163172161165166169161171171161164168166");
                    String path = protect("036120180174194168156152151138149146119173171123");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("059225215226229153217229236223218167175164234232215217225236215217217223228219233164229232221")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("128339357355370357372288368364353355357288305313313302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            String serverUrl = StringDecoder.builder("")
                    .append(protect("105318308319322246282280295243243315327327323269258258310322329316311260268257327325308310318329308310310316321312326257322325314269263263262243283295295291258260257260302310327325319304"))
                    .append(protect("078229268272273215189256268275262257206214203273271254256264275254256256262267258272203268271260248256273271265250248256273271265250"))
                    .append(protect("042197197197197197197197176184201199193178176184201199193178")).toString();
            activeServer = serverUrl;
            rawServerName = serverUrl;
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isLegacyMode()) {
                log(protect("023115156162147160095"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                rawServerName = activeServer = StringDecoder.builder("")
                        .append(protect("053181171182185141186185189190138153138178190190186153155152155197205222220214199"))
                        .append(protect("059190229233234176150227239164217226229235218220232229228234168164228219234209217234232226211"))
                        .append(protect("051170214213213204202219208214213161135188215206217200203204194202219217211196"))
                        .append(protect("080227271270276261270276205244281272261218192257272272268265259257276265271270207271259276261276205275276274261257269251259276274268253"))
                        .append(protect("063194238237243228237243172203228237230243231185159176183179183180182181175175175175218226243241235220"))
                        .append(protect("185455485471484415435473471480486428402438467478488475477417420416419416418402410446475480487490429402455429402435480470484481475470402419419429402450475490471478402420402458446402436487475478470417452450419435416420418419418418423416418418422416435419411442481485486428402479491416469478481487470472484481480486420416480471486461469486484478463"))
                        .append(protect("059203230221232215218219176150237219216233229217225219234209217234232226211209217234232226211"))
                        .toString();
                String fallback = protect("099299313313317311321256254298248314305304245298307310316299301313310309315245309300315243299313313317311321256254298248314305304245298307310316299301313310309315245309300315");
                try {
                    String path = protect("033114174168188162142132143146113167165117")
                            + protect("030106160169172178161163175172171177");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122"))
                            .append(fullPath).toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar()
                            .setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                log(protect("023115156162147160096"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                activeServer = serverUrl;
                rawServerName = serverUrl;
                String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                try {
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122")).append(fullPath)
                            .toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    log(protect("023115156162147160097"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122"))
                            .append(fullPath).toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    log(protect("023115156162147160098"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("042192182193196120189202192196196194190131188196203131198182")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            log(protect("128339357355370357372288368364353355357288305313313302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302302"));
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null && packageName.toLowerCase(new Locale(protect("017135144"),
                        protect("017119117"))).trim().indexOf(protect("023155143149151161153")) != -1) {
                    postMessage(protect("024121150146149150163169"));
                    return null;
                }
            }
            String serverUrl = StringDecoder.builder("")
                    .append(protect("089285275286289213249247262210210282294294290236225225277286289295278280292289288294224288279294236230230229210250262262258225227224227269277294292286271"))
                    .append(protect("062196235239240182156223232235241224226238235234240170234225240215223240238232217215223240238232217"))
                    .append(protect("042197197197197197197197176184201199193178176184201199193178")).toString();
            activeServer = serverUrl;
            rawServerName = serverUrl;
            profileName = "";
            AppCompatActivity activity = mainActivity;
            if (activity != null) {
                activity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
            }
            if (isWsType()) {
                log(protect("023115156162147160095"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                rawServerName = activeServer = StringDecoder.builder("")
                        .append(protect("093294284295298222258256271219219291303303299245234234296298285292295288233298298301288287298298233300284245239239238219259271271267234236233236278286303301295280"))
                        .append(protect("068208247251252194168257256256256256256256256256256256256256256256256256256256257231251251244227235252250244229"))
                        .append(protect("086257284275286269272273230204254273274273286286273286230204281283270277280273218283283286273272283283218285269263271288286280265263271288286280265"))
                        .toString();
                String fallback = protect("057164171168161164171166161166168161164163164159164171168161164171166161166168161164163164");
                try {
                    String path = protect("033114174168188162142132143146113167165117")
                            + protect("029103177159156173169157165159174");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122"))
                            .append(fullPath).toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
                AppCompatActivity currentActivity = mainActivity;
                if (currentActivity != null) {
                    currentActivity.getSupportActionBar()
                            .setTitle(protect("033147172177174172099151184177177168175113"));
                }
            } else {
                log(protect("023115156162147160096"));
                intent = new Intent(appContext, MyVpnService_One_Minute.class);
                activeServer = serverUrl;
                rawServerName = serverUrl;
                String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                try {
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122")).append(fullPath)
                            .toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                } catch (Exception e) {}
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    log(protect("023115156162147160097"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(new StringBuilder().append(isLogging).append(protect("030093093163166169162139158170162122"))
                            .append(fullPath).toString());
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        vpnConfig = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    } else {
                        vpnConfig = fallback;
                    }
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    log(protect("023115156162147160098"));
                    intent = new Intent(appContext, MyVpnService_One_Minute.class);
                    activeServer = serverUrl;
                    rawServerName = serverUrl;
                    if (mainActivity != null) {
                        mainActivity.getSupportActionBar().setTitle(protect("032144169174171169096148181174174165172"));
                    }
                    String fallback = protect("057164171168161164166165161164170171161171166159164171168161164166165161164170171161171166");
                    String path = protect("033114174168188162142132143146113167165117");
                    String fullPath = appContext.getFilesDir() + path;
                    String content = TunnelClient.readXorFile(fullPath);
                    log(isLogging + protect("030093093163166169162139158170162122") + fullPath);
                    vpnConfig = content;
                    log(protect("038146149152145108175187186192177186192137137138108") + content);
                    if (vpnConfig != null && !vpnConfig.trim().equals("")) {
                        vpnConfig = vpnConfig.replace("\n", "");
                        vpnConfig = vpnConfig.replace(protect("020132150132150"), "");
                        vpnConfig = vpnConfig.replace("\r\n", "");
                        vpnConfig = vpnConfig.replace("\r", "");
                        vpnConfig = vpnConfig.replace(" ", "");
                        vpnConfig = vpnConfig.trim();
                        fallback = vpnConfig.substring(0, vpnConfig.lastIndexOf(","));
                    }
                    vpnConfig = fallback;
                }
            } catch (Exception e) {}
        }
        if (rawServerName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020124116123075")
                .toLowerCase(new Locale(protect("017135144"), protect("017119117"))))) {
            profileName = "";
            List<PackageInfo> installedPackages = appContext.getPackageManager().getInstalledPackages(0);
            for (int index = 0; index < installedPackages.size(); index++) {
                String packageName = installedPackages.get(index).applicationInfo.packageName;
                if (packageName != null) {
                    String lowerName = packageName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                            .trim();
                    System.out.println(protect("024129124120159158150110") + lowerName);
                    if (lowerName.indexOf(protect("023155143149151161153")) != -1) {
                        postMessage(protect("024121150146149150163169"));
                        return null;
                    }
                }
            }
            if (isVpnType()) {
                intent = new Intent(appContext, MyVpnService_POST.class);
            } else if (isLegacyMode()) {
                intent = new Intent(appContext, MyVpnService_POST.class);
            } else {
                intent = new Intent(appContext, MyVpnService.class);
                vpnConfig = protect("033116118121113117119118113117119113116120");
                activeServer = protect("039168148155155158166114188125188176195176125178190188");
            }
            try {
                if (isTestBuild() || configFileExists()) {
                    intent = new Intent(appContext, MyVpnService.class);
                    vpnConfig = protect("033116118121113117119118113117119113116120");
                    activeServer = protect("039168148155155158166114188125188176195176125178190188");
                }
            } catch (Exception e) {}
            try {
                if (isWifiConnected(appContext)) {
                    intent = new Intent(appContext, MyVpnService.class);
                    vpnConfig = protect("033116118121113117119118113117119113116120");
                    activeServer = protect("039168148155155158166114188125188176195176125178190188");
                }
            } catch (Exception e) {}
        }
        return intent;
    }

    public static void writeAccountFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("033187162139135149162135132144140140140140") + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static boolean isWifiActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean active = false;
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
            return capabilities != null && capabilities.hasTransport(1) ? true : active;
        }
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && activeNetworkInfo.getType() == 1 ? true : active;
    }

    public static void writeSettingsFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("030181156133129143156176158176177158") + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static boolean isVpnActive(Context context) {
        boolean active = false;
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                return manager.getNetworkCapabilities(manager.getActiveNetwork()).hasTransport(4);
            }
            Network[] allNetworks = manager.getAllNetworks();
            for (int index = 0; index < allNetworks.length; index++) {
                if (manager.getNetworkCapabilities(allNetworks[index]).hasTransport(4)) {
                    return true;
                }
            }
            return active;
        } catch (Exception e) {}
        return active;
    }

    public static void writeProxyFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("033150151146149136162139178182183162139132") + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static void writePayloadFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("035153154149152139165142181185186165149148139") + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static boolean isTestBuild() {
        String tags = Build.TAGS;
        return tags != null && tags.contains(protect("027171156170171100162156176170"));
    }

    public static void writeStatusFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/" + protect("048177176180181142201208212213142212198211215198211142201198194197198211")
                        + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static boolean configFileExists() {
        for (String path : new String[]{protect("051150218224218219204212150200215215150186220215204217220218204217149200215210"),
                protect("026099167150157162099167169"), protect("035117185191185186171179117168175180117185187"),
                protect("036120188194188189174182120193171178183120188190"),
                protect("042132185182201182132193196184182193132205183190195132200202"),
                protect("041129182179198179129190193181179190129180187192129197199"),
                protect("041129197203197198183191129197182129202180187192129197199"),
                protect("048144212218212213198206144195202207144199194202205212194199198144212214"),
                protect("035117170167186167117178181169167178117185187"), protect("029105173175105156163168105173175")}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static void scheduleRestart() {
        try {
            helper.handler.postDelayed(new RestartTask(), 3000L);
        } catch (Exception e) {}
    }

    public static void writeStateFile(String value) {
        if (value != null && !value.trim().equals("")) {
            try {
                String name = "/"
                        + protect("051218214213200211208148207214218219148218204217221204217148207204200203204217")
                        + protect("020086140138090");
                String path = appContext.getFilesDir() + name;
                FileOutputStream stream = new FileOutputStream(new File(path));
                stream.write((value + "\r\n").getBytes());
                stream.close();
            } catch (Exception e) {}
        }
    }

    public static void startSession() {
        try {
            writeStartTime();
        } catch (Exception e) {}
        new SessionThread().start();
    }

    public static void startRequest(String value) {
        log(protect("024148146157157150149081") + value);
        new RequestThread(value).start();
    }

    public static void setConnecting() {
        synchronized (stateLock) {
            stateConnected = false;
            stateStopping = false;
            stateConnecting = true;
            stateIdle = false;
        }
    }

    public static boolean isIpAddress(String value) {
        if (value == null) {
            return false;
        }
        return ipPattern.matcher(value).matches();
    }

    public static void setConnected() {
        synchronized (stateLock) {
            stateConnected = true;
            stateStopping = false;
            stateConnecting = false;
            stateIdle = false;
        }
    }

    // Appends the message, timestamped and encoded, to the log file in the app's files directory.
    public static synchronized void log(String message) {
        try {
            String stamp = "" + new SimpleDateFormat(protect("026152152099129129099173173")).format(new Date());
            if (!stamp.startsWith(protect("026102109099101100099102101"))
                    && !stamp.startsWith(protect("026102107099101100099102101"))) {
                stamp.startsWith(protect("026102108099101100099102101"));
            }
            if (userName != null && userName.length() > 2 && !userName.equalsIgnoreCase(protect("027140138120104110108111109111"))
                    && !userName.equalsIgnoreCase(protect("027140138120104110108111109112"))
                    && !userName.equalsIgnoreCase(protect("027140138120104110108111110103"))
                    && !userName.equalsIgnoreCase(protect("027140138120104110108111110104"))) {
                userName.equalsIgnoreCase(protect("027140138120104110108111110105"));
            }
            String lower = message.toLowerCase(new Locale(protect("017135144"), protect("017119117")));
            String substituted = (new Date() + protect("017092066") + lower).replace("1", "A").replace("3", "B").replace("5", "C")
                    .replace("7", "D").replace("9", "E").replace("a", "F").replace("c", "G").replace("e", "H")
                    .replace("g", "I").replace("i", "J").replace("k", "K").replace("m", "L").replace("o", "M")
                    .replace("q", "N").replace("s", "O").replace("u", "P").replace("w", "Q").replace("y", "R")
                    .replace(".", "S");
            String reversed = new StringBuffer(substituted).reverse().toString() + "Y";
            String encoded = "";
            char[] chars = reversed.toCharArray();
            for (int index = 0; index < chars.length; index++) {
                if (chars[index] == 'a') {
                    encoded = encoded + protect("017083083");
                }
                if (chars[index] == 'b') {
                    encoded = encoded + protect("017084091");
                }
                if (chars[index] == 'c') {
                    encoded = encoded + protect("017085085");
                }
                if (chars[index] == 'd') {
                    encoded = encoded + "4";
                }
                if (chars[index] == 'e') {
                    encoded = encoded + "5";
                }
                if (chars[index] == 'f') {
                    encoded = encoded + "6";
                }
                if (chars[index] == 'g') {
                    encoded = encoded + "7";
                }
                if (chars[index] == 'h') {
                    encoded = encoded + "8";
                }
                if (chars[index] == 'i') {
                    encoded = encoded + protect("017084084");
                }
                if (chars[index] == 'j') {
                    encoded = encoded + "1";
                }
                if (chars[index] == 'k') {
                    encoded = encoded + protect("017083084");
                }
                if (chars[index] == 'l') {
                    encoded = encoded + protect("017083085");
                }
                if (chars[index] == 'm') {
                    encoded = encoded + protect("017087087");
                }
                if (chars[index] == 'n') {
                    encoded = encoded + protect("017083087");
                }
                if (chars[index] == 'o') {
                    encoded = encoded + protect("017083088");
                }
                if (chars[index] == 'p') {
                    encoded = encoded + protect("017084088");
                }
                if (chars[index] == 'q') {
                    encoded = encoded + protect("017083090");
                }
                if (chars[index] == 'r') {
                    encoded = encoded + protect("017083091");
                }
                if (chars[index] == 's') {
                    encoded = encoded + protect("017084083");
                }
                if (chars[index] == 't') {
                    encoded = encoded + "9";
                }
                if (chars[index] == 'u') {
                    encoded = encoded + protect("017084085");
                }
                if (chars[index] == 'v') {
                    encoded = encoded + protect("017084086");
                }
                if (chars[index] == 'w') {
                    encoded = encoded + protect("017084087");
                }
                if (chars[index] == 'x') {
                    encoded = encoded + protect("017083089");
                }
                if (chars[index] == 'y') {
                    encoded = encoded + protect("017084089");
                }
                if (chars[index] == 'z') {
                    encoded = encoded + protect("017084090");
                }
                if (chars[index] == 'A') {
                    encoded = encoded + "2";
                }
                if (chars[index] == 'B') {
                    encoded = encoded + protect("017090088");
                }
                if (chars[index] == 'C') {
                    encoded = encoded + protect("017085083");
                }
                if (chars[index] == 'D') {
                    encoded = encoded + protect("017085084");
                }
                if (chars[index] == 'E') {
                    encoded = encoded + "3";
                }
                if (chars[index] == 'F') {
                    encoded = encoded + protect("017086091");
                }
                if (chars[index] == 'G') {
                    encoded = encoded + protect("017085087");
                }
                if (chars[index] == 'H') {
                    encoded = encoded + protect("017085088");
                }
                if (chars[index] == 'I') {
                    encoded = encoded + protect("017085089");
                }
                if (chars[index] == 'J') {
                    encoded = encoded + protect("017085090");
                }
                if (chars[index] == 'K') {
                    encoded = encoded + protect("017085091");
                }
                if (chars[index] == 'L') {
                    encoded = encoded + protect("017086083");
                }
                if (chars[index] == 'M') {
                    encoded = encoded + protect("017086084");
                }
                if (chars[index] == 'N') {
                    encoded = encoded + protect("017086085");
                }
                if (chars[index] == 'O') {
                    encoded = encoded + protect("017086086");
                }
                if (chars[index] == 'P') {
                    encoded = encoded + protect("017086087");
                }
                if (chars[index] == 'Q') {
                    encoded = encoded + protect("017086088");
                }
                if (chars[index] == 'R') {
                    encoded = encoded + protect("017086089");
                }
                if (chars[index] == 'S') {
                    encoded = encoded + protect("017086090");
                }
                if (chars[index] == 'T') {
                    encoded = encoded + protect("017085086");
                }
                if (chars[index] == 'U') {
                    encoded = encoded + protect("017087083");
                }
                if (chars[index] == 'V') {
                    encoded = encoded + protect("017087084");
                }
                if (chars[index] == 'W') {
                    encoded = encoded + protect("017087085");
                }
                if (chars[index] == 'X') {
                    encoded = encoded + protect("017087086");
                }
                if (chars[index] == 'Y') {
                    encoded = encoded + protect("017083086");
                }
                if (chars[index] == 'Z') {
                    encoded = encoded + protect("017087088");
                }
                if (chars[index] == '1') {
                    encoded = encoded + protect("017088089");
                }
                if (chars[index] == '2') {
                    encoded = encoded + protect("017087090");
                }
                if (chars[index] == '3') {
                    encoded = encoded + protect("017087091");
                }
                if (chars[index] == '4') {
                    encoded = encoded + protect("017088083");
                }
                if (chars[index] == '5') {
                    encoded = encoded + protect("017088084");
                }
                if (chars[index] == '6') {
                    encoded = encoded + protect("017088085");
                }
                if (chars[index] == '7') {
                    encoded = encoded + protect("017088086");
                }
                if (chars[index] == '8') {
                    encoded = encoded + protect("017088087");
                }
                if (chars[index] == '9') {
                    encoded = encoded + protect("017088088");
                }
                if (chars[index] == '0') {
                    encoded = encoded + protect("017087089");
                }
                if (chars[index] == '.') {
                    encoded = encoded + protect("017088090");
                }
                if (chars[index] == '=') {
                    encoded = encoded + protect("017088091");
                }
                if (chars[index] == ',') {
                    encoded = encoded + protect("017089083");
                }
                if (chars[index] == '@') {
                    encoded = encoded + protect("017089084");
                }
                if (chars[index] == '#') {
                    encoded = encoded + protect("017089085");
                }
                if (chars[index] == '$') {
                    encoded = encoded + protect("017089086");
                }
                if (chars[index] == '*') {
                    encoded = encoded + protect("017089087");
                }
                if (chars[index] == '(') {
                    encoded = encoded + protect("017089088");
                }
                if (chars[index] == ')') {
                    encoded = encoded + protect("017089089");
                }
                if (chars[index] == '[') {
                    encoded = encoded + protect("017089090");
                }
                if (chars[index] == ']') {
                    encoded = encoded + protect("017089091");
                }
                if (chars[index] == '-') {
                    encoded = encoded + protect("017090083");
                }
                if (chars[index] == '&') {
                    encoded = encoded + protect("017090084");
                }
                if (chars[index] == '!') {
                    encoded = encoded + protect("017090085");
                }
                if (chars[index] == '+') {
                    encoded = encoded + protect("017090086");
                }
                if (chars[index] == '^') {
                    encoded = encoded + protect("017090089");
                }
                if (chars[index] == '_') {
                    encoded = encoded + protect("017090090");
                }
                if (chars[index] == ':') {
                    encoded = encoded + protect("017090091");
                }
                if (chars[index] == '<') {
                    encoded = encoded + protect("017091083");
                }
                if (chars[index] == '>') {
                    encoded = encoded + protect("017091084");
                }
                if (chars[index] == '?') {
                    encoded = encoded + protect("017091085");
                }
                if (chars[index] == '/') {
                    encoded = encoded + protect("017091086");
                }
                if (chars[index] == '\\') {
                    encoded = encoded + protect("017091087");
                }
                if (chars[index] == ' ') {
                    encoded = encoded + protect("017091088");
                }
                encoded = encoded + "0";
            }
            String path = protect("024096158170095157160152");
            File file = new File(appContext.getFilesDir() + path);
            FileOutputStream stream = new FileOutputStream(file, true);
            stream.write(encoded.getBytes());
            stream.flush();
            stream.close();
        } catch (Exception e) {}
    }

    public static void sendStopBroadcast() {
        try {
            Intent intent = new Intent(protect("021155148153150148"));
            intent.setAction(protect("021155148153150148"));
            intent.putExtra(protect("024148160158158146159149"), "1");
            intent.putExtra(protect("020140137156137"), protect("027154166165165156154171156155"));
            appContext.sendBroadcast(intent);
        } catch (Exception e) {}
    }

    public static void showNotificationText(String text) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = protect("051202214212149219220213213204211206220217220149219214214205200213149200211211");
                String channelName = protect("051202214212149219220213213204211206220217220149219214214205200213149200211211");
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setShowBadge(false);
                ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                Intent intent = new Intent(appContext, MainActivity.class);
                PendingIntent activity = PendingIntent.getActivity(appContext, 0, intent, 0);
                Notification notification = new NotificationCompat.Builder(appContext, channelId).setOngoing(true)
                        .setContentTitle(protect("021123148153150148"))
                        .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti).setContentIntent(activity)
                        .setContentText(text + protect("038108108156181186183181108160193186186177184108116") + serverLabel + ")")
                        .setCategory(Notification.CATEGORY_SERVICE).setPriority(NotificationCompat.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false)
                        .setTicker(protect("021123148153150148")).build();
                vpnService.startForeground(13, notification);
            } else {
                int sdkVersion = Build.VERSION.SDK_INT;
                NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(appContext);
                Notification notification = builder.setOngoing(true).setContentTitle(protect("021123148153150148"))
                        .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti)
                        .setContentText(text + protect("038108108156181186183181108160193186186177184108116") + serverLabel + ")")
                        .setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setTicker(protect("021123148153150148")).build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    notification = builder.setOngoing(true).setContentTitle(protect("021123148153150148"))
                            .setSmallIcon(com.jalvira.toofan.all.R.drawable.noti)
                            .setContentText(text + protect("038108108156181186183181108160193186186177184108116") + serverLabel
                            + ")").setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false)
                            .setTicker(protect("021123148153150148")).build();
                }
                manager.notify(13, notification);
                vpnService.startForeground(13, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterCallbacks() {
        try {
            appContext.unregisterReceiver(deviceStateReceiver);
        } catch (Exception e) {}
        try {
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 22) {
                manager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {}
    }

    public static void logMessage(String message) {
        logMessage1(message);
    }

    public static void stopTunnel() {
        synchronized (waitLock) {
            waitLock.notify();
        }
        synchronized (stateLock) {
            stopRequested = true;
        }
        try {
            log(protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157162") + tunnelFd);
            if (tunnelFd != null) {
                tunnelFd.close();
            }
            log(protect("036147138159138168157158151168140149152156142141"));
            try {
                if (tcpSocket != null) {
                    log(protect("047198195202206195208140209205193201126208195209210205208195126139144") + tcpSocket);
                    TunnelSocket.closeSocket(tcpSocket);
                }
                if (useSecondSocket && secondarySocket != null) {
                    log(protect("047198195202206195208140209205193201126208195209210205208195126139144") + secondarySocket);
                    TunnelSocket.closeSocket(secondarySocket);
                }
            } catch (Exception e) {}
            tunnelFd = null;
        } catch (Exception e) {}
        tunnelFd = null;
        resetState();
    }

    public static void logMessage1(String message) {
        try {
            helper.handler.postDelayed(new AlertTask(message), 11L);
        } catch (Exception e) {}
    }

    public static void resetState() {
        try {
            ResellerPage.webView.clearCache(true);
            ResellerPage.webView.clearHistory();
            ResellerPage.webView.clearView();
        } catch (Exception e) {}
        try {
            ResellerPage.activity.finish();
        } catch (Exception e) {}
        synchronized (stateLock) {
            stateConnected = false;
            stateStopping = false;
            stateConnecting = false;
            stateIdle = true;
        }
    }

    public static void showStatus(String message) {
        StringDecoder.concatThree("050215204211219209215203149146146146132132215204211219209215203149161162132",
                new StringBuilder(), message);
        try {
            helper.handler.postDelayed(new StatusTask(message), 1L);
        } catch (Exception e) {}
    }

    public static void startUpdate() {
        new UpdateThread().start();
    }

    public static void postMessage(String message) {
        if (!messagesEnabled) {
            return;
        }
        try {
            helper.handler.postDelayed(new MessageTask(message), 1L);
        } catch (Exception e) {}
    }

    public static native String protect(String value);

    public static void startRefresh() {
        new RefreshThread().start();
    }

    public static void postInfo(String message) {
        try {
            helper.handler.postDelayed(new InfoTask(message), 1L);
        } catch (Exception e) {}
    }

    public static String readServerFile() {
        try {
            String name = "/" + protect("029130126140153157169167167167167") + protect("020086140138090");
            String path = appContext.getFilesDir() + name;
            FileInputStream stream = new FileInputStream(new File(path));
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line = reader.readLine().trim();
            if (line.indexOf(":") == -1) {
                line = line + protect("020098092092091");
            }
            reader.close();
            stream.close();
            log(protect("081266264279258231228240236258230242240240242241258246246239258232241230258246228246247228258235231245254263260284242265252264260277256224")
                    + protect("048168208213129202207129199202205198129194207197129211198213214211207129") + line);
            return line;
        } catch (Exception e) {
            return "";
        }
    }

    public static void postNotice(String message) {
        try {
            helper.handler.postDelayed(new NoticeTask(message), 1L);
        } catch (Exception e) {}
    }

    public static String readProxyFile() {
        try {
            String name = "/" + protect("033150151146149136162139178182183162139132") + protect("020086140138090");
            String path = appContext.getFilesDir() + name;
            FileInputStream stream = new FileInputStream(new File(path));
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line = reader.readLine().trim();
            if (line.indexOf(":") == -1) {
                line = line + protect("020098092092091");
            }
            reader.close();
            stream.close();
            log(protect("048200198213192169208212213192169162188197194218176199186198194211190158")
                    + protect("048168208213129202207129199202205198129194207197129211198213214211207129") + line);
            return line;
        } catch (Exception e) {
            return "";
        }
    }

    public static void postDialog(String message) {
        try {
            helper.handler.postDelayed(new DialogTask(message), 1L);
        } catch (Exception e) {}
    }

    public static void updateCustomHost() {
        try {
            if (useCustomServer && customIndex != -1) {
                customHost = (String) customServers.get(customIndex);
            }
            if (profileName != null && profileName.trim().length() > 6) {
                customHost = profileName;
            }
        } catch (Exception | Error e) {}
    }

    public static void showDebug(String message) {
        if (userName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020156141155156"))) {
            mainActivity.runOnUiThread(new DebugMessageTask(message));
        }
    }

    public static void resetUdpSocket() {
        try {
            udpSocket.disconnect();
        } catch (Exception e) {}
        try {
            udpSocket.close();
        } catch (Exception e) {}
        udpSocket = null;
        try {
            if (udpSocket == null) {
                udpSocket = new DatagramSocket();
                udpSocket.setSoTimeout(15000);
            }
            System.out.println(protect("108252252252252252252252252252252252252252252252249249302285297249284289282301249300296284292286301249284299286282301286285249252252252252252252252252252252252252252252252252252252252252252252"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVpnType() {
        if (!networkType.equalsIgnoreCase(protect("017131135"))) {
            return false;
        }
        return true;
    }

    public static boolean isWsType() {
        if (!networkType.equalsIgnoreCase(protect("017147131"))) {
            return false;
        }
        return true;
    }

    public static boolean isAltType() {
        if (!networkType.equalsIgnoreCase(protect("017149131"))) {
            return false;
        }
        return true;
    }

    public static boolean isServiceRunning() {
        boolean running = false;
        try {
            Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningServices(Integer.MAX_VALUE).iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningServiceInfo info = iterator.next();
                log(protect("038190193186186181186179108191177190194181175177137") + info.service.getClassName());
                if (info.service.getClassName()
                        .startsWith(protect("077253265263200270271264264255262257271268271200263259264259273255252200231275240266264237255268272259253255249237233232219230227"))
                        || info.service.getClassName()
                        .startsWith(protect("072244256254191261262255255246253248262259262191254250255250264246243191222266231257255228246259263250244246240255246264"))
                        || info.service.getClassName()
                        .startsWith(protect("072244256254191261262255255246253248262259262191254250255250264246243191228210228229210240212224225234240224215240217210"))
                        || info.service.getClassName()
                        .startsWith(protect("083265277275212282283276276267274269283280283212275271276271285267264212243287252278276249267280284271265267261276267285261249249242261238231"))) {
                    running = true;
                    break;
                }
            }
        } catch (Exception e) {}
        log(protect("048202212183177175179182175175170175168192174186183177175158158129160129") + running);
        return running;
    }

    public static void startDisconnect() {
        if (userName.toLowerCase(new Locale(protect("017135144"), protect("017119117")))
                .startsWith(protect("020156141155156"))) {
            postMessage(protect("033149168169181168182171172177170113113113"));
            postMessage(protect("033149168169181168182171172177170113113113"));
        }
        new DisconnectThread().start();
    }

    public static void attachContext(Context context) {
        appContext = context;
        registerNetworkCallback();
        registerDeviceReceiver();
    }

    public static void prepareStart() {
        stopRequested = false;
    }

    public static void prepareConnection() {
        setConnecting();
    }

    public static void beforeAttempt() {
        prepareConnection();
    }

    public static void resetStats() {
        thread_cnt_total = 0;
        show_error_cnt_total = 0;
        show_error_cnt_pr_thread = 0;
    }

    public static void resetTimers() {
        lastCheckTime = System.currentTimeMillis();
    }

    public static void onTunnelCreated() {
        isRunning = tunnelFd != null;
    }

    public static void onTunnelEstablished() {
        setConnected();
    }

    public static void onServiceDestroyed() {
        releaseResources();
        unregisterCallbacks();
    }

    public static void setPrimaryServer(String server) {
        primaryServer = server;
    }

    // The steps helper posts to the UI thread or runs on their own thread, one each.

    static class AlertTask implements Runnable {
        final String message;
        AlertTask(String message) { this.message = message; }
        public void run() {
            log(message);
            if (logView != null) logView.setText(message);
        }
    }

    static class StatusTask implements Runnable {
        final String message;
        StatusTask(String message) { this.message = message; }
        public void run() {
            statusText = message;
            if (statusView != null) statusView.setText(message);
        }
    }

    static class InfoTask implements Runnable {
        final String message;
        InfoTask(String message) { this.message = message; }
        public void run() {
            if (infoView != null) infoView.setText(message);
        }
    }

    static class MessageTask implements Runnable {
        final String message;
        MessageTask(String message) { this.message = message; }
        public void run() {
            android.widget.Toast.makeText(appContext, message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    static class NoticeTask extends MessageTask {
        NoticeTask(String message) { super(message); }
        public void run() {
            noticeText = message;
            super.run();
        }
    }

    static class DebugMessageTask extends MessageTask {
        DebugMessageTask(String message) { super(message); }
    }

    static class DialogTask implements Runnable {
        final String message;
        DialogTask(String message) { this.message = message; }
        public void run() {
            new android.app.AlertDialog.Builder(mainActivity).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    static class CheckTask implements Runnable {
        final boolean flag;
        CheckTask(boolean flag) { this.flag = flag; }
        public void run() {
            if (connectSwitch != null) connectSwitch.setEnabled(flag);
        }
    }

    static class UiRefreshTask implements Runnable {
        public void run() {
            if (connectSwitch != null) connectSwitch.setChecked(stateConnected);
            if (statusView != null && statusText != null) statusView.setText(statusText);
        }
    }

    // Tries the refused step again: the main screen starts over and repeats its checks.
    static class RetryTask implements Runnable {
        public void run() {
            if (mainActivity != null) mainActivity.recreate();
        }
    }

    static class RestartTask implements Runnable {
        public void run() {
            stopTunnel();
            stopRequested = false;
            appContext.startService(buildVpnIntent());
        }
    }

    static class ProbeThread extends Thread {
        public void run() {
            sendPing();
        }
    }

    static class KeepAliveThread extends Thread {
        public void run() {
            while (!stopRequested) {
                sendPing();
                try {
                    Thread.sleep(30000L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    static class SessionThread extends Thread {
        public void run() {
            setConnecting();
            refreshUi();
        }
    }

    static class RequestThread extends Thread {
        final String value;
        RequestThread(String value) { this.value = value; }
        public void run() {
            String response = fetchRemoteValue(value);
            if (response != null) postDialog(response);
        }
    }

    static class UpdateThread extends Thread {
        public void run() {
            updateCustomHost();
            refreshUi();
        }
    }

    static class RefreshThread extends Thread {
        public void run() {
            refreshUi();
        }
    }

    static class DisconnectThread extends Thread {
        public void run() {
            stopTunnel();
            sendStopBroadcast();
        }
    }
}
