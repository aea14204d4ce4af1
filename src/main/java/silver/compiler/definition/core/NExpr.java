package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import silver.core.NOriginInfo;

public abstract class NExpr extends Node {
	/**
	 * One synthesized attribute (unparse, index 0) and no inherited ones, so occurs_inh is empty.
	 */
	public static final int num_syn_attrs = 1;
	public static final int num_inh_attrs = 0;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * One instance shared by every Expr production.
	 */
	public static final RTTIManager.Nonterminalton<NExpr> nonterminalton = new RTTIManager.Nonterminalton<>();

	public final NOriginInfo origin;

	public NExpr(final NOriginInfo origin, final boolean isUnique) {
		super(isUnique);
		this.origin = origin;
	}

	@Override
	public abstract NExpr duplicate(Node redex, ConsCell notes);

	/**
	 * This node with another origin; the children are passed on unforced.
	 */
	public abstract NExpr updateOriginInfo(NOriginInfo oi);

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * An Expr decorated elsewhere, standing in a tree that is decorated later: decorating it gives that
	 * decoration, so the Expr is decorated once.
	 */
	public static final class DecorationSiteWrapper extends NExpr {
		private final DecoratedNode decorated;

		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
			super(origin, false);
			this.decorated = decorated;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
			return decorated;
		}

		@Override
		public NExpr duplicate(final Node redex, final ConsCell notes) {
			// Gives itself, so a copy still points at the same decoration.
			return this;
		}

		@Override
		public NExpr updateOriginInfo(final NOriginInfo oi) {
			// Only the origin changes; the new wrapper wraps the same decoration.
			return new DecorationSiteWrapper(oi, decorated);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:decorationSiteWrapper";
		}
	}
}
