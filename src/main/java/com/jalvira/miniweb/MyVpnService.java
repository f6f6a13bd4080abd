/*
 * Runs a VPN client. It reads a saved account record and a serialized server table from the app's
 * files directory and finds the table entry named by the record. By a prefix on that entry's
 * configuration string, it either runs the connection on its own background thread or starts one
 * of several other VpnService classes, then posts a foreground notification. On the background
 * thread, run() loops over runConnectionAttempt, which picks a request template by markers in the
 * configuration, handshakes over protected sockets, sends a challenge and the credentials, and on
 * a success reply builds the tun interface through establishTunnel and blocks on worker threads.
 * Nearly all shared state lives in static fields of helper, with flag changes made under
 * helper.stateLock.
 */
package com.jalvira.miniweb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.jalvira.toofan.all.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import shared.text.format.util.StringDecoder;
import util.helper;

/**
 * Serves as the VpnService, as the Runnable for its own connection thread, and as a Handler
 * callback that shows each message as a toast.
 */
public class MyVpnService extends VpnService implements Handler.Callback, Runnable
{

    /**
     * Raw list of candidate server strings, taken from helper.vpnConfig split on commas with blank
     * items dropped. pickRandomServer removes the entry it picks, and several failure paths add
     * helper.displayLabel back. So the list shrinks as servers are tried and is rebuilt only at
     * the start of run() or in the forwarding branch of an attempt.
     */
    private List serverList;
    /**
     * Sockets for the current attempt; secondSocket is created only when helper.useSecondSocket is
     * set. Each attempt closes both before making new ones, and run() closes them again after its
     * loop, so they do not outlive the session.
     */
    Socket mainSocket, secondSocket;


    static
    {
        // Calls helper.protect once, when the class is initialised, and discards the result. Only
        // the call's side effects matter here, including the static initialisation of helper that
        // the first call to one of its static methods triggers.
        helper.protect("032141185150176174147165178182169163165");
    }

    /**
     * Counts the retries granted when connectionStatus is 1 after the worker threads end. run()
     * sets it to 0 for each session, so a session gets one such retry and the second such
     * disconnect ends it.
     */
    private int restartCount = 0;
    /**
     * Passed to setConfigureIntent when a new interface is established.
     */
    private PendingIntent pendingIntent;
    /**
     * Copy of helper.tunnelFd, taken after establishTunnel succeeds.
     */
    ParcelFileDescriptor tunnelDescriptor = null;
    /**
     * Counts loop turns in run() that returned true; the loop stops when it reaches 6.
     * runConnectionAttempt puts it back to 0 when a server accepts the credentials or asks the
     * client to wait, which is why run() also caps the loop with its own turn counter.
     */
    private int attemptCount = 0;
    /**
     * Set to 0 at the start of each attempt and read after the worker threads are joined, where 1
     * grants the single retry. It is package-visible and the threads are given this service, so it
     * can change while they run.
     */
    int connectionStatus = 0;
    /**
     * Message shown with postNotice when run() ends. Failure paths store the server's reply or a
     * fixed text here. It is cleared when a session starts, when the tunnel comes up and after
     * run() has reported it.
     */
    String lastError = "";
    /**
     * Starts as a fixed value and is replaced by the part after '#' in the reply's address field.
     * establishTunnel receives Integer.parseInt of it as the MTU, so a non-numeric value throws
     * NumberFormatException out of runConnectionAttempt into run()'s catch. A reply without '#'
     * leaves the value from the previous attempt in place.
     */
    String serverTag = helper.protect("020089093088088");


