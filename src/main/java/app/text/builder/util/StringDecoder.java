package app.text.builder.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.helper;

/**
 * The project's string steps: builders, appends, joins, logging through helper's log, and stack
 * traces to text. Each hidden text goes through helper.protect, which is the only decoding step;
 * nothing here decodes it.
 */
public class StringDecoder {

	static String text(String code) {
		return helper.protect(code);
	}

	// Builders

	public static StringBuilder newBuilder(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder builder(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder builderOf(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder decodeToBuilder(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder prepare(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder decodeLabel(String start) {
		return new StringBuilder(start);
	}

	// A builder that holds the text so far, then a hidden text

	public static String decodeInto(String code, StringBuilder sb) {
		return sb.append(text(code)).toString();
	}

	public static String decodeToString(String code, StringBuilder sb) {
		return decodeInto(code, sb);
	}

	public static String combine(String code, StringBuilder sb) {
		return decodeInto(code, sb);
	}

	public static String compose(String code, StringBuilder sb) {
		return decodeInto(code, sb);
	}

	public static String decode(String code, StringBuilder sb) {
		return decodeInto(code, sb);
	}

	public static String decodeWith(String code, StringBuilder sb) {
		return decodeInto(code, sb);
	}

	public static String decodeIntoWith(String code, StringBuilder sb, String suffix) {
		return sb.append(text(code)).append(suffix).toString();
	}

	public static String decodeWithSuffix(String code, StringBuilder sb, String suffix) {
		return decodeIntoWith(code, sb, suffix);
	}

	// A hidden text, then a value

	public static StringBuilder appendDecoded(String code, StringBuilder sb, Object value) {
		return sb.append(text(code)).append(value);
	}

	public static StringBuilder decodeAndAppend(String code, StringBuilder sb, Object value) {
		return appendDecoded(code, sb, value);
	}

	public static StringBuilder appendPair(String code, StringBuilder sb, Object value) {
		return appendDecoded(code, sb, value);
	}

	public static String decodeAppend(String code, StringBuilder sb, Object value) {
		return appendDecoded(code, sb, value).toString();
	}

	public static String decodeInto(String code, StringBuilder sb, Object value) {
		return logDecoded(code, sb, value);
	}

	public static String append(String code, StringBuilder sb, Object value) {
		return logDecoded(code, sb, value);
	}

	public static String decodeLog(String code, StringBuilder sb, Object value) {
		return logDecoded(code, sb, value);
	}

	public static String decodeAppendAndLog(String code, StringBuilder sb, Object value) {
		return logDecoded(code, sb, value);
	}

	public static String concatThree(String code, StringBuilder sb, Object value) {
		return logDecoded(code, sb, value);
	}

	public static String logDecoded(String code, StringBuilder sb, Object value) {
		String message = decodeAppend(code, sb, value);
		helper.log(message);
		return message;
	}

	// A builder, a value, then a hidden text

	public static StringBuilder appendValue(StringBuilder sb, Object value, String code) {
		return sb.append(value).append(text(code));
	}

	public static StringBuilder appendValueAndDecoded(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code);
	}

	public static StringBuilder appendValueDecoded(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code);
	}

	public static StringBuilder appendWithSuffix(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code);
	}

	public static StringBuilder appendTwo(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code);
	}

	public static StringBuilder appendValueDecodedLine(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code).append('\n');
	}

	public static StringBuilder appendLabeled(StringBuilder sb, Object value, String code) {
		return sb.append(text(code)).append(value);
	}

	public static String valueThenDecoded(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code).toString();
	}

	public static String appendDecodedToString(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code).toString();
	}

	public static String decodeJoin(StringBuilder sb, Object value, String code) {
		return appendValue(sb, value, code).toString();
	}

	public static String appendWithSuffixAndLog(StringBuilder sb, Object value, String code) {
		return log(appendValue(sb, value, code), "");
	}

	public static String appendAndLog(StringBuilder sb, Object value, String code) {
		return log(appendValue(sb, value, code), "");
	}

	public static String report(StringBuilder sb, Object value, String code) {
		return log(appendValue(sb, value, code), "");
	}

	// A builder and a value, logged

	public static String log(StringBuilder sb, Object value) {
		String message = sb.append(value).toString();
		helper.log(message);
		return message;
	}

	public static String appendAndLog(StringBuilder sb, Object value) {
		return log(sb, value);
	}

	public static String complete(StringBuilder sb, Object value) {
		return log(sb, value);
	}

	public static String logWith(StringBuilder sb, Object value) {
		return log(sb, value);
	}

	public static String logBuilder(StringBuilder sb, Object value) {
		return log(sb, value);
	}

	// Joins

	public static String joinToString(StringBuilder sb, String first, Object second) {
		return sb.append(first).append(second).toString();
	}

	public static String appendPairToString(StringBuilder sb, String first, Object second) {
		return joinToString(sb, first, second);
	}

	public static String concat(String first, Object second) {
		return first + second;
	}

	public static String encodeToken(String prefix, Object token) {
		return concat(prefix, token);
	}

	public static String decodePair(String code, String other) {
		return text(code) + text(other);
	}

	public static String joinTwo(String code, String other) {
		return decodePair(code, other);
	}

	public static String combineMessage(String code, String other) {
		return decodePair(code, other);
	}

	public static String joinThree(String code, String second, String third) {
		return text(code) + text(second) + text(third);
	}

	public static String pickMessage(String code, String second, String third) {
		return joinThree(code, second, third);
	}

	// Stack traces to text

	public static StringWriter newWriter(String code, String other) {
		StringWriter writer = new StringWriter();
		writer.write(decodePair(code, other));
		return writer;
	}

	public static StringWriter traceWriter(String code, String other) {
		return newWriter(code, other);
	}

	public static StringWriter writerOf(String code, String other) {
		return newWriter(code, other);
	}

	public static StringWriter newTraceWriter(String code, String other) {
		return newWriter(code, other);
	}

	public static String stackTraceOf(StringWriter writer, Throwable thrown) {
		thrown.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
