/*
 * A name used as an expression has one child, a qualified name. initProductionAttributeDefinitions
 * stores its unparse in a static table indexed by attribute number, and getSynthesized reads that
 * table, so the definition must be installed before the attribute is asked for. The nested
 * Prodleton lets the runtime rebuild the node either from an AST or from a plain child array.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * A name used as an expression.
 */
public final class PbaseExpr extends NExpr {
	public static final int i_q = 0;

	/**
	 * Nonterminal type name of each child, in child order; reify builds the expected child type
	 * from it.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	/**
	 * One slot per synthesized attribute of Expr. Slots that initProductionAttributeDefinitions
	 * does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One entry for the single child; this class does not fill its inner array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	private Object child_q;

	public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q) {
		super(origin, isUniqueInvocation);
		this.child_q = c_q;
	}

	public final NQName getChild_q() {
		// Forces the child on first read and keeps the forced value, so later calls return the
		// same node.
		return (NQName) (child_q = Util.demand(child_q));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null rather than throwing.
		return index == i_q ? getChild_q() : null;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
	}

	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies the name child with no redex, so the origin of the copy records this node.
		return new PbaseExpr(OriginsUtil.duplicateOrigin(this, redex, notes), false, getChild_q().duplicate(null, notes));
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Keeps the child as stored, unforced, and only the origin changes.
		return new PbaseExpr(oi, false, child_q);
	}

	static void initProductionAttributeDefinitions() {
		// Decorates child q and returns its QName unparse unchanged; for example, a child that
		// unparses to a:b gives a:b.
		PbaseExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
	}

	@Override
	public RTTIManager.Prodleton<PbaseExpr> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PbaseExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PbaseExpr> {
		@Override
		public PbaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Takes the q child out of the AST pieces, passing Expr as the production's type and
			// QName as the child's type.
			final Object c_q = reifyOnlyChild(rules, resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs, annotationNames, "q", new BaseTypeRep(childTypes[i_q]));
			// The new node's origin records the AST and the rules, tagged as set by reification.
			return new PbaseExpr(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_q);
		}

		@Override
		public PbaseExpr constructDirect(final Object[] children, final Object[] annotations) {
			// Has no origin, and ignores annotations because the production declares none.
			return new PbaseExpr(null, false, children[i_q]);
		}

		@Override public String getName() { return "silver:compiler:definition:core:baseExpr"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::Expr ::= q::QName "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
}
