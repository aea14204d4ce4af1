package silver.core;

/**
 * A tree described as a value, which common.Reflection.reify turns back into the tree.
 */
public abstract class NAST extends common.Node {
	public NAST(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public common.TypeRep getType() {
		// AST takes no type arguments, so a plain base type names it.
		return new common.BaseTypeRep("silver:core:AST");
	}
}
