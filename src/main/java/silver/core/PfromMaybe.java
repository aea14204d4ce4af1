package silver.core;

import common.OriginContext;
import common.Util;

public final class PfromMaybe {
	/**
	 * The value in a just, else the default.
	 */
	public static Object invoke(final OriginContext originCtx, final Object otherwise, final Object maybe) {
		final Object m = Util.demand(maybe);
		// otherwise is demanded only when maybe is not a Pjust.
		return m instanceof Pjust ? ((Pjust) m).getChild_value() : Util.demand(otherwise);
	}
}
