/*
 * Carries packets between a VPN interface descriptor and a TCP socket using frames of a two-byte
 * big-endian length followed by that many bytes XORed with TunnelClient.KEY, and performs the text
 * handshake and login exchange that precede them. receiveTunnel pumps descriptor to socket and
 * receiveToFile pumps socket to descriptor; a zero length is sent as an idle keep-alive or close
 * signal and ends receiveToFile's loop. Text replies are read by readLine up to a blank line.
 * Failure paths close the socket through closeSocket and report a status string or code instead of
 * throwing.
 */
package com.jalvira.miniweb;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import common.text.util.strings.StringDecoder;
import util.helper;

public class TunnelSocket {
	/**
	 * Loops until read returns -1, a read exceeds sslport, or an I/O error occurs; tunnelSocket2
	 * only receives the idle keep-alive frames. The helper counters are reset and posted on entry,
	 * and thread_cnt_total is incremented and posted on exit; the return value is 0 on every path.
	 */
	public static int receiveTunnel(ParcelFileDescriptor mInterface,
			Socket tunnelSocket, int sslport, Socket tunnelSocket2) {
		helper.show_error_cnt_total = 0;
		helper.show_error_cnt_pr_thread = 0;
		helper.thread_cnt_total = 0;
		helper.postInfo(StringDecoder.builder(" ").append(helper.thread_cnt_total).append(" ").append(helper.show_error_cnt_total).append(helper.protect("017066066")).append(helper.show_error_cnt_pr_thread).toString());

		DataOutputStream output = null;

		FileInputStream in = null;
		ByteBuffer packet = ByteBuffer.allocate(2);
		try {
			output = new DataOutputStream(tunnelSocket.getOutputStream());
			tunnelSocket.getInputStream();
			in = new FileInputStream(mInterface.getFileDescriptor());

			// Packets are read at offset 2 so the length prefix can be placed in front in the same
			// array and the whole frame sent with one write; at most 1502 bytes are read, so index
			// 1503 is the highest filled.
			byte[] data = new byte[2000];
			int length = 0;
			int same_count = 0;
			while ((length = in.read(data, 2, 1502)) >= 0 && (length <= sslport)) {
				// A zero-byte read counts one idle round and sleeps 200 ms; after 101 consecutive
				// idle rounds, about 20 seconds, a zero-length frame goes to each socket and the
				// count restarts.
				if (length == 0) {
					same_count++;
					Thread.sleep(200);
				} else
					same_count = 0;
				if (same_count > 100) {
					// Keep-alive: send an empty frame after a long idle period.
					try {
						DataOutputStream d = new DataOutputStream(tunnelSocket.getOutputStream());
						d.writeShort(0);
						if (tunnelSocket2 != null) {
							d = new DataOutputStream(tunnelSocket2.getOutputStream());
							d.writeShort(0);
						}
					} catch (Exception e) {}
					same_count = 0;
				}
				if (length == 0)
					continue;
				((Buffer) packet).clear();
				packet.putShort((short) length);
				byte[] siz = packet.array();

				// The XOR also covers the two prefix slots, which are overwritten next, so only
				// the payload stays XORed. Example: a 60-byte packet XORs indices 0 to 61, then
				// bytes 0x00 0x3C replace indices 0 and 1 and 62 bytes are written.
				xorBytes(data, length + 2);
				data[0] = siz[0];
				data[1] = siz[1];
				output.write(data, 0, length + 2);
			}
			// The interface is closed only when the loop exits normally; an exception skips
			// straight past this line.
			mInterface.close();
		} catch (Exception e) {
		}
		// If in is null, the exception is caught and output.close is skipped; closeSocket below
		// still closes the socket's streams.
		try {
			in.close();
			output.close();
		} catch (Exception e) {}
		closeSocket(tunnelSocket);
		if (tunnelSocket2 != null)
			closeSocket(tunnelSocket2);
		helper.show_error_cnt_total = 0;
		helper.thread_cnt_total++;
		helper.show_error_cnt_pr_thread = 0;
		helper.postInfo(StringDecoder.builder(" ").append(helper.thread_cnt_total).append(" ").append(helper.show_error_cnt_total).append(helper.protect("017066066")).append(helper.show_error_cnt_pr_thread).toString());
		return 0;
	}

