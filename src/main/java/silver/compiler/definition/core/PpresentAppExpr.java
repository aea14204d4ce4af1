/*
 * Wraps an argument given as an expression. Its one child is forced on first read, and duplicate
 * deep-copies it.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.OriginsUtil;
import common.Util;
import silver.core.NOriginInfo;

/**
 * An argument given as an expression.
 */
public final class PpresentAppExpr extends NAppExpr {
	public static final int i_e = 0;

	private Object child_e;

	public PpresentAppExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		this.child_e = c_e;
	}

	public final NExpr getChild_e() {
		// Forces the expression once and caches it in the field.
		return (NExpr) (child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		return index == i_e ? getChild_e() : null;
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:presentAppExpr";
	}

	@Override
	public NAppExpr duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies the expression with no redex; the origin of the copy refers to this node and
		// the given redex.
		return new PpresentAppExpr(OriginsUtil.duplicateOrigin(this, redex, notes), false, getChild_e().duplicate(null, notes));
	}
}
