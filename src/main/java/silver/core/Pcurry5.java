/*
 * Curries a five-argument function value into five nested one-argument function objects. invoke,
 * reached directly or through Factory with f in child slot 0, returns the outermost link without
 * touching f. Each link's invoke closes over the argument array it receives and returns the next
 * link. The fifth link demands f and hands it five thunks, which read index 0 of the five captured
 * arrays in application order. Each link reports the signature it still needs through getType and
 * a readable name through toString.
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

public final class Pcurry5 {
/**
 * Shared Factory instance; invoking it is equivalent to calling invoke with the value in child
 * slot 0.
 */
public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();

public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
	/**
	 * Takes children[0] as the function to curry and ignores namedArgs.
	 */
	public NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
		return Pcurry5.invoke(originCtx, children[0]);
	}
	/**
	 * Returns ((a, b, c, d, e) -> r) -> (a -> (b -> (c -> (d -> (e -> r))))). The six VarTypeRep
	 * objects are shared between the input and output halves, so a concrete type found for one
	 * argument position is the same on both sides. New variables are created per call, so two type
	 * requests do not share variables.
	 */
	public final AppTypeRep getType() {
		final TypeRep tv_var_1542 = new VarTypeRep();
		final TypeRep tv_var_1543 = new VarTypeRep();
		final TypeRep tv_var_1544 = new VarTypeRep();
		final TypeRep tv_var_1545 = new VarTypeRep();
		final TypeRep tv_var_1546 = new VarTypeRep();
		final TypeRep tv_var_1547 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), tv_var_1542), tv_var_1543), tv_var_1544), tv_var_1545), tv_var_1546), tv_var_1547)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1542), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1543), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1544), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1545), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1546), tv_var_1547))))));
	}
	public final String toString() {
		return "silver:core:curry5";
	}
}
/**
 * The returned first link is ready immediately. f stays undemanded until the fifth argument
 * arrives.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(
		final OriginContext originCtx,
		final Object f) {
	final DecoratedNode context = TopNode.singleton;
	// Guards only the creation of the first link. Failures during later link calls or inside f
	// propagate past this handler.
	try {
		return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>() {
			// Each invocation captures a separate args_1 and builds fresh inner links, so partial
			// applications do not interfere with each other.
			public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(
					final OriginContext originCtx, final Object[] args_1, final Object[] namedArgs) {
				return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
					// Captures args_2 alongside the outer args_1. Every deeper link can see all
					// arrays supplied so far.
					public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(
							final OriginContext originCtx, final Object[] args_2, final Object[] namedArgs) {
						return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
							public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(
									final OriginContext originCtx, final Object[] args_3, final Object[] namedArgs) {
								return new NodeFactory<NodeFactory<? extends Object>>() {
									// The fourth link. Applying it yields the last link, which
									// performs the real call.
									public final NodeFactory<? extends Object> invoke(
											final OriginContext originCtx, final Object[] args_4, final Object[] namedArgs) {
										return new NodeFactory<Object>() {
											public final Object invoke(
													final OriginContext originCtx, final Object[] args_5, final Object[] namedArgs) {
												// Example: applying the chain to v1 through v5 calls
												// f once with thunks whose evaluation yields v1, v2,
												// v3, v4 and v5, in that order. Each thunk reads
												// only index 0 of its array and only when forced by
												// f. A thunk f never forces never reads its array.
												// Named arguments are passed as null.
												return ((NodeFactory)Util.demand(f)).invoke(
														originCtx,
														new Object[]{
															new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	// Deferred access to the first captured argument;
																	// nothing is read until evaluation.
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
															),
															new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// The fifth argument comes from the array given to
																		// this innermost invoke, not from an outer closure.
																		return Util.demandIndex(args_5, 0);
																	}
																}
															)
														},
														null
													);
											}
											// Type of the innermost link: the fifth argument to
											// the final result, written with named base types
											// instead of variables.
											public final TypeRep getType() {
												new VarTypeRep();
												new VarTypeRep();
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1546")), new BaseTypeRep("b1547"));
											}
											public final String toString() {
												return "lambda at silver:core:Function.sv:15:38";
											}
										};
									}
									// Type of the fourth link, still expecting two arguments.
									public final TypeRep getType() {
										new VarTypeRep();
										new VarTypeRep();
										new VarTypeRep();
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1545")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1546")), new BaseTypeRep("b1547")));
									}
									public final String toString() {
										return "lambda at silver:core:Function.sv:15:29";
									}
								};
							}
							// Type of the third link, still expecting three arguments.
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1544")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1545")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1546")), new BaseTypeRep("b1547"))));
							}
							public final String toString() {
								return "lambda at silver:core:Function.sv:15:20";
							}
						};
					}
					// Type of the second link, still expecting four arguments.
					public final TypeRep getType() {
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1543")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1544")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1545")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1546")), new BaseTypeRep("b1547")))));
					}
					public final String toString() {
						return "lambda at silver:core:Function.sv:15:11";
					}
				};
			}
			// Type of the outermost link: the full five-step curried chain ending in the result
			// type.
			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1542")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1543")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1544")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1545")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1546")), new BaseTypeRep("b1547"))))));
			}
			public final String toString() {
				return "lambda at silver:core:Function.sv:15:2";
			}
		};
	} catch(final Throwable ex) {
		// Wraps a failure from building the first link with the function's name for the trace.
		throw new TraceException("Error while evaluating function silver:core:curry5", ex);
	}
}
}
