package silver.compiler.definition.core;

import common.ConsCell;
import common.Node;
import common.StringCatter;
import common.TopNode;

/**
 * Builds the small trees and lists that the tests share.
 */
public final class Trees {
	/** The expression of a plain name: baseExpr(qNameId(nameIdLower(x))). */
	public static NExpr name(final String x) {
		return new PbaseExpr(null, false, new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(x), null))));
	}

	public static Pplus plus(final Object e1, final Object e2) {
		return new Pplus(e1, new TPlus_t(new StringCatter("+"), null), e2);
	}

	/** The unparse of an Expr, decorated at the top. */
	public static String unparse(final Node expr) {
		// The tree is decorated at the top with no inherited attributes.
		return expr.decorate(TopNode.singleton, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	public static ConsCell list(final Object... elements) {
		ConsCell list = ConsCell.nil;
		// The list is built from the end so it keeps the arguments' order; no arguments gives nil.
		for (int i = elements.length - 1; i >= 0; i--) {
			list = new ConsCell(elements[i], list);
		}
		return list;
	}
}
