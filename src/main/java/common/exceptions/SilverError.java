package common.exceptions;

/**
 * An error in the program being run, such as a missing equation or a malformed AST.
 */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		// No cause: the message is the whole report.
		super(message, null);
	}
}
