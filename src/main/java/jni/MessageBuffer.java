package jni;

/** A DNS message being written, in network byte order. */
class MessageBuffer {
	final byte[] bytes;

	MessageBuffer(int length) {
		bytes = new byte[length];
	}

	void putByte(int value, int offset) {
		bytes[offset] = (byte) value;
	}

	void putShort(int value, int offset) {
		bytes[offset] = (byte) (value >> 8);
		bytes[offset + 1] = (byte) value;
	}
}
