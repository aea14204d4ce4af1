package common.exceptions;

/**
 * Reifying a child of a production failed; the message names the production and the child.
 */
public class ChildReifyTraceException extends TraceException {
	/**
	 * childIndex is 0-based but printed 1-based: index 0 of 1 prints as "(1 of 1)".
	 */
	public ChildReifyTraceException(final String production, final String child, final int childCount, final int childIndex, final Throwable cause) {
		super("While reifying child " + child + " (" + (childIndex + 1) + " of " + childCount + ") of production " + production, cause);
	}
}
