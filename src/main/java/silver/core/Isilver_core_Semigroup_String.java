/*
 * Provides string append as a two-argument function value that forces both arguments and returns
 * their concatenation.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Semigroup of strings: append concatenates.
 */
public class Isilver_core_Semigroup_String {
	private static final NodeFactory<StringCatter> append = new NodeFactory<StringCatter>() {
		@Override
		public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// The two values are joined in argument order; for example, ab and cd give abcd.
			return new StringCatter(Util.demandIndex(args, 0).toString() + Util.demandIndex(args, 1));
		}

		@Override
		public TypeRep getType() {
			final TypeRep string = new BaseTypeRep("String");
			// The type is a two-argument function from String and String to String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), string), string), string);
		}
	};

	public NodeFactory<StringCatter> getMember_append() {
		return append;
	}
}
