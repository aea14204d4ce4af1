/*
 * Tests the runtime's type unification and its errors for attributes with no equation. The first
 * test shows that unify binds a type variable, after which the variable acts as its bound type,
 * and that it matches applied, function and decorated types part by part. The second decorates
 * trees and reads attributes with no equation, and the error text must name the production.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static common.TypeRep.unify;

import org.junit.jupiter.api.Test;

import common.exceptions.SilverError;
import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.Trees;
import silver.compiler.driver.util.PstubRootSpec;

class RuntimeTest {
	private static final TypeRep STRING = new BaseTypeRep("String");

	@Test
	void unifyBindsTypeVariablesAndMatchesTypesPartByPart() {
		final TypeRep a = new VarTypeRep();
		assertTrue(unify(new AppTypeRep(new BaseTypeRep("[]"), a), new AppTypeRep(new BaseTypeRep("[]"), STRING)));
		assertTrue(unify(a, STRING));
		// The first unify bound a to String, so a no longer matches Integer and prints as String.
		assertFalse(unify(new BaseTypeRep("Integer"), a));
		assertEquals("String", a.toString());

		assertFalse(unify(STRING, new BaseTypeRep("Integer")));
		assertFalse(unify(new AppTypeRep(new BaseTypeRep("[]"), STRING), STRING));
		// Function types differ when their first arguments differ, 2 against 3, or when only their
		// string arrays differ.
		assertFalse(unify(new FunctionTypeRep(2, new String[0]), new FunctionTypeRep(3, new String[0])));
		assertFalse(unify(new FunctionTypeRep(1, new String[] {"x"}), new FunctionTypeRep(1, new String[] {"y"})));
		assertTrue(unify(new DecoratedTypeRep(new VarTypeRep()), new DecoratedTypeRep(STRING)));
		assertFalse(unify(new DecoratedTypeRep(STRING), STRING));
	}

	@Test
	void anAttributeWithNoEquationIsAnErrorNamingItsProduction() {
		Init.init();
		// The forward of plus is an applicationExpr, and reading unparse on it must fail with a
		// message naming that production.
		final DecoratedNode forward = Trees.plus(Trees.name("a"), Trees.name("b")).decorate(TopNode.singleton, null).forward();
		assertEquals("No value for synthesized attribute #0 of production silver:compiler:definition:core:applicationExpr.",
				assertThrows(SilverError.class, () -> forward.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).getMessage());
		// The root is decorated with null where BuildFileRefsTest passes its inherited array, so
		// inherited(0) finds no value.
		final DecoratedNode root = new PstubRootSpec(new StringCatter("g/"), ConsCell.nil).decorate(TopNode.singleton, null);
		assertEquals("No value for inherited attribute #0 of production silver:compiler:driver:util:stubRootSpec.",
				assertThrows(SilverError.class, () -> root.inherited(0)).getMessage());
	}
}
