package jni;

/** A name that cannot be parsed or does not fit the DNS limits. */
public class InvalidNameException extends Exception {
	public InvalidNameException(String message) {
		super(message);
	}
}
