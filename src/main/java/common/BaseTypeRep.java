/*
 * A named type with no parts; it unifies only with another BaseTypeRep of an equal name.
 */
package common;

public final class BaseTypeRep extends TypeRep {
	private final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	protected boolean unifyParts(final TypeRep other) {
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
	}

	@Override
	public String toString() {
		return name;
	}
}
