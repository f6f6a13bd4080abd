/*
 * Runs a VPN client as an Android VpnService whose worker thread, started from onStartCommand,
 * reads a comma-separated server list, chooses a host and calls connect() in a loop until connect
 * returns false, the attempt cap is reached or a stop is requested. connect() builds two request
 * strings, creates and protects one or two sockets, and sends a data request and a control request
 * through SocketRelay. It then branches on the replies: rotate to another server, map an error
 * code to a status and a retry or stop, or parse a success reply and hand its address, DNS and
 * size value to setupTunnel, which establishes the interface before read and write threads relay
 * traffic. Most state lives in static fields of helper (configs, sockets, tunnelFd and flags
 * guarded by stateLock and stopLock), alongside this instance's servers list and lastStatus.
 * onStartCommand must run first, since it publishes the service, resets state and starts the
 * worker; the end of run() and onDestroy tear down.
 */
package com.jalvira.miniweb;

import app.support.text.strings.StringDecoder;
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
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import util.helper;

public class MyVpnService_SONALI extends VpnService implements Handler.Callback, Runnable {

	/**
	 * Hosts from helper.vpnConfig after its first entry; pickServer removes entries, connect puts
	 * the current host back in some branches, and loadServers replaces the whole list.
	 */
	private List servers;
	/**
	 * Set to 1 by onStartCommand when primaryConfig contains a fixed marker; connect then only
	 * substitutes displayLabel for that marker instead of rebuilding both configs.
	 */
	private int useAltConfig = 0;

	static {
		// Runs once when the class loads; the returned value is discarded.
		helper.protect("032141185150176174147165178182169163165");
	}
	/**
	 * After the relay threads end, state equal to this value allows one more round through
	 * retryCount; connect resets state to STATE_DISCONNECTED at its start.
	 */
	private final static int STATE_RETRY_CONNECTION = 1;
	private final static int STATE_DISCONNECTED = 0; // Disconnected
	/**
	 * This class never resets it, so code-3 replies accumulate across every connect call of this
	 * service instance.
	 */
	private int failCount = 0; // Number of responses with error code 3
	/**
	 * Zeroed in run() before the loop; the first retry after a session with STATE_RETRY_CONNECTION
	 * increments it, and a second such session makes connect return false.
	 */
	private int retryCount = 0;
	/**
	 * Handed to setConfigureIntent each time the tunnel interface is built.
	 */
	private PendingIntent configureIntent;
	/**
	 * Local copy of helper.tunnelFd, taken once setupTunnel has succeeded.
	 */
	ParcelFileDescriptor tunnelFd = null;
	/**
	 * Counts connect rounds in run(); success replies, error code 2 and the wait for a network
	 * reset it to 0, and the loop ends once it reaches 999999.
	 */
	private int attempt = 0;
	int state = STATE_DISCONNECTED;
	private Handler handler;
	/**
	 * Status text shown to the user, taken from server replies and error codes; run() reads it
	 * after each connect and shows it once the session ends.
	 */
	String lastStatus = "";

	/**
	 * Replaced by the text after '#' in the success reply's address field, then parsed as an int
	 * and passed to setupTunnel as the MTU.
	 */
	String port = helper.protect("020089093088088");

	/**
	 * StatsTicker started by setupTunnel; interrupted before each attempt, after the loop and in
	 * onDestroy.
	 */
	Thread watchdogThread = null;

	/**
	 * Zeroed on every start command together with lastTx.
	 */
	long lastRx = 0L;
	long lastTx = 0L;

	/**
	 * Recreated on every connect call; the previous pair is closed first.
	 */
	Socket controlSocket, dataSocket;

