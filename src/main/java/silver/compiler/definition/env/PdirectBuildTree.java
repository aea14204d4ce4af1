package silver.compiler.definition.env;

import java.util.Comparator;
import java.util.TreeMap;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import silver.core.NPair;

public final class PdirectBuildTree {
	/**
	 * A map from each key of a list of pairs to its values, in list order. Keys are compared by their
	 * text.
	 */
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object list) {
		final java.util.ArrayList<NPair> pairs = new java.util.ArrayList<>();
		for (ConsCell c = (ConsCell) Util.demand(list); !c.nil(); c = c.tail()) {
			pairs.add((NPair) c.head());
		}
		// Keys with the same text share one entry, even when they are distinct objects.
		final TreeMap<Object, ConsCell> tree = new TreeMap<>(Comparator.comparing(String::valueOf));
		// From the last pair to the first, so that putting each value in front keeps list order.
		for (int i = pairs.size() - 1; i >= 0; i--) {
			final Object value = pairs.get(i).getAnno_silver_core_snd();
			// The lambda ignores its new-value argument and puts value in front of the values
			// already gathered. For example, (a,1),(a,2) gives a→[1,2].
			tree.merge(pairs.get(i).getAnno_silver_core_fst(), new ConsCell(value, ConsCell.nil), (later, one) -> new ConsCell(value, later));
		}
		return tree;
	}
}
