package silver.core;

import common.Util;

/**
 * Where a node came from. Its productions keep their children in order, readable by getChild.
 */
public abstract class NOriginInfo extends common.Node {
	public final NOriginInfo origin;
	private final Object[] children;

	public NOriginInfo(final NOriginInfo origin, final boolean isUnique, final Object... children) {
		super(isUnique);
		this.origin = origin;
		// The varargs array is kept as given. getChild demands on each read and never writes the
		// result back.
		this.children = children;
	}

	@Override
	public Object getChild(final int index) {
		return Util.demand(children[index]);
	}

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:OriginInfo");
	}
}
