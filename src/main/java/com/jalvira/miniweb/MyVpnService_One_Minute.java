/*
 * Runs a VPN session on its own worker thread: onStartCommand starts run(), which builds a
 * candidate server list from helper.vpnConfig, picks one, and calls connect() repeatedly.
 * connect() opens a protected TCP socket, performs a handshake and a credential request, then
 * reads the reply to choose between retrying, moving to another server, stopping, or calling
 * setupVpn() to build and establish the tunnel interface. On success it starts two relay threads
 * and blocks until both end. The service shares nearly all state with the rest of the app through
 * static helper fields, updating its state flags together under helper.stateLock.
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

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import app.util.text.strings.StringDecoder;
import util.helper;

/**
 * Foreground VPN service. onStartCommand starts a worker thread that runs run(), which loops over
 * connect() and tears the tunnel down when the loop ends. Most shared state lives in static fields
 * of helper and is guarded by helper.stateLock.
 */
public class MyVpnService_One_Minute extends VpnService implements Handler.Callback, Runnable{
	
	private Handler handler;
	/**
	 * Copy of helper.tunnelFd that connect() takes once setupVpn() has established or reused the
	 * tunnel.
	 */
	ParcelFileDescriptor tunnelDescriptor;
	private PendingIntent configureIntent;
    /**
     * Handed to helper.secondarySocket when a session is accepted, next to the primary socket.
     */
    private Socket backupSocket;
    /**
     * Servers not yet tried in this session, rebuilt by run() from vpnConfig; pickServer() removes
     * each entry it returns, so one session tries a server at most once unless it is added back.
     */
    private List servers;
    /**
     * Counts passes through run()'s loop that connect() ended with true; several reply paths reset
     * it to 0, so the loop's separate iteration counter is what caps the total.
     */
    private int retryCount;
    String ipPattern = StringDecoder.compose("072185195198236193190198238269195236193190197238236193190202238269236193194238208236193190202238236193190202238208186181", StringDecoder.builderOf("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."));
	Socket socket; 

	static
	{
		helper.protect("032141185150176174147165178182169163165");
	}

	public MyVpnService_One_Minute() {
		Pattern.compile(ipPattern);
	}
	
