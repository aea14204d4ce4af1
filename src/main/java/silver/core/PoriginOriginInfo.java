/*
 * Origin info with four children, passed to the parent constructor in the order of the i_
 * constants; getChild_origin reads index 0 through the parent.
 */
package silver.core;

/**
 * The origin of a node built from, or copied from, another node.
 */
public final class PoriginOriginInfo extends NOriginInfo {
	public static final int i_origin = 0;
	public static final int i_newlyConstructed = 1;
	public static final int i_notes = 2;
	public static final int i_type = 3;

	public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final Object c_notes, final Object c_type) {
		super(null, false, c_origin, c_newlyConstructed, c_notes, c_type);
	}

	public final Object getChild_origin() {
		return getChild(i_origin);
	}

	@Override
	public String getName() {
		return "silver:core:originOriginInfo";
	}
}
