package silver.core;

import common.NodeFactory;

/**
 * The type class Alt: alt combines two values of f a.
 */
public interface Csilver_core_Alt {
	/**
	 * A function of two arguments. The list instance appends them.
	 */
	NodeFactory<?> getMember_alt();
}
