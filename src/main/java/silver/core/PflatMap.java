package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

public final class PflatMap {
	/**
	 * f applied to each element of the list, the results joined by the monoid's append; mempty for an
	 * empty list.
	 */
	public static Object invoke(final OriginContext originCtx, final Csilver_core_Monoid monoid, final NodeFactory<?> f, final Object list) {
		final ConsCell l = (ConsCell) Util.demand(list);
		if (l.nil()) {
			return monoid.getMember_mempty();
		}
		return monoid.getMember_append().invoke(originCtx, new Object[] {
			new Thunk<>(() -> f.invoke(originCtx, new Object[] {l.head()}, null)),
			new Thunk<>(() -> invoke(originCtx, monoid, f, l.tail()))
		}, null);
	}
}
