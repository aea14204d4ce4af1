package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The node in whose context new nodes are built, and the note that their origins record.
 */
public final class OriginContext {
	private final Node node;
	private final String note;

	public OriginContext(final Node node, final String note) {
		this.node = node;
		this.note = note;
	}

	/**
	 * The origin of a node built here: this context's node, or none when there is no node.
	 */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		if (node == null) {
			return null;
		}
		// A note becomes a one-element list; no note gives the empty list.
		final ConsCell notes = note == null ? ConsCell.nil : new ConsCell(note, ConsCell.nil);
		return new PoriginOriginInfo(node, Boolean.valueOf(newlyConstructed), notes, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}

	/**
	 * The value is given back unchanged.
	 */
	public Object attrAccessCopyPoly(final Object value) {
		return value;
	}
}
