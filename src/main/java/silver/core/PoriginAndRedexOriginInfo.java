/*
 * Origin info with six children, handed to the parent constructor in the order of the i_
 * constants; the getters read origin and redex through the parent's getChild.
 */
package silver.core;

/**
 * The origin of a node copied from another node where a third, the redex, was being rewritten.
 */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
	public static final int i_origin = 0;
	public static final int i_redex = 1;
	public static final int i_redexNotes = 2;
	public static final int i_newlyConstructed = 3;
	public static final int i_notes = 4;
	public static final int i_type = 5;

	public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object c_notes, final Object c_type) {
		// The children follow the two leading arguments in the same order as the i_ constants,
		// which getChild's indices rely on.
		super(null, false, c_origin, c_redex, c_redexNotes, c_newlyConstructed, c_notes, c_type);
	}

	public final Object getChild_origin() {
		return getChild(i_origin);
	}

	public final Object getChild_redex() {
		return getChild(i_redex);
	}

	@Override
	public String getName() {
		return "silver:core:originAndRedexOriginInfo";
	}
}
