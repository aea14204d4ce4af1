package common;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The kinds of origin info, telling how a node came to have its origin.
 */
public final class OriginsUtil {
	/**
	 * Tags recorded in origin info, telling how the origin was set.
	 */
	public static final String SET_AT_CONSTRUCTION_OIT = "setAtConstruction";
	public static final String SET_AT_NEW_OIT = "setAtNew";
	public static final String SET_FROM_REIFICATION_OIT = "setFromReification";

	/**
	 * The origin of a duplicate of original: it points at original, and at redex when one is given.
	 */
	public static NOriginInfo duplicateOrigin(final Node original, final Node redex, final ConsCell notes) {
		if (redex != null) {
			// With a redex the record carries both nodes, and the same notes list fills both notes
			// arguments.
			return new PoriginAndRedexOriginInfo(original, redex, notes, Boolean.valueOf(true), notes, SET_AT_NEW_OIT);
		}
		// Without a redex only original is recorded; either way the node counts as newly
		// constructed.
		return new PoriginOriginInfo(original, Boolean.valueOf(true), notes, SET_AT_NEW_OIT);
	}
}
