package common;

/**
 * A list cell; the head and tail may be thunks and are forced when read. ConsCell.nil is the empty list.
 */
public final class ConsCell {
	/**
	 * The end of every list is this one instance; test with nil(), since its head and tail are
	 * null.
	 */
	public static final ConsCell nil = new ConsCell(null, null);

	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		return this == nil;
	}

	public Object head() {
		if (nil()) {
			throw new common.exceptions.SilverError("Requested head of an empty list");
		}
		// The forced value replaces the thunk, so later reads do not force again.
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		// Forced and stored like head; on nil this gives null instead of throwing.
		return (ConsCell) (tail = Util.demand(tail));
	}
}
