/*
 * An unqualified name: a QName whose single child is a Name. Its unparse is the child's Name
 * unparse. initProductionAttributeDefinitions stores that definition in the static table read by
 * getSynthesized, so it must run before the attribute is requested. The nested Prodleton lets the
 * runtime rebuild the node from an AST or from a child array.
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
 * An unqualified name.
 */
public final class PqNameId extends NQName {
	public static final int i_id = 0;

	/**
	 * Type name of each child in order; reify turns the single entry into the expected child type.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
	/**
	 * One slot per QName synthesized attribute; unset slots stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];
	/**
	 * One entry for the single child, left unfilled in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	private Object child_id;

	public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		this.child_id = c_id;
	}

	public final NName getChild_id() {
		// Forces the child once and stores the result, so repeated reads give the same node.
		return (NName) (child_id = Util.demand(child_id));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; every other index gives null.
		return index == i_id ? getChild_id() : null;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameId";
	}

	@Override
	public NQName duplicate(final Node redex, final ConsCell notes) {
		// Deep-copies the Name child with no redex, and records this node in the new origin.
		return new PqNameId(OriginsUtil.duplicateOrigin(this, redex, notes), false, getChild_id().duplicate(null, notes));
	}

	static void initProductionAttributeDefinitions() {
		// Decorates the Name child and returns its unparse; a child unparsing to foo gives foo.
		PqNameId.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
	}

	@Override
	public RTTIManager.Prodleton<PqNameId> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PqNameId> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameId> {
		@Override
		public PqNameId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Extracts the id child from the AST pieces, with QName as the production's type and
			// Name as the child's type.
			final Object c_id = reifyOnlyChild(rules, resultType, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs, annotationNames, "id", new BaseTypeRep(childTypes[i_id]));
			// The origin records the source AST and rules, tagged as set by reification.
			return new PqNameId(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}

		@Override
		public PqNameId constructDirect(final Object[] children, final Object[] annotations) {
			// Builds the node with no origin and ignores annotations, of which there are none.
			return new PqNameId(null, false, children[i_id]);
		}

		@Override public String getName() { return "silver:compiler:definition:core:qNameId"; }
		@Override public RTTIManager.Nonterminalton<NQName> getNonterminalton() { return NQName.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::QName ::= id::Name "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
}
