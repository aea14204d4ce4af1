/*
 * A name whose one child is an IdLower_t token. Its only synthesized attribute, unparse, is that
 * token's lexeme. The attribute definition sits in a static table that getSynthesized reads, so
 * initProductionAttributeDefinitions must run before unparse is asked for. The nested Prodleton
 * rebuilds the node from an AST or a child array.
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
 * A name that begins with a lower-case letter.
 */
public final class PnameIdLower extends NName {
	public static final int i_id = 0;

	/**
	 * Null because the child is a token, not a nonterminal; reify names the IdLower_t type
	 * directly instead.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	/**
	 * May hold an unevaluated value until getChild_id forces it.
	 */
	private Object child_id;

	public PnameIdLower(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		this.child_id = c_id;
	}

	public final TIdLower_t getChild_id() {
		// Forces the token once and caches it in the field.
		return (TIdLower_t) (child_id = Util.demand(child_id));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index gives null.
		return index == i_id ? getChild_id() : null;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:nameIdLower";
	}

	@Override
	public NName duplicate(final Node redex, final ConsCell notes) {
		// The token is passed on as stored, not duplicated, while the origin is copied with this
		// node as the source.
		return new PnameIdLower(OriginsUtil.duplicateOrigin(this, redex, notes), false, child_id);
	}

	static void initProductionAttributeDefinitions() {
		// Casts the decorated node back to this production and reads the token's lexeme; a token
		// with lexeme foo unparses to foo.
		PnameIdLower.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = context -> ((PnameIdLower) context.getNode()).getChild_id().lexeme;
	}

	@Override
	public RTTIManager.Prodleton<PnameIdLower> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PnameIdLower> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnameIdLower> {
		@Override
		public PnameIdLower reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Takes the single id child out of the AST pieces, with Name as the production's type
			// and IdLower_t as the child's type.
			final Object c_id = reifyOnlyChild(rules, resultType, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs, annotationNames, "id", new BaseTypeRep("silver:compiler:definition:core:IdLower_t"));
			// The origin records the source AST and the rules, tagged as set by reification.
			return new PnameIdLower(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}

		@Override
		public PnameIdLower constructDirect(final Object[] children, final Object[] annotations) {
			// Builds a node with no origin; annotations are ignored because none are declared.
			return new PnameIdLower(null, false, children[i_id]);
		}

		@Override public String getName() { return "silver:compiler:definition:core:nameIdLower"; }
		@Override public RTTIManager.Nonterminalton<NName> getNonterminalton() { return NName.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::Name ::= id::IdLower_t "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
}
