/*
 * Converts a four-argument function value into four nested one-argument function objects.
 * Factory.invoke passes child slot 0 to invoke, which returns the first link. Calling any link
 * returns a new link that closes over the argument array just received. The fourth link demands f
 * and calls it with four thunks, one per captured array, in application order. Every link also
 * exposes getType for its remaining signature and toString for display.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry4 {
/**
 * Shared Factory instance; its invoke curries whatever value arrives in child slot 0.
 */
public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> factory = new Factory();

public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> {
	/**
	 * Only children[0] is used; any further children and all named arguments are ignored here.
	 */
	public NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
		return Pcurry4.invoke(originCtx, children[0]);
	}
	/**
	 * Describes ((a, b, c, d) -> e) -> (a -> (b -> (c -> (d -> e)))). The same five VarTypeRep
	 * objects are placed in both the argument and the result, so unifying one side constrains the
	 * other. FunctionTypeRep(4) is applied to the four inputs and then the output, while each
	 * curried step uses FunctionTypeRep(1).
	 */
	public final AppTypeRep getType() {
		final TypeRep tv_var_1514 = new VarTypeRep();
		final TypeRep tv_var_1515 = new VarTypeRep();
		final TypeRep tv_var_1516 = new VarTypeRep();
		final TypeRep tv_var_1517 = new VarTypeRep();
		final TypeRep tv_var_1518 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), tv_var_1514), tv_var_1515), tv_var_1516), tv_var_1517), tv_var_1518)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1514), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1515), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1516), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1517), tv_var_1518)))));
	}
	public final String toString() {
		return "silver:core:curry4";
	}
}
/**
 * Returns immediately without evaluating f. f is demanded only after all four arguments have been
 * supplied.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(
		final OriginContext originCtx,
		final Object f) {
	final DecoratedNode context = TopNode.singleton;
	// Only construction of the first link runs inside this try. Exceptions from later link
	// invocations, including those from f itself, are not rewrapped here.
	try {
		return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
			// A new chain of inner links is built on every call, capturing this call's args_1.
			// Applying the same first link twice gives two independent partial applications.
			public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(
					final OriginContext originCtx, final Object[] args_1, final Object[] namedArgs) {
				return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
					public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(
							final OriginContext originCtx, final Object[] args_2, final Object[] namedArgs) {
						return new NodeFactory<NodeFactory<? extends Object>>() {
							public final NodeFactory<? extends Object> invoke(
									final OriginContext originCtx, final Object[] args_3, final Object[] namedArgs) {
								return new NodeFactory<Object>() {
									public final Object invoke(
											final OriginContext originCtx, final Object[] args_4, final Object[] namedArgs) {
										// Example: applying the chain to p, q, r, s calls f with
										// four thunks. Forcing the second one reads index 0 of the
										// array passed to the second link, giving q. No argument
										// is forced unless f forces it. Named arguments are passed
										// as null.
										return ((NodeFactory)Util.demand(f)).invoke(
												originCtx,
												new Object[]{
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															// Deferred read of the first argument. It touches
															// args_1 only when f evaluates this thunk.
															public final Object eval() {
																return Util.demandIndex(args_1, 0);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.demandIndex(args_2, 0);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.demandIndex(args_3, 0);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return Util.demandIndex(args_4, 0);
															}
														}
													)
												},
												null
											);
									}
									// Type of the final link: the fourth argument to the result,
									// using named base types.
									public final TypeRep getType() {
										new VarTypeRep();
										new VarTypeRep();
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1517")), new BaseTypeRep("b1518"));
									}
									public final String toString() {
										return "lambda at silver:core:Function.sv:12:29";
									}
								};
							}
							// Type of the third link, which still needs two arguments before
							// producing the result.
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1516")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1517")), new BaseTypeRep("b1518")));
							}
							public final String toString() {
								return "lambda at silver:core:Function.sv:12:20";
							}
						};
					}
					// Type of the second link, which still needs three arguments.
					public final TypeRep getType() {
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1516")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1517")), new BaseTypeRep("b1518"))));
					}
					public final String toString() {
						return "lambda at silver:core:Function.sv:12:11";
					}
				};
			}
			// Type of the first link, the full four-step chain.
			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1516")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1517")), new BaseTypeRep("b1518")))));
			}
			public final String toString() {
				return "lambda at silver:core:Function.sv:12:2";
			}
		};
	} catch(final Throwable ex) {
		// Adds the function's name to any failure from building the first link.
		throw new TraceException("Error while evaluating function silver:core:curry4", ex);
	}
}
}
