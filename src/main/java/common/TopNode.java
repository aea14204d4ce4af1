package common;

/**
 * The decoration context above every tree: it has no node and gives no attributes.
 */
public final class TopNode extends DecoratedNode {
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		// It has no node, so it serves only as the parent of root decorations; asking it for an
		// attribute fails.
		super(null, null, null, false);
	}
}
