package jni;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import util.helper;

/**
 * A minimal UDP DNS client: one question per query, answer records parsed from the reply.
 */
public class DnsQuery {

	 // The answers received from the query
	 private static Vector records = new Vector();

	 static {
		 // evaluated when the class loads; the array itself is not kept
		 String[] entries = {
		 helper.protect("026130163084153166166163166"),
		 helper.protect("038144154159108178187190185173192108177190190187190"),
		 helper.protect("041150160165114197183196200183196114184179187190199196183"),
		 helper.protect("041150160165114192179191183114192193198114184193199192182"),
		 helper.protect("054177187192141220221210223206225214220219141219220225141224226221221220223225210209"),
		 helper.protect("042153163168117200186199203190184186117199186187202200186185") };
	 }

	/**
	 * Returns the answers as strings. A bad name, timeout or I/O error returns an empty or partial
	 * list instead of throwing.
	 */
	public static List query(String query, String server_ip) {
		List results = new ArrayList();
		try {
			DatagramPacket packet = null;
			DatagramSocket socket = new DatagramSocket();
			int queryID;

			// create a query ID between 0 and 65535
			// IDs are rotated in sequence
			synchronized (lock) {				
				// Wraps within 16 bits, so 65535 becomes 0. The lock gives concurrent callers
				// distinct IDs.
				queryId = (queryId + 1) & 0xffff;
				queryID = queryId;
			}
			
			DnsName dotString = new DnsName(query);
			// Written after the name as the question's type and class fields.
			int hintVal = 1 ;
			int hintVal2 = 1;
			
			MessageBuffer messageBuffer = buildQuery(dotString, queryID, hintVal, hintVal2, true);
			
			// Create the UDP packet...
			
			packet = new DatagramPacket(messageBuffer.bytes,
					messageBuffer.bytes.length, InetAddress
							.getByName(server_ip), 53);
			
			// Longer replies are truncated to 800 bytes.
			DatagramPacket inpacket = new DatagramPacket(new byte[800], 800);
			// A connected socket only accepts datagrams from the server.
			socket.connect(InetAddress.getByName(server_ip),
					53);
			socket.send(packet);
			// 2000 ms. A timeout throws from receive and yields an empty list.
			socket.setSoTimeout(DNS_TIMEOUT);
			long startTime = System.currentTimeMillis();
			socket.receive(inpacket);
			long endTime = System.currentTimeMillis();
			byte[] received = new byte[inpacket.getLength()];
			System.arraycopy(inpacket.getData(), inpacket.getOffset(), received, 0, received.length);
			byte[] data = received;
			// 12 bytes is the DNS header length.
			if (data.length < 12) {
				return results;
			}
			int responseID = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
			// A reply with another ID counts as no answer. No further reply is awaited.
			if (responseID != queryID) {
				return results;
			}
			// Now parse the result
			byte messageIdHigh = data[0];
			int ancount = (data[6] & 0xff) << 8 | data[7] & 0xff;
			byte nscountHigh = data[8];
			byte nscountLow = data[9];
			byte arcountHigh = data[10];
			byte arcountLow = data[11];
			
			if (ancount <= 0) {
				  return results;
			  }
			  // Answers are read from right after the question, assuming the reply echoes it with
			  // the same length as the request.
			  int start = messageBuffer.bytes.length;
			  for (int i = 0; i < ancount; i++) {
				// Stops once fewer than 2 bytes remain.
				if (start < 0 || start + 2 > data.length) {
					break;
				}
				DnsRecord record = null;
			    if (DnsMessageReader.readUnsignedShort(data, start + DnsMessageReader.nameLength(data, start)) == 1) {
			      record = new DnsRecord(data, start);
			    }
			    start += record.recordLength;
			      records.addElement(record);
			      results.add(record.toString());
			  }
			  return results;
		} 
		catch (Exception e) {
			return results;
		}
	}
	
	private static MessageBuffer buildQuery(DnsName name, int queryID, int hintVal, int hintVal2,
		      boolean recursive) {
		    int length;
		    int offset;
		    int i, l;
		    int value;

		    short wireLength = name.getWireLength();
		    MessageBuffer requestBuffer = new MessageBuffer(12 + wireLength + 4);

		    // DNS header

		    offset = 0;
		    length = 2; // short

		    value = queryID;

		    requestBuffer.putShort(value, offset); // TRANSACTION ID
		    offset += length;

		    // 0x100 sets the recursion-desired bit.
		    value = recursive ? 0x100 : 0x00;
		    // FLAGS: standard query, recursion desired when requested
		    requestBuffer.putShort(value, offset);
		    offset += length;
		    // QNAMECOUNT
		    value = 1;
		    requestBuffer.putShort(value, offset);
		    offset += length;

		    value = 0;
		    // ANAMECOUNT
		    requestBuffer.putShort(value, offset);
		    offset += length;

		    // authority and additional counts are zero
		    byte[] bytes = requestBuffer.bytes;
		    bytes[offset++] = (byte) 0;
		    bytes[offset++] = (byte) 0;
		    bytes[offset++] = (byte) 0;
		    bytes[offset++] = (byte) 0;

		    // each label is written as its length followed by its characters
		    for (i = name.size() - 1; i >= 0; i--) {
		      String label = name.get(i);
		      l = label.length();
		      requestBuffer.putByte(l, offset++);
		      for (int k = 0; k < l; k++) {
		        requestBuffer.putByte(label.charAt(k), offset++);
		      }
		    }
		    // A root name already wrote its empty label as a zero length byte, so no extra
		    // terminator is needed.
		    if (!name.isRoot()) {
		      // Add terminating zero octet.
		      requestBuffer.putByte(0, offset);
		    }

		    // the two values after the encoded name
		    requestBuffer.putShort(hintVal2, 16 + wireLength - 4);
		    requestBuffer.putShort(hintVal, 16 + wireLength - 2);

		    return requestBuffer;
		  }
	 
	 
	 private static final int DNS_TIMEOUT = 2000;
	 private static int queryId = 20;
	 private static Object lock=new Object();
}
