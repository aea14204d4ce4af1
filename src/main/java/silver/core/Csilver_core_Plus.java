package silver.core;

/**
 * The type class Plus: an Alt with an empty value.
 */
public interface Csilver_core_Plus extends Csilver_core_Alt {
	/**
	 * For lists this is ConsCell.nil. Monoid_a0_a1 returns it as mempty.
	 */
	Object getMember_empty();
}
