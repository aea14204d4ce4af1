/*
 * Provides list map as a function value. Each result cell defers both the call to f and the rest
 * of the walk, so elements that are never read are never computed.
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
 * Functor of lists: map applies a function to each element. The result is built as it is read.
 */
public class Isilver_core_Functor_List {
	private static final NodeFactory<ConsCell> map = new NodeFactory<ConsCell>() {
		@Override
		public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// The function and the list are both forced before the walk starts.
			return map(originCtx, (NodeFactory<?>) Util.demandIndex(args, 0), (ConsCell) Util.demandIndex(args, 1));
		}

		@Override
		public TypeRep getType() {
			final TypeRep a = new VarTypeRep();
			final TypeRep b = new VarTypeRep();
			final TypeRep f = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b);
			// The type is (a to b) and [a] to [b]; a and b are fresh variables created on each
			// call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), f), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
		}
	};

	private static ConsCell map(final OriginContext originCtx, final NodeFactory<?> f, final ConsCell list) {
		if (list.nil()) {
			// Returns the empty input list itself, which ends the recursion.
			return list;
		}
		// Example: mapping f over [1,2] gives a cell with head f(1) and a tail that, once read, is
		// map over [2].
		return new ConsCell(new Thunk<>(() -> f.invoke(originCtx, new Object[] {list.head()}, null)), new Thunk<>(() -> map(originCtx, f, list.tail())));
	}

	public NodeFactory<ConsCell> getMember_map() {
		return map;
	}
}
