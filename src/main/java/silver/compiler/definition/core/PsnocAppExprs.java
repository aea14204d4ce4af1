/*
 * An argument list that adds one argument after an earlier list, so a list of n arguments nests n
 * minus 1 of these around a one-argument list. Children are forced on first read and cached.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.OriginsUtil;
import common.Util;
import silver.core.NOriginInfo;

/**
 * An argument list with one more argument at its end: es, e.
 */
public final class PsnocAppExprs extends NAppExprs {
	public static final int i_es = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;

	private final Object[] children;

	public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_1, final Object c_e) {
		super(origin, isUniqueInvocation);
		// Children are held in index order: the earlier list, a middle child, and the last
		// argument.
		this.children = new Object[] {c_es, c__G_1, c_e};
	}

	@Override
	public Object getChild(final int index) {
		// Writes the forced value back; an index outside 0..2 throws.
		return children[index] = Util.demand(children[index]);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:snocAppExprs";
	}

	@Override
	public NAppExprs duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies the earlier list and the last argument; the middle child is passed on
		// unforced.
		return new PsnocAppExprs(OriginsUtil.duplicateOrigin(this, redex, notes), false, ((Node) getChild(i_es)).duplicate(null, notes), children[i__G_1], ((Node) getChild(i_e)).duplicate(null, notes));
	}
}
