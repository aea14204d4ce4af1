/*
 * An AST node for an applied production, holding its name, its children list and its annotations
 * list as they were passed. Each getter demands its value on the first read and stores the result
 * back, so later reads only cast it.
 */
package silver.core;

import common.ConsCell;
import common.StringCatter;
import common.Util;

/**
 * A production applied to child ASTs, with its annotations as a list of pair(name, AST).
 */
public final class PnonterminalAST extends NAST {
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PnonterminalAST(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUniqueInvocation);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}

	public final StringCatter getChild_prodName() {
		// The cast comes after the demand, so a child of the wrong type fails on its first read,
		// not at construction.
		return (StringCatter) (child_prodName = Util.demand(child_prodName));
	}

	public final ConsCell getChild_children() {
		return (ConsCell) (child_children = Util.demand(child_children));
	}

	public final ConsCell getChild_annotations() {
		return (ConsCell) (child_annotations = Util.demand(child_annotations));
	}

	@Override
	public String getName() {
		return "silver:core:nonterminalAST";
	}
}
