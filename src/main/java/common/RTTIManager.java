package common;

import java.util.HashMap;
import java.util.Map;

import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;

/**
 * The registry of productions by name, through which ASTs are reified.
 */
public final class RTTIManager {
	/**
	 * One registry for the whole program; registering a name twice keeps the later prodleton.
	 */
	private static final Map<String, Prodleton<?>> productions = new HashMap<>();

	public static void registerProduction(final Prodleton<?> prodleton) {
		// Keyed by getName(), which must equal the production name in an AST for Reflection.reify
		// to find it.
		productions.put(prodleton.getName(), prodleton);
	}

	/**
	 * The registered production of that name, or null.
	 */
	public static Prodleton<?> getProduction(final String name) {
		// Before Init.init registers a production, this gives null for it.
		return productions.get(name);
	}

	/**
	 * What the runtime knows of one production.
	 */
	public abstract static class Prodleton<T> {
		/**
		 * annotationNames and annotationASTs are parallel: entry i of one goes with entry i of the
		 * other.
		 */
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

		public abstract T constructDirect(Object[] children, Object[] annotations);

		public abstract String getName();

		public abstract Nonterminalton<?> getNonterminalton();

		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();

		/**
		 * For a production of one child and no annotations: checks the AST as reify does, then reifies
		 * the child at childType.
		 */
		protected final Object reifyOnlyChild(final ConsCell rules, final TypeRep resultType, final TypeRep givenType, final NAST[] childASTs, final String[] annotationNames, final String childName, final TypeRep childType) {
			// Checks run in this order: the type, the child count, then the annotations, and the
			// child is reified only if all pass. A variable resultType is bound to givenType here.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType + ", but found " + givenType + " production " + getName() + " AST.");
			}
			if (childASTs.length != 1) {
				// For example, two children give "expected 1 child(ren), but got 2."
				throw new SilverError("Production " + getName() + " expected 1 child(ren), but got " + childASTs.length + ".");
			}
			if (annotationNames.length != 0) {
				throw new SilverError("Production " + getName() + " expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Child errors are wrapped to name this production and child; count 1 and index 0
			// print as "(1 of 1)".
			try {
				return Reflection.reify(rules, childType, childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(getName(), childName, 1, 0, e);
			}
		}
	}

	/**
	 * Stands for one nonterminal; its productions' prodletons name it.
	 */
	public static final class Nonterminalton<T> {
	}
}
