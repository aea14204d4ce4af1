package silver.core;

import common.NodeFactory;

/**
 * Semigroup of f a for an Alt f: append is alt.
 */
public class Isilver_core_Semigroup_a0_a1 {
	protected final Csilver_core_Alt alt;

	public Isilver_core_Semigroup_a0_a1(final Csilver_core_Alt alt) {
		this.alt = alt;
	}

	/**
	 * Hands back the Alt instance's own alt function, not a wrapper.
	 */
	public NodeFactory<?> getMember_append() {
		return alt.getMember_alt();
	}
}
