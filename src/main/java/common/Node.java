package common;

/**
 * An undecorated tree node: one production applied to its children. The defaults are those of a
 * production with no children, attribute equations, locals or forward; productions override what they
 * have.
 */
public abstract class Node implements Decorable {
	protected final boolean isUnique;

	public Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
		// Each call gives a new decoration with its own caches, so attributes are computed again
		// for each decoration.
		return new DecoratedNode(this, parent, inhs, false);
	}

	public abstract String getName();

	public abstract TypeRep getType();

	/**
	 * null means the production has no prodleton.
	 */
	public RTTIManager.Prodleton<?> getProdleton() {
		return null;
	}

	public int getNumberOfChildren() {
		return 0;
	}

	public Object getChild(final int index) {
		return null;
	}

	public Object getChildLazy(final int index) {
		return null;
	}

	public boolean isChildDecorable(final int index) {
		return false;
	}

	/**
	 * Where the child is decorated when that is not here: an equation giving its decorated node, or null.
	 */
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return null;
	}

	/**
	 * null means no equation, so DecoratedNode takes the forward's value when hasForward() is
	 * true, and otherwise throws.
	 */
	public Lazy getSynthesized(final int index) {
		return null;
	}

	/**
	 * Must be true whenever evalForward is overridden; DecoratedNode checks it before building a
	 * forward.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " does not forward");
	}

	/**
	 * null makes a forward take every inherited attribute from the forwarding node.
	 */
	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	/**
	 * By default undecorating gives back this same node.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		return null;
	}

	public Lazy getLocal(final int index) {
		return null;
	}

	public boolean isLocalDecorable(final int index) {
		return false;
	}

	public Lazy getLocalDecSite(final int index) {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return null;
	}

	public boolean getLocalIsForward(final int index) {
		return false;
	}

	/**
	 * A copy whose origin points at this node, and at redex when it is given; a node that keeps no
	 * origin gives itself.
	 */
	public Node duplicate(final Node redex, final ConsCell notes) {
		return this;
	}

	public final Node duplicateForForwarding(final Node redex, final String note) {
		// The note becomes a one-element notes list.
		return duplicate(redex, new ConsCell(note, ConsCell.nil));
	}
}
