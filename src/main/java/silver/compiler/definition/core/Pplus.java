/*
 * Represents an expression of the form `e1 + e2` as a tree node with three children: two
 * expressions and the operator token. The node gives its meaning by forwarding: `evalForward`
 * builds the call `silver:core:add(e1, e2)` and hands it the children as already decorated under
 * this node. `getChildDecSite` gives the path to each child's slot in that forward tree. The only
 * synthesized attribute filled in here is unparse, which joins both operands around " + ".
 * Per-production attribute tables are static and shared by every instance. `Prodleton` rebuilds
 * nodes from reflected ASTs, and `Factory` builds them from a plain child array.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Node;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Each instance holds only its three children and its origin. All attribute definitions live in
 * the static tables below, indexed by the attribute numbers from Init and NExpr.
 */
public final class Pplus extends NExpr {
	/**
	 * Child slot indices, used by every switch and by the decorated-child lookups; slot 1 holds
	 * the operator token.
	 */
	public static final int i_e1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	
	/**
	 * The token slot has no nonterminal type, so its entry is null, matching its being the one
	 * child that is not decorable.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	
	/**
	 * Every per-local array below is sized from this count, so they all share the same index
	 * space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
	public static final String[] occurs_local = new String[Pplus.num_local_attrs];
	/**
	 * Indexed by NExpr's synthesized attribute numbers; in this class only the unparse slot is
	 * set, inside initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child slot; only the two expression rows are allocated in the static block, and
	 * the token row stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final boolean[] localDecorable = new boolean[Pplus.num_local_attrs];  // Length of this array matches the number of local attributes
	public static final common.Lazy[] localAttributes = new common.Lazy[Pplus.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[Pplus.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pplus.num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[Pplus.num_local_attrs];
	
	/**
	 * One entry per child, and each is -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[Pplus.num_local_attrs];  // Length of this array matches the number of local attributes
	
	static {
		// Rows are sized by NExpr's inherited attribute count, since both decorated children are
		// Exprs.
		Pplus.childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
		Pplus.childInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_inh_attrs];
	}
	
	/**
	 * Each child field holds either a value or a thunk until a getter demands it and overwrites
	 * the field with the result.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pplus(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
		this(origin, false, c_e1, c_op, c_e2);
	}
	
	public Pplus(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		// No origin is recorded on this path, so origin is null.
		this(null, isUniqueInvocation, c_e1, c_op, c_e2);
	}
	
	public Pplus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		super(origin, isUniqueInvocation);
		
		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	
	public Pplus(final Object c_e1, final Object c_op, final Object c_e2) {
		// Neither an origin nor a unique-invocation flag is given, which yields a null origin and
		// a false flag.
		this(null, c_e1, c_op, c_e2);
	}
	
	public final NExpr getChild_e1() {
		// Storing the demanded value back means the thunk runs at most once through this getter,
		// and getChildLazy then returns the evaluated node.
		NExpr tmp = (NExpr) common.Util.demand(this.child_e1);
		this.child_e1 = tmp;
		return tmp;
	}
	
	public final TPlus_t getChild__G_1() {
		TPlus_t tmp = (TPlus_t) common.Util.demand(this.child_op);
		this.child_op = tmp;
		return tmp;
	}
	
	public final NExpr getChild_e2() {
		NExpr tmp = (NExpr) common.Util.demand(this.child_e2);
		this.child_e2 = tmp;
		return tmp;
	}
	
	///////////////////////////////////////////////////////////////
	// Child access operations
	
	@Override
	public boolean isChildDecorable(final int index) {
		// The operator token is a terminal and is never decorated; any index outside 0..2 also
		// answers false.
		switch(index) {
			case i_e1: return true;
			case i__G_1: return false;
			case i_e2: return true;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter; an unknown index gives null rather than an
		// exception.
		switch(index) {
			case i_e1: return this.getChild_e1();
			case i__G_1: return this.getChild__G_1();
			case i_e2: return this.getChild_e2();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, so the caller may get a thunk.
		switch(index) {
			case i_e1: return this.child_e1;
			case i__G_1: return this.child_op;
			case i_e2: return this.child_e2;
			default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			// These paths have to match the tree that evalForward builds: e1 sits inside
			// oneAppExprs, which sits inside snocAppExprs' list. If the shape of the forward
			// changes, these paths have to change with it.
			case i_e1: return context -> context.forward().childDecorated(PapplicationExpr.i_es).childDecorated(PsnocAppExprs.i_es).childDecorated(PoneAppExprs.i_e).childDecorated(PpresentAppExpr.i_e);
			// e2 is the element appended by snocAppExprs, so its path is one level shorter than
			// e1's.
			case i_e2: return context -> context.forward().childDecorated(PapplicationExpr.i_es).childDecorated(PsnocAppExprs.i_e).childDecorated(PpresentAppExpr.i_e);
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Counts the token child too, so this is 3, not 2.
		return 3;
	}
	
	///////////////////////////////////////////////////////////////
	// Attribute access operations
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// No bounds check: an index outside NExpr's synthesized range throws
		// ArrayIndexOutOfBoundsException, and an undefined attribute yields null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	///////////////////////////////////////////////////////////////
	// Forwarding definitions
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated forms of both expressions, taken lazily. The
		// token is reused as stored, since it was never decorated.
		return new Pplus(this.origin, context.childUndecoratedLazy(i_e1), this.child_op, context.childUndecoratedLazy(i_e2));
	}
	
	/**
	 * Attributes this production does not define are answered by the tree from evalForward.
	 */
	@Override public boolean hasForward() { return true; }
	
