package jni;

/** Reads fields of a received DNS message. */
class DnsMessageReader {
	static int readUnsignedShort(byte[] data, int offset) {
		return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
	}

	/** The length of the name at offset: its labels up to the zero byte, or up to a pointer. */
	static int nameLength(byte[] data, int offset) {
		int position = offset;
		while (true) {
			int length = data[position] & 0xff;
			if ((length & 0xc0) == 0xc0) {
				return position + 2 - offset;
			}
			position += length + 1;
			if (length == 0) {
				return position - offset;
			}
		}
	}
}
