package common.exceptions;

/**
 * The base of the errors raised while evaluating generated code.
 */
public class SilverException extends RuntimeException {
	/**
	 * Unchecked, so generated code can throw it without a throws clause.
	 */
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
