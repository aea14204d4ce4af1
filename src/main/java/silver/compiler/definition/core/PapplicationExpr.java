/*
 * An application node keeps four children in one array: the function, the argument list and two
 * others at indices 1 and 3. Children may arrive unevaluated, and getChild forces each one on
 * first read.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.OriginsUtil;
import common.Util;
import silver.core.NOriginInfo;

/**
 * A function applied to arguments: e(es).
 */
public final class PapplicationExpr extends NExpr {
	public static final int i_e = 0;
	public static final int i__G_1 = 1;
	public static final int i_es = 2;
	public static final int i__G_3 = 3;

	private final Object[] children;

	public PapplicationExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3) {
		super(origin, isUniqueInvocation);
		this.children = new Object[] {c_e, c__G_1, c_es, c__G_3};
	}

	public final NExpr getChild_e() {
		return (NExpr) getChild(i_e);
	}

	public final NAppExprs getChild_es() {
		return (NAppExprs) getChild(i_es);
	}

	@Override
	public Object getChild(final int index) {
		// Writes the forced value back into the array, so a child is forced at most once; an index
		// outside 0..3 throws ArrayIndexOutOfBoundsException.
		return children[index] = Util.demand(children[index]);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:applicationExpr";
	}

	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies only the function and the argument list, with no redex. Children 1 and 3 are
		// passed on as stored, possibly still unforced.
		return new PapplicationExpr(OriginsUtil.duplicateOrigin(this, redex, notes), false, getChild_e().duplicate(null, notes), children[i__G_1], getChild_es().duplicate(null, notes), children[i__G_3]);
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// All four children are shared as stored, so the new node differs only in its origin.
		return new PapplicationExpr(oi, false, children[i_e], children[i__G_1], children[i_es], children[i__G_3]);
	}
}
