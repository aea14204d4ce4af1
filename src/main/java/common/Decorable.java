package common;

/**
 * A value that can be decorated with inherited attributes, giving a DecoratedNode.
 */
public interface Decorable {
	/**
	 * inhs is indexed by inherited attribute number and may be null when none are given.
	 */
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs);
}
