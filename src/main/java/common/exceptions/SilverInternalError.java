package common.exceptions;

/**
 * An error in the generated code or the runtime itself.
 */
public class SilverInternalError extends SilverException {
	public SilverInternalError(final String message) {
		// No cause: the message is the whole report.
		super(message, null);
	}
}
