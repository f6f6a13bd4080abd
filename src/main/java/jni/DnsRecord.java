package jni;

/** An address (type A) answer record: name, type, class, TTL, data length and the address. */
class DnsRecord {
	final byte[] address;
	final int recordLength;

	DnsRecord(byte[] data, int start) {
		int offset = start + DnsMessageReader.nameLength(data, start);
		int dataLength = DnsMessageReader.readUnsignedShort(data, offset + 8);
		address = new byte[dataLength];
		System.arraycopy(data, offset + 10, address, 0, dataLength);
		recordLength = offset + 10 + dataLength - start;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < address.length; i++) {
			if (i > 0) {
				text.append('.');
			}
			text.append(address[i] & 0xff);
		}
		return text.toString();
	}
}