    /**
     * Handles each start request on the main thread. It loads the saved record and the server
     * table, matches the saved server name to a key, and resolves that key to its configuration
     * string. It then routes the work by the string's prefix and posts the notification. It always
     * returns START_NOT_STICKY, so the system does not recreate the service after killing it; the
     * two early returns skip both the connection and the notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {


        System.out.println(helper.protect("132310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310333334341297336330349334310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310"));


        helper.logMessage(helper.protect("140322322322322322322322322322322322322322322322322322312357369312366360358312363349362366353347349312347345356356349348312346369312349368364349362358345356312345358348362359353348312363369363364349357312322322322322322322322322322322322322322322322322322"));

        // helper.appContext and helper.vpnService are set before anything else because later
        // helper calls and the notification code read them; startForeground is called through
        // helper.vpnService.
        helper.appContext = getApplicationContext();

        // Cleared on every start so a value from an earlier session does not carry over;
        // runConnectionAttempt sets it again for each attempt.
        helper.useAltEndpoint = false;

        helper.vpnService = MyVpnService.this;
        helper.logMessage(helper.protect("089223223223223223223223223223223223223223290289292283287289288283210298210210223223282279286290279292224277289288294279298294223223223223223223223223223") + helper.appContext);


        // File name of the saved record. It is appended to getFilesDir() with no separator added,
        // unlike the table path below, which gets an explicit '/'.
        String profileFileName = helper.protect("027102155152171152104101155153");

        record_ p = null;

        try{

            // Reads one serialized record_ object, and try-with-resources closes both streams even
            // when readObject throws. A missing file, unreadable data or a failed cast all land in
            // the empty catch and leave p null, which is treated as having no saved account.
            File profileFile = new File(this.getApplicationContext().getFilesDir() + profileFileName);
            try (FileInputStream fis = new FileInputStream(profileFile); ObjectInputStream reader = new ObjectInputStream(fis))
            {
                p = (record_)reader.readObject();
            }


        }
        catch (Exception e)
        {
            // no saved record yet
        }

        String savedServer = "";
        if(p != null)
        {
            // With a record, its uuid, credentials and server name seed helper. Without one,
            // savedServer stays empty, so the key search below matches only an empty key,
            // serverKey stays shorter than 2 characters, and the start ends there.
            helper.vpnUuid = p.getUuid();
            helper.logMessage(helper.protect("059150222219226230219232164201187200204187200213194183201202203201187186230229230229230229179") + helper.vpnUuid);

            helper.userName = p.getUserName();
            helper.password = p.getPassword();
            savedServer = p.getName();

        }
        // Builds a log line from the username and password through StringDecoder; the builder is
        // not used after this.
        StringBuilder sb = new StringBuilder();
        sb.append(helper.protect("065247245231244162242227245245249241244230162238241227230231230162232244241239162232235238231162191162162"));
        StringDecoder.appendWithSuffix(sb, helper.userName, "017066066");
        StringDecoder.appendAndLog(sb, helper.password);

        // The table sits in the files directory under helper.assetFileName with a '/' prefix. It
        // is a serialized Map whose keys are server names and whose values are configuration
        // strings, plus one extra entry that holds the host list.
        String f = helper.assetFileName;
        Map serverMap = null;
        try
        {
            f = "/" + f;
            String localUrl = helper.appContext.getFilesDir() + f;

            // A failure to open, read or cast the map ends the start with START_NOT_STICKY, before
            // any thread, service or notification is started.
            try (FileInputStream fis = new FileInputStream(localUrl); ObjectInputStream is = new ObjectInputStream(fis))
            {
                serverMap = (Map) is.readObject();
            }
            helper.logMessage(serverMap.size() + helper.protect("041181193192192183181198114114184187190183160179191183114") + localUrl);

        }
        catch (Exception e)
        {
            helper.logMessage(helper.protect("074259246254180224259245248180249262262259262194180228256249245263249180262249253258263264245256256180264252249180245260260"));
            return START_NOT_STICKY;
        }


        // The host list is stored reversed, as one comma-separated string. A stored "y.b,x.a"
        // becomes "a.x,b.y" after reverse() and then the array {"a.x", "b.y"}. A missing entry
        // makes hostsText null, and the StringBuffer constructor then throws, which nothing here
        // catches.
        String hostsText = (String) serverMap.get(helper.protect("017101104"));
        StringBuffer reversed = new StringBuffer(hostsText);
        hostsText = reversed.reverse().toString();
        helper.hostList = hostsText.split(",");
        // Removing the host-list entry leaves only server entries in the map, so the key search
        // below cannot match it.
        serverMap.remove(helper.protect("017101104"));

        helper.logMessage(StringDecoder.decodeAndAppend("042189186193197186199131201194197152187117200201199117146117", new StringBuilder(), hostsText).append(helper.protect("059222219226230219232164185194197203186213188194200213183200200150194219228221234222150179150")).append(helper.hostList.length).toString());
        helper.logMessage(helper.protect("048201198205209198211143164173176182165192167173179192162179179129158129") + helper.hostList);

        int rand = 0;

        // pick a random endpoint when none is selected yet
        if(helper.selectedHost.trim().equalsIgnoreCase(""))
        {
            // Runs only when no host is chosen yet. nextInt(length) returns 0 to length-1, so
            // three hosts give index 0, 1 or 2. An empty stored string still splits into one empty
            // element, so the bound passed to nextInt is at least 1.
            Random random = new Random();

            rand = random.nextInt(helper.hostList.length);
            helper.selectedHost = helper.hostList[rand];
        }


        helper.logMessage(helper.protect("042170200190195188117184193196202185187193182199186117146117") + helper.selectedHost);


        helper.logMessage(helper.protect("074193193193193193193193193193193193193193263249256249247264249248252249245248249262180180193193193193193193193193193193") + savedServer);


        String serverKey = "";

        // Takes the first key equal to the saved name, ignoring case. When two keys differ only in
        // case, the map's iteration order decides which one wins.
        Iterator iterator = serverMap.keySet().iterator();
        while (iterator.hasNext())
        {
            String key = (String) iterator.next();
            if(key.equalsIgnoreCase(savedServer))
            {
                serverKey = key;
                break;
            }
        }


        // Covers both the no-match case, where serverKey stays empty, and one-character keys;
        // either way the start ends without a connection or a notification.
        if(serverKey.length()<2)
        {
            helper.logMessage(helper.protect("059219232232229232150163150222219218219232150228229234150220229235228218150223228150227215230"));
            return START_NOT_STICKY;
        }



        // helper.activeServer holds the table key only for the next log line; it is then replaced
        // by the trimmed configuration string.
        helper.activeServer = serverKey;

        StringDecoder.appendAndLog(new StringBuilder().append(helper.protect("083211211211211211211211211211211211211211198270267274278267280212238235231234235248198198211211211211268277283276266198211211211211211211211")), helper.activeServer);


        helper.resolvedHost = (String) serverMap.get(helper.activeServer.trim());
        if(helper.resolvedHost == null)
        {
            helper.postDialog(helper.protect("071219239254174217243263174252253258174244253259252242174188188174222250243239257243174256243253254243252174239254254"));

            helper.scheduleRetry();


        }

        helper.activeServer = helper.resolvedHost.trim();

        // helper.rawServerName keeps the configuration string with its prefix, because
        // establishTunnel matches prefixes on it after activeServer has had them stripped.
        helper.rawServerName = helper.activeServer;


        // choose the service implementation by the configuration prefix
        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("018109102072").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            // Both sides are lowercased with a Locale built from fixed values rather than the
            // device default, so the match does not change with the device language. These are
            // separate ifs, not else-ifs, so when several prefixes match, the last assignment to
            // intent wins. When none matches, intent stays the request that started this service.
            intent=new Intent(this, MyVpnService_SSL.class);
        }

        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021118108119122078").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            // A second prefix that routes to the same MyVpnService_One_Minute class.
            intent=new Intent(this,MyVpnService_One_Minute.class);
        }


        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023129111129130111081").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            intent=new Intent(this,MyVpnService_One_Minute.class);
        }

        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023129125113121129081").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            // This prefix sets helper.autoStart, and the next check, on the same prefix, also
            // routes to MyVpnService_One_Minute.
            helper.autoStart = true;
            helper.logMessage(helper.protect("032147143131139147117096125125096127096") + helper.autoStart);

        }

        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023129125113121129081").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            intent = new Intent(this, MyVpnService_One_Minute.class);
        }


        if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("024132128127114125122084").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
        {
            // Last of the routing checks, so a match here overrides any earlier one.
            intent = new Intent(this, MyVpnService_SONALI.class);
        }

        // replaceAll treats each pattern as a regular expression. After these four removals,
        // activeServer holds the text that the marker checks, the placeholder fill and the tunnel
        // setup work on.
        helper.activeServer = helper.activeServer.replaceAll(helper.protect("029098121163099141123141142123093"), "");
        helper.activeServer = helper.activeServer.replaceAll(helper.protect("024089112154090121114084"), "");
        helper.activeServer = helper.activeServer.replaceAll(helper.protect("027095118160096130120131134090"), "");
        helper.activeServer = helper.activeServer.replaceAll(helper.protect("030101124166102144140139126137134096"), "");

        // helper.resolveServerProfile and, below, helper.prepareStart run only after activeServer
        // has its final value and before any thread or service is started.
        helper.resolveServerProfile();

        helper.logMessage(helper.protect("068181181181181181181181181181181181181181248247250241245247246241168185168168181181181181181181181181181181181") + helper.activeServer);

        helper.prepareStart();

        // This service's own entries run here; the others go to the service their prefix picked.
        if (intent.getComponent().getClassName().equals(getClass().getName()))
        {
            // Runs run() on this instance, and the thread is kept in helper.monitorThread so
            // onDestroy can interrupt it. run() is synchronized, so a second start while a session
            // is active blocks the new thread until the first session ends.
            helper.monitorThread = new Thread(this);
            helper.monitorThread.start();
        }
        else if (Build.VERSION.SDK_INT >= 26)
        {
            // From API 26, a service started this way must call startForeground soon after it
            // starts, which is the target service's job.
            startForegroundService(intent);
        }
        else
        {
            startService(intent);
        }


        // helper.serverLabel is shown in the notification text below.
        helper.serverLabel = helper.protect("027120163174152176170087134165");

        try
        {


            helper.logMessage(helper.protect("062233245234235240229226229223221240229235234219201213210204202207193206210197191193219235234232245"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {

                // API 26 and later need a channel before a notification can be posted. Creating a
                // channel whose id already exists does not reset the importance the user may have
                // changed.
                String NOTIFICATION_CHANNEL_ID = helper.protect("053205217215152222223216216207214209223220223152222217217208203216152203214214156");
                String channelName = helper.protect("053205217215152222223216216207214209223220223152222217217208203216152203214214156");


                // IMPORTANCE_LOW shows the notification without sound, and setShowBadge(false)
                // keeps it off the launcher icon.
                NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);

                chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                chan.setShowBadge(false);


                NotificationManager manager = (NotificationManager) helper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(chan);


                // Tapping the notification opens MainActivity.
                Intent intnt = new Intent(helper.appContext, MainActivity.class);
                PendingIntent pendingIntnt = PendingIntent.getActivity(helper.appContext, 0, intnt, 0);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(helper.appContext, NOTIFICATION_CHANNEL_ID);

                Notification notification = notificationBuilder.setOngoing(true).setContentTitle(helper.protect("021123148153150148")).setSmallIcon(R.drawable.noti).setContentIntent(pendingIntnt).setContentText(helper.protect("042150193204182206200117164195117167202195195190195188117125") + helper.serverLabel + ")").setCategory(Notification.CATEGORY_SERVICE).setPriority(NotificationCompat.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false).setTicker(helper.protect("021123148153150148")).build();

                // Id 132 is shared with the pre-O branch. This runs even when the work went to
                // another service class, so this service also stays in the foreground until it
                // stops.
                helper.vpnService.startForeground(132, notification);
            }
            else
            {
                Notification.Builder notificationBuilder;
                int SERVICE_ID = 132;
                int SDK_INT = android.os.Build.VERSION.SDK_INT;

                NotificationManager manager = (NotificationManager) helper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationBuilder = new Notification.Builder(helper.appContext);
                Notification noti = notificationBuilder.setOngoing(true).setContentTitle(helper.protect("021123148153150148")).setSmallIcon(R.drawable.noti).setContentText(helper.protect("032129172183161185179096143174096096104") + helper.serverLabel + ")").setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setTicker(helper.protect("021123148153150148")).build();

                // On API 17 and later, the same builder is reused with setShowWhen(false) to hide
                // the timestamp, and that second build replaces the first.
                if (Build.VERSION.SDK_INT >= 17)
                {
                    noti = notificationBuilder.setOngoing(true).setContentTitle(helper.protect("021123148153150148")).setSmallIcon(R.drawable.noti).setContentText(helper.protect("032129172183161185179096143174096096104") + helper.serverLabel + ")").setPriority(Notification.PRIORITY_LOW).setAutoCancel(true).setShowWhen(false).setTicker(helper.protect("021123148153150148")).build();
                }

                // notify posts the notification with id 132, and startForeground with the same id
                // then ties it to this service.
                manager.notify(SERVICE_ID, noti);

                helper.vpnService.startForeground(SERVICE_ID, noti);
            }




        }
        catch (Exception es)
        {
            // A failure while building or posting the notification is only printed; the connection
            // thread or the other service has already been started and keeps running.
            es.printStackTrace();
        }

        return START_NOT_STICKY;
    }

    /**
     * Body of the connection thread. It marks the state as connecting, builds serverList, picks a
     * first server, then calls runConnectionAttempt in a loop of at most 10 turns. The loop ends
     * on a false result, a stop request, or attemptCount reaching 6. Every exit, including
     * exceptions from an attempt, reaches the cleanup after the try, which reports lastError,
     * resets the shared flags, closes the sockets and the tun descriptor, and stops the service.
     */
    @Override
    public synchronized void run()
    {


        boolean connected = false;

        // The label lets the no-server case leave the try with break session, skipping the wake
        // lock and the loop but still reaching the cleanup.
        session:
        try
        {

            helper.logMessage(helper.protect("023158160091160163156"));

            // Gives this thread a Looper, which any Handler created on it needs. Each session runs
            // on a new Thread, so prepare() is never called twice on one thread.
            Looper.prepare();

            // The flags change under helper.stateLock, and scheduleCheck(false) is called while
            // the lock is still held, so readers that take the lock see the whole change at once.
            synchronized (helper.stateLock)
            {
                helper.stateIdle = false;

                helper.stopRequested = false;
                helper.stateConnecting = true;
                lastError = "";
                helper.isLocked = false;

                helper.scheduleCheck(false);

            }

            helper.logMessage(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + helper.vpnConfig);

            // Empty and blank items are dropped, so "a,,b, " gives the list [a, b].
            String[] aS = helper.vpnConfig.split(",");
            serverList = new ArrayList();
            for (int c = 0; c < aS.length; c++)
            {
                if(aS[c] != null &&  !aS[c].trim().equals(""))
                {
                    serverList.add(aS[c]);
                }
            }

            // Logs how many servers remain after filtering.
            helper.logMessage(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + serverList.size());

            int b =0;
            // Without a stored uuid, a random server is chosen. With one, it is used when
            // serverList contains it exactly (case-sensitive) and removed so later random picks
            // skip it; otherwise a random server is chosen. b ends as 1 when a server was chosen
            // and as 0 only when the list was empty.
            if ((helper.vpnUuid == null || helper.vpnUuid.equals("")) )
            {
                b = pickRandomServer();
            }
            else
            {
                if(serverList.contains(helper.vpnUuid))
                {
                    b =1;
                    helper.displayLabel = helper.vpnUuid;
                    serverList.remove(helper.displayLabel);
                    helper.logMessage(helper.protect("077239237227232225186230219237238186237223230223221238223222186237223236240223236200200200200200200200200200200200200200200200200") + helper.vpnUuid);

                }
                else
                {
                    b = pickRandomServer();
                }
            }



            // With no server at all, the notice is posted and the session skips straight to
            // cleanup.
            if(b==0)
            {
                helper.postNotice(helper.protect("074215245258180258259264180247259258258249247264180264259180263249262266249262194180228256249245263249180262249264262269194"));
                break session;
            }


            helper.logMessage(helper.protect("035154149154135146102153139152156139152131102") + helper.vpnConfig);



            // restartCount and attemptCount start at 0 for each session. The wake lock is held
            // during the attempts and released after the loop.
            restartCount = 0;
            helper.acquireWakeLock();
            attemptCount =0;
            int loopcount = 0;
            // Ends after 10 turns even when attempts keep resetting attemptCount, and after 6 true
            // results in a row without a reset. For example, if every attempt fails to protect its
            // sockets, each returns true and raises attemptCount by one, so the sixth such turn
            // makes it 6 and ends the loop.
            while (true && attemptCount < 6 && loopcount!=10)
            {
                loopcount++;

                // helper.stopRequested is checked only between attempts; an attempt already under
                // way runs to its own end.
                if (helper.stopRequested)
                {
                    break;
                }

                helper.logMessage(helper.protect("050167211210210201199216205210203146146146132132197216216201209212161162132") + attemptCount);

                // true means loop again, including after an established session ends normally;
                // false means stop.
                connected = runConnectionAttempt();
                if (connected)
                {
                    // Nothing is posted when lastError is empty or starts with either of two fixed
                    // prefixes. Otherwise the error is posted with the attempt number, but only
                    // from the second turn on, since attemptCount is still 0 on the first.
                    if(lastError == null || lastError.trim().equals("")
                            || lastError.startsWith(helper.protect("036141190185181178172170189174105149184176178183"))
                            || lastError.startsWith(helper.protect("030144162175179162175093131178169169")))
                    {


                    }
                    else
                    {
                        if(attemptCount != 0)
                        {
                            helper.postNotice(lastError + helper.protect("017066125") +  attemptCount + helper.protect("020087093072133"));
                        }
                    }

                    // Counts only the turns that returned true; the continue skips the false
                    // branch below.
                    attemptCount++;
                    continue;
                }
                else
                {
                    synchronized (helper.stateLock)
                    {
                        if (!helper.stateConnected)
                        {
                            boolean stillConnecting = helper.stateConnecting;
                        }
                    }
                    // A false result ends the loop whatever the state flags are.
                    break;
                }
            }

            // Released here on the normal path. An exception from an attempt skips this line, and
            // the release then depends on the network check below.
            helper.releaseWakeLock();


        }
        catch(Exception e)
        {
            // Exceptions from an attempt, including InterruptedException when onDestroy interrupts
            // this thread during a sleep or join, are logged here and then fall through to the
            // cleanup.
            helper.logMessage(helper.protect("020111151156072") + e.toString());
        }

        helper.logMessage(helper.protect("024118169154165154159152"));

        // stopSelf only asks the system to stop the service. The rest of this method keeps running
        // on this thread, possibly after onDestroy has interrupted it.
        this.stopSelf();

        // lastError is reported once here and cleared below under the lock.
        helper.postNotice(lastError);
        synchronized (helper.stateLock)
        {
            helper.stateIdle = true;
        }


        helper.showStatus(helper.protect("018116139139"));




        // Without a network, helper.isLocked is set and the wake lock stays held; with a network,
        // the lock is released.
        if (!helper.isNetworkAvailable())
        {
            synchronized (helper.stateLock)
            {
                helper.isLocked = true;
            }

        }
        else
        {
            helper.releaseWakeLock();

        }

        helper.logMessage(helper.protect("048201198205209198211143180164169166165182173166192164176175175158158159") + helper.isLocked);

        // Resets every state flag to idle in one locked step, so readers that take the lock never
        // see connected and idle together; scheduleCheck(true) also runs while the lock is held.
        synchronized (helper.stateLock)
        {
            helper.stateIdle = true;
            helper.stateConnected = false;
            helper.stateConnecting = false;
            lastError = "";
            helper.stateStopping = false;
            helper.scheduleCheck(true);
        }



        // Closing both sockets here ends any worker traffic still using them.
        TunnelSocket.closeSocket(mainSocket); TunnelSocket.closeSocket(secondSocket);

        // A failure to close the tun descriptor is ignored, since the field is set to null either
        // way.
        if (helper.tunnelFd != null)
        {
            try
            {
                helper.tunnelFd.close();
            }
            catch (Exception | Error ec)
            {

            }
            helper.tunnelFd = null;

        }

        // helper.isBound is cleared last, after the interface has been closed.
        synchronized (helper.stateLock)
        {
            helper.isBound = false;
        }





    }

