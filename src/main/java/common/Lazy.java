package common;

/**
 * An attribute equation: a value computed in the context of a decorated node.
 */
public interface Lazy {
	/**
	 * context is the decoration the equation is evaluated in; for inherited equations that is the
	 * parent.
	 */
	Object eval(DecoratedNode context);
}
