package common;

/**
 * A function value: applied to its positional and named arguments, each of which may be a thunk.
 */
public abstract class NodeFactory<T> {
	/**
	 * Any argument may be a thunk; use Util.demand before reading it.
	 */
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();
}
