package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

public final class PflatMap {
	/**
	 * f applied to each element of the list, the results joined by the monoid's append; mempty for an
	 * empty list. Elements whose result is mempty are passed over here, since a run of them appended one
	 * within the next would fill the stack.
	 */
	public static Object invoke(final OriginContext originCtx, final Csilver_core_Monoid monoid, final NodeFactory<?> f, final Object list) {
		ConsCell rest = (ConsCell) Util.demand(list);
		Object first = null;
		// Only a result that is the very mempty object is skipped. An equal but distinct value is
		// still appended.
		while (!rest.nil() && (first = f.invoke(originCtx, new Object[] {rest.head()}, null)) == monoid.getMember_mempty()) {
			rest = rest.tail();
		}
		final ConsCell l = rest;
		if (l.nil()) {
			return monoid.getMember_mempty();
		}
		// The tail stays a thunk, so later elements are mapped only when append reads it.
		return monoid.getMember_append().invoke(originCtx, new Object[] {
			first,
			new Thunk<>(() -> invoke(originCtx, monoid, f, l.tail()))
		}, null);
	}
}
