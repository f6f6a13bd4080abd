package jni;

import java.util.ArrayList;
import java.util.Iterator;

import lib.text.codec.strings.StringDecoder;
import util.helper;

public final class DnsName implements Name {
	/**
	 * Parses a name whose labels are separated by dots. A backslash escapes
	 * the next character, and a backslash followed by three decimal digits
	 * stands for the character with that decimal code.
	 * 
	 * @exception InvalidNameException if the name cannot be parsed
	 */
	public DnsName(String stringValue) throws InvalidNameException {
		StringBuffer accumulator = new StringBuffer();
		for (int cursor = 0; cursor < stringValue.length(); cursor++) {
			char current = stringValue.charAt(cursor);
			if (current == '\\') {
				cursor++;
				try {
					current = stringValue.charAt(cursor);
					if (isDigit(current)) {
						char tens = stringValue.charAt(cursor + 1);
						char ones = stringValue.charAt(cursor + 2);
						if ((!isDigit(tens)) || (!isDigit(ones))) {
							throw new InvalidNameException(
									helper.protect("054182219227206217214209141210224208206221210141224210222226210219208210141214219141")
									+ stringValue);
						} else {
							// Example: "\065" gives 65, the character 'A'. Values up to 999 can
							// result, but addLabel rejects anything above 0xFF.
							int ascii = 100 * (current - '0') + 10 * (tens - '0') + (ones - '0');
							current = (char) ascii;
						}
						// Skips the two further digits. The loop increment passes the first.
						cursor += 2;
					}
				} catch (java.lang.IndexOutOfBoundsException e) {
					throw new InvalidNameException(
							StringDecoder.decodeAppend("054182219227206217214209141210224208206221210141224210222226210219208210141214219141",
									new StringBuilder(), stringValue));
				}
				// An escaped dot is kept inside the label instead of splitting it.
				accumulator.append(current);
				continue;
			}
			if (current == '.') {
				addLabel(0, accumulator.toString());
				// cursor is never less than the buffer's length, and delete clamps its end to the
				// length, so this empties the buffer.
				accumulator.delete(0, cursor);
			} else {
				accumulator.append(current);
			}
		}
		// A trailing dot leaves an empty accumulator, which becomes the root label. "a.b." is then
		// absolute, while "" and "." produce no labels at all.
		if ((!stringValue.equals("")) && (!stringValue.equals("."))) {
			addLabel(0, accumulator.toString());
		}
		this.name = stringValue;
	}

