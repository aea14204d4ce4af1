/*
 * Turns a three-argument function value into a chain of one-argument function objects. Factory
 * adapts the generic call convention to invoke, which builds the outermost link. Each link's
 * invoke captures its argument array and returns the next link. The innermost link finally forces
 * f and calls it with the three captured arguments, each wrapped as a lazy thunk. The getType
 * methods describe the signature each link still has to consume, and toString gives a printable
 * name.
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

public final class Pcurry3 {
/**
 * Single shared Factory; calling it with f in child slot 0 yields the same chain as calling invoke
 * directly.
 */
public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> factory = new Factory();

public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> {
	/**
	 * Reads only children[0] as the function to curry; namedArgs is not consulted.
	 */
	public NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedArgs) {
		return Pcurry3.invoke(originCtx, children[0]);
	}
	/**
	 * Builds ((a, b, c) -> d) -> (a -> (b -> (c -> d))). Each of the four VarTypeRep objects
	 * appears on both sides, which ties the curried result to the input's types. A one-argument
	 * function is encoded as AppTypeRep(AppTypeRep(FunctionTypeRep(1), arg), result), and fresh
	 * variables are made on every call.
	 */
	public final AppTypeRep getType() {
		final TypeRep tv_var_1492 = new VarTypeRep();
		final TypeRep tv_var_1493 = new VarTypeRep();
		final TypeRep tv_var_1494 = new VarTypeRep();
		final TypeRep tv_var_1495 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), tv_var_1492), tv_var_1493), tv_var_1494), tv_var_1495)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1492), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1493), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_var_1494), tv_var_1495))));
	}
	public final String toString() {
		return "silver:core:curry3";
	}
}
/**
 * f is not forced here. It is demanded only when the third link is applied, so building or
 * partially applying the chain never evaluates it.
 */
public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(
		final OriginContext originCtx,
		final Object f) {
	final DecoratedNode context = TopNode.singleton;
	// The try covers only building the outer link. Errors raised later, when the returned links
	// are invoked, escape without this wrapper.
	try {
		return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
			// Each call captures its own args_1, so one partial application can be reused with
			// different later arguments.
			public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(
					final OriginContext originCtx, final Object[] args_1, final Object[] namedArgs) {
				return new NodeFactory<NodeFactory<? extends Object>>() {
					public final NodeFactory<? extends Object> invoke(
							final OriginContext originCtx, final Object[] args_2, final Object[] namedArgs) {
						return new NodeFactory<Object>() {
							public final Object invoke(
									final OriginContext originCtx, final Object[] args_3, final Object[] namedArgs) {
								// Example: applying the chain to x, then y, then z calls f with
								// thunks for x, y and z in that order. Only index 0 of each
								// captured array is read, and only when f evaluates that thunk. f
								// receives null for named arguments.
								return ((NodeFactory)Util.demand(f)).invoke(
										originCtx,
										new Object[]{
											new Thunk<Object>(
												new Thunk.Evaluable<Object>() {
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
											)
										},
										null
									);
							}
							// Type of the last link, from the third argument to the result,
							// expressed with named base types rather than type variables.
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1494")), new BaseTypeRep("b1495"));
							}
							public final String toString() {
								return "lambda at silver:core:Function.sv:9:78";
							}
						};
					}
					public final TypeRep getType() {
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1493")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1494")), new BaseTypeRep("b1495")));
					}
					public final String toString() {
						return "lambda at silver:core:Function.sv:9:69";
					}
				};
			}
			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1492")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1493")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1494")), new BaseTypeRep("b1495"))));
			}
			public final String toString() {
				return "lambda at silver:core:Function.sv:9:60";
			}
		};
	} catch(final Throwable ex) {
		// Wraps any failure with the function's name so the trace shows which function was being
		// evaluated.
		throw new TraceException("Error while evaluating function silver:core:curry3", ex);
	}
}
}