    /**
     * Picks a random entry, stores it in helper.displayLabel and removes it from serverList,
     * returning 1, or returns 0 when the list is empty. For example, with [a, b, c] and nextInt(3)
     * returning 1, displayLabel becomes b and the list becomes [a, c]. Because picked entries are
     * removed, calls without re-adding never return the same server twice.
     */
    private int pickRandomServer()
    {
        int max = serverList.size();

        if(max == 0)
        {
            helper.logMessage(helper.protect("018085085082") + serverList.size());
            return 0;
        }
        Random random = new Random();

        int i = random.nextInt(max);

        helper.displayLabel = (String)serverList.get(i);
        serverList.remove(i);

        return 1;
    }

    /**
     * Receives a file over mainSocket, then fills a VpnService.Builder with: the MTU from id, ip
     * as a /32 address, /32 routes for ip, for an address derived from it and for subnet, a route
     * with prefix length 0, app exclusions, and subnet as the DNS server. It reuses the current
     * interface when helper.profileName already equals ip and a descriptor exists. Otherwise it
     * closes the old descriptor, waits two seconds and establishes a new one. It returns false
     * only when establishing throws or gives null, and on success marks the state connected.
     */
    private boolean establishTunnel(String ip,String subnet,int id)
    {


        helper.logMessage(StringDecoder.decodeAndAppend("023119126078119126107", new StringBuilder(), ip).append(helper.protect("032132142147137144096132142147137144125")).append(subnet).toString());


        // VpnService.Builder is an inner class, so it is created against this service instance.
        VpnService.Builder builder = new VpnService.Builder();

        try
        {

            {
                // The file name starts as a default and is overridden by whichever prefix check
                // below matches last. The checks read helper.rawServerName, which still carries
                // the prefix stripped from activeServer.
                String privFilePath = helper.protect("026099159153173098152150102");


                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023117160147147156081").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("026099159153173098152150102");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("024120160157146161154084").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("036120180174194168144184181170185178119173171123");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("024115150152166159154084").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("036120180174194168139174176190183178119173171123");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("024138150157157160168084").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("036120180174194168162174181181184192119173171123");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021109151160144078").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("033114174168188162133175184168113167165117");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023112154143145153081").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("035117177171191165136178167169177116170168120");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("023129129122104125121").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("032111171165185159147147140110164162114");
                }

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("024132132125107127118136").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))))
                {
                    privFilePath = helper.protect("038123183177197171159159152171154145163122176174126");
                }





                // The chosen name is appended to getFilesDir() without a separator, as with the
                // saved record.
                privFilePath = getApplicationContext().getFilesDir() + privFilePath;

                helper.logMessage(helper.protect("023116151154147107108") + privFilePath);

                // Reads data from mainSocket into privFilePath. A result of 0 posts a dialog but
                // does not stop the setup, and an exception anywhere in this block is only logged
                // with its stack trace before the setup continues.
                int res = TunnelClient.receiveToFile(mainSocket, privFilePath);

                if (res == 0)
                {
                    helper.logMessage(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));
                    helper.postDialog(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));
                }

                helper.logMessage(helper.protect("059233219232236219232150226223233234150218229237228226215229218219218150232219234179179179180") + res);


            }
        }
        catch (Exception e)
        {
            String sStackTrace = StringDecoder.stackTraceOf(new StringWriter(), e);

            StringDecoder.decodeAppendAndLog("038184181191192108176187195186184173187176177176137", new StringBuilder(), sStackTrace);


        }

        // Called again after the file has been received and before the builder is filled.
        helper.resolveServerProfile();

        builder.setSession(helper.protect("033151178178169164177099151184177177168175"));

        // setMtu throws IllegalArgumentException for 0 or less. Nothing here catches it, so it
        // ends the session through run()'s catch, as does a bad address or prefix in the add calls
        // below.
        builder.setMtu(id);
        builder.addAddress(ip, 32);

        if(Build.VERSION.SDK_INT >=21)
        {
            builder.addRoute(ip, 32 );

            String ip3[] = ip.split("\\.");
            String routeIp = ip3[0]+"."+ip3[1]+"."+ip3[2]+helper.protect("017080083");

            builder.addRoute(routeIp, 32 );
            StringDecoder.decodeAppendAndLog("032179165178182165178096169176096125096", new StringBuilder(), routeIp);
        }


        // subnet is routed as a /32 here and used as the DNS server below.
        builder.addRoute(subnet, 32 );


        if(Build.VERSION.SDK_INT >=22)
        {
            // Passing null to setUnderlyingNetworks (available from API 22) makes the VPN follow
            // the system's default network.
            builder.setUnderlyingNetworks(null);
        }

        // A prefix length of 0 makes this route cover every address of its family, so that traffic
        // goes into the tunnel.
        builder.addRoute(helper.protect("024097095097095097095097"),0);

        if(Build.VERSION.SDK_INT >=21)
        {
            // App rules have to go on the builder before establish(), since they cannot change
            // once the interface exists.
            VpnAppGuard.disallowBlockedApps(builder);
        }


        builder.addDnsServer(subnet);



        // reuse the existing interface when the address has not changed
        if(helper.profileName.equalsIgnoreCase(ip) && helper.tunnelFd != null)
        {

            // On reuse no new descriptor is made, but helper.profileName and the connected state
            // are still updated below.
            helper.logMessage(helper.protect("032148149142096146133109149147137142135"));

        }
        else
        {

            helper.logMessage(helper.protect("035154155148102152139153154135152154143148141"));
            try
            {
                // When helper.tunnelFd is null, close throws NullPointerException, which the catch
                // absorbs, and the two-second pause is then skipped. An interrupt during the pause
                // is also absorbed here.
                helper.tunnelFd.close();

                helper.logMessage(helper.protect("041149190193197187192185114197199181181183197197184199190"));
                Thread.sleep(2000);

            }
            catch (Exception | Error e)
            {
            }



            helper.tunnelFd = null;



            try
            {
                // establish() creates the tun interface from the builder's settings and returns
                // null when this app is not the prepared VPN, which is handled below.
                // helper.onTunnelCreated runs only when establish returns without throwing.
                helper.tunnelFd = builder.setConfigureIntent(pendingIntent).establish();
                helper.onTunnelCreated();
            }
            catch(Exception e)
            {

                // An exception from establish is shown as a dialog with its stack trace and
                // message, and the method returns false with helper.tunnelFd still null.
                String sStackTrace = StringDecoder.stackTraceOf(new StringWriter(), e);
                String msg = StringDecoder.decodeAndAppend("050209205210216201214202197199201132202197205208201200132210205217208208161", new StringBuilder(), sStackTrace).append(helper.protect("099266296309231309310315231296298298300314314231285279277231267300317304298300245245279307300296314300231313300297310310315231308310297304307300231296309299231315313320257231")).append(e.getMessage()).toString();

                helper.postDialog(msg);



                return false;
            }
            catch(Error es)
            {

                // An Error from establish is handled the same way, with only its message.
                String text = new StringBuilder().append(helper.protect("101269299312234312313318234299301301303317317234288282280234270303320307301303248248282310303299317303234316303300313313318234311313300307310303234299312302234318316323260260234")).append(es.getMessage()).toString();
                helper.postDialog(text);
                return false;
            }

            helper.logMessage(helper.protect("069243240247251240253185248212249255240253241236238240171243240247251240253185248212249255240253241236238240200201") + helper.tunnelFd);
            // A null descriptor means the interface was not created; the user sees a dialog and
            // the attempt fails.
            if(helper.tunnelFd == null)
            {
                String text =helper.protect("105278308321243321322327243308310310312326326243297291289243279312329316310312257257291319312308326312243325312309322322327243320322309316319312243308321311243327325332269243321328319319");


                helper.postDialog(text);

                return false;
            }
            helper.onTunnelEstablished();

        }





        // Recording ip lets the next call reuse this interface when the same address comes back.
        helper.profileName = ip;
        helper.isRunning = true;


        // Marks the session connected and clears lastError while holding the lock.
        synchronized (helper.stateLock)
        {
            helper.stateConnected = true;
            lastError = "";
            helper.scheduleCheck(true);
        }

        helper.logMessage(helper.protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157161") + helper.tunnelFd);

        helper.logMessage(helper.protect("047198195202206195208140209205193201126208195209210205208195126139143") + helper.tcpSocket);




        return true;

    }

    /**
     * Shows a short toast for each message. Toast.makeText with an int treats message.what as a
     * string resource id, so what must name one. Returning true marks the message handled.
     */
    @Override
    public boolean handleMessage(Message message)
    {

        if (message != null)
        {
            Toast.makeText(MyVpnService.this, message.what, Toast.LENGTH_SHORT).show();
        }
        return true;
    }


    /**
     * One connection attempt. It chooses a request template in data and a host value in
     * helper.defaultHost from markers in helper.activeServer. It then opens and protects fresh
     * sockets, handshakes, sends a challenge and the credentials, and acts on the reply. A success
     * reply leads to establishTunnel and the worker threads, and the method blocks until they
     * finish. true tells run() to loop again and false tells it to stop; some failures throw
     * instead, ending the session through run()'s catch.
     */
    private boolean runConnectionAttempt() throws IOException, InterruptedException
    {

        // The result is discarded, as in the static block.
        helper.protect("036192192192119182184195195178181170119184187176");

        // Each attempt starts with status 0 and the default host value; the marker checks below
        // may replace the host value.
        connectionStatus = 0;
        helper.defaultHost = helper.protect("020095090093092");


        // build the request template for the configured connection type
        String data = StringDecoder.appendDecodedToString(StringDecoder.newBuilder(StringDecoder.decodeInto("147375374378379327399411411407353342342386399396392395396409388327367379379375342344341344386394411409403388367406410411353327386399396392395396409388386394411409403388362406405405396394411400406405353327402396396407340392403400413396386394411409403388386394411409403388",
                StringDecoder.newBuilder(""))).append(helper.protect("026119131130130121119136084")), helper.displayLabel,
                "050158156148132172184184180147149146149191199216214208193191199216214208193");


        // Each check re-reads helper.activeServer, skips null or blank values, and searches it
        // case-insensitively with the fixed Locale. indexOf(...) != -1 means the marker appears
        // anywhere in the string, not only at its start.
        String typxyzx = helper.activeServer;

        if ((typxyzx != null) && !typxyzx.trim().equals(""))
        {
            if (helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("026161098150152098151163161")) != -1)
            {
                // This marker sets another fixed host value and a template built only from
                // constants, without helper.displayLabel.
                helper.defaultHost = helper.protect("020096088096088");
                data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                        StringDecoder.newBuilder(StringDecoder.decodeInto("138344356355355346344361309393323376388309349361361357324326323326368376393391385370349388392393335309393323376388368376393391385370357391388397398322344388387387378376393382388387335309352378378389322342385382395378368376393391385370368376393391385370",
                        StringDecoder.newBuilder(""))));
            }
        }


        // helper.forwardSecure is cleared on every attempt and set only inside the forwarding
        // branch below.
        helper.forwardSecure = false;
        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("018141152152")) != -1)
        {

            // Forwarding branch: reloads serverList from helper.vpnConfig, picks a server, and
            // resolves a name to an address through helper.fetchRemoteValue before starting
            // SshTunnel toward it. After connect, helper.displayLabel becomes a fixed value and
            // helper.defaultHost the tunnel's local port as text. The later handshake therefore
            // targets that forwarded port instead of the remote server.
            helper.resolveServerProfile();

            String[] aS = helper.vpnConfig.split(",");
            serverList = new ArrayList();
            for (int c = 0; c < aS.length; c++)
            {
                if(aS[c] != null &&  !aS[c].trim().equals(""))
                {
                    serverList.add(aS[c]);
                }
            }

            // Logs the size of the rebuilt list.
            helper.logMessage(helper.protect("045141195192199203192205137174160173177160173186167164174175152152") + serverList.size());


            pickRandomServer();
            helper.prepareConnection();

            // Labels that are not addresses are resolved first. A null result fails the attempt
            // with a message and, by returning false, stops run()'s loop.
            if (!helper.isIpAddress(helper.displayLabel))
            {
                String resolved = helper.fetchRemoteValue(helper.displayLabel);

                if (resolved == null)
                {
                    helper.postMessage(helper.protect("045159169174149123171199192188206192123207205212123188194188196201"));


                    lastError = helper.protect("045159169174149123171199192188206192123207205212123188194188196201");
                    return false;
                }

                helper.postMessage(helper.protect("029136155167159090128169175168158"));
                helper.displayLabel = resolved;
            }

            String t = helper.activeServer;

            // A second marker, checked only inside this branch, turns on helper.forwardSecure
            // before SshTunnel.connect is called.
            if ((t != null) && !t.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("020144155155090")) != -1)
            {
                helper.forwardSecure = true;
            }


            // forward through a local port
            SshTunnel.host = helper.displayLabel;
            SshTunnel.forwardHost = SshTunnel.host;
            SshTunnel.connect();

            helper.displayLabel = helper.protect("027104105110101103101103101104");
            // The local port becomes plain decimal text; a port of 1080 gives "1080".
            helper.defaultHost = StringDecoder.newBuilder("").append(SshTunnel.localPort).toString();

            StringBuilder builder = new StringBuilder();
            StringDecoder.appendWithSuffix(builder, helper.defaultHost,
                    "057217226226160160160160160160160160160160160160160160160160160160160160160160160160173147");
            StringDecoder.appendAndLog(builder, helper.displayLabel);
        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107179166159162175107160172170")) != -1)
        {

            // This template is built from five decoded pieces joined with literal CRLF separators,
            // the outermost of them taking a double CRLF, all wrapped in one more decoded piece.
            // The break token is then replaced as in most blocks.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("165402400415363435447447443389378378440377433428430432429442442438377430442440378363403415415411378380377380422430447445439424403442446447389363440377433428430432429442442438377430442440422430447445439424398442441441432430447436442441389363438432432443376428439436449432422430447445439424422430447445439424",
                    StringDecoder.newBuilder(StringDecoder.decodeIntoWith("054189223220229230154176220219219210208225214220219167141216210210221206217214227210",
                    StringDecoder.newBuilder(StringDecoder.decodeIntoWith("044192199203204146120197134190185187189186199199195134187199197",
                    StringDecoder.newBuilder(StringDecoder.decodeIntoWith("066205244248249191165200244243243234232249165237249249245191180180242179235230232234231244244240179232244242",
                    StringDecoder.newBuilder(StringDecoder.decodeIntoWith("057219226230231173147224161217212214216213226226222161214226224147187199199195162164161164",
                    StringDecoder.newBuilder(StringDecoder.decodeIntoWith("069206218217217208206223171206250249249240238255171243255255251197186186248185241236238240237250250246185238250248",
                    new StringBuilder(), "\r\n")), "\r\n")), "\r\n")), "\r\n")), "\r\n\r\n")))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("035179116189174167186185167182182116169181179")) !=-1)
        {

            // Uses the same host value as the marker at 806, with a template in the default's
            // shape that carries helper.displayLabel.
            helper.defaultHost = helper.protect("020096088096088");

            data = StringDecoder.appendDecodedToString(StringDecoder.newBuilder(StringDecoder.decodeInto("179429427442390462474474470416405405467469456463466459404460455457459456469469465404457469467390430442442438405407404407449457474472466451430469473474416390467469456463466459404460455457459456469469465404457469467449457474472466451425469468468459457474463469468416390465459459470403455466463476459449457474472466451449457474472466451",
                    StringDecoder.newBuilder(""))).append(helper.protect("026119131130130121119136084")), helper.displayLabel,
                    "053164162154162154138178190190186153155152155197205222220214199197205222220214199")
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101155166158101154166164")) !=-1)
        {

            // Sets a third fixed host value. The template carries helper.displayLabel, and the
            // block at 1548 builds this same template for another marker.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.appendDecodedToString(StringDecoder.newBuilder(StringDecoder.decodeInto("189459458462463411483495495491437426426498498498425476491491487480425478490488426490488426488496494484478411451463463459426428425428470478495493487472451490494495437411498498498425476491491487480425478490488426490488426488496494484478470478495493487472446490489489480478495484490489437411486480480491424476487484497480470478495493487472470478495493487472",
                    StringDecoder.newBuilder(""))).append(helper.protect("026119131130130121119136084")), helper.displayLabel,
                    "051161155155154135175187187183150152149152194202219217211196194202219217211196")
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }


        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158110107160172170")) !=-1)
        {

            // A seven-level nested template whose innermost part carries helper.displayLabel. The
            // blocks at 989, 1341, 1401, 1418, 1446 and 1463 build this exact template again. 1341
            // checks this same marker, so for such entries data is simply rebuilt there.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }
        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158111107160172170")) !=-1)
        {

            // First of four adjacent checks, each with its own marker and a two-piece constant
            // template without helper.displayLabel. This marker is checked again at 1435, whose
            // template, coming later, replaces this one.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("176432431435436384456468468464410399399471471471398400454449451453450463463459398451463461399384424436436432399401398401443451468466460445424463467468410384471471471398400454449451453450463463459398451463461443451468466460445419463462462453451468457463462410384459453453464397449460457470453443451468466460445443451468466460445",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }


        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158112107160172170")) !=-1)
        {

            // Same shape as the block above, with a different template body.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("173426425429430378450462462458404393393465465465392448443445447444457457453392445457455393378418430430426393395392395437445462460454439418457461462404378465465465392448443445447444457457453392445457455437445462460454439413457456456447445462451457456404378453447447458391443454451464447437445462460454439437445462460454439",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158113107160172170")) !=-1)
        {

            // Same shape, using the shortest host value among these four.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("164408407411412360432444444440386375375447447447374425440440436429374427439437375360400412412408375377374377419427444442436421400439443444386360447447447374425440440436429374427439437419427444442436421395439438438429427444433439438386360435429429440373425436433446429419427444442436421419427444442436421",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158114107160172170")) !=-1)
        {

            // Its inner piece is the one used again at 1435, 1480 and 1491.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("131342341345346294366378378374320309309381363360308364359361363360373373369308361373371309294334346346342309311308311353361378376370355334373377378320294381363360308364359361363360373373369308361373371353361378376370355353361378376370355",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101154166174101154166164")) != -1)
        {
            // This marker is checked again at 1418 with the same template, so a match there
            // rebuilds the same data.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107160165166171166107160172170")) != -1)
        {
            // A long constant template. The blocks at 1032 and 1043 build the identical template
            // under other markers with different host values.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("245570569573574522537542592600588607593538598599606545540592603542543605598602601547593598599598595536594606599598522562574574570537539536539581589606604598583562601605606548522594606606602548537537599611587589589601607600606536601599587600606591598536601599537599611587589589601607600606537581589606604598583557601600606591600606535566591600593606594548522538581589606604598583557601600600591589606595601600548522589598601605591581589606604598583581589606604598583",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("032173110173175162169172185110163175173")) != -1)
        {
            helper.defaultHost = helper.protect("017090082");

            // Assembled from three fixed strings and one decoded piece. Every CR and LF is
            // stripped first, so line breaks appear only where the break token stands once it is
            // replaced with CRLF.
            data = StringDecoder.newBuilder(StringDecoder.newBuilder("")
                    .append(helper.protect("084240238253201273285285281227216216268280279279270268285215278280267274277290215268280278215284266201241253253249216218215217260268285283277262"))
                    .append(helper.protect("074220259263264206180252264264260206195195247259258258249247264194257259246253256269194247259257194263245239247264262256241"))
                    .append(helper.protect("065197241240240231229246235241240188162237231231242175227238235248231221229246244238223221229246244238223"))
                    .toString()).append(helper.protect("038175187188187167175192190184169167175192190184169"))
                    .toString().replace("\r", "").replace("\r\n", "").replace("\n", "")
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104169166158107104157169167")) != -1)
        {
            // Same template as at 1006, with the third host value.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("245570569573574522537542592600588607593538598599606545540592603542543605598602601547593598599598595536594606599598522562574574570537539536539581589606604598583562601605606548522594606606602548537537599611587589589601607600606536601599587600606591598536601599537599611587589589601607600606537581589606604598583557601600606591600606535566591600593606594548522538581589606604598583557601600600591589606595601600548522589598601605591581589606604598583581589606604598583",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107173166176166115107160172170")) != -1)
        {
            // Same template again, with the host value used at 1045's default.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("245570569573574522537542592600588607593538598599606545540592603542543605598602601547593598599598595536594606599598522562574574570537539536539581589606604598583562601605606548522594606606602548537537599611587589589601607600606536601599587600606591598536601599537599611587589589601607600606537581589606604598583557601600606591600606535566591600593606594548522538581589606604598583557601600600591589606595601600548522589598601605591581589606604598583581589606604598583",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("033176113182183164181171184165113166178176")) != -1)
        {
            // Another constant template without helper.displayLabel.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("180428440439439430428445393410415413407418409407410417418407410414414419410410418413393433445445441408410407410452460477475469454433472476477419393480480480407476477458475465478459407460472470452460477475469454449406440471469466471462406433472476477419393480480480407476477458475465478459407460472470452460477475469454452460477475469454",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104165155165155104157169167")) != -1)
        {
            // Sets helper.useAltEndpoint with its own port and protocol values, which the
            // handshake later uses in place of helper.displayLabel and helper.defaultHost. The
            // template carries helper.displayLabel. The else branches here, at 1101 and at 1517
            // clear the flag.
            helper.useAltEndpoint = true;
            helper.defaultPort = helper.protect("029107106104107115104107114104110");
            helper.defaultProtocol = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("200471469484432504516516512458447447519519519446500517446497501432472484484480447449446449491499516514508493472511515516458432519519519446500517446497501491499516514508493467511510510501499516505511510458432507501501512445497508505518501491499516514508493480514511520521445467511510510501499516505511510458432507501501512445497508505518501491499516514508493491499516514508493",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel,
                    "143344342334318358370370366333335332335377385402400394379353397396396387385402391397396344318393387387398331383394391404387377385402400394379366400397406407331353397396396387385402391397396344318393387387398331383394391404387377385402400394379377385402400394379")))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }
        else
        {
            helper.useAltEndpoint = false;

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107168158168158110107160172170")) != -1)
        {
            // Same settings as the block at 1064, with a different template; its else clears the
            // flag again even when the earlier block set it.
            helper.useAltEndpoint = true;
            helper.defaultPort = helper.protect("029107106104107115104107114104110");
            helper.defaultProtocol = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("200471469484432504516516512458447447509509515446500517446497501432472484484480447449446449491499516514508493472511515516458432509509515446500517446497501491499516514508493467511510510501499516505511510458432507501501512445497508505518501491499516514508493480514511520521445467511510510501499516505511510458432507501501512445497508505518501491499516514508493491499516514508493",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel,
                    "143344342334318358370370366333335332335377385402400394379353397396396387385402391397396344318393387387398331383394391404387377385402400394379366400397406407331353397396396387385402391397396344318393387387398331383394391404387377385402400394379377385402400394379")))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }
        else
        {
            helper.useAltEndpoint = false;

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104173159174107104157169167")) != -1)
        {
            // Constant template that is built again at 1229 under another marker.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("197473474478467473472477426498510510506452441441513513513440496491493495492505505501440493505503441503505492499502495426466478478474441443440443485493510508502487466505509510452426513513513440496491493495492505505501440493505503441503505492499502495485493510508502487461505504504495493510499505504452426501495495506439491502499512495485493510508502487485493510508502487",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104173159174108104157169167")) != -1)
        {

            // Carries helper.displayLabel. No token replacement happens here; the common replace
            // after all checks covers it.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.appendDecodedToString(StringDecoder.newBuilder(StringDecoder.decodeInto("162405404408409357429441441437383372372434371446436442441442423426371424436434357397409409405372374371374416424441439433418397436440441383357434371446436442441442423426371424436434416424441439433418392436435435426424441430436435383357432426426437370422433430443426416424441439433418416424441439433418",
                    StringDecoder.newBuilder(""))).append(helper.protect("026119131130130121119136084")), helper.displayLabel,
                    "050158156148132172184184180147149146149191199216214208193191199216214208193");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104173159174110104157169167")) != -1)
        {

            // Constant template with no token replacement of its own.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("168416417421410416415420369441453453449395384384456456456383455442435438451383436448446384369409421421417384386383386428436453451445430409448452453395369456456456383455442435438451383436448446428436453451445430404448447447438436453442448447395369444438438449382434445442455438428436453451445430428436453451445430",
                    StringDecoder.newBuilder(""))));

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107168178168178175107160172170")) !=-1)
        {

            // Seven nested decoded pieces with no helper.displayLabel.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("065218175200241244249227244230175202241245246188162179178176179184182176180178186176182221229246244238223",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("063215172206237235232237228172199238242243185159176175173176181179173177175183173179218226243241235220",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050172211215216158132149148146149154152146150148156146152191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("078224236235235226224241189261273273269215204204206205203206211209203207205213203209204189229241241237204206203206248256273271265250",
                    StringDecoder.newBuilder("")))))))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("036182119171184187184185170176181170119172184182")) !=-1)
        {

            helper.defaultHost = helper.protect("020096088096088");
            // Also turns on helper.useAltEndpoint, with a port and protocol that differ from those
            // at 1064. The template nests ten decoded pieces.
            helper.useAltEndpoint = true;
            helper.defaultPort = helper.protect("033121124113118115113116124120113116119121");
            helper.defaultProtocol = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("066221178203244247252230247233234233178203244247191165182181179182187185179183181189179185224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("063215172206237235232237228172199238242243185159176175173176181179173177175183173179218226243241235220",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050172211215216158132149148146149154152146150148156146152191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("078224236235235226224241189261273273269215204204206205203206211209203207205213203209204189229241241237204206203206248256273271265250",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("095257269268268259257274222244247236241238236239247243236239242244248246238246238254239238236239244242236240238246236242222262274274270237239236238281289306304298283",
                    StringDecoder.newBuilder("")))))))))))))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104170163174155104157169167")) !=-1)
        {

            // First of three blocks that share their outer and innermost pieces and differ only in
            // the third piece from the outside.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("054181220224225167141228228228155225228214225225210223155208220218200208225223217202",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("092264263267268216231240237302239239237299237289285286302294238287294302239302284232293295300302281230288300293292216256268268264231233230233275283300298292277",
                    StringDecoder.newBuilder("")))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }


        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104167155174155104157169167")) !=-1)
        {

            // Second of the three blocks sharing outer pieces.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("045163202206207149123137193188190192189202202198182190207205199184",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("092264263267268216231240237302239239237299237289285286302294238287294302239302284232293295300302281230288300293292216256268268264231233230233275283300298292277",
                    StringDecoder.newBuilder("")))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("032173110173161180161175173110163175173")) !=-1)
        {

            // Third of the three blocks sharing outer pieces.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228262259268269193215259258258249247264253259258206180223249249260193213256253266249239247264262256241239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138225225225152217217220207206217217152219203197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("092264263267268216231240237302239239237299237289285286302294238287294302239302284232293295300302281230288300293292216256268268264231233230233275283300298292277",
                    StringDecoder.newBuilder("")))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }


        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104173159174109104157169167")) != -1)
        {
            // Same template as the block at 1107, with no token replacement of its own.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("197473474478467473472477426498510510506452441441513513513440496491493495492505505501440493505503441503505492499502495426466478478474441443440443485493510508502487466505509510452426513513513440496491493495492505505501440493505503441503505492499502495485493510508502487461505504504495493510499505504452426501495495506439491502499512495485493510508502487485493510508502487",
                    StringDecoder.newBuilder(""))));

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020155155148098"))) {
            try
            {


                String[] alip = helper.activeServer.split(":");


                String vip = alip[1];
                String port1 = alip[2];

                helper.defaultHost = port1.trim();

                data = "";

                // The template is built by plain concatenation: helper.displayLabel and the port
                // in the first part, the second field of the entry in a later part.
                data = helper.protect("026119131130130121119136084") + helper.displayLabel + ":" + port1
                        + helper.protect("036105145157157153120122119122164172189187181166");
                data = data + helper.protect("023118157161162104078") + vip.trim()
                        + helper.protect("032155163180178172157155163180178172157");
                data = data + helper.protect("038175187188187167175192190184169167175192190184169");
            }
            catch (Exception e)
            {
                helper.postDialog(helper.protect("039152189197176187184179111151180176179180193111137111") + helper.activeServer);
                return false;
            }

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("032169174177181169178165178110174165180")) != -1)
        {
            // Five-level template with helper.displayLabel and no token replacement of its own.
            helper.defaultHost = helper.protect("020095090093092");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162157156159138178190190186153155152154197205222220214199197205222220214199")))))))))));

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104168159177108104157169167")) != -1)
        {
            // Shares its template with the next block; only the host value differs.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("089245289288294279288294223262299290279236210275290290286283277275294283289288225289277294279294223293294292279275287269277294292286271269277294292286271",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138183190171176182186174175183185152184175190197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("045171170174175123138123163175175171138140137140182190207205199184",
                    StringDecoder.newBuilder(""))))))));

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104168159177109104157169167")) != -1)
        {
            // Same template as the block above, with another host value.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("089245289288294279288294223262299290279236210275290290286283277275294283289288225289277294279294223293294292279275287269277294292286271269277294292286271",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138183190171176182186174175183185152184175190197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("045171170174175123138123163175175171138140137140182190207205199184",
                    StringDecoder.newBuilder(""))))))));

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107176172175175182107160172170")) != -1)
        {
            // Shares its six-piece template with the next block under another marker.
            helper.defaultHost = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("149383413399412343363401399408414356330366395406416403405345348344347344346330338374403408415418357330383357330363408398412409403398330355357330381375343369355353349368330364415403406398345378378380347344347354346352347346344346347347339389397414412406391389397414412406391",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("063215172206237235232237228172199238242243185159176175173176181179173177175183173179218226243241235220",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050172211215216158132149148146149154152146150148156146152191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228227231232180252264264260206195195197196194197202200194198196204194200195180220232232228195197194196239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("102272284283283274272289237254254259251255253255251262260251255257257263261253269254253251254259257251255253261251257237277289289285252254251254296304321319313298296304321319313298",
                    StringDecoder.newBuilder("")))))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107168178177177158107160172170")) != -1)
        {
            // Identical to the block above except for the marker.
            helper.defaultHost = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("149383413399412343363401399408414356330366395406416403405345348344347344346330338374403408415418357330383357330363408398412409403398330355357330381375343369355353349368330364415403406398345378378380347344347354346352347346344346347347339389397414412406391389397414412406391",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("063215172206237235232237228172199238242243185159176175173176181179173177175183173179218226243241235220",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050172211215216158132149148146149154152146150148156146152191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("074228227231232180252264264260206195195197196194197202200194198196204194200195180220232232228195197194196239247264262256241",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("102272284283283274272289237254254259251255253255251262260251255257257263261253269254253251254259257251255253261251257237277289289285252254251254296304321319313298296304321319313298",
                    StringDecoder.newBuilder("")))))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158110107160172170")) != -1)
        {
            // Same marker and template as the block at 923, so a match rebuilds identical data.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104170155179155104157169167")) != -1)
        {
            // Six nested decoded pieces, with no helper.displayLabel.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("077221233232232223221238186275251258265265200253265263212206206205186226238238234201203200203245253270268262247245253270268262247",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("069204238238240251255184208249238250239244249242197171244239240249255244255260230238255253247232230238255253247232",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("065210244241250251175197241240240231229246235241240188162237231231242175227238235248231221229246244238223",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("158401431417430361381419417426432374348393427438421424424413363369362364348356403421426416427435431348394400348365364362364375348403421426370368375348436370368375348430434374370364362364357348387417415423427363366364365364364365364365348386421430417418427436363370364362364407415432430424409",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("045163202206207149123212188195202202137190202200182190207205199184",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("068203215214214205203220168257233240247247182235247245194188188187168208220220216183185182185227235252250244229",
                    StringDecoder.newBuilder("")))))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107177158171178110107160172170")) != -1)
        {
            // Shares its first pieces with the next block, which adds one more piece inside.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("162410440426439370390428426435441383357393422433443430432372375371374371373357365401430435442445384357410384357390435425439436430425357381371374371373384357405430445426433357375357413401357391442430433425372404405402375371374380374373375379371373373379371397374366416424441439433418416424441439433418",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050188145179210208205210201145172211215216158132209209215191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("036145184188189131105182182188164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("083233245244244235233250198270282282278224213213275275281213281267280284274267282281213275275281198238250250246213215212215257265282280274259",
                    StringDecoder.newBuilder("")))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("036182119189170183190188177187174174119172184182")) != -1)
        {
            // Same as the block above plus one extra inner piece.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("162410440426439370390428426435441383357393422433443430432372375371374371373357365401430435442445384357410384357390435425439436430425357381371374371373384357405430445426433357375357413401357391442430433425372404405402375371374380374373375379371373373379371397374366416424441439433418416424441439433418",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("050188145179210208205210201145172211215216158132209209215191199216214208193",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("036145184188189131105182182188164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("083233245244244235233250198270282282278224213213275275281213281267280284274267282281213275275281198238250250246213215212215257265282280274259",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("081230242241241232230247195218219209212213219209213213209218214221215215214195235247247243210212209211254262279277271256254262279277271256",
                    StringDecoder.newBuilder("")))))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159178169177166107160172170")) != -1)
        {
            // Builds the template from the block at 923 under another marker.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101154166174101154166164")) !=-1)
        {
            // Same marker and template as the block at 989.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159158159158111107160172170")) != -1)
        {
            // Same marker as the block at 940 but with the inner piece from 977. Because it runs
            // later, its template is the one such entries end up with.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("131342341345346294366378378374320309309381363360308364359361363360373373369308361373371309294334346346342309311308311353361378376370355334373377378320294381363360308364359361363360373373369308361373371353361378376370355353361378376370355",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158104101154166164")) != -1)
        {
            // Builds the template from the block at 923 under another marker.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158105101154166164")) != -1)
        {
            // Builds the template from the block at 923 under yet another marker.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("066200230232237234178200244243249247244241191165243244178232230232237234224232249247241226224232249247241226",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("051173217214213219148172213203148175219219215218161135182213194202219217211196",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("059206163188229232237215232218219218163198232229234229176150222234234230233209217234232226211",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("053178217221222164138210152208203205207204217217213152205217215197205222220214199",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("084240238253201273285285281227216216273215271266268270267280280276215268280278216273283216269268232201241253253249216218215218260268285283277262",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "053164162159159157138178190190186153155152154197205222220214199197205222220214199")))))))))))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158106101154166164")) != -1)
        {
            // Two-piece template with the inner piece from the block at 977.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("131342341345346294366378378374320309309381363360308364359361363360373373369308361373371309294334346346342309311308311353361378376370355334373377378320294381363360308364359361363360373373369308361373371353361378376370355353361378376370355",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158107101154166164")) != -1)
        {
            // Same template as the block above under another marker.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("131342341345346294366378378374320309309381363360308364359361363360373373369308361373371309294334346346342309311308311353361378376370355334373377378320294381363360308364359361363360373373369308361373371353361378376370355353361378376370355",
                    StringDecoder.newBuilder("")))).replace(helper.protect("023137145162160154139"), "\r\n");

        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("029167104165155165155104157169167")) != -1)
        {
            // Re-checks the marker from 1064 after every other block that touches
            // helper.useAltEndpoint, so this if and its else set the flag's final value for the
            // attempt.
            helper.useAltEndpoint = true;
            helper.defaultPort = helper.protect("029107106104107115104107114104110");
            helper.defaultProtocol = helper.protect("020096088096088");

            data = StringDecoder.decodeInto("036184185185164172189187181166164172189187181166",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("200471469484432504516516512458447447519519519446500517446497501432472484484480447449446449491499516514508493472511515516458432519519519446500517446497501491499516514508493467511510510501499516505511510458432507501501512445497508505518501491499516514508493480514511520521445467511510510501499516505511510458432507501501512445497508505518501491499516514508493491499516514508493",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel,
                    "143344342334318358370370366333335332335377385402400394379353397396396387385402391397396344318393387387398331383394391404387377385402400394379366400397406407331353397396396387385402391397396344318393387387398331383394391404387377385402400394379377385402400394379")))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");

        }
        else
        {
            helper.useAltEndpoint =false;

        }
        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158108101154166164")) != -1)
        {
            // Three nested decoded pieces with the third host value.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("114296340339339330328345334340339287261328337340344330296308307307298296313261338338340327334337330345348334345345330343275339330345287285277261301313313309276278275277320328345343337322320328345343337322",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("065202241245246188162239235240235183175179176241242231244227175239235240235176240231246221229246244238223",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("089258257261262210282294294290236225225287283288283231223227224289290279292275223287283288283224288279294225210250262262258225227224227269277294292286271",
                    StringDecoder.newBuilder("")))))))).replace(helper.protect("023137145162160154139"), "\r\n");

        }


        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("030170107159169172160168107160172170")) != -1)
        {
            // Short template with helper.displayLabel in its inner part.
            helper.defaultHost = helper.protect("017090082");

            data = StringDecoder.decodeInto("038175187188187167175192190184169167175192190184169",
                    StringDecoder.newBuilder(StringDecoder.decodeInto("072217256260261203177252242243242266242255264246246252253266191244256254203197197196236244261259253238236244261259253238",
                    StringDecoder.newBuilder(StringDecoder.appendDecodedToString(StringDecoder.newBuilder("").append(helper.protect("026119131130130121119136084")),
                    helper.displayLabel, "044146144141141139120160172172168135137134137179187204202196181")))))
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }

        typxyzx = helper.activeServer;
        if ((typxyzx != null) && !typxyzx.trim().equals("") && helper.activeServer.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf(helper.protect("027164101171158109101154166164")) != -1)
        {
            // Same template and host value as the block at 909, under another marker.
            helper.defaultHost = helper.protect("018089089088");

            data = StringDecoder.appendDecodedToString(StringDecoder.newBuilder(StringDecoder.decodeInto("189459458462463411483495495491437426426498498498425476491491487480425478490488426490488426488496494484478411451463463459426428425428470478495493487472451490494495437411498498498425476491491487480425478490488426490488426488496494484478470478495493487472446490489489480478495484490489437411486480480491424476487484497480470478495493487472470478495493487472",
                    StringDecoder.newBuilder(""))).append(helper.protect("026119131130130121119136084")), helper.displayLabel,
                    "051161155155154135175187187183150152149152194202219217211196194202219217211196")
                    .replace(helper.protect("023137145162160154139"), "\r\n");
        }



        // Fills the template's placeholder with the trimmed configuration string. The break token
        // is then replaced everywhere, covering tokens in the substituted text and templates that
        // skipped their own replace.
        data = data.replace(helper.protect("026143156153149152153166145"), helper.activeServer.trim());

        data = data.replace(helper.protect("023137145162160154139"), "\r\n");


        helper.logMessage(StringDecoder.decodeAndAppend("026124121117120121134113114", new StringBuilder(), data).append(helper.protect("029126169175156166159157169168119")).append(helper.useSecondSocket).toString());


        // One TunnelClient is shared by all the worker threads created after a success reply.
        TunnelClient tunnelClient = new TunnelClient();
        // The last attempt's sockets are closed before new ones are made
        TunnelSocket.closeSocket(mainSocket); TunnelSocket.closeSocket(secondSocket);
        // Cleared before the new sockets are made, so no closed socket from the previous attempt
        // stays in the fields.
        mainSocket = null; secondSocket = null;

        if(helper.socketMode==0)
        {
            // Binding to port 0 gives each socket a free local port before protect() and the
            // handshake use it.
            mainSocket =new Socket();
            mainSocket.bind(new InetSocketAddress(0));



            // The second socket exists only when helper.useSecondSocket is set, and every later
            // use checks the same flag.
            if(helper.useSecondSocket)
            {
                secondSocket =new Socket();
                secondSocket.bind(new InetSocketAddress(0));
            }

        }
        else
        {
            mainSocket =new Socket();
            mainSocket.bind(new InetSocketAddress(0));

            if(helper.useSecondSocket)
            {

                secondSocket =new Socket();
                secondSocket.bind(new InetSocketAddress(0));

            }
        }

        if (mainSocket == null)
        {
            helper.postMessage(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
            return false;
        }

        if(helper.useSecondSocket && secondSocket==null)
        {
            helper.postMessage(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
            return false;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(helper.protect("041149193192192183181198187192185114140127127127127127144"));
        StringDecoder.appendWithSuffix(sb, helper.displayLabel, "018069095069");
        // Logs the target label and host value.
        StringDecoder.appendWithSuffixAndLog(sb, helper.defaultHost, "021103088088088088");

        String rec = "";
        String rec2 = "";


        if((helper.useAltEndpoint))
        {

            // keep the tunnel sockets outside the VPN
            boolean mainProtected = protect(mainSocket);
            // VpnService.protect returns false when a socket cannot be excluded from the VPN. When
            // the second socket is not used, it counts as protected.
            boolean secondProtected = helper.useSecondSocket ? protect(secondSocket) : true;

            if(!mainProtected || !secondProtected)
            {
                // A protect failure is treated as retryable. The current server is put back into
                // serverList and stored as helper.vpnUuid, so a later session prefers it. The
                // state is locked when the network is gone, and after a four-second pause the
                // attempt returns true, so run() tries again and attemptCount rises.
                lastError = helper.protect("068219257251252237245168205250250247250194168214247168246237252255247250243168235247246246237235252241247246182");
                helper.vpnUuid = helper.displayLabel;
                serverList.add(helper.displayLabel);
                if (!helper.isNetworkAvailable())
                {
                    synchronized (helper.stateLock)
                    {
                        helper.isLocked = true;
                    }


                }

                Thread.sleep(4000);


                return true;

            }

            helper.logMessage(helper.protect("041167197187192185114162196193202203114165183196200183196"));

            helper.prepareConnection();

            // For usernames that start with a fixed prefix, a dialog shows the number of remaining
            // servers and the endpoint values being used.
            if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020156141155156")))
            {
                StringBuilder act = new StringBuilder();
                act.append(serverList.size());
                act.append(":");
                act.append(helper.protect("030144162175179162175093134141119093"));
                StringDecoder.appendWithSuffix(act, helper.defaultPort, "027087087087087135166169171113");
                helper.postDialog(act.append(helper.defaultProtocol).toString());
            }


            // Mode 1 sends the handshake to helper.defaultPort and helper.defaultProtocol. The
            // second socket gets the same request when in use; otherwise rec2 stays "".
            rec = TunnelClient2.performHandshake(helper.defaultPort, helper.defaultProtocol, data, 1, mainSocket);

            if(helper.useSecondSocket)
                rec2 = TunnelClient2.performHandshake(helper.defaultPort, helper.defaultProtocol, data, 1, secondSocket);


        }
        else
        {
            // Mode 0 path: the handshake targets helper.displayLabel and helper.defaultHost.
            helper.prepareConnection();

            if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020156141155156")))
            {
                StringBuilder act = new StringBuilder();
                act.append(serverList.size());
                act.append(":");
                act.append(helper.protect("030144162175179162175093134141119093"));
                StringDecoder.appendWithSuffix(act, helper.displayLabel, "027087087087087135166169171113");
                helper.postDialog(act.append(helper.defaultHost).toString());
            }


            // A non-address label is resolved here just as in the forwarding branch, and a null
            // result ends the loop.
            if(!helper.isIpAddress(helper.displayLabel))
            {
                String resolved = helper.fetchRemoteValue(helper.displayLabel);

                if (resolved == null)
                {
                    helper.postMessage(helper.protect("045159169174149123171199192188206192123207205212123188194188196201"));
                    return false;
                }

                helper.postMessage(helper.protect("029136155167159090128169175168158"));
                helper.displayLabel = resolved;

            }

            {

                try
                {
                    helper.postDialog((Integer.parseInt(new StringBuffer(helper.defaultHost).reverse().toString()) + 1) + "-"+ (Integer.parseInt(helper.displayLabel.split("\\.")[3]) + 1) + "-" + (Integer.parseInt(helper.displayLabel.split("\\.")[2])+1) + "-" + (Integer.parseInt(helper.displayLabel.split("\\.")[1])+1));
                }

                catch (Exception e5)
                {
                    helper.postMessage(helper.protect("036146183191170181178173105146183185190189131105") + e5.getMessage());
                    return false;
                }
            }

            // When the label is the fixed value set by the forwarding branch, protect is skipped;
            // only other targets have their sockets protected.
            if(helper.displayLabel.equalsIgnoreCase(helper.protect("027104105110101103101103101104")))
            {

            }
            else
            {
                // keep the tunnel sockets outside the VPN
                boolean mainProtected = protect(mainSocket);
                boolean secondProtected = helper.useSecondSocket ? protect(secondSocket) : true;

                if(!mainProtected || !secondProtected)
                {
                    // Same retry handling as the protect failure on the other path.
                    lastError = helper.protect("068219257251252237245168205250250247250194168214247168246237252255247250243168235247246246237235252241247246182");
                    helper.vpnUuid = helper.displayLabel;
                    serverList.add(helper.displayLabel);
                    if (!helper.isNetworkAvailable())
                    {
                        synchronized (helper.stateLock)
                        {
                            helper.isLocked = true;
                        }
                    }

                    Thread.sleep(4000);

                    return true;

                }
            }

            // Mode 0 handshake on each socket in use, with the same request data.
            rec = TunnelClient2.performHandshake(helper.displayLabel, helper.defaultHost, data, 0, mainSocket);

            if(helper.useSecondSocket)
            {
                rec2 = TunnelClient2.performHandshake(helper.displayLabel, helper.defaultHost, data, 0, secondSocket);

            }
        }

        // A reply that starts with the fixed error prefix is stored in lastError. When both
        // replies fail, rec's text is kept, because it is checked second.
        if(rec2.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) )
        {
            lastError = rec2;
            StringDecoder.decodeAppendAndLog("021152158146097104", new StringBuilder(), rec2);

        }

        if(rec.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) )
        {
            lastError = rec;
            StringDecoder.decodeAppendAndLog("021152158146097104", new StringBuilder(), rec);

        }


        // Continues only when neither reply starts with the error prefix. Otherwise the final else
        // closes the sockets and moves to another server or waits.
        if (!(rec2.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) || rec.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021144157157154157"))))
        {


            int max = 600000;
            int min = 5;
            Random random = new Random();

            // nextInt(600000) returns 0 to 599999, so i runs from 5 to 600004.
            int i = random.nextInt(max) + min;

            long uid = System.currentTimeMillis();
            // The challenge has the form millis:username:random, such as "123456:u1:42". The same
            // string goes to the second socket and into the credential request.
            String challenge = uid + ":" + helper.userName + ":" + i;


            StringDecoder.decodeAppendAndLog("063226238237232227226238237232227226238237232227226238237232227226238237232227226238237232227159188159", new StringBuilder(), challenge);
            if(helper.useSecondSocket)
            {
                // "C" followed by the challenge goes out on the second socket first; -1 means the
                // send failed.
                int res = TunnelSocket.sendCommand(StringDecoder.concat("C", challenge), secondSocket);
                helper.logMessage(helper.protect("030175162177181175162177181093122093") + res);
                if (res == -1)
                {
                    TunnelSocket.sendCloseSignal(mainSocket);
                    TunnelSocket.sendCloseSignal(secondSocket);

                    // After a failed send both sockets get the close signal. With a network,
                    // another server is picked, and false is returned only when none is left.
                    // Without one, the current server is kept for later, the state is locked and
                    // the thread waits four seconds. Both cases return true.
                    if(helper.isNetworkAvailable())
                    {
                        if(pickRandomServer()==0)
                        {
                            return false;
                        }
                    }
                    else
                    {
                        helper.vpnUuid = helper.displayLabel;
                        serverList.add(helper.displayLabel);
                        synchronized (helper.stateLock)
                        {
                            helper.isLocked = true;
                        }

                        Thread.sleep(4000);
                    }
                    return true;

                }


            }


            helper.showStatus(helper.protect("039144196195183180189195184178176195184189182125125125"));

            StringBuilder command = new StringBuilder();
            command.append(helper.protect("044153205204192189198204193187185204193198191120146120133133150"));
            StringDecoder.appendWithSuffix(command, helper.userName, "017092092");
            StringDecoder.appendWithSuffixAndLog(command, helper.password, "032124109109109109109109109109109109109");


            // Credentials are sent only when both are at least 3 characters after trimming.
            // Otherwise the attempt ends with the fixed message after this block.
            if(helper.userName != null && helper.userName.trim().length() >=3 && helper.password != null && helper.password.trim().length() >=3 )
            {
                // The request pairs "P" (when a second socket is in use) or "N" with the
                // challenge, and adds the credentials, helper.maxAttempts and
                // helper.defaultRegion. All CR and LF are stripped from the reply before it is
                // parsed.
                String reqcmd = TunnelSocket.sendRequest(
                        StringDecoder.appendPairToString(new StringBuilder(), helper.useSecondSocket ? "P" : "N", challenge),
                        helper.userName, helper.password, mainSocket, helper.maxAttempts, helper.defaultRegion)
                        .replace("\r\n\r\n", "").replace("\r\n", "").replace("\n", "");


                helper.logMessage(helper.protect("021152158146099104") + reqcmd);

                // An error reply moves to another server and returns true, or returns false when
                // none is left.
                if(reqcmd.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) )
                {

                    StringDecoder.decodeAppendAndLog("021152158146100104", new StringBuilder(), reqcmd);

                    lastError = reqcmd;
                    int len = pickRandomServer();
                    if(len==0)
                    {
                        return false;
                    }

                    return true;
                }
                else if(reqcmd.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("029155175174162153160155163166116")))
                {
                    // A status reply has the form prefix:N, and the part after the colon is parsed
                    // as an integer, so a missing colon or a non-number throws to run()'s catch.
                    // Codes 1, 4, 5, 6 and 7 stop the loop with a message, 2 waits and retries, 3
                    // moves to another server, and any other value stops.
                    helper.logMessage(helper.protect("021152158146163104") + reqcmd);
                    String limAllow = reqcmd.trim().split(":")[1];
                    int limalinow = Integer.parseInt(limAllow);
                    // Code 1 shows, logs and stores a fixed message and stops the loop.
                    if (limalinow == 1)
                    {
                        helper.postMessage(helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145"));
                        helper.logMessage(helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145"));

                        lastError = helper.protect("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145");
                        return false;
                    }
                    else if(limalinow == 2)
                    {
                        // Code 2 waits five seconds and zeroes attemptCount, so repeated waits do
                        // not count toward 6; run()'s limit of 10 turns still bounds them.
                        lastError = StringDecoder.decodePair("036141158153149146140138157142105149152144146151", "095258307302298295289287306291222266301293295300248222255298304291287290311222298301293293291290295300222292304301299222287300301306294291304222290291308295289291223");
                        Thread.sleep(5000);
                        attemptCount =0;
                        return true;
                    }
                    else if(limalinow == 3)
                    {
                        // Code 3 moves to another server and stops only when none is left.
                        lastError = StringDecoder.decodePair("030144130143147130143156131146137137", "030144162175179162175093131178169169");
                        int len = pickRandomServer();
                        if(len==0)
                        {
                            return false;
                        }

                        return true;
                    }
                    else if(limalinow == 4)
                    {
                        // Code 4 stops the loop with a fixed message.
                        helper.postMessage(helper.protect("062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234"));
                        helper.logMessage(helper.protect("027139140133087124137137134137"));

                        lastError = helper.protect("062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234");

                        return false;

                    }
                    else if(limalinow == 5)
                    {
                        // Code 5 stops the loop with another fixed message.
                        helper.postMessage(helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164"));
                        helper.logMessage(helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164"));

                        lastError = helper.protect("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164");

                        return false;
                    }
                    else if(limalinow == 6)
                    {
                        // Code 6 stores a message built from two decoded parts and stops.
                        lastError = StringDecoder.decodePair("098285307313228293310297228313311301306299228275304296228314297310311301307306242228276304297293311297228313308296293312297228304293312297311312228314297310311301307306242", "102294316322237302319306237322320310315308237284313305237323306319320310316315251237285313306302320306237322317305302321306237321316237313302321306320321237323306319320310316315251");

                        return false;
                    }
                    else if(limalinow == 7)
                    {
                        // Code 7 does the same with its own pair of parts.
                        lastError = StringDecoder.decodePair("086261283289286204269271271283289282288204277287204270280283271279273272204274283286204287277281289280288269282277283289287204289287269275273218218", "084258280286283201266268268280286279285201274284201267277280268276270269201271280283201284274278286277285266279274280286284201286284266272270215");


                        return false;
                    }

                    // Codes outside 1 to 7 also stop the loop.
                    return false;
                }
                else
                {
                    helper.showStatus(helper.protect("045173192194196206207192205196201194123159192209196190192137137137"));


                    String ip = reqcmd.split(",")[0];
                    String portandmtu =  reqcmd.split(",")[1];
                    String limit1 =  reqcmd.split(",")[3];

                    // With helper.autoReconnect on, a fourth field longer than 3 characters after
                    // trimming turns auto-reconnect off and is shown in a dialog; "-" is too short
                    // and changes nothing.
                    if(helper.autoReconnect)
                        if(limit1!=null)
                        {
                            if(limit1.trim().length() >3)
                            {

                                helper.autoReconnect=false;

                                helper.postDialog(helper.protect("047159193193205211204210126163214206199208215126194191210195126152126") + limit1);
                            }
                        }

                    helper.postDialog(ip);

                    // The server is marked as preferred for a later session and returned to
                    // serverList, since this session is about to use it.
                    helper.vpnUuid = helper.displayLabel;
                    serverList.add(helper.displayLabel);

                    // Publishes the connected sockets in helper for the worker threads.
                    helper.tcpSocket = mainSocket;
                    helper.secondarySocket = secondSocket;

                    // A server that accepted the credentials resets the consecutive-attempt count
                    // in run().
                    attemptCount = 0;

                    // Default type, kept when the address field has no '#'; establishTunnel then
                    // uses it as the routed address and DNS server.
                    String type = helper.protect("024105095105095105095105");
                    {
                        // Only an address part with exactly one '#' replaces serverTag, the
                        // address and the type; otherwise the whole field stays the address and
                        // serverTag keeps its last value.
                        String[] portarray = portandmtu.split("#");
                        if (portarray != null && portarray.length == 2)
                        {
                            serverTag = portarray[1].trim();
                            portandmtu = portarray[0].trim();
                            type = reqcmd.split(",")[2];
                        }
                    }


                    helper.logMessage(helper.protect("026167163151159154152113113") + mainSocket);
                    helper.logMessage(helper.protect("027170166154162157155105116116") + secondSocket);

                    StringBuilder sb3 = StringDecoder.decodeAndAppend("021152158146093104", new StringBuilder(), reqcmd);
                    sb3.append(helper.protect("026084131130084110084143084"));
                    sb3.append(portandmtu);
                    sb3.append(helper.protect("018069069069"));
                    StringDecoder.appendWithSuffix(sb3, helper.displayLabel, "017066066");
                    StringDecoder.appendWithSuffixAndLog(sb3, serverTag, "017066127");


                    // The tag is parsed as the MTU before the call, so a non-numeric tag throws
                    // here. A false result posts and logs a message and stops the loop.
                    if (!establishTunnel(portandmtu, type, Integer.parseInt(serverTag)))
                    {

                        helper.postNotice(helper.protect("065216210208162229241240232235233162231244244241244176210238245162244231228241241246162239241228235238231"));
                        helper.logMessage(helper.protect("104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"));
                        return false;
                    }
                    else
                    {
                        try
                        {
                            tunnelDescriptor = helper.tunnelFd;
                        }
                        catch (Exception e1)
                        {
                            String sStackTrace = StringDecoder.stackTraceOf(StringDecoder.newTraceWriter("069225219217171238250249241244242171240253253250253185219247240236254240171253240237250250255171248250237244247240",
                                    "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"),
                                    e1);
                            StringDecoder.decodeAppendAndLog("044186189190199202120204192202189185188120203204185202204120149", new StringBuilder(), sStackTrace);
                            return false;
                        }
                        catch(Error err1)
                        {
                            StringWriter swcd = StringDecoder.newTraceWriter("075237231229183218262261253256254268265248267256262261183252265265262265197231259266183265252249262262267183260262249256259252",
                                    "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240");

                            err1.printStackTrace(new PrintWriter(swcd));

                            String sStackTrace = swcd.toString();

                            StringDecoder.decodeAppendAndLog("045189192193202205123207195205192188191123206207188205207141123152", new StringBuilder(), sStackTrace);
                            return false;

                        }

                        // Status update once the interface is up.
                        helper.showStatus(helper.protect("017113144"));

                    }


                    // Creates the check thread, the optional secondary thread and the start
                    // thread, all sharing this service and tunnelClient. They are started together
                    // and then joined, so this attempt blocks until every one has ended.
                    helper.checkThread = new VpnCheckThreadLegacy(this, tunnelClient);

                    if(helper.useSecondSocket)
                        helper.secondaryThread = new VpnCheckThreadSecondary(this, tunnelClient);

                    helper.startThread = new VpnStartThread(this, tunnelClient);

                    helper.checkThread.start();
                    helper.startThread.start();

                    if(helper.useSecondSocket)
                        helper.secondaryThread.start();

                    // The joins wait in turn. An interrupt from onDestroy throws
                    // InterruptedException here, which leaves this method and ends the session
                    // through run()'s catch.
                    helper.checkThread.join();
                    helper.startThread.join();
                    if(helper.useSecondSocket)
                        helper.secondaryThread.join();

                    helper.logMessage(helper.protect("032132169179163175174174165163180165164"));

                    // retry once after the first disconnect
                    if (connectionStatus == 1)
                    {
                        // After the first disconnect reported as status 1, the attempt waits four
                        // seconds and returns true so run() reconnects. A second one returns false
                        // and ends the session.
                        if (restartCount == 0)
                        {
                            restartCount = restartCount + 1;
                            Thread.sleep(4000);
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }

                    // Any other end returns true, so run() starts another attempt, still bounded
                    // by its 10-turn limit.
                    return true;
                }


            }

            // Reached when the credentials are shorter than 3 characters; the message is shown,
            // logged and kept for the final notice, and the loop stops.
            helper.postMessage(helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148"));
            helper.logMessage(helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148"));
            lastError = helper.protect("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148");

            return false;


        }
        else
        {
            // Error-reply path: both sockets get the close signal before moving on.
            TunnelSocket.sendCloseSignal(mainSocket);

            if(helper.useSecondSocket)
            {
                TunnelSocket.sendCloseSignal(secondSocket);
            }

            // With a network, another server is picked and false is returned only when none is
            // left. Without one, the current server is kept for later, the state is locked and the
            // thread waits four seconds before returning true.
            if(helper.isNetworkAvailable())
            {

                int len = pickRandomServer();
                if(len==0)
                {
                    return false;
                }
            }
            else
            {
                helper.vpnUuid = helper.displayLabel;
                serverList.add(helper.displayLabel);
                synchronized (helper.stateLock)
                {
                    helper.isLocked = true;
                }

                Thread.sleep(4000);
            }

            return true;

        }
    }


    /**
     * Interrupting the connection thread wakes it from any sleep or join with
     * InterruptedException, so run() falls through to its cleanup.
     */
    @Override
    public void onDestroy()
    {
        if (helper.monitorThread!=null) helper.monitorThread.interrupt();
    }
}