	// Reads until an empty line (CR LF CR LF) or end of stream; gives "" after too many bytes.
	public static String readLine(InputStream inn) {
		try {
			String line="";
			StringBuffer b = new StringBuffer(1200);
			// prev tracks progress through CR LF CR LF: 0 none, 1 after CR, 2 after CR LF, 3 after
			// CR LF CR, and a byte that breaks the sequence resets it to 0. Example: bytes O, K,
			// 13, 10, 13, 10 end the loop and return "OK" followed by those four terminator
			// characters, since the terminator is kept.
			int count=0,i,prev=0;

			while(true)
			{
					// count rises before each read, so at most 15000 bytes are consumed; the next
					// round discards everything read and returns "".
					if(++count > 15000)
						return "";
					i = inn.read() ;
					// End of stream returns whatever was collected, possibly "", with each byte
					// turned into one char.
					if(i == -1)
						break;
					b.append((char)i);
					if(i != 13 && i != 10)
					{
						prev=0;
						continue;
					}
					if(prev==0 && i==13 )
					{
						prev=1;
						continue;
					}
					 if(prev==1 && i==10)
					{
						prev=2;
						continue;
					}
					 if(prev==1 && i != 10)
					 {
						 prev=0;
						 continue;
					 }
					 if(prev==2 && i==13 )
					 {
						 prev=3;
						 continue;
					 }
					 if(prev==2 && i != 13)
					 {
						 prev=0;
						 continue;
					 }
					 if(prev==3 && i==10)
						 break;
					 if(prev==3 && i != 10)
					 {
						 prev=0;
						 continue;
					 }
			}
			line = b.toString();
			return line;
		} catch (Exception e) {
			}
		return "";
	}

	/**
	 * Sends command as a two-byte character count plus its plain bytes, then returns 1 when
	 * readLine gives a non-blank reply; a blank reply or an I/O error closes the socket and
	 * returns -1.
	 */
	public static int sendCommand(String command, Socket tunnelSocket) {
		try {
			OutputStream output = tunnelSocket.getOutputStream();
			InputStream input = tunnelSocket.getInputStream();

			DataOutputStream outpr = new DataOutputStream(output);
			outpr.writeShort(command.length());
			outpr.write(command.getBytes());
			String cmd = readLine(input);
			if (cmd != null && cmd.trim().equals("") == false)
				return 1;
			helper.protect("056181226226223226166170144194213209212144194213227224223222227213144182209217220213212");
		} catch (Exception e) {
		}
		closeSocket(tunnelSocket);
		return -1;
	}

	/**
	 * Reads frames, XORs each payload back and writes it to the interface. Returns helper.protect
	 * of a fixed argument when a zero-length frame arrives, and "" when the length is negative or
	 * above sslport, on end of stream (readShort throws EOFException) or on any other error; the
	 * socket is closed before returning.
	 */
	public static String receiveToFile(ParcelFileDescriptor mInterface,
			Socket tunnelSocket, int sslport) {
		String cmd = "";

		DataInputStream input = null;
		FileOutputStream out = null;
		try {
			tunnelSocket.getOutputStream();
			InputStream d = tunnelSocket.getInputStream();
			input = new DataInputStream(d);
			out = new FileOutputStream(mInterface.getFileDescriptor());
			byte[] data = new byte[2000];
			int length = 0;
			while (true) {
				length = input.readShort();
				if (length == 0) {
					cmd = helper.protect("063196241241238241185192203209196192195216222203206198198196195200205222202200194202196195222206212211");
					break;
				}
				// readShort is signed, so a prefix of 0x8000 or more arrives negative and stops
				// the loop; a length above the 2000-byte buffer makes readFully throw and ends the
				// loop like an error.
				if (length < 0 || length > sslport)
					break;
				input.readFully(data, 0, length);
				xorBytes(data, length);
				out.write(data, 0, length);
			}
		} catch (Exception e) {
		}
		try {
			out.close();
			input.close();
		}
		catch(Exception e){}
		closeSocket(tunnelSocket);
		return cmd;
	}

	/**
	 * Writes the single zero length that receiveToFile treats as the end marker, then closes the
	 * socket; the return value is always 1.
	 */
	public static int sendCloseSignal(Socket tunnelSocket) {
		try {
			DataOutputStream output = new DataOutputStream(tunnelSocket.getOutputStream());
			output.writeShort(0);
			output.close();
		}
		catch(Exception e){}
		closeSocket(tunnelSocket);
		return 1;
	}

