/*
 * Tests buildFileRefs, which maps each source file path to a list of entries pairing a location
 * with a pair of root and value. Root a has grammarSource g/a/ and two declarations of g:a,
 * located in X.sv and Y.sv. Root b has g/b/ and no defs. Both share one compiledGrammars array
 * whose lazy entry maps grammar names to roots through directBuildTree, so a value's root is found
 * from its source grammar. Accessors are plain functions wrapped as NodeFactory objects, and one
 * test checks directBuildTree itself.
 */
package silver.compiler.langserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.core.Trees.list;

import java.util.TreeMap;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.exceptions.SilverError;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.env.PstubEnvItem;
import silver.compiler.definition.env.StubDcl;
import silver.compiler.driver.util.PstubRootSpec;
import silver.core.NPair;
import silver.core.Ploc;
import silver.core.Ppair;

class BuildFileRefsTest {
	private static final OriginContext CTX = new OriginContext(null, null);

	@BeforeAll
	static void init() {
		silver.compiler.definition.core.Init.init();
	}

	static Ploc location(final String file) {
		return new Ploc(false, new StringCatter(file), 1, 0, 1, 4, 0, 4);
	}

	static NodeFactory<Object> function(final Function<Object, Object> body) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only the first argument is demanded and passed to the body.
				return body.apply(common.Util.demandIndex(args, 0));
			}

			@Override
			public TypeRep getType() {
				return null;
			}
		};
	}

	static Ppair pair(final Object fst, final Object snd) {
		return new Ppair(false, fst, snd);
	}

	/**
	 * It is created before a and b so that they can be decorated with it; its one slot is filled
	 * in the initializer block once a and b exist.
	 */
	private final Lazy[] compiledGrammars = new Lazy[1];
	private final StubDcl dclX = new StubDcl(new StringCatter("g:a"), location("X.sv"));
	private final StubDcl dclY = new StubDcl(new StringCatter("g:a"), location("Y.sv"));
	private final DecoratedNode a = new PstubRootSpec(new StringCatter("g/a/"), list(dclX, dclY)).decorate(TopNode.singleton, compiledGrammars);
	private final DecoratedNode b = new PstubRootSpec(new StringCatter("g/b/"), ConsCell.nil).decorate(TopNode.singleton, compiledGrammars);
	private final NodeFactory<Object> accessList = function(def -> list(new PstubEnvItem(def)));

	{
		// Maps g:a to root a and g:b to root b, so a declaration whose sourceGrammar is g:b gets
		// root b.
		compiledGrammars[0] = context -> PdirectBuildTree.invoke(CTX, list(pair(new StringCatter("g:a"), a), pair(new StringCatter("g:b"), b)));
	}

	/** An accessor that gives root a one value located in X.sv, and root b none. */
	NodeFactory<Object> accessor(final Object value) {
		// Only root a yields an entry, located at X.sv, so its file key is g/a/X.sv; any other
		// root yields the empty list.
		return function(root -> root == a ? list(pair(location("X.sv"), value)) : ConsCell.nil);
	}

	static void assertEntry(final Object entry, final String file, final DecoratedNode root, final Object value) {
		// An entry is pair(location, pair(root, value)); the root and the value are checked by
		// identity, the location by file name.
		final NPair rootAndValue = (NPair) ((NPair) entry).getAnno_silver_core_snd();
		assertEquals(file, ((Ploc) ((NPair) entry).getAnno_silver_core_fst()).getChild_filename().toString());
		assertSame(root, rootAndValue.getAnno_silver_core_fst());
		assertSame(value, rootAndValue.getAnno_silver_core_snd());
	}

	@Test
	void mapsEachFileToItsAccessorEntriesThenItsDefEntries() {
		final StubDcl value = new StubDcl(new StringCatter("g:b"), null);
		// Keys come out sorted. X.sv gets the accessor's entry and then dclX's, and Y.sv gets
		// dclY's; b adds nothing. The accessor's value is credited to b because its grammar is
		// g:b, though its key comes from a's grammarSource.
		final TreeMap<Object, ConsCell> refs = PbuildFileRefs.invoke(CTX, null, null, accessor(value), accessList, list(a, b));
		assertEquals("[g/a/X.sv, g/a/Y.sv]", refs.keySet().toString());
		assertEntry(refs.get("g/a/X.sv").head(), "X.sv", b, value);
		assertEntry(refs.get("g/a/X.sv").tail().head(), "X.sv", a, dclX);
		assertTrue(refs.get("g/a/X.sv").tail().tail().nil());
		assertEntry(refs.get("g/a/Y.sv").head(), "Y.sv", a, dclY);

		// The factory takes the same three arguments in one array and must give the same keys and
		// entries.
		final TreeMap<Object, ConsCell> throughFactory = PbuildFileRefs.getFactory(null, null).invoke(CTX, new Object[] {accessor(value), accessList, list(a, b)}, null);
		assertEquals(refs.keySet().toString(), throughFactory.keySet().toString());
		assertEntry(throughFactory.get("g/a/X.sv").head(), "X.sv", b, value);
	}

	@Test
	void aRootWhoseDefsMostlyGiveNoItemsIsRead() {
		// Of ten thousand defs only the last, dclY, gives an item; the rest are strings that
		// itemsOfDcls maps to the empty list.
		final Object[] defs = new Object[10000];
		java.util.Arrays.fill(defs, "a def with no items");
		defs[defs.length - 1] = dclY;
		final DecoratedNode many = new PstubRootSpec(new StringCatter("g/a/"), list(defs)).decorate(TopNode.singleton, compiledGrammars);
		final NodeFactory<Object> itemsOfDcls = function(def -> def == dclY ? list(new PstubEnvItem(def)) : ConsCell.nil);
		// accessor(null) gives root many nothing, since many is not a, so only dclY's entry is
		// left.
		final TreeMap<Object, ConsCell> refs = PbuildFileRefs.invoke(CTX, null, null, accessor(null), itemsOfDcls, list(many));
		assertEquals("[g/a/Y.sv]", refs.keySet().toString());
		assertEntry(refs.get("g/a/Y.sv").head(), "Y.sv", many, dclY);
	}

	@Test
	void aValueFromAnUncompiledGrammarFailsOnlyWhenItsRootIsRead() {
		// g:none is not in the compiled grammars, yet the refs still build; only reading the
		// entry's root throws, so the root is looked up lazily.
		final StubDcl value = new StubDcl(new StringCatter("g:none"), null);
		final NPair entry = (NPair) PbuildFileRefs.invoke(CTX, null, null, accessor(value), accessList, list(a, b)).get("g/a/X.sv").head();
		final NPair rootAndValue = (NPair) entry.getAnno_silver_core_snd();
		assertSame(value, rootAndValue.getAnno_silver_core_snd());
		assertThrows(SilverError.class, rootAndValue::getAnno_silver_core_fst);
	}

	@Test
	void directBuildTreeKeepsListOrderUnderEachKey() {
		// The String k and the StringCatter k share one key, and values stay in list order under
		// it: 1, then 3.
		final TreeMap<Object, ConsCell> tree = PdirectBuildTree.invoke(CTX, list(pair("k", 1), pair("j", 2), pair(new StringCatter("k"), 3)));
		assertEquals("[j, k]", tree.keySet().toString());
		assertEquals(1, tree.get("k").head());
		assertEquals(3, tree.get("k").tail().head());
	}
}
