/*
 * An argument list holding exactly one argument. The child is forced lazily by getChild_e, and
 * duplicate deep-copies it.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.OriginsUtil;
import common.Util;
import silver.core.NOriginInfo;

/**
 * An argument list of one argument.
 */
public final class PoneAppExprs extends NAppExprs {
	public static final int i_e = 0;

	private Object child_e;

	public PoneAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		this.child_e = c_e;
	}

	public final NAppExpr getChild_e() {
		// The first read forces the child and stores it, so later reads skip demand.
		return (NAppExpr) (child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		return index == i_e ? getChild_e() : null;
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:oneAppExprs";
	}

	@Override
	public NAppExprs duplicate(final Node redex, final ConsCell notes) {
		// The child is copied with no redex, while this node's origin is copied with the given
		// redex and notes.
		return new PoneAppExprs(OriginsUtil.duplicateOrigin(this, redex, notes), false, getChild_e().duplicate(null, notes));
	}
}