	/**
	 * index counts from the right, as in get(). Rules: an empty label only at index 0, and never
	 * on a name that is already root. A label is at most 63 characters, each in 0..255. The total
	 * wire length stays below 256.
	 */
	public Name addLabel(int index, String label) {
		try {
			if ((index < 0) || (index > size())) {
				throw new ArrayIndexOutOfBoundsException();
			}
			int len = label.length();
			if (((index > 0) && (len == 0)) || ((index == 0) && (isRoot()))) {
				throw new InvalidNameException(
						helper.protect("090250290293297302213289278279282289213290298296297213279282213297285282213289278296297213289278279282289213286291213278213281292290278286291213291278290282"));
			}
			if (len > 0) {
				if (this.wireLength + len + 1 >= 256) {
					throw new InvalidNameException(
							helper.protect("033145164176168099183178178099175178177170"));
				} else {
					this.wireLength += len + 1;
				}
			}
			// Converts the right-counted index to a list position. Index 0 appends at the end of
			// the list.
			index = size() - index;
			if (label.length() > 63) {
				throw new InvalidNameException(
						StringDecoder.decodeAppend("051179200201204211135204223202204204203218135157154135214202219204219218161135",
								new StringBuilder(), label));
			}
			for (int i = 0; i < label.length(); i++) {
				int c = label.charAt(i);
				// Only characters that fit in one wire byte are allowed.
				if ((c & 0xFF00) != 0)
					throw new InvalidNameException(
							StringDecoder.decodeAppend("051179200201204211135207200218135219222214148201224219204135202207200217161135",
									new StringBuilder(), label));
			}
			this.labels.add(index, label);
			this.name = null;
			return this;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public boolean isRoot() {
		// An absolute name ends with an empty label, stored rightmost.
		return size() != 0 && get(0).equals("");
	}

	@Override
	public int compareTo(Object another) {
		Name that = (Name) another;
		int thisLength = this.size() - 0;
		int thatLength = that.size();
		int commonLength = Math.min(thisLength, thatLength);
		for (int i = 0; i < commonLength; i++) {
			String thisLabel = this.get(i + 0);
			String thatLabel = that.get(i);
			int diff = thisLabel.length() - thatLabel.length();

			int minLen = Math.min(thisLabel.length(), thatLabel.length());
			for (int k = 0; k < minLen; k++) {
				char thisChar = thisLabel.charAt(k);
				char thatChar = thatLabel.charAt(k);

				if ('A' <= thisChar && thisChar <= 'Z')
					thisChar += ('a' - 'A');
				if ('A' <= thatChar && thatChar <= 'Z')
					thatChar += ('a' - 'A');
				if (thisChar != thatChar) {
					diff = thisChar - thatChar;
					break;
				}
			}
			if (diff != 0) {
				return diff;
			}
		}
		return thisLength - thatLength;
	}

	@Override
	public int hashCode() {
		// Folds only A–Z to lowercase, matching compareTo, so names that are equal regardless of
		// ASCII case hash alike.
		int hash = 0;
		for (int i = 0; i < size(); i++) {
			hash *= 31;
			StringBuffer buf = null;
			int defaultOffset = ('a' - 'A');
			String original = get(i);
			buf = new StringBuffer(original.length());
			for (int k = 0; k < original.length(); k++) {
				char ch = original.charAt(k);
				if ('A' <= ch && ch <= 'Z')
					ch += defaultOffset;
				buf.append(ch);
			}
			String newName = buf.toString();
			int thisHash = newName.hashCode();
			hash += thisHash;
		}
		return hash;
	}

	@Override
	public String toString() {
		// Rebuilt lazily after addLabel clears the cache. Dots and backslashes inside a label are
		// escaped, and a root label adds the trailing dot.
		if (name == null) {
			StringBuffer nameBuf = new StringBuffer();
			for (Iterator iterator = labels.iterator(); iterator
					.hasNext();) {
				String label = (String) iterator.next();
				if (	(nameBuf.length() > 0) || (label.length() == 0)	) {
					nameBuf.append('.');
				}
				for (int i=0; i<label.length(); i++) {
					char ch=label.charAt(i);
					if ((ch=='.')||(ch=='\\')) {
						nameBuf.append('\\');
					}
					nameBuf.append(ch);
				}
			}
			name = nameBuf.toString();
		}
		return name;
	}

	private ArrayList labels=new ArrayList();
	private String name="";
	/**
	 * Starts at 1 for the terminating zero byte of the wire form.
	 */
	private short wireLength=1;

	/**
	 * beginIndex and endIndex use get() numbering, counted from the right. They are converted to a
	 * range of the list.
	 */
	private DnsName(DnsName source, int beginIndex, int endIndex) {
		int from = source.size() - endIndex;
		int to = source.size() - beginIndex;
		this.labels.addAll(source.labels.subList(from, to));
		if (this.size() == source.size()) {
			this.name = source.name;
			this.wireLength = source.wireLength;
		} else {
			Iterator iterator = labels.iterator();
			while (iterator.hasNext()) {
				String label=(String)iterator.next();
			if (label.length() > 0) {
				wireLength += label.length() + 1;
			}}
		}
	}

	private static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	public short getWireLength() {
		return wireLength;
	}

	@Override
	public Object clone() {
		// A new label list holding the same, immutable label strings.
		return new DnsName(this, 0, size());
	}

	@Override
	public boolean equals(Object another) {
		if (another instanceof Name) {
			Name that = (Name) another;
			// Equality follows compareTo, so it ignores ASCII case.
			if (size() == that.size() && compareTo(that) == 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public String get(int index) {
		if ((index < 0) || (index >= size())) {
			throw new ArrayIndexOutOfBoundsException();
		}
		return (String) (labels.get(size() - index - 1));
	}

	@Override
	public int size() {
		return labels.size();
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
