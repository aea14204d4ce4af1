// The example: each job of the library on a small input, with its results printed.
// Run it with: mvn -q test-compile exec:java
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0;
import silver.compiler.definition.core.Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDecSite_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PstubEnvItem;
import silver.compiler.definition.env.StubDcl;
import silver.compiler.driver.util.PstubRootSpec;
import silver.compiler.langserver.PbuildFileRefs;
import silver.core.NAST;
import silver.core.Pcurry3;
import silver.core.Ploc;
import silver.core.PnonterminalAST;
import silver.core.Ppair;
import silver.core.PterminalAST;

public final class Example {
	private static final String CORE = "silver:compiler:definition:core:";
	/**
	 * Slot of the unparse attribute on Expr in a decorated node's synthesized table; Init also
	 * gives unparse slot 0 on QName, Name and MaybeShared.
	 */
	private static final int UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;

	public static void main(final String[] args) {
		// Must run before anything is decorated or reified: it defines the productions' equations
		// and registers the prodletons that Reflection.reify looks up by name, and a second call
		// returns at once.
		Init.init();

		// Currying: curry3 turns a function of three arguments into three functions of one.
		Object curried = Pcurry3.invoke(null, function(arguments -> Util.demand(arguments[0]) + "-" + Util.demand(arguments[1]) + "-" + Util.demand(arguments[2])));
		// Each pass applies the current function value to one argument; the first two passes give
		// further functions, and the third gives the join's string, so "a-b-c" is printed.
		for (final String argument : new String[] {"a", "b", "c"}) {
			// The cast is needed because each result comes back as a plain Object; the argument is
			// passed bare, and the body of function still demands it in case it is a thunk.
			curried = ((NodeFactory<?>) curried).invoke(null, new Object[] {argument}, null);
		}
		System.out.println("curry3(join)(\"a\")(\"b\")(\"c\") = " + curried);

		// MaybeShared: the '@' form and the empty form.
		printMaybeShared("'@'", new Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(new TDecSite_t(new StringCatter("@"), null)));
		// The empty form is built with no children, so both of its attributes come from its own
		// equations.
		printMaybeShared("empty", new Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0());

		// plus: its unparse, and the function its forward applies.
		final DecoratedNode sum = new Pplus(name("a"), new TPlus_t(new StringCatter("+"), null), name("b")).decorate(TopNode.singleton, null);
		// forward() builds the forward's decoration on first use and caches it; childDecorated
		// then decorates the application's function child, whose unparse names the function that
		// plus applies to a and b.
		System.out.println("plus unparses as \"" + sum.synthesized(UNPARSE) + "\" and forwards to an application of "
				+ sum.forward().childDecorated(PapplicationExpr.i_e).synthesized(UNPARSE));

		// reify: the AST of a + b rebuilt into a tree.
		final NAST ast = ast("plus", nameAST("a"), new PterminalAST(false, new StringCatter(CORE + "Plus_t"), new StringCatter("+"), null), nameAST("b"));
		// The AST mirrors the tree built from name and Pplus: plus over baseExpr a, a Plus_t token
		// and baseExpr b. The empty rule list and the base type Expr are what each prodleton
		// checks the AST against.
		final Node reified = (Node) Reflection.reify(ConsCell.nil, new BaseTypeRep(CORE + "Expr"), ast);
		// Decorated at the top with no inherited attributes, since unparse on Expr needs none; its
		// text should match the unparse of the tree built directly above.
		System.out.println("reified a + b unparses as \"" + reified.decorate(TopNode.singleton, null).synthesized(UNPARSE) + "\"");

		// buildFileRefs, over one stand-in grammar root "demo/" whose declarations stand in Main.sv and Util.sv.
		final Lazy[] compiledGrammars = new Lazy[1];
		// The inherited array is handed over while still empty because its equation must refer to
		// root itself. Inherited values are computed only when first read, so this works as long
		// as nothing reads slot 0 before the next line fills it.
		final DecoratedNode root = new PstubRootSpec(new StringCatter("demo/"), list(
				new StubDcl(new StringCatter("demo"), location("Main.sv")),
				new StubDcl(new StringCatter("demo"), location("Util.sv")))).decorate(TopNode.singleton, compiledGrammars);
		// Slot 0 yields a tree built from the single pair of grammar name "demo" and this same
		// decorated root.
		compiledGrammars[0] = context -> PdirectBuildTree.invoke(null, list(new Ppair(false, new StringCatter("demo"), root)));
		// Ignores its arguments and always yields one pair: the location in Main.sv, paired with a
		// declaration located in Util.sv.
		final NodeFactory<Object> accessor = function(arguments -> list(new Ppair(false, location("Main.sv"), new StubDcl(new StringCatter("demo"), location("Util.sv")))));
		// Wraps its first argument, left unforced, as the only item of a one-element list.
		final NodeFactory<Object> accessList = function(arguments -> list(new PstubEnvItem(arguments[0])));
		// The OriginContext has no node, so origins made through it are null; the result is a
		// TreeMap, so the loop below visits files in key order.
		final TreeMap<Object, ConsCell> refs = PbuildFileRefs.invoke(new OriginContext(null, null), null, null, accessor, accessList, list(root));
		for (final Map.Entry<Object, ConsCell> file : refs.entrySet()) {
			int entries = 0;
			// tail() forces a thunked tail as it goes, so counting walks the whole list; an empty
			// list counts 0.
			for (ConsCell c = file.getValue(); !c.nil(); c = c.tail()) {
				entries++;
			}
			System.out.println("buildFileRefs: " + file.getKey() + " has " + entries + " reference(s)");
		}
	}