	/**
	 * Builds and establishes the VPN interface for tunnel address addr and DNS server dnsAddr,
	 * using mtuMbLong as the MTU, after first saving a length-prefixed profile file that the
	 * server sends on the connected socket. Returns false only when establishing the interface
	 * fails or yields null; on true it has updated helper.profileName, isRunning and the connected
	 * state.
	 */
	private boolean setupVpn(String addr, String dnsAddr, int mtuMbLong) {

        helper.log(StringDecoder.appendDecoded("023119126078119126107", new StringBuilder(), addr).append(helper.protect("032132142147137144096132142147137144125")).append(dnsAddr).toString());
     
        Builder builder 			= new Builder();
        String profileName 			= "";
        String savePath 			= null ;
        int sourceSize 				= 0 ;
        FileOutputStream objOut 	= null;

        new TunnelClient2();
        
        try {
        
            // Default profile name, used when none of the prefix checks below match
            // helper.rawServerName.
            profileName = helper.protect("026099159153173098152150102");

            // the last matching server name prefix selects the profile file
            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("023117160147147156081").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("026099159153173098152150102");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("024120160157146161154084").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("036120180174194168144184181170185178119173171123");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("024115150152166159154084").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("036120180174194168139174176190183178119173171123");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("024138150157157160168084").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("036120180174194168162174181181184192119173171123");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("020116105116075").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("032111171165185159140129140110164162114");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("021118108119122078").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("033114174168188162142132143146113167165117");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("020119118109075").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("032111171165185159143142133110164162114");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("024124114126114125114084").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("036120180174194168148138150138149138119173171123");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("021109151160144078").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("033114174168188162133175184168113167165117");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("023112154143145153081").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("035117177171191165136178167169177116170168120");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("023129129122104125121").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("032111171165185159147147140110164162114");
            }

            if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("024132132125107127118136").toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))))) {
                profileName = helper.protect("038123183177197171159159152171154145163122176174126");
            }

            // The name is appended directly to the files directory path with no separator added
            // here.
            savePath 					= getApplicationContext().getFilesDir() + profileName;

            helper.log(helper.protect("023116151154147107108") + savePath );

            // length-prefixed file from the server; a failed read counts as size 0
            try {

                DataInputStream objIn 		= new DataInputStream(socket.getInputStream());
             
                // The payload is prefixed by a two-byte unsigned length, so one profile can be 0
                // to 65535 bytes; readFully blocks until every byte arrives or the stream ends.
                int size 					=   objIn.readUnsignedShort();

                byte[] buf 					= new byte[ size ]; 
            
                objIn.readFully(buf);

                objOut 						= new FileOutputStream(savePath);
            
                objOut.write(buf);

                sourceSize = size ;

				try {
					objOut.close();
				} catch (Exception x) {
				}

            } catch (Exception x) {
                // Reached on any read or write failure; objOut is still null if the failure came
                // before the file was opened, and the NullPointerException from close is
                // swallowed.
                x.printStackTrace();
                try {
                    objOut.close();
                } catch (Exception c) {
                }
                sourceSize = 0;
            }

            // Size 0 covers both a server that sent an empty payload and a failed read; either way
            // the notice is posted and the tunnel setup continues anyway.
            if ( sourceSize == 0 ) {

				helper.log(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));

				helper.postNotice(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));
            }
            
            String sd = helper.protect("059233219232236219232150226223233234150218229237228226215229218219218150232219234179179179180")+ sourceSize ;
            
			helper.log(sd);

		} catch (Exception e) {
			
			// A failure anywhere in the profile step is only logged, so the interface below is
			// still built.
			String exceptionAsString = StringDecoder.stackTraceOf(new StringWriter(),e);
			
            StringDecoder.logDecoded("038184181191192108176187195186184173187176177176137", new StringBuilder(), exceptionAsString);
		}
        


        helper.updateCustomHost();
        boolean result = false;


		
        builder.setSession(helper.protect("033151178178169164177099151184177177168175"));

        // In connect() this value comes from the port field, which may have been filled from the
        // part of the reply's host field after '#'.
        builder.setMtu(mtuMbLong);

        // A single host address (prefix 32) for the tunnel interface.
        builder.addAddress(addr, 32);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder.addRoute(addr, 32);
            String internalRoute = addr.split("\\.")[0]+"."+addr.split("\\.")[1]+"."+addr.split("\\.")[2] + helper.protect("017080083");
            builder.addRoute(internalRoute, 32);
            StringDecoder.logDecoded("032179165178182165178096169176096125096", new StringBuilder(), internalRoute);
        }

        
        
        builder.addRoute(dnsAddr, 32);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Passing null lets the VPN follow the system's default network.
            builder.setUnderlyingNetworks(null);
        }


        // Prefix length 0 makes this a default route, so all traffic of that address family enters
        // the tunnel.
        builder.addRoute(helper.protect("024097095097095097095097"), 0);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VpnAppGuard gets the builder before establish() so its per-app settings apply to
            // this interface.
            VpnAppGuard.disallowBlockedApps(builder);
        }
        
        builder.addDnsServer(dnsAddr);

        // An existing interface is reused only when it was built for this same tunnel address and
        // is still open; any other case rebuilds it.
        if (helper.profileName.equalsIgnoreCase(addr) && helper.tunnelFd != null){
        	
        	helper.log(helper.protect("032148149142096146133109149147137142135"));
        	
        } else{
			
			helper.log(helper.protect("035154155148102152139153154135152154143148141"));
			
			try {
				// If tunnelFd is null the close throws, the empty catch swallows it, and the
				// 2-second sleep is skipped.
				helper.tunnelFd.close();
				helper.log(helper.protect("041149190193197187192185114197199181181183197197184199190"));
				// Gives the closed interface time to go down before a new one is established.
				Thread.sleep(2000);
			} catch(Exception h) {
			} catch(Error t) {
			}
			helper.tunnelFd = null;
        	
	        try {

	        	// establish() returns null when the app is not, or no longer, prepared as a VPN,
	        	// which is handled below.
	        	helper.tunnelFd = builder.setConfigureIntent(configureIntent).establish();
	
	        } catch (Exception e) {
	
	        	String kmap = StringDecoder.appendDecoded("050209205210216201214202197199201132202197205208201200132210205217208208161", new StringBuilder(), StringDecoder.stackTraceOf(new StringWriter(),e)).append(helper.protect("099266296309231309310315231296298298300314314231285279277231267300317304298300245245279307300296314300231313300297310310315231308310297304307300231296309299231315313320257231")).append(e.getMessage()).toString();
	        	
				helper.postNotice(kmap);
	
				return result;
				
	        } catch (Error e) {		        	
	        	
	        	String kmap = helper.protect("101269299312234312313318234299301301303317317234288282280234270303320307301303248248282310303299317303234316303300313313318234311313300307310303234299312302234318316323260260234") + e.getMessage();
				
	        	helper.postNotice(kmap);
	
				return result;
	        }

	        String kmap = helper.protect("069243240247251240253185248212249255240253241236238240171243240247251240253185248212249255240253241236238240200201") + helper.tunnelFd;

	        helper.log(kmap);

	        if (helper.tunnelFd == null){
	        		
	        	String kmap2 = helper.protect("105278308321243321322327243308310310312326326243297291289243279312329316310312257257291319312308326312243325312309322322327243320322309316319312243308321311243327325332269243321328319319");
	        		
        		helper.postNotice(kmap2);
            		
            	return result;
	        }
	        	
			// Called only on the branch that built a new interface, not when an existing one is
			// reused.
			helper.onTunnelEstablished();
        	
        }

        

        // Records which tunnel address the current interface belongs to, for the reuse check above
        // on the next call.
        helper.profileName = addr;



        helper.isRunning = true;


        // stateConnected and the cleared status change together under the shared lock, so observers never
        // see one without the other.
        synchronized (helper.stateLock) {
	        
		    helper.stateConnected = true;
            statusMessage = ""  ;
		    
		    // Called while the lock is held, so it observes the state just written.
		    helper.scheduleCheck(true);
        }

        
    	String logKmap = helper.protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157161") + helper.tunnelFd;
    	
		helper.log(logKmap);

    	String logKmap2 = helper.protect("047198195202206195208140209205193201126208195209210205208195126139143") + helper.tcpSocket;
    	
		helper.log(logKmap2);


        result = true ;

        return result;
	}
	
	
	/**
	 * Makes one connection attempt to the current server in helper.displayLabel and returns true
	 * when run() should call again, false when the session should end. Replies starting with the
	 * error prefix move to another server; coded replies choose a retry, a delay or a stop; any
	 * other reply is treated as acceptance, and the call then blocks until both relay threads
	 * finish.
	 */
	private boolean connect() throws IOException, InterruptedException {

        boolean result                      = false;
        String host                    		= "";
        String url                    		= "";

        // Cleared on every attempt; the relay threads' outcome is read back from it after they are
        // joined.
        phase = 0;

        // Default that defaultHost keeps unless primaryServer or activeServer supplies a value
        // after a colon.
        helper.defaultHost = helper.protect("017090082");

        // A primaryServer shaped "x:y" puts its second field into defaultHost. Without a colon
        // the default set above is kept.
        if (helper.primaryServer != null && !helper.primaryServer.trim().equals("")){

            if ( helper.primaryServer.indexOf(":") != -1 ){

                helper.defaultHost = helper.primaryServer.split(":")[1];
            }
        }
        
        final String 	postFormat = StringDecoder.compose("083237235250198213198238250250246213215212215257265282280274259238277281282224198257270267263266267280259257265282280274259257265282280274259", StringDecoder.builderOf(StringDecoder.compose("065197241240240231229246235241240188162237231231242175227238235248231221229246244238223221229246244238223", StringDecoder.builderOf(StringDecoder.compose("074213247247249260264193217258247259248253258251206180251270253260192180248249250256245264249192180246262239247264262256241", StringDecoder.builderOf(StringDecoder.compose("069204238238240251255184215236249242256236242240197171240249184224222183240249198252200187185192230238255253247232", StringDecoder.builderOf(StringDecoder.compose("039144178178180191195137111121126121170178195193187172", StringDecoder.builderOf(StringDecoder.compose("158401431417430361381419417426432374348393427438421424424413363369362364348356403421426416427435431348394400348365364362364375348403421426370368375348436370368375348430434374370365362364357348387417415423427363366364365364364365364365348386421430417418427436363370365362364407415432430424409", StringDecoder.builderOf(StringDecoder.compose("044160199203204146120179192189185188189202181179187204202196181", StringDecoder.builderOf(StringDecoder.compose("044159157172120135120160172172168135137134137179187204202196181", StringDecoder.builderOf(""))))))))))))))));

        String xxxstr = "";

        String str = helper.activeServer;

        // With no active server, the first line of a file in the app's files directory supplies
        // the target; a line without a colon gets a fixed suffix appended so the host split below
        // still works.
        if (str == null || str.trim().equals("")){

			try{
				
			    String kkkstr = "/" + helper.protect("035153154149152139165142181185186165149148139") + helper.protect("020086140138090");
				String fullPath = helper.appContext.getFilesDir() + kkkstr;
					
		        FileInputStream fin = new FileInputStream(new File(fullPath));
			        
		        BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
		        String xservertmp = reader.readLine();
		        reader.close();
		        fin.close();
		        xservertmp = xservertmp.trim();
			        
		        if ( xservertmp.indexOf(":") == -1 ){
			        
					xservertmp = xservertmp + helper.protect("018095093085");
			        
		        }

		        String kmap = helper.protect("053189190185188175201178217221222201185184175197206203227185208195207203220199167") + helper.protect("048168208213129202207129199202205198129194207197129211198213214211207129") + xservertmp;
			        
				helper.log(kmap);
					
				xxxstr = xservertmp;
					
			}catch(Exception h){
			}

            host = xxxstr.split(":")[0];

        }else{

            // activeServer shaped "h:p" sets host to h and overrides defaultHost with p.
            host = str;
            if ( str.indexOf(":") != -1 ){
                helper.defaultHost = str.split(":")[1];
                host = str.split(":")[0];
            }
        }


        host                         	= host.trim();

        // Replaces one placeholder token in postFormat with the host and another with CRLF line
        // breaks; the result is kept in helper.dataPath.
        url                 			= postFormat.replace(helper.protect("026143156153149152153166145"),host).replace(helper.protect("023137145162160154139"),"\r\n");

        helper.dataPath                 = url;

        String sss = StringDecoder.appendDecoded("026124121117120121134113114", new StringBuilder(), url).append(helper.protect("029126169175156166159157169168119")).append(helper.useSecondSocket).toString();

        helper.log(sss) ;

        TunnelClient2 tunnelClient  = new TunnelClient2();

        // The last attempt's socket is closed before a new one is made
        TunnelClient2.closeSocket(socket);
        socket 							= new Socket();

        if ( socket == null ){

            helper.showStatus(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));

            return result;
        }

        // Port 0 binds to any free local port, so the socket has a local address before protect()
        // is called.
        socket.bind(new InetSocketAddress(0));

        // VpnService.protect keeps this socket's traffic outside the VPN, so it does not loop back
        // into the tunnel this service creates.
        if (!protect(socket)){

            helper.showStatus(helper.protect("062206225222235235240156201235222229232225182156204238235240225223240229235234156226221229232225224"));

            return result;
        }

        StringBuilder serverLog = new StringBuilder();

        serverLog.append(helper.protect("041149193192192183181198187192185114140127127127127127144"));

        StringDecoder.appendValue(serverLog, helper.displayLabel, "018069095069");

		helper.log(serverLog.append(helper.defaultHost).append(helper.protect("021103088088088088")).toString());

        helper.updateCustomHost();

        // Only for user names with a specific prefix, posts the count of untried servers and the
        // current server as a notice.
        if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("020156141155156"))) {

            StringBuilder kxxx = new StringBuilder();

            kxxx.append(servers.size());
            kxxx.append(":");
            kxxx.append(helper.protect("030144162175179162175093134141119093"));

            StringDecoder.appendValue(kxxx, helper.displayLabel, "027087087087087135166169171113");

			helper.postNotice(kxxx.append(helper.defaultHost).toString());

		}

        // A non-IP server label is resolved through helper.fetchRemoteValue; a null result ends
        // the attempt with false and sets statusMessage so run() shows it.
        if (!helper.isIpAddress(helper.displayLabel)){

            String vv = helper.fetchRemoteValue(helper.displayLabel);
            
            if ( vv == null ){
            
            	String t = helper.protect("045159169174149123171199192188206192123207205212123188194188196201") ;
                    
                    helper.showStatus(t);
                    
                    statusMessage = t ;
            
            	return result;
            	
            } else {
            	
            	helper.showStatus(helper.protect("029136155167159090128169175168158"));
            	
            	helper.displayLabel = vv;
            }
            
            
        }	
		
		try {


			String ip = new StringBuffer(helper.defaultHost).reverse().toString();
			Integer nip = Integer.parseInt(ip) + 1 ;
			ip = nip.toString();

			int sb3 = Integer.parseInt(helper.displayLabel.split("\\.")[3]) ;
			int ip3 = sb3+1;

			int sb2 = Integer.parseInt(helper.displayLabel.split("\\.")[2]) ;
			int ip2 = sb2+1;

			int sb1 = Integer.parseInt(helper.displayLabel.split("\\.")[1]) ;
			int ip1 = sb1+1;

			String ip2t = ip +"-" + ip3+"-" + ip2 + "-" + ip1;

			helper.postNotice(ip2t);

			helper.postNotice(ip2t);

		} catch ( Exception p2 ){
			// A non-numeric defaultHost or a server label with fewer than four dotted fields ends
			// up here and fails the attempt.
			helper.showStatus(helper.protect("036146183191170181178173105146183185190189131105") + p2.getMessage());
			return result;
		}

        String checkString = TunnelClient2.performHandshake(helper.displayLabel,helper.defaultHost,url,0,socket);

        if (checkString.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("021144157157154157"))){

            this.statusMessage = checkString;

            StringDecoder.logDecoded("021152158146097104", new StringBuilder(), checkString);
        }

        // A handshake error sends a zero-length frame, closes the socket, and then either moves on
        // to another server or, with no network, keeps the same server for a later retry.
        if (  checkString.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) ){

            Socket tmpsocket = socket;

            try {
                DataOutputStream objOut = new DataOutputStream(tmpsocket.getOutputStream());
                objOut.writeShort(0);
                objOut.close();
            } catch (Exception h) {

            }

            TunnelClient2.closeSocket(tmpsocket);

            if ( helper.isNetworkAvailable() ){
	            // Returns false when the list is empty, ending run()'s loop; otherwise a new
	            // server is selected and true makes run() try it.
	            if ( pickServer() == 0 ){
	                return result;
	            }
            
            }else {
            
            	// With no network the current server is remembered and put back in the list,
            	// isLocked is set, and 4 seconds pass before run() retries.
            	helper.vpnUuid = helper.displayLabel;
                servers.add(helper.displayLabel);
            	synchronized (helper.stateLock) {
	            	helper.isLocked   	= true;
            	}
            	
            	Thread.sleep(4000);
            }

            result = true;

            return result;
        }

        Random rand = new Random();
        // nextInt(600000) is 0 to 599999, so the value is 5 to 600004; the prefix combines the
        // current time, user name and that value.
        int random_delay = rand.nextInt(600000) + 5;
        helper.pathPrefix 	= System.currentTimeMillis() +":"+ helper.userName+":"+random_delay;
        helper.log(helper.protect("063226238237232227226238237232227226238237232227226238237232227226238237232227226238237232227159188159") + helper.pathPrefix);
        helper.showStatus(helper.protect("039144196195183180189195184178176195184189182125125125"));
		StringBuilder deviceHeaderX = new StringBuilder();
		deviceHeaderX.append(helper.protect("044153205204192189198204193187185204193198191120146120133133150"));
		StringDecoder.appendValue(deviceHeaderX, helper.userName, "017092092");
		StringDecoder.appendLabeled(deviceHeaderX, helper.password, "032124109109109109109109109109109109109");
		
        // Both user name and password need at least 3 non-blank characters, otherwise the attempt
        // stops without a request being sent.
        if ( helper.userName == null || helper.userName.trim().length() < 3 ||  helper.password == null || helper.password.trim().length() < 3 ){
        	
        	statusMessage = StringDecoder.joinThree("057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148", "057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148", "057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148");
        	
        	return result;
        	
        }
        
        
        checkString = TunnelClient2.sendRequest(StringDecoder.builderOf("N").append(helper.pathPrefix).toString(),helper.userName,helper.password,socket, helper.maxAttempts, helper.defaultRegion);

        // Strips every CR and LF so the prefix checks and the comma split below see one line.
        checkString = checkString.replace("\r\n\r\n","").replace("\r\n","").replace("\n","");

        helper.log(helper.protect("021152158146099104") + checkString);

         if (  checkString.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("021144157157154157")) ){

        	StringDecoder.logDecoded("021152158146100104", new StringBuilder(), checkString);


	        this.statusMessage = checkString;
	        
            // An error reply to the request also moves to the next untried server, ending the
            // session when none are left.
            if ( pickServer() == 0 ){
				
				result = false;
				
            }else result = true;	    
            
            
        	return result;
        	
        }else if (  checkString.toLowerCase(new Locale(helper.protect("017135144"),helper.protect("017119117"))).startsWith(helper.protect("029155175174162153160155163166116")) ){
        	
        	helper.log(helper.protect("021152158146163104") + checkString) ;
        	
        	// The code after the first colon picks the branch below; a non-numeric code throws
        	// NumberFormatException out of connect(), and a code outside 1 to 7 falls through and
        	// returns false.
        	int vvvv = Integer.parseInt(checkString.trim().split(":")[1]);
        	
        	
        	// Code 1 ends the session.
        	if ( vvvv == 1 ){
        		
        		result = false;
        		statusMessage = StringDecoder.joinThree("056197227213226144185180144159144192209227227231223226212144185222230209220217212144145", "056197227213226144185180144159144192209227227231223226212144185222230209220217212144145", "056197227213226144185180144159144192209227227231223226212144185222230209220217212144145");
            	
        		return result;
        	}
        	
        	// Code 2 waits 5 seconds and retries the same server with retryCount reset.
        	if ( vvvv == 2 ){

        		statusMessage = StringDecoder.joinTwo("036141158153149146140138157142105149152144146151", "095258307302298295289287306291222266301293295300248222255298304291287290311222298301293293291290295300222292304301299222287300301306294291304222290291308295289291223");
            	
        		Thread.sleep(5000);
        		
        		this.retryCount = 0 ;
        		
        		result = true;
        		
            	
            	return result;
        	}
        	
        	// Code 3 moves to the next server, or ends the session if none are left.
        	if ( vvvv == 3 ){

        		statusMessage = StringDecoder.joinTwo("030144130143147130143156131146137137", "030144162175179162175093131178169169");
        		
                if ( pickServer() == 0 ){
  				
  				result = false;
  				
                }else result = true;	    
        		
            	return result;
        	}
        	
        	// Codes 4 through 7 each set their own status message and end the session.
        	if ( vvvv == 4 ){

        		statusMessage = StringDecoder.joinThree("062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234", "027139140133087124137137134137", "062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234");
        		result = false;
        		
            	
            	return result;
        	}
        	
        	
        	if ( vvvv == 5 ){

        		statusMessage = StringDecoder.joinThree("059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164", "059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164", "059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164");        		
            	result = false;
            	
            	return result;
        	}	
        	
        	if ( vvvv == 6 ){

        		statusMessage = StringDecoder.joinTwo("098285307313228293310297228313311301306299228275304296228314297310311301307306242228276304297293311297228313308296293312297228304293312297311312228314297310311301307306242", "102294316322237302319306237322320310315308237284313305237323306319320310316315251237285313306302320306237322317305302321306237321316237313302321306320321237323306319320310316315251");        		
            	result = false;
            	
            	return result;
        	}
        	
        	if ( vvvv == 7 ){

        		statusMessage = StringDecoder.joinTwo("086261283289286204269271271283289282288204277287204270280283271279273272204274283286204287277281289280288269282277283289287204289287269275273218218", "084258280286283201266268268280286279285201274284201267277280268276270269201271280283201284274278286277285266279274280286284201286284266272270215");        		
				
            	result = false;
            	
            	return result;
        	}
        	
        }else{

        	helper.showStatus(helper.protect("045173192194196206207192205196201194123159192209196190192137137137"));


	    	// An accepted reply must have at least four comma-separated fields, status, host, DNS
	    	// and a fourth; fewer throw ArrayIndexOutOfBoundsException, which run() catches,
	    	// ending the session.
	    	String responseStatus = checkString.split(",")[0];
	    	String responseHost = checkString.split(",")[1];
	    	String responseReserved = checkString.split(",")[3];
            
            
        	// The fourth field is shown only once, because autoReconnect is cleared as soon as a
        	// value longer than 3 characters is seen.
        	if ( helper.autoReconnect == true && responseReserved != null && responseReserved.trim().length() > 3 ){
        		
        		helper.autoReconnect = false;
        		
        		String swgwgf = helper.protect("047159193193205211204210126163214206199208215126194191210195126152126") + responseReserved;
        		
        		helper.postNotice(swgwgf);
        		
        	}
        	
        	helper.postDialog(responseStatus);

            // Remembered so the next run() starts from this server when it is still listed.
            helper.vpnUuid = helper.displayLabel;


		    // Putting the accepted server back in the list means a later pickServer() can choose
		    // it again.
		    servers.add(helper.displayLabel);
			
			
            helper.tcpSocket = socket;
            helper.secondarySocket = backupSocket;

            // A successful handshake resets the count that run()'s loop compares against 6.
            this.retryCount = 0 ;


            String vVPN = responseHost ;
            String vXXX = helper.protect("024105095105095105095105");
            
            // the host field may carry the MTU after a '#'
            String[] values2 = responseHost.split("#");

            // Without '#', port keeps its previous value (the field default on the first pass) and
            // the DNS address stays the fixed default instead of the third reply field.
            if ( values2 != null && values2.length == 2 ){
            	port = values2[1].trim();
            	vVPN = values2[0].trim();
            	vXXX = checkString.split(",")[2];
            }
            
        	helper.log(helper.protect("026167163151159154152113113") + socket);
        	helper.log(helper.protect("027170166154162157155105116116") + backupSocket);
        	
			StringBuilder suuid = StringDecoder.appendDecoded("021152158146093104", new StringBuilder(), checkString);
			suuid.append(helper.protect("026084131130084110084143084"));
			suuid.append(vVPN);
			suuid.append(helper.protect("018069069069"));
			StringDecoder.appendValue(suuid, helper.displayLabel, "017066066");
			StringDecoder.appendLabeled(suuid, port, "017066127");

	        // A port that is not numeric throws NumberFormatException here and ends the session
	        // through run()'s catch.
	        if (!setupVpn(vVPN, vXXX, Integer.parseInt(port) )){

	        	String kmap = helper.protect("065216210208162229241240232235233162231244244241244176210238245162244231228241241246162239241228235238231");
	            
				helper.showStatus(kmap);
	            
	            kmap = helper.protect("104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240");
	            
				helper.log(kmap);
	            
	            return result;
	        }
	        
	        
            try {
                tunnelDescriptor = helper.tunnelFd;
			} catch (Exception Ex6) {
				String stacktrace = StringDecoder.stackTraceOf(StringDecoder.newWriter("069225219217171238250249241244242171240253253250253185219247240236254240171253240237250250255171248250237244247240", "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"), Ex6);
				StringDecoder.logDecoded("044186189190199202120204192202189185188120203204185202204120149", new StringBuilder(), stacktrace);

				return result;
			} catch (Error ex2) {

                StringWriter grgrg = StringDecoder.newWriter("075237231229183218262261253256254268265248267256262261183252265265262265197231259266183265252249262262267183260262249256259252", "104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240");
				ex2.printStackTrace( new PrintWriter(grgrg));
				String gvgv = grgrg.toString();

                StringDecoder.logDecoded("045189192193202205123207195205192188191123206207188205207141123152", new StringBuilder(), gvgv);

				return result;

			}

            
            helper.showStatus(helper.protect("017113144"));
            
            // Both relay threads get this service and the same TunnelClient2; the second runs at
            // maximum priority.
            helper.primaryThread           = new ConnectionThread(this, tunnelClient);
            helper.secondaryThread           = new TunnelConnectThread(this,tunnelClient);

            helper.secondaryThread.setPriority(Thread.MAX_PRIORITY);
            helper.primaryThread.setPriority(Thread.NORM_PRIORITY);

            helper.primaryThread.start();
            helper.secondaryThread.start();

            // connect() blocks here for the whole life of the session, so run()'s loop only
            // continues after both relay threads have finished.
            helper.primaryThread.join();
            helper.secondaryThread.join();

            String t = helper.protect("032132169179163175174174165163180165164");

			helper.log(t);

            // When phase is 1, only the first such return in a session (attempts is reset in
            // run()) waits 4 seconds and asks for a retry; later ones return false and end the
            // loop. Any other phase retries.
            if ( this.phase == 1){
	            if ( attempts == 0 ){
	            	attempts++;
	            	Thread.sleep(4000);
	                result = true;
	            }
            }else  result = true;
            

        }

        return result;
    }
	
	
    /**
     * Counts the retries that phase 1 has allowed; run() resets it at the start of each session.
     */
    private int attempts                		= 0 ;
	
	/**
	 * Outcome flag for the relay threads, reset to 0 at the top of each connect().
	 */
	int phase									= 0 ;
	
	/**
	 * Last status or error text from connect(); run() shows it after its loop and clears it before
	 * exiting.
	 */
	String statusMessage						= "";
	
	/**
	 * Port value passed to setupVpn() as the MTU; connect() overwrites it when the reply host
	 * contains '#'.
	 */
	String port									= helper.protect("020089093088088");
	
    @Override
    public synchronized void run() {

		String totalString = "";
		String kmap;
        String[] values;


        session:
        try {

            String vvv = helper.protect("023158160091160163156");

            helper.log(vvv);

			// Gives this worker thread a Looper, as Android requires for handlers created on it;
			// each session runs on a fresh thread, so it is prepared once per thread.
			Looper.prepare();



			synchronized (helper.stateLock) {
				helper.stateIdle      = false;
				helper.stopRequested  = false;
				helper.stateConnecting      = true;
				statusMessage = ""  ;
				helper.isLocked   	= false;
				helper.scheduleCheck(false);
			}




			String kmap1 = helper.protect("044192189196200189202134171157170174157170183164161171172149149") + helper.vpnConfig;

            helper.log(kmap1);

            // vpnConfig is "first,server1,server2,...". The first entry goes to primaryServer,
            // and blank server entries are skipped. A null vpnConfig throws into the catch below.
            values = helper.vpnConfig.split(",");
            // Rebuilt on every session, so servers tried in an earlier session are available
            // again.
            servers = new ArrayList();
            helper.primaryServer = values[0];
			helper.setPrimaryServer(helper.primaryServer);
            for (int i = 1; i < values.length; i++ ){
                if ( values[i] != null && !values[i].trim().equals("") ){
                    servers.add(values[i]);
                }
            }
			String kmap11 = helper.protect("044192189196200189202134171157170174157170183164161171172149149") +servers.size();

            helper.log(kmap11);



			boolean serverSelected = false;

			// Prefers the server of the last accepted session if it is still configured, removing
			// it from the list so pickServer() cannot return it a second time.
			if ( helper.vpnUuid != null && !helper.vpnUuid.equals("") ){

				if (servers.contains(helper.vpnUuid)){

					helper.displayLabel= helper.vpnUuid;
					servers.remove(helper.displayLabel);

					String kmap22 = helper.protect("077239237227232225186230219237238186237223230223221238223222186237223236240223236200200200200200200200200200200200200200200200200");

					helper.log(kmap22);

					serverSelected = true;
				}
			}

			if (!serverSelected){
				if ( pickServer() == 0 ){

					kmap = helper.protect("074215245258180258259264180247259258258249247264180264259180263249262266249262194180228256249245263249180262249264262269194");

					helper.showStatus(kmap);

					// With no servers configured, the session ends before the wake lock is taken.
					break session;
				}

			}

            String kmapsss = helper.protect("035154149154135146102153139152156139152131102") + helper.vpnConfig;

            helper.log(kmapsss);

            this.attempts = 0;
            helper.acquireWakeLock();
            this.retryCount = 0;
			int iii = 0;

            // Ends after 10 passes at most even when reply paths keep resetting retryCount, or
            // earlier once retryCount reaches 6, a stop is requested, or connect() returns false.
            while( this.retryCount < 6 && iii != 10 ) {
				iii++;
				if ( helper.stopRequested ) break;

				String xxx = helper.protect("050167211210210201199216205210203146146146132132197216216201209212161162132") + this.retryCount;

				helper.log(xxx);

				if ( connect() ){

					// Shows the retry count with the status, unless the status is empty, starts
					// with either of two excluded prefixes, or this is the first pass.
					if ( statusMessage != null && !statusMessage.trim().equals("") && !statusMessage.startsWith( helper.protect("036141190185181178172170189174105149184176178183")) && !statusMessage.startsWith(  helper.protect("030144162175179162175093131178169169")) ){
						if ( this.retryCount != 0 ){
							kmap = statusMessage + helper.protect("017066125") + this.retryCount + helper.protect("020087093072133");
							helper.showStatus(kmap);
						}
					}


					this.retryCount++;

				}else{

					// Both paths leave the loop; the locked check only decides at which point it
					// is left.
					synchronized( helper.stateLock ) {
						if (!helper.stateConnected && helper.stateConnecting) break;
					}

					break;
				}
			}

            
            helper.releaseWakeLock();

	    } catch(Exception tt){
	        // Any exception from setup or connect(), including parse and index errors, ends the
	        // session here; on this path the release inside the try is skipped, leaving it to the
	        // network check below.
	        kmap = helper.protect("020111151156072") +  tt.toString();

	        helper.log(kmap);
        }
        String t1 = helper.protect("024118169154165154159152") ;
        helper.log(t1);
        
        // Asks the system to stop the service; the cleanup below still runs on this thread.
        stopSelf();
        
        totalString = statusMessage;

        helper.showStatus(totalString)  ;

        synchronized( helper.stateLock ) {
        	helper.stateIdle     = true;
        }
        
        String r = helper.protect("018116139139");

        helper.showStatus(r);

        // With no network, isLocked is set and the session is left open. Otherwise releaseWakeLock is
        // called a second time.
        if ( !helper.isNetworkAvailable() ){
        
        	synchronized( helper.stateLock ) {
	        	helper.isLocked   	= true;
        	}
        	
        
        }
        else{
        	helper.releaseWakeLock();
        }

        String e = helper.protect("048201198205209198211143180164169166165182173166192164176175175158158159") + helper.isLocked;

		helper.log(e);

        // All state flags are reset together under the lock before the socket and interface are
        // closed.
        synchronized( helper.stateLock ) {
	        helper.stateIdle      	= true;
	        helper.stateConnected      	= false;
	        helper.stateConnecting  	= false;
	        statusMessage		= ""  ;
	        helper.stateStopping	= false;
	        helper.scheduleCheck(true);
        }
        
        TunnelClient2.closeSocket(socket);

        try {
            // If tunnelFd is already null the close throws and is ignored, and the field is nulled
            // either way.
            helper.tunnelFd.close();
		} catch(Exception t) {
		} catch(Error er) {
		}

        helper.tunnelFd = null;

        synchronized( helper.stateLock ) {
	        helper.isBound     = false;
        }


    }
	
	
	/**
	 * Picks a random untried server into helper.displayLabel and removes it from the list; returns
	 * 1 on success and 0 when the list is empty, leaving displayLabel unchanged.
	 */
	private int pickServer(){
		
		int size = servers.size();
		
		if ( size == 0 ){
			
			String t = helper.protect("018085085082") + servers.size();
			
			helper.log(t);
			
			return 0;
		}
		
	
	    Random rand = new Random();
	    
	    // nextInt(size) gives an index from 0 to size-1, so each remaining server is equally
	    // likely.
	    int random_delay = rand.nextInt(size - 1 + 1) ;
	    
	    helper.displayLabel = (String)servers.get(random_delay);

	    servers.remove(random_delay);
		
		return 1;
	}
	
	@Override
	public boolean handleMessage(Message message) {
        if (message != null) {
            Toast.makeText(this, message.what, Toast.LENGTH_SHORT).show();
        }
        return true;
	}
	
 	@Override
    public void onDestroy() {
        // Interrupting the worker wakes it from a sleep or join in connect(); the resulting
        // InterruptedException is caught in run(), which then runs its cleanup.
        Thread thread = helper.monitorThread;
        if (thread != null) {
            thread.interrupt();
        }
	}
 
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

		String gp = helper.protect("018116147138");

        helper.serverLabel = gp;
        
	    helper.vpnService 	= this;
	    helper.vpnService 	= this;
        
    	helper.showNotification();
    	 

        String s = helper.protect("039191193124190189162195176193195146190188188176189179");

		helper.log(s);

		if (handler == null) {
            // Created once per service instance and reused across later start commands.
            handler = new Handler(this);
        }
        
        if ( helper.monitorThread != null ){
        
        	helper.monitorThread.interrupt();
        
        }
        
        helper.monitorThread  = new Thread(this, helper.protect("030138182147173171145165175162158161"));
        helper.monitorThread.start();
        // START_STICKY asks the system to recreate the service and call this again with a null
        // intent if its process is killed.
        return START_STICKY;
    }
}
