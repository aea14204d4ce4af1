/*
 * The decorated form of a type; it unifies only with another DecoratedTypeRep whose undecorated
 * type unifies with this one's, which may bind type variables inside.
 */
package common;

public final class DecoratedTypeRep extends TypeRep {
	private final TypeRep undecorated;

	public DecoratedTypeRep(final TypeRep undecorated) {
		this.undecorated = undecorated;
	}

	@Override
	protected boolean unifyParts(final TypeRep other) {
		return other instanceof DecoratedTypeRep && unify(undecorated, ((DecoratedTypeRep) other).undecorated);
	}

	@Override
	public String toString() {
		return "Decorated " + undecorated;
	}
}
