package silver.core;

import common.NodeFactory;

/**
 * The type class Monoid: append with its neutral value mempty.
 */
public interface Csilver_core_Monoid {
	NodeFactory<?> getMember_append();

	/**
	 * PflatMap compares results to this by identity, so keep it one object.
	 */
	Object getMember_mempty();
}
