/*
 * Provides list alt as a two-argument function value. The first argument is forced at once, while
 * the second is forced only when the walk reaches the end of the first list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Alt of lists: alt appends the second list to the first. The result is built as it is read.
 */
public class Isilver_core_Alt_List implements Csilver_core_Alt {
	private static final NodeFactory<ConsCell> append = new NodeFactory<ConsCell>() {
		@Override
		public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// The second list is passed on unforced, so it is evaluated only if the first list is
			// exhausted.
			return append((ConsCell) Util.demandIndex(args, 0), args[1]);
		}

		@Override
		public TypeRep getType() {
			final TypeRep list = new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep());
			// The type is a two-argument function taking [a] and [a] and returning [a], with the
			// same type variable used throughout.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), list), list), list);
		}
	};

	private static ConsCell append(final ConsCell first, final Object second) {
		if (first.nil()) {
			// When the first list is empty, the result is the second list itself, forced here.
			return (ConsCell) Util.demand(second);
		}
		// Example: [1,2] with [3] gives a cell with head 1 whose tail, once read, is
		// append([2],[3]), then [3].
		return new ConsCell(new Thunk<>(first::head), new Thunk<>(() -> append(first.tail(), second)));
	}

	@Override
	public NodeFactory<ConsCell> getMember_alt() {
		return append;
	}
}