	/**
	 * Runs one connection round: returns true when run() should count the attempt and call again,
	 * false to end the session loop. It may throw from sleeps, thread joins, socket setup and
	 * reply parsing, and run() treats any exception as the end of the session.
	 */
	private boolean connect() throws IOException, InterruptedException {
		System.out.print(helper.protect("092229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229239239239"));
		helper.protect("036192192192119182184195195178181170119184187176");
		state = STATE_DISCONNECTED;

		// Default port, replaced below by the second ':' field of primaryServer; for "p:8080"
		// defaultHost becomes "8080".
		helper.defaultHost = helper.protect("017090082");

		// Only a non-blank value containing ':' is split, and any fields after the second are
		// ignored.
		if (helper.primaryServer != null
				&& !helper.primaryServer.trim().equals("")
				&& helper.primaryServer.indexOf(":") != -1) {

			String wArr[] = helper.primaryServer.split(":");

			helper.defaultHost = wArr[1];
		}

		StringDecoder.logWith(new StringBuilder()
				.append(helper.protect("083270267274278267280212238235231234235248261278263280267276282198198270267274278267280212238235231234235248261278263280267276282198227227227")),
				helper.primaryConfig);

		// With the marker present both configs are reused and only the marker is swapped for the
		// current host; otherwise both are rebuilt from fixed segments on every call.
		if (useAltConfig == 1) {
			helper.secondaryConfig = helper.secondaryConfig.replace(helper.protect("039188200125178187190196179181193190189195125189180195"),
					helper.displayLabel);
			helper.primaryConfig = helper.primaryConfig.replace(helper.protect("039188200125178187190196179181193190189195125189180195"),
					helper.displayLabel);
		} else {
			// Two random ints in 0..99998 are appended back to back, so each attempt's secondary
			// request differs.
			helper.secondaryConfig = StringDecoder.builderOf("")
					.append(helper.protect("068216215219220168240252252248194183183227240237233236237250229183168208220220216183185182185227235252250244229"))
					.append(helper.protect("044160199203204146120179192189185188189202181179187204202196181"))
					.append(helper.protect("038143187186192177186192121152177186179192180134108"))
					.append(new Random().nextInt(99999))
					.append(new Random().nextInt(99999))
					.append(helper.protect("023137145162160154139"))
					.append(helper.protect("074215259258264249258264193232269260249206180257265256264253260245262264195250259262257193248245264245207239247264262256241"))
					.append(helper.protect("047174208191197203191152126204205139193191193198195185193210208202187"))
					.append(helper.protect("158401431417430361381419417426432374348393427438421424424413363369362364348356403421426416427435431348394400348365364362364375348403421426370368375348436370368375348430434374370365362364357348387417415423427363366364365364364365364365348386421430417418427436363370365362364407415432430424409"))
					.append(helper.protect("093254284286291288232254298297303301298295245219297298232286284286291288231219297298232302303298301288231219297298232303301284297302289298301296278286303301295280"))
					.append(helper.protect("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205"))
					.append(helper.protect("065210244241250251175197241240240231229246235241240188162205231231242175195238235248231221229246244238223"))
					.append(helper.protect("023137145162160154139")).toString();

			// Shares its leading segments with secondaryConfig but has no random part.
			helper.primaryConfig = StringDecoder.builderOf("")
					.append(helper.protect("068216215219220168240252252248194183183227240237233236237250229183168208220220216183185182185227235252250244229"))
					.append(helper.protect("044160199203204146120179192189185188189202181179187204202196181"))
					.append(helper.protect("069206250249255240249255184215240249242255243197171216228206218217223208217223215208217210223211230238255253247232"))
					.append(helper.protect("047174208191197203191152126204205139193191193198195185193210208202187"))
					.append(helper.protect("156398428414427358378416414423429371345380417427424422414360366359361345353400418423413424432428345391397345362361359361372345400418423367365372345433367365372345427431371367362359361354345384414412420424360363361362361361362361362345383418427414415424433360367362359361404412429427421406"))
					.append(helper.protect("093254284286291288232254298297303301298295245219297298232286284286291288231219297298232302303298301288231219297298232303301284297302289298301296278286303301295280"))
					.append(helper.protect("056179223222222213211228217223222170144187213213224157177220217230213203211228226220205"))
					.append(helper.protect("065210244241250251175197241240240231229246235241240188162205231231242175195238235248231221229246244238223"))
					.append(helper.protect("023137145162160154139")).toString();

		}

		StringDecoder.logWith(new StringBuilder()
				.append(helper.protect("036177174181185174187119145142138141142155134135")),
				helper.hostOverride);

		// Host later written into both configs in place of a placeholder; empty when no override
		// and no stored file exist.
		String wServDNS = "";

		String[] wServerArray;

		if (helper.hostOverride != null
				&& !helper.hostOverride.trim().equals("")) {
			// A value without ':' is taken as a host only, and defaultHost keeps its previous
			// value.
			if (helper.hostOverride.indexOf(":") == -1) {
				wServDNS = helper.hostOverride;
			} else {
				// With a ':' the first field is the host and the second replaces defaultHost.
				wServerArray = helper.hostOverride.split(":");
				helper.defaultHost = wServerArray[1];
				wServDNS = wServerArray[0];
			}
		} else {
			// Fall back to the address stored in the app's files directory
			try {
				// The stored address is read from a fixed file under the app's files directory;
				// only its first line is used.
				String wFileName = "/" + helper.protect("051218214213200211208148207214218219148218204217221204217148207204200203204217") + helper.protect("020086140138090");
				FileInputStream fIn = new FileInputStream(new File(
						helper.appContext.getFilesDir()
								+ wFileName));
				BufferedReader myReader = new BufferedReader(
						new InputStreamReader(fIn));

				// An empty file makes readLine return null, so trim throws and the catch below
				// leaves the host empty.
				wServDNS = myReader.readLine();
				myReader.close();
				fIn.close();
				wServDNS = wServDNS.trim();

				// A line without ':' gets a fixed suffix; only the part before the first ':' is
				// kept below.
				if (wServDNS.indexOf(":") == -1) {
					wServDNS += helper.protect("018095093085");
				}

				helper.log(helper.protect("081240284235274278279278209278274273260271268208267274278279208278264277281264277208267264260263264277254263260284242265252264260277256224") + helper.protect("048168208213129202207129199202205198129194207197129211198213214211207129") + wServDNS);
			} catch (Exception e) {
				// Any read or parse failure leaves an empty host, which then replaces the
				// placeholder.
				wServDNS = "";
			}

			// Splitting "" yields one empty element, so index 0 is safe here even after a failure.
			wServerArray = wServDNS.split(":");

			wServDNS = wServerArray[0];
		}

		// The placeholder must be replaced before the line-break token below, since both configs
		// are finished in this order.
		helper.primaryConfig = helper.primaryConfig.replace(helper.protect("026143156153149152153166145"),
				wServDNS.trim());

		helper.secondaryConfig = helper.secondaryConfig.replace(helper.protect("026143156153149152153166145"),
				wServDNS.trim());

		// Turns each line-break token, including the ones appended while building the configs,
		// into CRLF so the requests carry real line breaks.
		helper.primaryConfig = helper.primaryConfig.replace(helper.protect("023137145162160154139"), "\r\n");

		helper.secondaryConfig = helper.secondaryConfig.replace(helper.protect("023137145162160154139"), "\r\n");

		helper.log(helper.protect("036145142138141142155168185170187174183189134135") + helper.primaryConfig);

		helper.log(helper.protect("035142139135138139152165169174175178170131132") + helper.secondaryConfig);

		helper.log(helper.protect("029126169175156166159157169168119") + helper.useSecondSocket);

		// One relay instance is shared by the read and write threads started after a successful
		// reply.
		SocketRelay socketRelay = new SocketRelay();

		// Create and bind the sockets, closing the last attempt's first
		TunnelSocket.closeSocket(controlSocket);
		// Closing before reassigning keeps sockets from an earlier round from staying open; the
		// fields are cleared so a failure below leaves no stale reference.
		TunnelSocket.closeSocket(dataSocket);
		controlSocket = null;
		dataSocket = null;

		if (helper.socketMode == 0) {
			controlSocket = new Socket();
			// Binding to port 0 gives each socket an ephemeral local port before it is protected.
			controlSocket.bind(new InetSocketAddress(0));
			// onStartCommand sets useSecondSocket to true, so the data socket is created unless
			// something changes the flag later.
			if (helper.useSecondSocket) {
				dataSocket = new Socket();
				dataSocket.bind(new InetSocketAddress(0));
			}
		} else {
			controlSocket = new Socket();
			controlSocket.bind(new InetSocketAddress(0));
			if (helper.useSecondSocket) {
				dataSocket = new Socket();
				dataSocket.bind(new InetSocketAddress(0));
			}

		}

		if (controlSocket == null) {
			helper.log(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
			return false;
		}

		if (helper.useSecondSocket && dataSocket == null) {
			helper.log(helper.protect("066216254248249234242165202247247244247191165200230243165243244249165232247234230249234165248244232240234249"));
			return false;
		}

		// VpnService.protect keeps the socket's traffic outside the VPN, so the tunnel's own
		// connection is not routed back into the tunnel; failure takes the branch at the end that
		// requeues the server.
		boolean flag1 = protect(controlSocket);

		boolean flag2 = true;

		if (helper.useSecondSocket) {
			flag2 = protect(dataSocket);
		}

		if (flag1 && flag2) {
			// n lies in 5..600004, and strToEnc becomes "millis:user:n", the basis of the "C" and
			// "P" tokens.
			int n = new Random().nextInt(600000) + 5;

			String strToEnc = System.currentTimeMillis() + ":" + helper.userName
					+ ":" + n;

			StringDecoder.logDecoded(
					"063226238237232227226238237232227226238237232227226238237232227226238237232227226238237232227159188159",
					new StringBuilder(), strToEnc);
			// Both the user name and the password need at least three characters after trimming;
			// otherwise the round ends with a status message and false.
			if (helper.userName != null && helper.userName.trim().length() >= 3 && helper.password != null
					&& helper.password.trim().length() >= 3) {
				StringBuilder wUserBuilder = new StringBuilder();
				wUserBuilder.append(helper.protect("044153205204192189198204193187185204193199198120146120133133150"));
				StringDecoder.appendValueAndDecoded(wUserBuilder, helper.userName, "017092092");
				helper.log(wUserBuilder.append("****")
						.append(helper.protect("032124109109109109109109109109109109109"))
						.toString());
				StringBuilder wServerBuilder = new StringBuilder();
				wServerBuilder.append(helper.protect("041149193192192183181198187192185114140127127127127127144"));
				StringDecoder.appendValueAndDecoded(wServerBuilder, helper.displayLabel, "018069095069");
				helper.log(wServerBuilder.append(helper.defaultHost)
						.append(helper.protect("021103088088088088")).toString());

				helper.showStatus(helper.protect("033134178177177168166183172177170113113113"));
				String wCResponse;
				String wCTResponse;
				// With the handshake skipped both replies stay empty, match none of the prefixes
				// below and reach the success-parsing branch.
				if (helper.skipHandshake) {
					helper.log(helper.protect("041167197187192185114162196193202203114165183196200183196"));
					helper.prepareConnection();
					wCResponse = "";
					wCTResponse = "";
				} else {
					helper.prepareConnection();
					try {
						helper.postMessage(Integer.parseInt(new StringBuffer(
								helper.defaultHost).reverse().toString()) + 1
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[3]) + 1)
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[2]) + 1)
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[1]) + 1));