	/**
	 * Writes, in order, the command as length plus plain bytes, the character '1', the uuid text
	 * ("null" when uuid is null), then a length and the XORed bytes of username:password, and
	 * returns readLine's reply with its terminator untrimmed. Each write step has its own catch
	 * returning a distinct status string after closing the socket.
	 */
	public static String sendRequest(String command, String username,
			String password, Socket tunnelSocket, int sslport, String uuid) {
		try {
			OutputStream output = tunnelSocket.getOutputStream();
			InputStream input = tunnelSocket.getInputStream();
			DataOutputStream outpr = new DataOutputStream(output);
			new DataInputStream(input);
			try {
				outpr.writeShort(command.length());
				outpr.write(command.getBytes());
			} catch (Exception e) {
				String msg = helper.protect("056181226226223226170165170179223229220212144222223228144227213222212144144212209228209");
				closeSocket(tunnelSocket);
				return msg;
			}

			try {
				outpr.write((1 + "").getBytes());
			} catch (Exception e) {
				String msg = helper.protect("069208253253250253197192197206250256247239171249250255171254240249239171238250249255253250247171251236238246240255");
				closeSocket(tunnelSocket);
				return msg;
			}

			try {
				outpr.write(("" + uuid).getBytes());
			} catch (Exception e) {
				String msg = helper.protect("081232277277274277221216221230274280271263195273274279195278264273263195262274273279277274271195281264277278268274273195275260262270264279");
				closeSocket(tunnelSocket);
				return msg;
			}

				try {
					// The length prefix written next is the character count of username:password,
					// and only that many leading bytes are XORed.
					String str1 = username + ":" + password;
					byte[] data = str1.getBytes();
					xorBytes(data, str1.length());
					outpr.writeShort(str1.length());
					outpr.write(data);
				} catch (Exception e) {
					String msg = helper.protect("066202247247244247191186191200244250241233165243244249165248234243233165198250249237165215234246250234248249");
					closeSocket(tunnelSocket);
					return msg;
				}

			String cmd = readLine(input);
			// A blank reply is replaced by a status string and the socket is closed; a non-blank
			// reply leaves the socket open for the caller.
			if (cmd == null || cmd.trim().equals("")) {
				cmd = helper.protect("056181226226223226166170144194213209212144194213227224223222227213144182209217220213212");
				closeSocket(tunnelSocket);
			}
			return cmd;
		} catch (Exception e) {
		}
		// Reached when getting either socket stream throws.
		String msg = helper.protect("057184229229226229173168173182226232223215147225226231147230216225215147147215212231212165");
		closeSocket(tunnelSocket);
		return msg;
	}

	/**
	 * Same sequence as sendRequest, except the command bytes are XORed as well. A reply line
	 * starting with "K" is followed by a length-prefixed XORed payload whose text is returned
	 * instead.
	 */
	public static String sendRequestWithReply(String command, String username,
			String password, Socket tunnelSocket, int sslport, String uuid) {
		try {
			OutputStream output = tunnelSocket.getOutputStream();
			InputStream input = tunnelSocket.getInputStream();
			DataOutputStream outpr = new DataOutputStream(output);
			DataInputStream inpr = new DataInputStream(input);

			try {
				outpr.writeShort(command.length());
				byte[] data1 = command.getBytes();
				xorBytes(data1, command.length());
				outpr.write(data1);
			} catch (Exception e) {
				String msg = helper.protect("056181226226223226170165170179223229220212144222223228144227213222212144144212209228209");
				closeSocket(tunnelSocket);
				return msg;
			}

			try {
				outpr.write((1 + "").getBytes());
			} catch (Exception e) {
				String msg = helper.protect("069208253253250253197192197206250256247239171249250255171254240249239171238250249255253250247171251236238246240255");
				closeSocket(tunnelSocket);
				return msg;
			}

			try {
				outpr.write(("" + uuid).getBytes());
			} catch (Exception e) {
				String msg = helper.protect("081232277277274277221216221230274280271263195273274279195278264273263195262274273279277274271195281264277278268274273195275260262270264279");
				closeSocket(tunnelSocket);
				return msg;
			}

				try {
					String str1 = username + ":" + password;
					byte[] data = str1.getBytes();
					xorBytes(data, str1.length());
					outpr.writeShort(str1.length());
					outpr.write(data);
				} catch (Exception e) {
					String msg = helper.protect("066202247247244247191186191200244250241233165243244249165248234243233165198250249237165215234246250234248249");
					closeSocket(tunnelSocket);
					return msg;
				}

			// readLine consumes one byte at a time, so the bytes after the blank line are still
			// unread and inpr, which wraps the same stream, picks up the payload length next.
			String cmd = readLine(input);
			if(cmd.startsWith("K"))
			{
				// readUnsignedShort yields 0 to 65535, so only a zero length takes this branch; a
				// prefix 0x00 0x10 reads 16 payload bytes.
				int i = inpr.readUnsignedShort();
				if(i<=0)
				{
					String msg = helper.protect("056181226226223226167170144194213209212144194213227224223222227213144182209217220213212");
					closeSocket(tunnelSocket);
					return msg;
				}
				byte [] arra=new byte[i];
				inpr.readFully(arra, 0, i);
				xorBytes(arra, i);
				String logic = new String(arra);
				if(logic.trim().equals(""))
				{
					String msg = helper.protect("056181226226223226168170144194213209212144194213227224223222227213144182209217220213212");
					closeSocket(tunnelSocket);
					return msg;
				}
				return logic;
			}
			// A non-blank reply not starting with "K" is returned as is and the socket stays open.
			if (cmd.trim().equals(""))
			{
				cmd = helper.protect("056181226226223226166170144194213209212144194213227224223222227213144182209217220213212");
				closeSocket(tunnelSocket);
			}
			return cmd;
		} catch (Exception e) {}
		String msg = helper.protect("057184229229226229173168173182226232223215147225226231147230216225215147147215212231212165");
		closeSocket(tunnelSocket);
		return msg;
	}

