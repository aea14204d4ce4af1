package silver.util.treemap;

import java.util.TreeMap;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Plookup {
	/**
	 * The values under key, or the empty list when there are none.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object key, final Object map) {
		// This cast is unchecked: the map must be a TreeMap from key to list.
		final TreeMap<Object, ConsCell> tree = Util.uncheckedCast(Util.demand(map));
		// The key is demanded before the lookup. A missing key gives ConsCell.nil, never null.
		return tree.getOrDefault(Util.demand(key), ConsCell.nil);
	}
}
