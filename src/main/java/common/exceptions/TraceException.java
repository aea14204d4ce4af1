package common.exceptions;

/**
 * Wraps an error with where it was raised; the original error is the cause.
 */
public class TraceException extends SilverException {
	public TraceException(final String message, final Throwable cause) {
		// The message adds where the error was raised; the cause keeps the original error and its
		// message.
		super(message, cause);
	}
}
