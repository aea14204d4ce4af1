package common;

/**
 * A type variable; once unify binds it, it stands for the type it is bound to.
 */
public final class VarTypeRep extends TypeRep {
	/**
	 * Set only by TypeRep.unify; null while unbound.
	 */
	TypeRep bound;

	@Override
	protected TypeRep resolve() {
		return bound == null ? this : bound.resolve();
	}

	@Override
	protected boolean unifyParts(final TypeRep other) {
		// unify deals with variables before it calls unifyParts, so this only delegates back to
		// it.
		return unify(this, other);
	}

	@Override
	public String toString() {
		// An unbound variable prints as "a" and its identity hash in hex; a bound one prints as
		// its bound type.
		return bound == null ? "a" + Integer.toHexString(System.identityHashCode(this)) : bound.toString();
	}
}
