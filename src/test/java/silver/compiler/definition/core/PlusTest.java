/*
 * Tests the plus production of expressions: its unparse, its forward and its duplicate. The
 * forward must apply silver:core:add to the operands' existing decorations rather than to fresh
 * ones. Origins must link the forward and each copy back to the original plus, and copied children
 * back to the old children. Init.init runs once before all the tests.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static silver.compiler.definition.core.Trees.name;
import static silver.compiler.definition.core.Trees.plus;
import static silver.compiler.definition.core.Trees.unparse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

class PlusTest {
	@BeforeAll
	static void init() {
		Init.init();
	}

	@Test
	void plusUnparsesItsOperandsAndRebuildsItself() {
		final NExpr a = name("a");
		final NExpr b = name("b");
		assertEquals("a + b", unparse(plus(a, b)));
		assertEquals("a + b + c", unparse(plus(plus(a, b), name("c"))));
		// Undecorating a decorated plus gives back a tree with the same unparse.
		assertEquals("a + b", unparse(plus(a, b).decorate(TopNode.singleton, null).undecorate()));
		final TPlus_t op = new TPlus_t(new StringCatter("+"), null);
		// The factory takes the operator token as the middle of its three arguments, whereas
		// Trees.plus builds that token itself.
		assertEquals("a + b", unparse(Pplus.factory.invoke(new OriginContext(null, null), new Object[] {a, op, b}, null)));
	}

	@Test
	void forwardAppliesAddToTheOperandsDecoratedOnceAtTheirSites() {
		final NExpr a = name("a");
		final NExpr b = name("b");
		final Pplus sum = plus(a, b);
		final DecoratedNode decorated = sum.decorate(TopNode.singleton, null);
		final DecoratedNode forward = decorated.forward();
		final PapplicationExpr application = (PapplicationExpr) forward.getNode();

		assertEquals("silver:core:add", unparse(application.getChild_e()));
		final DecoratedNode args = forward.childDecorated(PapplicationExpr.i_es);
		// The arguments form snocAppExprs(oneAppExprs(first), second), so the first operand sits
		// one level deeper than the second.
		final DecoratedNode firstArgument = args.childDecorated(PsnocAppExprs.i_es).childDecorated(PoneAppExprs.i_e);
		final DecoratedNode first = firstArgument.childDecorated(PpresentAppExpr.i_e);
		final DecoratedNode second = args.childDecorated(PsnocAppExprs.i_e).childDecorated(PpresentAppExpr.i_e);
		assertSame(a, first.getNode());
		assertSame(b, second.getNode());
		// The operands reached through the forward are the same decorated nodes as the plus's own
		// children, so no operand is decorated twice.
		assertSame(first, decorated.childDecorated(Pplus.i_e1));
		assertSame(second, decorated.childDecorated(Pplus.i_e2));
		// The forward holds the operand's one decoration, not the operand to decorate again.
		assertSame(first, ((PpresentAppExpr) firstArgument.getNode()).getChild_e().decorate(TopNode.singleton, null));

		// The forward's origin names the plus as its redex, and the node it names as origin has
		// its own origin at the plus.
		final PoriginAndRedexOriginInfo origin = (PoriginAndRedexOriginInfo) application.origin;
		assertSame(sum, origin.getChild_redex());
		assertSame(sum, ((PoriginOriginInfo) ((NExpr) origin.getChild_origin()).origin).getChild_origin());
	}

	@Test
	void duplicateCopiesTheTreeWithOriginsAtTheOriginalAndTheRedex() {
		final NExpr a = name("a");
		final Pplus sum = plus(a, name("b"));
		final NExpr redex = name("r");

		// Duplicating with a redex gives the copy origin info naming both the original and the
		// redex; its children are new nodes whose origins name the old ones.
		final Pplus copy = (Pplus) sum.duplicate(redex, ConsCell.nil);
		final PoriginAndRedexOriginInfo origin = (PoriginAndRedexOriginInfo) copy.origin;
		assertSame(sum, origin.getChild_origin());
		assertSame(redex, origin.getChild_redex());
		assertNotSame(a, copy.getChild_e1());
		assertSame(a, ((PoriginOriginInfo) copy.getChild_e1().origin).getChild_origin());
		assertEquals("a + b", unparse(copy));

		// With a null redex the copy gets plain origin info that names only the original.
		final Pplus plain = (Pplus) sum.duplicate(null, ConsCell.nil);
		assertSame(sum, ((PoriginOriginInfo) plain.origin).getChild_origin());
	}
}
