/*
 * Carries a serialization failure together with optional context lines that can be added after the
 * exception is created.
 */
package unnamed;

/** Indicates an error during serialization or deserialization; {@link #addTrace(String)} collects a trace shown in the message. */
public final class SerializationException extends RuntimeException {

	public StringBuilder trace;

	public SerializationException (String message) {
		super(message);
	}

	public SerializationException (String message, Throwable cause) {
		super(message, cause);
	}

	public SerializationException (Exception cause) {
		super("", cause);
	}

	public void addTrace (String info) {
		// The builder is created on the first call, so an exception with no trace keeps its plain
		// message.
		if (trace == null) trace = new StringBuilder(512);
		trace.append('\n');
		trace.append(info);
	}

	@Override
	public String getMessage () {
		if (trace == null) return super.getMessage();
		StringBuilder buffer = new StringBuilder(512);
		buffer.append(super.getMessage());
		// The newline is skipped when the base message is empty, as with the Exception-only
		// constructor; message bad with traces a and b gives bad, then Serialization trace:, then
		// a and b, each on its own line.
		if (buffer.length() > 0) buffer.append('\n');
		buffer.append("Serialization trace:");
		buffer.append(trace);
		return buffer.toString();
	}
}