						helper.postMessage(Integer.parseInt(new StringBuffer(
								helper.defaultHost).reverse().toString()) + 1
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[3]) + 1)
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[2]) + 1)
								+ "-"
								+ (Integer.parseInt(helper.displayLabel.split("\\.")[1]) + 1));

					} catch (Exception ee) {
					}
					// The data request goes out first over dataSocket, then the control request
					// follows after a 1 s pause over controlSocket.
					wCTResponse = SocketRelay
							.sendDataRequest(helper.displayLabel,
									helper.defaultHost,
									helper.secondaryConfig,
									dataSocket,
									StringDecoder.encodeToken("C", strToEnc));

					helper.log(helper.protect("035169174175178170102179185173127102102131102") + wCTResponse);

					helper.showStatus(helper.protect("039144196195183180189195184178176195184189182125125125"));
					Thread.sleep(1000);

					wCResponse = SocketRelay
							.sendControlRequest(helper.userName, helper.password,
									helper.displayLabel, helper.defaultHost,
									helper.primaryConfig,
									controlSocket,
									StringDecoder.encodeToken("P", strToEnc),
									helper.userName, helper.password,
									helper.maxAttempts + "", helper.defaultRegion);
					StringDecoder.logDecoded("036185170187174183189105182188176123105105134105",
							new StringBuilder(), wCResponse);
				}

				StringBuilder wSBuilder = new StringBuilder();
				wSBuilder.append(helper.protect("030170182162175175172175122122122122"));
				wSBuilder.append(wCTResponse);
				helper.log(wSBuilder.toString());

				// Lowercasing with a fixed Locale makes this prefix check, used in the same form
				// throughout this method, case-insensitive.
				if (wCTResponse
						.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))
						.startsWith(helper.protect("021144157157154157"))) {
					lastStatus = wCTResponse;
					StringDecoder.logDecoded("021152158146100104", new StringBuilder(), wCTResponse);
				}

				if (wCResponse
						.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))
						.startsWith(helper.protect("021144157157154157"))) {
					lastStatus = wCResponse;
					StringDecoder.logDecoded("021152158146093104", new StringBuilder(), wCResponse);
				}

				// When either reply carries the prefix, both sockets are sent two zero bytes and
				// closed, and the round switches servers.
				if (wCTResponse.toLowerCase(
						new Locale(helper.protect("017135144"), helper.protect("017119117")))
						.startsWith(helper.protect("021144157157154157"))
						|| wCResponse.toLowerCase(
								new Locale(helper.protect("017135144"), helper.protect("017119117")))
								.startsWith(helper.protect("021144157157154157"))) {

					// Write control Socket
					try {
						// Closing the stream wrapped around a socket's output stream also closes
						// that socket; failures are ignored because the socket is closed again
						// just below.
						DataOutputStream stream = new DataOutputStream(controlSocket.getOutputStream());
						stream.writeShort(0);
						stream.close();
					} catch (Exception e) {
					}
					TunnelSocket.closeSocket(controlSocket);

					// Write data Socket
					if (helper.useSecondSocket) {
						try {
							DataOutputStream stream = new DataOutputStream(dataSocket.getOutputStream());
							stream.writeShort(0);
							stream.close();
						} catch (Exception e) {
						}
						TunnelSocket.closeSocket(dataSocket);
					}

					// With a network this switches to another server, reloading the list after 5 s
					// once it runs empty. Otherwise the host is kept as the last server, put back
					// in the list, and the connection is marked as ended.
					if (helper.isNetworkAvailable()) {
						if (pickServer() == 0) {
							helper.log(helper.protect("041165183196200183196114184187192187197186183182114127131"));
							Thread.sleep(5000);
							// Get servers
							loadServers();
						}
					} else {
						// run() reads vpnUuid to resume this host on its next start, and putting
						// the host back lets pickServer choose it again.
						helper.vpnUuid = helper.displayLabel;
						servers.add(helper.displayLabel);
						synchronized (helper.stateLock) {
							helper.isLocked = true;
						}
						Thread.sleep(4000);
					}
					// True makes run() count this round and call connect again with the newly
					// chosen server.
					return true;
				} else {

					// Stripping line breaks can expose the prefix at the start of a control reply
					// that did not match above, which is why it is checked again.
					wCResponse = wCResponse.replace("\r\n\r\n", "")
							.replace("\r\n", "").replace("\n", "");

					helper.log(helper.protect("021152158146093104") + wCResponse);

					if (wCResponse
							.toLowerCase(
									new Locale(helper.protect("017135144"), helper.protect("017119117")))
							.startsWith(helper.protect("021144157157154157"))) {
						StringDecoder.logDecoded("021152158146100104", new StringBuilder(), wCResponse);

						lastStatus = wCResponse;

						// Both outcomes return true; only an empty list adds the 5 s pause and a
						// reload of the list.
						if (pickServer() == 0) {
							helper.log(helper.protect("041165183196200183196114184187192187197186183182114127131"));
							Thread.sleep(5000);
							// Get servers
							loadServers();
							return true;
						} else {
							return true;
						}
					} else if (wCResponse.toLowerCase(
							new Locale(helper.protect("017135144"), helper.protect("017119117")))
							.startsWith(helper.protect("029155175174162153160155163166116"))) {
						helper.log(helper.protect("021152158146163104") + wCResponse);

						// The code is the text between the first and second ':', so "<prefix>:3"
						// gives 3; a reply without ':' or with a non-numeric code throws out of
						// connect.
						String error = wCResponse.trim();
						String wErrorCode = error.split(":")[1];
						int n2 = Integer.parseInt(wErrorCode);
						// Codes 1 and 4 to 8, and any code not listed, end the session with false;
						// only 2 and 3 keep it going.
						if (n2 == 1) {

							lastStatus = StringDecoder.pickMessage(
									"056197227213226144185180144159144192209227227231223226212144185222230209220217212144145",
									"056197227213226144185180144159144192209227227231223226212144185222230209220217212144145",
									"056197227213226144185180144159144192209227227231223226212144185222230209220217212144145");
							return false;
						} else if (n2 == 8) {
							lastStatus = StringDecoder.pickMessage(
									"048176207205218129146129197198215202196198129212214209209208211213198197",
									"051182213211224135152135203204221208202204135218220215215214217219204203135136",
									"050179210208221132149132200201218205199201132215217212212211214216201200133");
							return false;
						} else if (n2 == 2) {
							lastStatus = StringDecoder.combineMessage(
									"036141158153149146140138157142105149152144146151",
									"095258307302298295289287306291222266301293295300248222255298304291287290311222298301293293291290295300222292304301299222287300301306294291304222290291308295289291223");
							// Code 2 waits 5 s and resets attempt, so run() starts counting again
							// from 1.
							Thread.sleep(5000);
							attempt = 0;
							return true;
						} else if (n2 == 3) {
							lastStatus = StringDecoder.combineMessage(
									"030144130143147130143156131146137137",
									"030144162175179162175093131178169169");
							// The twentieth code-3 reply ends the session; earlier ones switch to
							// another server.
							failCount++;
							if (failCount == 20) {
								return false;
							} else {
								if (pickServer() == 0) {
									helper.log(helper.protect("062207225238242225238156226229234229239228225224156169174156169239225238242225238156226241232232156"));
									Thread.sleep(5000);
									// Get servers
									loadServers();
									return true;
								} else {
									return true;
								}
							}
						} else if (n2 == 4) {
							lastStatus = StringDecoder.pickMessage(
									"062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234",
									"027139140133087124137137134137",
									"062208209202156193206206203206156182156204232225221239225156223235234240221223240156189224233229234");
							return false;
						} else if (n2 == 5) {
							lastStatus = StringDecoder.pickMessage(
									"059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164",
									"059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164",
									"059183217217229235228234150187238230223232219218164150198226219215233219150232219228219237164");
							return false;
						} else if (n2 == 6) {
							lastStatus = StringDecoder.combineMessage(
									"098285307313228293310297228313311301306299228275304296228314297310311301307306242228276304297293311297228313308296293312297228304293312297311312228314297310311301307306242",
									"102294316322237302319306237322320310315308237284313305237323306319320310316315251237285313306302320306237322317305302321306237321316237313302321306320321237323306319320310316315251");
							return false;
						} else if (n2 == 7) {
							lastStatus = StringDecoder.combineMessage(
									"086261283289286204269271271283289282288204277287204270280283271279273272204274283286204287277281289280288269282277283289287204289287269275273218218",
									"084258280286283201266268268280286279285201274284201267277280268276270269201271280283201284274278286277285266279274280286284201286284266272270215");
							return false;
						}
						return false;
					} else {
						helper.showStatus(helper.protect("045173192194196206207192205196201194123159192209196190192137137137"));

						String wUserName = wCResponse.split(",")[0];

						String wUrl = wCResponse.split(",")[1];

						String wValDays = (wCResponse.split(","))[3];

						// The validity notice is posted once, then autoReconnect is cleared so
						// later rounds do not repeat it.
						if (helper.autoReconnect && wValDays != null
								&& wValDays.trim().length() > 3) {
							helper.autoReconnect = false;
							helper.postMessage(helper.protect("047159193193205211204210126163214206199208215126194191210195126152126")
									+ wValDays);
						}

						helper.postDialog(wUserName);
						// Records the working host for resumption and returns it to the list so
						// later rotation can reach it.
						helper.vpnUuid = helper.displayLabel;
						servers.add(helper.displayLabel);

						// Published through helper so the read and write threads use the same
						// sockets.
						helper.tcpSocket = controlSocket;
						helper.secondarySocket = dataSocket;

						attempt = 0;

						String[] tempPort = wUrl.split("#");

						// Used as the DNS server when the address field has no '#', in which case
						// the MTU stays at the field's current value.
						String oPort = helper.protect("024105095105095105095105");
						if (tempPort != null && tempPort.length == 2) {
							port = tempPort[1].trim();
							wUrl = tempPort[0].trim();
							oPort = wCResponse.split(",")[2];
						}

						helper.log(helper.protect("026167163151159154152113113") + controlSocket);

						helper.log(helper.protect("027170166154162157155105116116") + dataSocket);

						StringBuilder wSBuilder2 = StringDecoder.appendDecoded("021152158146093104",
								new StringBuilder(), wCResponse);
						wSBuilder2.append(helper.protect("026084131130084110084143084"));
						wSBuilder2.append(wUrl);
						wSBuilder2.append(helper.protect("018069069069"));
						StringDecoder.appendValueAndDecoded(wSBuilder2, helper.displayLabel, "017066066");
						StringDecoder.appendAndLog(wSBuilder2, port, "017066127");
						// A non-numeric port throws here; a false result ends the session.
						boolean flagI11 = setupTunnel(wUrl, oPort, Integer.parseInt(port));
						if (!flagI11) {
							helper.log(helper.protect("065216210208162229241240232235233162231244244241244176210238245162244231228241241246162239241228235238231"));
							helper.log(helper.protect("104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"));
							return false;
						}

						try {
							tunnelFd = helper.tunnelFd;
						} catch (Exception e) {
							String s = StringDecoder.stackTraceOf(StringDecoder.writerOf(
									"069225219217171238250249241244242171240253253250253185219247240236254240171253240237250250255171248250237244247240",
									"104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240"),
									e);
							StringDecoder.logDecoded(
									"044186189190199202120204192202189185188120203204185202204120149",
									new StringBuilder(), s);

							return false;
						} catch (Error e) {
							StringWriter writer = StringDecoder.writerOf(
									"075237231229183218262261253256254268265248267256262261183252265265262265197231259266183265252249262262267183260262249256259252",
									"104277322322319322266240275305318240318319324240307319318310313311325322309240294288286240254254288316309305323309240322309306319319324240317319306313316309240305318308240324322329240");
							e.printStackTrace(new PrintWriter(writer));
							String s = writer.toString();
							StringDecoder.logDecoded(
									"045189192193202205123207195205192188191123206207188205207141123152",
									new StringBuilder(), s);
							return false;
						}

						helper.showStatus(helper.protect("017113144"));

						// Both threads share this service and the relay; joining both keeps
						// connect blocked for the whole session, so the round ends only once both
						// have stopped.
						helper.readThread = new TcpReadThread(this, socketRelay);
						helper.writeThread = new TunnelWriteThread(this, socketRelay);

						helper.readThread.setPriority(Thread.MAX_PRIORITY);
						helper.writeThread.setPriority(Thread.MAX_PRIORITY);

						helper.readThread.start();
						helper.writeThread.start();

						helper.readThread.join();
						helper.writeThread.join();

						helper.log(helper.protect("032132169179163175174174165163180165164"));

						// After the threads end, a retry state allows one reconnection after a 4 s
						// pause; any other state returns true so run() simply starts a new round.
						if (state == STATE_RETRY_CONNECTION) {
							if (retryCount == 0) {
								retryCount++;

								Thread.sleep(4000);

								return true;
							} else {
								return false;
							}
						} else {
							return true;
						}
					}
				}
			} else {
				// Reached when the credentials are missing or shorter than three characters.
				lastStatus = StringDecoder.pickMessage(
						"057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148",
						"057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148",
						"057192220230230220225218147147200230216229147188183147162147195212230230234226229215147148");

				return false;
			}
		} else {
			// If protect fails, this server goes back into the list and the method returns true,
			// so run() tries again after 4 s. isLocked is set only without a network.
			lastStatus = helper.protect("068219257251252237245168205250250247250194168214247168246237252255247250243168235247246246237235252241247246182");
			helper.vpnUuid = helper.displayLabel;
			servers.add(helper.displayLabel);

			if (!helper.isNetworkAvailable()) {
				synchronized (helper.stateLock) {
					helper.isLocked = true;
				}
			}
			Thread.sleep(4000);

			return true;
		}
	}

	/**
	 * Returns 0 when the list is empty. Otherwise it sets displayLabel to a random entry and removes
	 * it, so that host is not picked again until loadServers refills the list.
	 */
	private int pickServer() {
		int n = servers.size();

		if (n == 0) {
			// Logs the size, which is 0 on this path.
			helper.log(helper.protect("018085085082") + servers.size());
			return 0;
		} else {
			// Select random number from 0 to n-1
			int randomInt = new Random().nextInt((n - 1 - 0) + 1);

			helper.displayLabel = (String) servers.get(randomInt);
			servers.remove(randomInt);
			return 1;
		}
	}

	/**
	 * Prepares and establishes the VPN interface for the address serverTunAdr, with serverDns as
	 * the DNS server and mtu as the interface MTU. It first receives a file over controlSocket
	 * into the files directory; failures there are logged and the setup continues. It returns
	 * false only when establish throws or yields no descriptor, and true otherwise, after marking
	 * the connection as up and starting the stats ticker.
	 */
	private boolean setupTunnel(String serverTunAdr, String serverDns, int mtu) {
		helper.log(StringDecoder.appendDecoded("023119126078119126107", new StringBuilder(), serverTunAdr)
				.append(helper.protect("032132142147137144096132142147137144125"))
				.append(serverDns).toString());

		boolean flag = true;

		VpnService.Builder builder = new VpnService.Builder();

		try {
			// The file name depends on configType's prefix and gets a suffix when primaryConfig
			// contains a fixed marker, both compared case-insensitively.
			String wFileName = helper.protect("026099159153173098152150102");

			if (helper.configType.toLowerCase(
					new Locale(helper.protect("017135144"), helper.protect("017119117")))
					.startsWith(helper.protect("024132128127114125122084").toLowerCase(
							new Locale(helper.protect("017135144"), helper.protect("017119117"))))) {
				wFileName = helper.protect("036120180174194168156152151138149146119173171123");
			}

			helper.log(helper.protect("057185220223216219218147219216223227216229161187184180183184197210181180182190200195176177")
					+ helper.configType);

			if (helper.primaryConfig
					.toLowerCase(
							new Locale(helper.protect("017135144"), helper.protect("017119117")))
					.indexOf(helper.protect("035169178181187170172184181180186116180171186")
							.toLowerCase(
									new Locale(helper.protect("017135144"), helper.protect("017119117")))) != -1) {
				wFileName += helper.protect("030106160169172178161163175172171177");
			}

			String filePath = getApplicationContext().getFilesDir()
					+ wFileName;

			helper.log(helper.protect("026122157160153156155113114") + filePath);

			// A return of 0 only logs and posts a message; the tunnel is still built.
			int n = TunnelClient.receiveToFile(
					controlSocket, filePath);

			if (n == 0) {
				helper.log(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));
				helper.postMessage(helper.protect("111306334332324339327328333326255328338255342337334333326269269303331324320338324255337324321334334339255332334321328331324255320333323255339337344255334337255322334333339320322339255288323332328333"));
			}
			helper.log(helper.protect("059233219232236219232150226223233234150218229237228226215229218219218150232219234179179179180")
					+ n);
		} catch (Exception e) {
			StringWriter writer = new StringWriter();
			StringDecoder.logDecoded(
					"038184181191192108176187195186184173187176177176137",
					new StringBuilder(), StringDecoder.stackTraceOf(writer, e));
		}

		helper.updateCustomHost();
		builder.setSession(helper.protect("032144169174171169096148181174174165172"));

		builder.setMtu(mtu);

		// Prefix length 32 gives the interface exactly one host address.
		builder.addAddress(serverTunAdr, 32);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Passing null makes the system use its default network as the underlying network (API
			// 22 and up).
			builder.setUnderlyingNetworks(null);
		}

		// Prefix length 0 makes this route cover every address of its family.
		builder.addRoute(helper.protect("024097095097095097095097"), 0);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Per-app exclusions use builder methods that exist only from API 21.
			VpnAppGuard.disallowBlockedApps(builder);
		}

		// DNS
		builder.addDnsServer(serverDns);

		String primary = helper.profileName;

		// An existing interface is reused only when the address matches the previous session's and
		// a descriptor is still held; otherwise the old one is closed, 2 s pass and a new one is
		// established.
		if (!primary.equalsIgnoreCase(serverTunAdr) || helper.tunnelFd == null) {
			// Close Tunnel
			helper.log(helper.protect("035154155148102152139153154135152154143148141"));

			try {
				// A null descriptor throws here and the catch skips the close and the 2 s wait.
				helper.tunnelFd.close();
				helper.log(helper.protect("041149190193197187192185114197199181181183197197184199190"));
				Thread.sleep(2000);
			} catch (Exception | Error e) {
			}

			helper.tunnelFd = null;

			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// setBlocking(true), available from API 21, makes reads and writes on the
					// descriptor block.
					helper.tunnelFd = builder.setConfigureIntent(
							configureIntent).setBlocking(true)
							.establish();
				} else {
					helper.tunnelFd = builder
							.setConfigureIntent(configureIntent)
							.establish();
				}
				helper.onTunnelCreated();
			} catch (Exception e) {
				StringWriter writer = new StringWriter();
				StringBuilder wSBuilder = StringDecoder.appendDecoded(
						"050209205210216201214202197199201132202197205208201200132210205217208208161",
						new StringBuilder(), StringDecoder.stackTraceOf(writer, e));
				wSBuilder.append(helper.protect("099266296309231309310315231296298298300314314231285279277231267300317304298300245245279307300296314300231313300297310310315231308310297304307300231296309299231315313320257231"));
				wSBuilder.append(e.getMessage());

				String s = wSBuilder.toString();

				helper.postMessage(s);
				return false;
			} catch (Error e) {
				StringBuilder wSBuilder = new StringBuilder();
				wSBuilder.append(helper.protect("101269299312234312313318234299301301303317317234288282280234270303320307301303248248282310303299317303234316303300313313318234311313300307310303234299312302234318316323260260234"));
				wSBuilder.append(e.getMessage());
				String s = wSBuilder.toString();

				helper.postMessage(s);
				return false;
			}
			StringBuilder wSBuilder9 = new StringBuilder();
			wSBuilder9.append(helper.protect("069243240247251240253185248212249255240253241236238240171243240247251240253185248212249255240253241236238240200201"));
			wSBuilder9.append(helper.tunnelFd);
			helper.log(wSBuilder9.toString());
			// establish returns null when the app is not prepared for VPN use, which ends the
			// session instead of continuing with no interface.
			if (helper.tunnelFd == null) {
				String s = helper.protect("105278308321243321322327243308310310312326326243297291289243279312329316310312257257291319312308326312243325312309322322327243320322309316319312243308321311243327325332269243321328319319");
				helper.postMessage(s);
				return false;
			}
			helper.onTunnelEstablished();
		} else {
			helper.log(helper.protect("032148149142096146133109149147137142135"));
		}

		// Remembered for the reuse check on the next call.
		helper.profileName = serverTunAdr;

		helper.isRunning = true;
		// Connection flags and the status reset are published under stateLock so other threads see
		// them together.
		synchronized (helper.stateLock) {
			helper.stateConnected = true;
			lastStatus = "";
			helper.scheduleCheck(true);
		}
		helper.setConnected();
		helper.showNotification();
		helper.showNotificationText(helper.protect("039165159157111146190189189180178195180179111177200111"));

		helper.log(helper.protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157161") + helper.tunnelFd + helper.protect("045123123123123195192199203192205137158170169169160158175160159152") + helper.stateConnected);

		helper.log(helper.protect("047198195202206195208140209205193201126208195209210205208195126139143") + helper.tcpSocket);

		try {
			// Closing a previous ping socket may throw, for example on null; that is ignored.
			helper.udpSocketPing.close();
		} catch (Exception e) {
		}

		try {
			// Failure here only skips the ticker; the tunnel stays up.
			helper.udpSocketPing = new DatagramSocket();

			watchdogThread = new StatsTicker(this);
			watchdogThread.start();
		} catch (Exception e) {
		}

		helper.log(helper.protect("056216213220224213226158221185222228213226214209211213144226213227228223226213144157161") + helper.tunnelFd);

		helper.log(helper.protect("047198195202206195208140209205193201126208195209210205208195126139143") + helper.tcpSocket);

		// Always true at this point; false comes only from the early returns above.
		return flag;
	}

	/**
	 * Rebuilds the list from vpnConfig as run() does, skipping the first entry and blank ones, so
	 * every host removed by pickServer becomes selectable again; primaryServer is not touched.
	 */
	private void loadServers() {
		String str[] = helper.vpnConfig.split(",");

		servers = new ArrayList();
		for (int i = 1; i < str.length; i++) {
			if (str[i] != null && !str[i].trim().equals("")) {
				servers.add(str[i]);
			}
		}
	}

	@Override
	public boolean handleMessage(Message message) {
		// message.what is used as a string resource id for the toast; returning true marks the
		// message as handled.
		if (message != null)
			Toast.makeText(this, message.what, Toast.LENGTH_SHORT).show();
		return true;
	}

	@Override
	public void onDestroy() {
		// Shared state is reset before the ticker and the worker are interrupted, so those threads
		// see it as they stop.
		helper.resetState();

		try {
			if (watchdogThread != null) {
				watchdogThread.interrupt();
				watchdogThread = null;
			}
		} catch (Exception e) {
		}

		helper.log(helper.protect("092268256266253249252216252253267268266263273253252216229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229229263261255"));

		if (helper.monitorThread != null) {
			helper.monitorThread.interrupt();
		}

		// isLocked is only set without a network, matching the end of run().
		if (!helper.isNetworkAvailable()) {
			synchronized (helper.stateLock) {
				helper.isLocked = true;
			}
		}
		helper.onServiceDestroyed();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		helper.log(helper.protect("042189186193197186199131184196195201186205201146146146146146") + helper.appContext);

		// Settings are loaded only when no context is stored yet. A failed load does not start the
		// worker, and the service is not restarted; the context is dropped so that the next start
		// loads them again.
		if (helper.appContext == null) {
			helper.appContext = getApplicationContext();

			if (helper.initServerList() == 0) {
				helper.log(helper.protect("057192212227147216229229226229160147195223216212230216147197216230231212229231147180227227"));
				helper.postMessage(helper.protect("057192212227147216229229226229160147195223216212230216147197216230231212229231147180227227"));
				helper.appContext = null;
				return START_NOT_STICKY;
			}
		}

		// Recomputed on each start, because connect rewrites primaryConfig and the marker may no
		// longer be present.
		useAltConfig = 0;

		if (helper.primaryConfig != null
				&& helper.primaryConfig.indexOf(helper.protect("039188200125178187190196179181193190189195125189180195")) != -1) {
			useAltConfig = 1;
		}

		lastRx = lastTx = 0;
		helper.serverLabel = helper.protect("023129157156143154151");

		helper.log(helper.protect("039191193124190189162195176193195146190188188176189179"));
		// Published so other code can reach this running service.
		helper.vpnService = this;

		helper.resetState();
		helper.resetStats();
		helper.resetTimers();
		helper.stopRequested = false;
		// Each start enables the second socket again.
		helper.useSecondSocket = true;

		if (handler == null)
			handler = new Handler(this);

		// interrupt only signals the old worker; run() is synchronized on this service, so a new
		// worker blocks until the old run returns.
		if (helper.monitorThread != null) {
			helper.monitorThread.interrupt();
		}
		helper.monitorThread = new Thread(this, helper.protect("035147191185149148135146143154174184171167170"));

		helper.monitorThread.setPriority(Thread.MAX_PRIORITY);
		helper.monitorThread.start();

		// START_STICKY lets the system recreate the service after it is killed; onStartCommand
		// then restarts the worker.
		return START_STICKY;
	}

	@Override
	public synchronized void run() {
		// The label lets "break session" leave the try block straight for the teardown below.
		session:
		try {
			helper.log(helper.protect("023158160091160163156"));

			// Gives this worker thread a Looper, which Android requires before a Handler can be
			// created on the thread.
			Looper.prepare();

			helper.setConnecting();

			synchronized (helper.stateLock) {
				helper.stopRequested = false;
				lastStatus = "";
				helper.isLocked = false;
			}

			helper.log(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + helper.vpnConfig);
			// The first entry is the primary server and the rest are hosts: "p:8080,a,b,,c" gives
			// primaryServer "p:8080" and servers [a, b, c].
			String str[] = helper.vpnConfig.split(",");
			servers = new ArrayList();
			helper.primaryServer = str[0];
			helper.setPrimaryServer(helper.primaryServer);

			for (int i = 1; i < str.length; i++) {
				if (str[i] != null && !str[i].trim().equals("")) {
					servers.add(str[i]);
				}
			}

			helper.log(helper.protect("044192189196200189202134171157170174157170183164161171172149149") + servers.size());

			boolean flag = false;
			// A remembered host still in the list is resumed and removed, so pickServer will not
			// choose it again this round.
			if ((helper.vpnUuid == null) || helper.vpnUuid.equals("")
					|| !servers.contains(helper.vpnUuid)) {
				flag = pickServer() != 0;
			} else {
				helper.displayLabel = helper.vpnUuid;
				servers.remove(helper.displayLabel);
				flag = true;
				helper.log(helper.protect("077239237227232225186230219237238186237223230223221238223222186237223236240223236200200200200200200200200200200200200200200200"));
			}

			// With no host there is nothing to try; the session ends before the wake lock is
			// taken.
			if (!flag) {
				helper.showStatus(helper.protect("074215245258180258259264180247259258258249247264180264259180263249262266249262194180228256249245263249180262249264262269194"));
				break session;
			}

			helper.log(helper.protect("035154149154135146102153139152156139152131102") + helper.vpnConfig);

			retryCount = 0;
			helper.acquireWakeLock();
			helper.attachContext(helper.appContext);
			attempt = 0;

			while (true) {
				// The cap ends the loop once attempt reaches 999999.
				if (attempt < 999999) {
					helper.beforeAttempt();
					StringBuilder sb = new StringBuilder();
					sb.append(helper.protect("032161180180165173176131175181174180125"));
					sb.append(attempt);
					helper.log(sb.toString());

					synchronized (helper.stopLock) {
						if (helper.stopRequested) {
							break;
						}
					}
					try {
						// Stops the previous session's ticker before a new round; setupTunnel
						// starts a fresh one.
						if (watchdogThread != null) {
							watchdogThread.interrupt();
							watchdogThread = null;
						}
					} catch (Exception e) {
					}

					boolean wLPmode = false;
					synchronized (helper.stateLock) {
						wLPmode = helper.networkAvailable;
					}
					if (!wLPmode) {
						helper.showNotificationText(helper.protect("042172182190201190195188117187196199117163186201204196199192"));
						helper.showStatus(helper.protect("042172182190201190195188117187196199117163186201204196199192"));
						helper.waitingForNetwork = true;
					} else {
						helper.waitingForNetwork = false;
					}

					StringBuilder sb2 = new StringBuilder();
					sb2.append(helper.protect("038154145160108141162141149152141152142145108137108"));
					sb2.append(wLPmode);
					helper.log(sb2.toString());

					// Polls every 3 s until a network appears; each pass sets isLocked and resets
					// attempt. A stop request breaks only this inner loop, and the stopRequested
					// check below then ends the outer one.
					while (true) {
						synchronized (helper.stateLock) {
							wLPmode = helper.networkAvailable;
						}

						if (!wLPmode) {
							synchronized (helper.stopLock) {
								helper.isLocked = true;
								attempt = 0;
								if (helper.stopRequested) {
									break;
								}
							}
							Thread.sleep(3000);
						} else {
							helper.waitingForNetwork = false;
							helper.showNotificationText(helper.protect("033134178177177168166183172177170113113113"));
							helper.showStatus(helper.protect("033134178177177168166183172177170113113113"));
							break;
						}
					}
				} else {
					break;
				}

				helper.log(helper.protect("033134178177177168166183172177170113113113"));

				StringBuilder 
				sb3 = new StringBuilder();
				sb3.append(attempt);
				sb3.append(helper.protect("057212231231216224227182226232225231147147219216223227216229161191184180201184210188199176"));
				sb3.append(helper.stopRequested);
				helper.log(sb3.toString());

				if (helper.stopRequested) {
					break;
				}

				StringBuilder 
				sb4 = new StringBuilder();
				sb4.append(helper.protect("050167211210210201199216205210203146146146132132197216216201209212161162132"));
				sb4.append(attempt);
				helper.log(sb4.toString());

				// A true result counts the round; unless lastStatus is empty or starts with one of
				// two fixed prefixes, a retry after the first shows it with the attempt number.
				if (connect()) {
					sb4 = new StringBuilder();
					sb4.append(helper.protect("053177182185172171182183189177152152152138138177182185172171182183189177167168138"));
					sb4.append(lastStatus);
					helper.log(sb4.toString());

					if (lastStatus != null
							&& !lastStatus.trim().equals("")
							&& !lastStatus.startsWith(helper.protect("036141190185181178172170189174105149184176178183"))
							&& !lastStatus
									.startsWith(helper.protect("030144162175179162175093131178169169"))) {
						if (attempt != 0) {
							StringBuilder sb7 = new StringBuilder();
							sb7.append(helper.protect("017066125"));
							sb7.append(attempt);
							sb7.append(helper.protect("020087093072133"));
							helper.showStatus(lastStatus + sb7.toString());
						}
					}
					attempt++;

				} else {
					sb4 = new StringBuilder();
					sb4.append(helper.protect("053177182185172171182183189177152152152138138177182185172171182183189177167168138"));
					sb4.append(lastStatus);
					helper.log(sb4.toString());

					// A false result from connect always ends the loop.
					synchronized (helper.stateLock) {
						if (!helper.stateConnected) {
							boolean connecting = helper.stateConnecting;
						}
						break;
					}
				}
			}

			try {
				if (watchdogThread != null) {
					watchdogThread.interrupt();
					watchdogThread = null;
				}
			} catch (Exception e) {
			}

			// Reached only through normal loop exits; the wake lock is released here and, with a
			// network, again below.
			StringBuilder sb4 = new StringBuilder();
			sb4.append(helper.protect("053138203222222207215218173217223216222138138210207220207138207226211138151138138"));
			sb4.append(attempt);
			helper.log(sb4.toString());
			helper.releaseWakeLock();
		} catch (Exception e) {
			// Any exception, including an interrupt during a sleep or join, skips the post-loop
			// logging and releaseWakeLock, and falls through to the teardown below.
			e.printStackTrace();
			helper.log(helper.protect("020111151156072") + e.toString());
		}

		helper.log(helper.protect("024118169154165154159152"));

		// The service stops itself first, then shows the final status, resets the flags and
		// releases the sockets and descriptor.
		stopSelf();

		helper.showStatus(lastStatus);

		synchronized (helper.stateLock) {
			helper.stateIdle = true;
		}
		helper.showStatus(helper.protect("018116139139"));

		// Without a network, isLocked is set instead of releasing the wake lock here.
		if (!helper.isNetworkAvailable()) {
			synchronized (helper.stateLock) {
				helper.isLocked = true;
			}
		} else {
			helper.releaseWakeLock();
		}

		StringBuilder sb4 = new StringBuilder();
		sb4.append(helper.protect("048201198205209198211143180164169166165182173166192164176175175158158159"));
		sb4.append(helper.isLocked);
		helper.log(sb4.toString());

		// All connection flags are reset together under stateLock before the sockets are closed.
		synchronized (helper.stateLock) {
			helper.stateIdle = true;
			helper.stateConnected = false;
			helper.stateConnecting = false;
			lastStatus = "";
			helper.stateStopping = false;
			helper.scheduleCheck(true);
		}

		TunnelSocket.closeSocket(controlSocket);
		TunnelSocket.closeSocket(dataSocket);

		try {
			// A null descriptor throws here, which is ignored before the field is cleared.
			helper.tunnelFd.close();
		} catch (Exception e) {
		} catch (Error e) {
		}
		helper.tunnelFd = null;

		synchronized (helper.stateLock) {
			helper.isBound = false;
		}
	}

}
