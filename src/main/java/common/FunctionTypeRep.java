package common;

import java.util.Arrays;

/**
 * The constructor of function types with a number of positional parameters and the named ones.
 */
public final class FunctionTypeRep extends TypeRep {
	private final int params;
	private final String[] namedParams;

	/**
	 * namedParams must not be null, because toString reads its length.
	 */
	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	protected boolean unifyParts(final TypeRep other) {
		// Named parameters must match in the same order: {x, y} does not unify with {y, x}.
		return other instanceof FunctionTypeRep
				&& params == ((FunctionTypeRep) other).params
				&& Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
	}

	@Override
	public String toString() {
		// For example, 2 parameters with named {x, y} print as "Function(2; x, y)", and with none
		// as "Function(2)".
		return "Function(" + params + (namedParams.length == 0 ? "" : "; " + String.join(", ", namedParams)) + ")";
	}
}
