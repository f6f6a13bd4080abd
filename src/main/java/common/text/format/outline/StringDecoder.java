package common.text.format.outline;

/** The project's string steps, shared with the other packages' StringDecoder. */
public class StringDecoder extends app.text.builder.util.StringDecoder {
}
