/*
 * Abstract base for Maybe values; each call to getType builds Maybe of a fresh type variable.
 */
package silver.core;

public abstract class NMaybe extends common.Node {
	public NMaybe(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public common.TypeRep getType() {
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.VarTypeRep());
	}
}