	/**
	 * Decorates the node at the top with no inherited attributes and prints slot 0 (unparse) and
	 * slot 1 (elementShared) of MaybeShared.
	 */
	private static void printMaybeShared(final String form, final Node maybeShared) {
		final DecoratedNode decorated = maybeShared.decorate(TopNode.singleton, null);
		System.out.println("MaybeShared " + form + ": unparse \"" + decorated.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared)
				+ "\", elementShared " + decorated.synthesized(Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_core_MaybeShared));
	}

	/**
	 * Adapts a Java lambda into a function value: the origin context and named arguments are
	 * dropped, and the positional array is passed on as it is, thunks included.
	 */
	private static NodeFactory<Object> function(final Function<Object[], Object> body) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] arguments, final Object[] namedArgs) {
				return body.apply(arguments);
			}

			@Override
			public TypeRep getType() {
				// Reports no type.
				return null;
			}
		};
	}

	/**
	 * Builds baseExpr(qNameId(nameIdLower(IdLower_t token x))) with null origins, not unique, and
	 * a token with no location.
	 */
	private static PbaseExpr name(final String x) {
		return new PbaseExpr(null, false, new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(x), null))));
	}

	/**
	 * A nonterminal AST for the core production of that short name, with the children in order and
	 * no annotations.
	 */
	private static NAST ast(final String production, final NAST... children) {
		return new PnonterminalAST(false, new StringCatter(CORE + production), list((Object[]) children), ConsCell.nil);
	}

	/**
	 * The AST counterpart of name: the same three productions nested around an IdLower_t terminal
	 * whose lexeme is x.
	 */
	private static NAST nameAST(final String x) {
		return ast("baseExpr", ast("qNameId", ast("nameIdLower", new PterminalAST(false, new StringCatter(CORE + "IdLower_t"), new StringCatter(x), null))));
	}

	private static Ploc location(final String file) {
		// Every location uses the same fixed positions, so locations built here differ only in
		// their file name.
		return new Ploc(false, new StringCatter(file), 1, 0, 1, 1, 0, 1);
	}

	private static ConsCell list(final Object... elements) {
		ConsCell list = ConsCell.nil;
		// Walks from the last element to the first so the list keeps the arguments' order: list(x,
		// y) gives ConsCell(x, ConsCell(y, nil)), and no arguments give ConsCell.nil.
		for (int i = elements.length - 1; i >= 0; i--) {
			list = new ConsCell(elements[i], list);
		}
		return list;
	}
}
