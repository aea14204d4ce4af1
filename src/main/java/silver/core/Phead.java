package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Phead {
	/**
	 * The first element of the list; an error on an empty list.
	 */
	public static Object invoke(final OriginContext originCtx, final Object list) {
		// The list may still be a thunk, so it is demanded before the cast.
		return ((ConsCell) Util.demand(list)).head();
	}
}
