/*
 * Tests Reflection.reify, which rebuilds trees of a given type from AST values. The helpers build
 * ASTs by production and terminal name under the core grammar prefix, with no annotations and null
 * locations, and nameAST mirrors Trees.name. Well-formed ASTs must rebuild trees that unparse as
 * the source and carry origins from reification. Malformed ASTs must give errors naming the
 * problem. A failing child must be reported by its name and position, wrapping the deeper error.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static silver.compiler.definition.core.Trees.list;
import static silver.compiler.definition.core.Trees.unparse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.OriginsUtil;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.PnonterminalAST;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.core.PterminalAST;

class ReifyTest {
	private static final String CORE = "silver:compiler:definition:core:";
	/**
	 * The two MaybeShared productions: SHARED takes one DecSite_t token and EMPTY takes none.
	 */
	private static final String SHARED = "p_silver_compiler_definition_core_DispatchDcl_sv_88_0";
	private static final String EMPTY = "p_silver_compiler_definition_core_DispatchDcl_sv_89_0";
	private static final TypeRep EXPR = new BaseTypeRep(CORE + "Expr");
	private static final TypeRep MAYBE_SHARED = new BaseTypeRep(CORE + "MaybeShared");

	@BeforeAll
	static void init() {
		Init.init();
	}

	static NAST production(final String name, final NAST... children) {
		// The cast passes the children as varargs, so list puts them into a ConsCell in order;
		// annotations are always the empty list.
		return new PnonterminalAST(false, new StringCatter(CORE + name), list((Object[]) children), ConsCell.nil);
	}

	static NAST terminal(final String name, final String lexeme) {
		return new PterminalAST(false, new StringCatter(CORE + name), new StringCatter(lexeme), null);
	}

	static NAST nameAST(final String x) {
		return production("baseExpr", production("qNameId", production("nameIdLower", terminal("IdLower_t", x))));
	}

	static NAST plusAST(final NAST e1, final NAST op, final NAST e2) {
		return production("plus", e1, op, e2);
	}

	@Test
	void reifyRebuildsMaybeSharedAndPlusTrees() {
		// Reified MaybeShared trees must behave like the hand-built ones checked by
		// MaybeSharedTest.
		MaybeSharedTest.assertMaybeShared(Reflection.reify(ConsCell.nil, MAYBE_SHARED, production(SHARED, terminal("DecSite_t", "@"))), "@", true);
		MaybeSharedTest.assertMaybeShared(Reflection.reify(ConsCell.nil, MAYBE_SHARED, production(EMPTY)), "", false);

		final NAST ast = plusAST(nameAST("a"), terminal("Plus_t", "+"), nameAST("b"));
		final Pplus sum = (Pplus) Reflection.reify(ConsCell.nil, EXPR, ast);
		assertEquals("a + b", unparse(sum));
		final PoriginOriginInfo origin = (PoriginOriginInfo) sum.origin;
		// The reified tree's origin is the AST itself, with the origin type for reification.
		assertSame(ast, origin.getChild_origin());
		assertEquals(OriginsUtil.SET_FROM_REIFICATION_OIT, origin.getChild(PoriginOriginInfo.i_type));
	}

	@Test
	void reifyReportsMalformedASTs() {
		final NAST sum = plusAST(nameAST("a"), terminal("Plus_t", "+"), nameAST("b"));
		// A plus AST asked for as MaybeShared fails on its type, and the message names both types.
		assertEquals("reify is constructing " + MAYBE_SHARED + ", but found " + EXPR + " production " + CORE + "plus AST.",
				assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, MAYBE_SHARED, sum)).getMessage());
		// Child counts are checked against the production: EMPTY given one child fails.
		assertEquals("Production " + CORE + EMPTY + " expected 0 child(ren), but got 1.",
				assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, MAYBE_SHARED, production(EMPTY, terminal("DecSite_t", "@")))).getMessage());
		// An annotation on a production that takes none is rejected, and the message gives its
		// name.
		final NAST annotated = new PnonterminalAST(false, new StringCatter(CORE + SHARED), list(terminal("DecSite_t", "@")), list(new Ppair(false, new StringCatter("location"), terminal("DecSite_t", "@"))));
		assertEquals("Production " + CORE + SHARED + " expected no annotation(s), but got location.",
				assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, MAYBE_SHARED, annotated)).getMessage());
		assertEquals("Cannot reify unknown production " + CORE + "minus.",
				assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, production("minus"))).getMessage());
	}

	@Test
	void aChildThatFailsIsNamed() {
		// The operator is a name's token, not a Plus_t.
		final ChildReifyTraceException operator = assertThrows(ChildReifyTraceException.class,
				() -> Reflection.reify(ConsCell.nil, EXPR, plusAST(nameAST("a"), terminal("IdLower_t", "+"), nameAST("b"))));
		// The operator is child 2 of 3, named _G_1, and its own failure is a plain SilverError.
		assertEquals("While reifying child _G_1 (2 of 3) of production " + CORE + "plus", operator.getMessage());
		assertInstanceOf(SilverError.class, operator.getCause());

		// The second operand's name holds a Plus_t token, two levels down.
		final ChildReifyTraceException operand = assertThrows(ChildReifyTraceException.class,
				() -> Reflection.reify(ConsCell.nil, EXPR, plusAST(nameAST("a"), terminal("Plus_t", "+"), production("baseExpr", production("qNameId", production("nameIdLower", terminal("Plus_t", "b")))))));
		// The bad token is four levels down: plus, baseExpr, qNameId, nameIdLower. The error is
		// wrapped at each level on the way up, so the top exception names e2 and its cause is
		// itself a trace exception.
		assertEquals("While reifying child e2 (3 of 3) of production " + CORE + "plus", operand.getMessage());
		assertInstanceOf(ChildReifyTraceException.class, operand.getCause());
	}
}
