/*
 * Rebuilds a runtime value from the AST that describes it, checking it against the expected type
 * as it goes. A terminal AST becomes a token object through a class lookup. A nonterminal AST is
 * split into arrays of child ASTs and annotations and handed to its production's registered
 * prodleton, which checks counts and types and reifies the children.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PnonterminalAST;
import silver.core.PterminalAST;

public final class Reflection {
	/**
	 * Rebuilds the value an AST describes, as a value of the given type. A nonterminal AST goes to the
	 * registered prodleton of its production; a terminal AST a:b:X_t becomes a a.b.TX_t token.
	 */
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		if (ast instanceof PterminalAST) {
			final PterminalAST terminal = (PterminalAST) ast;
			final String name = terminal.getChild_terminalName().toString();
			// Unify can bind a type variable inside type to this terminal's base type, so the
			// caller's type may be settled here.
			if (!TypeRep.unify(type, new BaseTypeRep(name))) {
				throw new SilverError("reify is constructing " + type + ", but found terminal " + name + " AST.");
			}
			// Worked case: "silver:compiler:definition:core:Plus_t" keeps its prefix up to the
			// last colon with colons turned into dots, then adds "T" and "Plus_t", giving
			// silver.compiler.definition.core.TPlus_t; a name without a colon gives just "T" plus
			// the name.
			final int colon = name.lastIndexOf(':');
			try {
				return Class.forName(name.substring(0, colon + 1).replace(':', '.') + "T" + name.substring(colon + 1))
						.getConstructor(StringCatter.class, NLocation.class)
						.newInstance(terminal.getChild_lexeme(), terminal.getChild_location());
			} catch (ReflectiveOperationException e) {
				// Any lookup or construction failure is reported as an unknown terminal, with the
				// reflective exception dropped.
				throw new SilverError("Cannot reify unknown terminal " + name + ".");
			}
		}
		final PnonterminalAST nonterminal = (PnonterminalAST) ast;
		final String name = nonterminal.getChild_prodName().toString();
		final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProduction(name);
		// Productions are registered by the grammars' Init.init, so before that runs every
		// production name fails here.
		if (prodleton == null) {
			throw new SilverError("Cannot reify unknown production " + name + ".");
		}
		final List<NAST> childASTs = new ArrayList<>();
		for (ConsCell c = nonterminal.getChild_children(); !c.nil(); c = c.tail()) {
			childASTs.add((NAST) c.head());
		}
		final List<String> annotationNames = new ArrayList<>();
		final List<NAST> annotationASTs = new ArrayList<>();
		// Each annotation pair is split so that index i of the names matches index i of the ASTs.
		for (ConsCell c = nonterminal.getChild_annotations(); !c.nil(); c = c.tail()) {
			final NPair annotation = (NPair) c.head();
			annotationNames.add(annotation.getAnno_silver_core_fst().toString());
			annotationASTs.add((NAST) annotation.getAnno_silver_core_snd());
		}
		return prodleton.reify(ast, rules, type, childASTs.toArray(new NAST[0]), annotationNames.toArray(new String[0]), annotationASTs.toArray(new NAST[0]));
	}
}
