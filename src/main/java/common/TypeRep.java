package common;

/**
 * A type, as the runtime checks it when reifying. Type variables are bound by unify.
 */
public abstract class TypeRep {
	/**
	 * Whether a and b can stand for the same type; an unbound type variable on either side is bound to
	 * the other side.
	 */
	public static boolean unify(TypeRep a, TypeRep b) {
		// Resolving first follows chains of bound variables to the type at their end.
		a = a.resolve();
		b = b.resolve();
		if (a instanceof VarTypeRep) {
			// Binding a variable to itself would make resolve recurse forever.
			if (a != b) {
				((VarTypeRep) a).bound = b;
			}
			return true;
		}
		if (b instanceof VarTypeRep) {
			// The variable is swapped to the left so the branch above binds it.
			return unify(b, a);
		}
		// Bindings made by unify are never undone, even when a later part fails.
		return a.unifyParts(b);
	}

	protected TypeRep resolve() {
		return this;
	}

	/**
	 * Whether this and other, neither of them a type variable, are the same kind of type with parts that
	 * unify.
	 */
	protected abstract boolean unifyParts(TypeRep other);
}
