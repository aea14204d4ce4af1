package common;

import java.util.HashMap;
import java.util.Map;

/**
 * A node with its parent and inherited attributes. Attribute values, child decorations and the forward
 * are computed once, when first asked for.
 */
public class DecoratedNode {
	public final OriginContext originCtx;

	private final Node node;
	/** The decoration above this one; for a forward, the node that forwards to it. */
	private final DecoratedNode parent;
	private final Lazy[] inhs;
	private final boolean isForward;

	/**
	 * containsKey, not get, decides whether to compute, so a null value is cached as well.
	 */
	private final Map<Integer, Object> synthesizedValues = new HashMap<>();
	private final Map<Integer, Object> inheritedValues = new HashMap<>();
	private final Map<Integer, DecoratedNode> children = new HashMap<>();
	private DecoratedNode forward;

	DecoratedNode(final Node node, final DecoratedNode parent, final Lazy[] inhs, final boolean isForward) {
		this.node = node;
		this.parent = parent;
		this.inhs = inhs;
		this.isForward = isForward;
		this.originCtx = new OriginContext(node, null);
	}

	public Node getNode() {
		return node;
	}

	/**
	 * The production's equation for the attribute, else its forward's value.
	 */
	public Object synthesized(final int index) {
		if (!synthesizedValues.containsKey(index)) {
			final Lazy equation = node.getSynthesized(index);
			// A failing equation stores nothing, so the next request evaluates it again.
			synthesizedValues.put(index, equation != null ? equation.eval(this)
					: node.hasForward() ? forward().synthesized(index)
					: missing("synthesized", index));
		}
		return synthesizedValues.get(index);
	}

	/**
	 * The parent's equation for the attribute, evaluated in the parent. A forward takes the forwarding
	 * production's equation, else the forwarding node's own value.
	 */
	public Object inherited(final int index) {
		if (!inheritedValues.containsKey(index)) {
			// A forward has no inhs of its own; it uses the forwarding production's equations,
			// evaluated in that parent.
			final Lazy[] equations = isForward ? parent.node.getForwardInheritedAttributes() : inhs;
			// A null array means no equation, so decorating with null inhs leaves every inherited
			// attribute missing.
			final Lazy equation = equations == null ? null : equations[index];
			inheritedValues.put(index, equation != null ? equation.eval(parent)
					: isForward ? parent.inherited(index)
					: missing("inherited", index));
		}
		return inheritedValues.get(index);
	}

	/**
	 * Declared to return Object only so it fits the conditional expressions; it always throws.
	 */
	private Object missing(final String kind, final int index) {
		throw new common.exceptions.SilverError("No value for " + kind + " attribute #" + index + " of production " + node.getName() + ".");
	}

	public DecoratedNode forward() {
		if (forward == null) {
			// The forward's parent is the forwarding node, and its inhs are null, so inherited()
			// takes its isForward path.
			forward = new DecoratedNode(node.evalForward(this), this, null, true);
		}
		return forward;
	}

	/**
	 * The child decorated at its decoration site when the production names one, else here.
	 */
	public DecoratedNode childDecorated(final int index) {
		DecoratedNode child = children.get(index);
		if (child == null) {
			final Lazy site = node.getChildDecSite(index);
			// The decoration-site equation is evaluated in this node's context, and its result is
			// cached like a child decorated here.
			child = site != null ? (DecoratedNode) site.eval(this) : createDecoratedChild(index);
			children.put(index, child);
		}
		return child;
	}

	public DecoratedNode createDecoratedChild(final int index) {
		// The child must be Decorable. It gets the production's inherited equations for that
		// child, with this node as its parent.
		return ((Decorable) node.getChild(index)).decorate(this, node.getChildInheritedAttributes(index));
	}

	public Thunk<Object> childUndecoratedLazy(final int index) {
		// Nothing is decorated until the thunk is evaluated.
		return new Thunk<>(() -> childDecorated(index).undecorate());
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<>(() -> childDecorated(index).synthesized(attribute));
	}

	public Node undecorate() {
		return node.evalUndecorate(this);
	}
}
