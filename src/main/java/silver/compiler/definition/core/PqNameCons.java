/*
 * A qualified name whose children are a name, a middle child, and the rest of the qualified name.
 * Its unparse joins the two name parts with a colon. The definition is stored in a static table
 * read by getSynthesized.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.StringCatter;
import common.Util;
import silver.core.NOriginInfo;

/**
 * A qualified name: id:rest.
 */
public final class PqNameCons extends NQName {
	public static final int i_id = 0;
	/**
	 * The middle child is never read by unparse, and duplicate passes it on unforced.
	 */
	public static final int i__G_1 = 1;
	public static final int i_rest = 2;

	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];

	/**
	 * Children in index order, possibly unevaluated until getChild forces them.
	 */
	private final Object[] children;

	public PqNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_rest) {
		super(origin, isUniqueInvocation);
		this.children = new Object[] {c_id, c__G_1, c_rest};
	}

	@Override
	public Object getChild(final int index) {
		// Caches the forced value in the array; an index outside 0..2 throws.
		return children[index] = Util.demand(children[index]);
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameCons";
	}

	@Override
	public NQName duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies id and rest through getChild, which forces them first.
		return new PqNameCons(OriginsUtil.duplicateOrigin(this, redex, notes), false, ((Node) getChild(i_id)).duplicate(null, notes), children[i__G_1], ((Node) getChild(i_rest)).duplicate(null, notes));
	}

	static void initProductionAttributeDefinitions() {
		// Example: id unparsing to a and rest unparsing to b:c give a:b:c. The recursion through
		// rest ends at a QName that has no further colon.
		PqNameCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + ":" + context.childDecorated(i_rest).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
	}
}