	// Forwards to the application silver:core:add(e1, e2)
	@Override
	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {final PapplicationExpr forward =
		new PapplicationExpr(new common.OriginContext(context.getNode(),
	null).makeNewConstructionOrigin(true), true, // papplicationExpr
			new PbaseExpr(new common.OriginContext(context.getNode(),
		null).makeNewConstructionOrigin(true), false, // pbaseExpr
				new PqNameCons(new common.OriginContext(context.getNode(),
			null).makeNewConstructionOrigin(true), false, // pqNameCons
					new PnameIdLower(new common.OriginContext(context.getNode(),
				null).makeNewConstructionOrigin(true), false, // pnameIdLower
						new common.Thunk(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
							// Each name token's location is fromMaybe(fixed Ploc, parsed location
							// of the ambient origin): the ambient location is used when present,
							// and the fixed one otherwise. It is computed in a thunk, only when
							// the token is demanded.
							return new TIdLower_t(new common.StringCatter("silver"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(28), Integer.valueOf(826), Integer.valueOf(34), Integer.valueOf(25754), Integer.valueOf(25760)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}}))));
						}})), new common.Thunk(new common.Thunk.Evaluable<TColon_t>() { public final TColon_t eval() {
							// The same location scheme applies to each ":" separator in the
							// qualified name silver:core:add.
							return new TColon_t(new common.StringCatter(":"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(34), Integer.valueOf(826), Integer.valueOf(35), Integer.valueOf(25760), Integer.valueOf(25761)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}}))));
						}}), new PqNameCons(new common.OriginContext(context.getNode(),
					null).makeNewConstructionOrigin(true), false, // pqNameCons
						new PnameIdLower(new common.OriginContext(context.getNode(),
					null).makeNewConstructionOrigin(true), false, // pnameIdLower
							new common.Thunk(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
								// The second segment of the qualified name; the nesting is
								// qNameCons(silver, :, qNameCons(core, :, qNameId(add))).
								return new TIdLower_t(new common.StringCatter("core"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(35), Integer.valueOf(826), Integer.valueOf(39), Integer.valueOf(25761), Integer.valueOf(25765)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
								}}))));
							}})), new common.Thunk(new common.Thunk.Evaluable<TColon_t>() { public final TColon_t eval() {
								// This separator joins "core" to the final segment.
								return new TColon_t(new common.StringCatter(":"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(39), Integer.valueOf(826), Integer.valueOf(40), Integer.valueOf(25765), Integer.valueOf(25766)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
								}}))));
							}}), new PqNameId(new common.OriginContext(context.getNode(),
						null).makeNewConstructionOrigin(true), false, // pqNameId
							new PnameIdLower(new common.OriginContext(context.getNode(),
						null).makeNewConstructionOrigin(true), false, // pnameIdLower
								new common.Thunk(new common.Thunk.Evaluable<TIdLower_t>() { public final TIdLower_t eval() {
									// The last segment is a plain qNameId, which ends the
									// qualified name that baseExpr wraps as the called function.
									return new TIdLower_t(new common.StringCatter("add"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(40), Integer.valueOf(826), Integer.valueOf(43), Integer.valueOf(25766), Integer.valueOf(25769)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}}))));
								}})))))), new common.Thunk(new common.Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
									// Opening parenthesis of the argument list, given a location
									// the same way as the name tokens.
									return new TLParen_t(new common.StringCatter("("), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(43), Integer.valueOf(826), Integer.valueOf(44), Integer.valueOf(25769), Integer.valueOf(25770)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
										}}))));
									}}), new PsnocAppExprs(new common.OriginContext(context.getNode(),
			null).makeNewConstructionOrigin(true), true, // psnocAppExprs
									new PoneAppExprs(new common.OriginContext(context.getNode(),
				null).makeNewConstructionOrigin(true), true, // poneAppExprs
										new PpresentAppExpr(new common.OriginContext(context.getNode(),
					null).makeNewConstructionOrigin(true), true, // ppresentAppExpr
											new common.Thunk(new common.Thunk.Evaluable<NExpr.DecorationSiteWrapper>() { public final NExpr.DecorationSiteWrapper eval() {
												// Passes e1 as it is decorated under this node,
												// wrapped as a decoration site, rather than a fresh
												// copy. The forward therefore shares this node's
												// decoration of e1, which is why getChildDecSite
												// points into this tree.
												return new NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(),
							null).makeNewConstructionOrigin(true), context.createDecoratedChild(i_e1));
											}}))), new common.Thunk(new common.Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
												// The comma between the two arguments, appended by
												// snocAppExprs between its list and its last
												// element.
												return new TComma_t(new common.StringCatter(","), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(54), Integer.valueOf(826), Integer.valueOf(55), Integer.valueOf(25780), Integer.valueOf(25781)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
												}}))));
											}}), new PpresentAppExpr(new common.OriginContext(context.getNode(),
				null).makeNewConstructionOrigin(true), true, // ppresentAppExpr
												new common.Thunk(new common.Thunk.Evaluable<NExpr.DecorationSiteWrapper>() { public final NExpr.DecorationSiteWrapper eval() {
													// e2 is passed the same way as e1, through
													// createDecoratedChild on this node's context.
													return new NExpr.DecorationSiteWrapper(new common.OriginContext(context.getNode(),
							null).makeNewConstructionOrigin(true), context.createDecoratedChild(i_e2));
												}}))), new common.Thunk(new common.Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
													// Closing parenthesis, after which the application
													// node is complete.
													return new TRParen_t(new common.StringCatter(")"), (NLocation) common.Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null),new Ploc(false, new common.StringCatter("Expr.sv"), Integer.valueOf(826), Integer.valueOf(66), Integer.valueOf(826), Integer.valueOf(67), Integer.valueOf(25792), Integer.valueOf(25793)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
														return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null),new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
													}}))));
												}}));
												
												// The forward tree is duplicated with this node as
												// the redex, so its origins record that it came from
												// this `+` expression.
												return forward.duplicateForForwarding(context.getNode(), "Expr.sv:826:14");
											}
	
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		// Shared static table, returned directly rather than copied.
		return forwardInheritedAttributes;
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		// Indexed by local attribute number; it throws for keys at or beyond num_local_attrs.
		return localIsForward[key];
	}
	
	///////////////////////////////////////////////////////////////
	// Local access operations
	
	@Override
	public boolean isLocalDecorable(final int key) {
		// Same indexing as the other local tables.
		return localDecorable[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		// Returns the shared Lazy for the local, or null if none is defined.
		return localAttributes[key];
	}
	
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		// The decoration site of a local, or null when it has none.
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		// Matches the length of every per-local array above.
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		// Entries come from occurs_local, which is allocated here but not filled in this class.
		return occurs_local[index];
	}
	
	///////////////////////////////////////////////////////////////
	// Misc. operations
	
	@Override
	public String getName() {
		// The same fully qualified name is used by Prodleton and Factory.
		return "silver:compiler:definition:core:plus";
	}
	
	@Override
	public NExpr duplicate(final common.Node redex, final common.ConsCell notes) {
		// When a redex is given, the origin records both this node and the redex; otherwise it
		// records only this node. Both are marked as set at a new origin.
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// Children are duplicated with a null redex, so only the top copy records the redex. The
		// token is shared, not duplicated. The getters force both expression children first.
		return new Pplus(oi, this.getChild_e1().duplicate(null, notes), this.child_op, this.getChild_e2().duplicate(null, notes));
	}
	
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Copies the child fields as they stand, so unevaluated thunks stay unevaluated in the new
		// node.
		return new Pplus(oi, this.child_e1, this.child_op, this.child_e2);
	}
	
	@Override
	public final common.TypeRep getType() {
		// Every instance reports the nonterminal Expr, the same type that reify checks against.
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	///////////////////////////////////////////////////////////////
	// Attribute initialization
	
	static void initProductionAttributeDefinitions() {
		// unparse is e1's unparse appended to (" + " appended to e2's unparse). For example,
		// operands unparsing to "a" and "b" give "a + b". The right-hand part is a thunk, so it is
		// built only when append demands it.
		Pplus.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" + "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) }, null);
	}
}) }, null);
			}
		};
	}
	
	@Override
	public common.RTTIManager.Prodleton<Pplus> getProdleton() {
		// Returns the single shared Prodleton below.
		return prodleton;
	}
	
	public static final common.RTTIManager.Prodleton<Pplus> prodleton = new Prodleton();
	/**
	 * Reflection support: it checks the shape of an AST and rebuilds a Pplus from it.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pplus> {
		public Prodleton() { super(); }
		
		@Override
		public Pplus reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is only checked when Java assertions are enabled; the annotation check below
			// runs either way.
			assert annotationNames.length == annotationASTs.length;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type has to unify with Expr, or reification stops with an error
			// naming both types.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
			}
			
			// Exactly three child ASTs are required, including the one for the token.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			// This production takes no annotations, so any annotation name at all fails this
			// comparison.
			final String[] expectedAnnotationNames = new String [] {  };
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_e1 = null;
			Object c_op = null;
			Object c_e2 = null;
			
			// Reify all the children AST elements
			try {
				// Each failure is rethrown with the production name, the child name, the child
				// count and the child index. The error therefore shows which child failed and
				// keeps the original cause.
				c_e1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, 0, e);
			}
			try {
				// The token child is reified against the Plus_t terminal type, not Expr.
				c_op = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, 1, e);
			}
			try {
				// Same handling as e1, for the third child slot.
				c_e2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, 2, e);
			}
			
			
			// Call the constructor
			return new Pplus(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c_op, c_e2);
		}
		
		@Override
		public Pplus constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read positionally as e1, op, e2, so the array must have at least three
			// entries. No origin is attached.
			final Object c_e1 = children[counter];
			counter++;
			final Object c_op = children[counter];
			counter++;
			final Object c_e2 = children[counter];
			counter++;
			
			counter = 0;
			return new Pplus(c_e1, c_op, c_e2);
		}
		
		@Override public String getName() { return "silver:compiler:definition:core:plus"; }
		
		@Override
		public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			// Links the production to the shared Expr nonterminal descriptor.
			return NExpr.nonterminalton;
		}
		
		/**
		 * Signature text used in messages and in reflection.
		 */
		@Override public String getTypeUnparse() { return "top::Expr ::= e1::Expr '+' e2::Expr "; }
		
		/**
		 * The child count includes the operator token, so it is 3; with no annotations, the
		 * annotation count is 0.
		 */
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		
		public java.lang.String[] getOccursInh() {
			// The field is not declared in this class, so it resolves through the superclass.
			return occurs_inh;
		}
		
		@Override
		public java.lang.String[] getChildTypes() {
			// The same static array as above, token slot null.
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// The shared static table, with the token row null.
			return childInheritedAttributes;
		}
	}
	
	///////////////////////////////////////////////////////////////
	// Factory
	
	public static final common.NodeFactory<NExpr> factory = new Factory();
	/**
	 * Builds nodes from a positional child array for callers that hold only a NodeFactory.
	 */
	public static final class Factory extends common.NodeFactory<NExpr> {
		public Factory() { super(); }
		
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's origin context. children must hold at least three
			// entries in the order e1, op, e2.
			return new Pplus(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// The curried function type Expr -> Plus_t -> Expr -> Expr, built by applying a
			// three-argument function constructor one type at a time, with the result type last.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Plus_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		@Override
		public final String toString() { return "silver:compiler:definition:core:plus"; }
	}
}
