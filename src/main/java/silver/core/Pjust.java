/*
 * The present case of a maybe: one child, demanded on its first read and then stored back in place
 * of what was passed.
 */
package silver.core;

public final class Pjust extends NMaybe {
	private Object child_value;

	public Pjust(final boolean isUniqueInvocation, final Object c_value) {
		super(isUniqueInvocation);
		this.child_value = c_value;
	}

	public final Object getChild_value() {
		return child_value = common.Util.demand(child_value);
	}

	@Override
	public String getName() {
		return "silver:core:just";
	}
}
