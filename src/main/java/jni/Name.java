package jni;

/** A domain name as a sequence of labels, counted from the right (index 0 is the rightmost). */
public interface Name extends Comparable<Object>, Cloneable {
	String get(int index);

	int size();
}