	/**
	 * XORs the first l bytes in place with TunnelClient.KEY and returns the same array; applying
	 * it twice restores the input, which is why one routine both encodes outgoing and decodes
	 * incoming data. An l past the array length throws ArrayIndexOutOfBoundsException.
	 */
	static byte[] xorBytes(byte[] data, int l) {
		for (int i = 0; i < l; i++)
			data[i] = (byte) (data[i] ^ TunnelClient.KEY);
		return data;
	}
	/**
	 * Shuts down and closes each direction in its own try so a failure in one step, such as on an
	 * already closed socket, does not skip the rest; the return value is always 1.
	 */
	public static int closeSocket(Socket socket) {
		try{
			socket.shutdownInput();}
		catch(Exception e){}
		try{
		socket.getInputStream().close();
		}
		catch(Exception e){
		}
		try{
		socket.shutdownOutput();}
		catch(Exception e){}
		try{
			socket.getOutputStream().close();
			}
			catch(Exception e){}
			try{
			socket.close();}
		catch(Exception e){}
		return 1;
	}

	/**
	 * Writes message as raw bytes, reads one reply line first when hasReply is 1, then needs two
	 * more non-blank lines to return "0"; any other outcome returns helper.protect of a fixed
	 * argument and closes the socket.
	 */
	public static String sendHandshake(String message, int hasReply, Socket tunnelSocket) {
		String msg = "075220265265262265209201209218248261183261262267183250262261261252250267183267262183266252265269252265209235256260252262268267";
		InputStream input;

		try {
			tunnelSocket.setKeepAlive(true);
			tunnelSocket.setTcpNoDelay(true);
			
			OutputStream out = tunnelSocket.getOutputStream();
			input = tunnelSocket.getInputStream();

			// msg is reassigned before the write, so a failure while writing reports a different
			// status from a failure while setting socket options or getting streams.
			msg = "057184229229226229173166173182226232223215147225226231147230216225215147187216212215216229";
			out.write(message.getBytes());
		} catch (Exception e) {
			msg = helper.protect(msg);
			closeSocket(tunnelSocket);
			return msg;
		}
		if (hasReply ==1) {
			String cmd = readLine(input);
			if (cmd == null || cmd.trim().equals("")) {
				msg = helper.protect("066202247247244247185191165215234230233165215234248245244243248234165203230238241234233191182213247244253254");
				closeSocket(tunnelSocket);
				return msg;
			}
		}
		// A blank first line and a blank second line each select a different status argument.
		String cmd = readLine(input);
		if (cmd == null || cmd.trim().equals("")) {
			msg = "059187232232229232170176150200219215218150200219233230229228233219150188215223226219218176167";
		} else {
			cmd = readLine(input);
			if (cmd != null && !cmd.trim().equals(""))
				return "0";
			msg = "059187232232229232170176150200219215218150200219233230229228233219150188215223226219218176168";
		}
		msg = helper.protect(msg);
		closeSocket(tunnelSocket);
		return msg;
	}
}
