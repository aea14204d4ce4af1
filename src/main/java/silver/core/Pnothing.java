/*
 * The empty case of a maybe: no children, only its name.
 */
package silver.core;

public final class Pnothing extends NMaybe {
	public Pnothing(final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:core:nothing";
	}
}
