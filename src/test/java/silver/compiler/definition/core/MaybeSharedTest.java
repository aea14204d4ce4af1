/*
 * Tests the two productions of MaybeShared. The shared form, built from an @ token, must unparse
 * as @ with elementShared true; the empty form must unparse as nothing with elementShared false.
 * Each form is built three ways, by constructor, by factory and by prodleton, and every result
 * must behave the same.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.TopNode;

class MaybeSharedTest {
	@BeforeAll
	static void init() {
		Init.init();
	}

	/**
	 * Decorates at the top with no inherited attributes and checks both synthesized values;
	 * unparse is compared as a StringCatter, not as a String.
	 */
	static void assertMaybeShared(final Object node, final String unparse, final boolean elementShared) {
		final DecoratedNode decorated = ((Node) node).decorate(TopNode.singleton, null);
		assertEquals(new StringCatter(unparse), decorated.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared));
		assertEquals(elementShared, decorated.synthesized(Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_core_MaybeShared));
	}

	@Test
	void sharedFormIsAtAndShared() {
		// One token object is shared by all three builds of the shared form.
		final TDecSite_t at = new TDecSite_t(new StringCatter("@"), null);
		assertMaybeShared(new Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0(at), "@", true);
		assertMaybeShared(Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0.factory.invoke(null, new Object[] {at}, null), "@", true);
		assertMaybeShared(Pp_silver_compiler_definition_core_DispatchDcl_sv_88_0.prodleton.constructDirect(new Object[] {at}, null), "@", true);
	}

	@Test
	void emptyFormIsEmptyAndNotShared() {
		assertMaybeShared(new Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0(), "", false);
		assertMaybeShared(Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0.factory.invoke(null, new Object[0], null), "", false);
		assertMaybeShared(Pp_silver_compiler_definition_core_DispatchDcl_sv_89_0.prodleton.constructDirect(new Object[0], null), "", false);
	}
}
