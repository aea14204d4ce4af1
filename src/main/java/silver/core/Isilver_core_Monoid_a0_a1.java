package silver.core;

/**
 * Monoid of f a for a Plus f: append is alt, mempty is empty.
 */
public class Isilver_core_Monoid_a0_a1 extends Isilver_core_Semigroup_a0_a1 implements Csilver_core_Monoid {
	public Isilver_core_Monoid_a0_a1(final Csilver_core_Plus plus) {
		super(plus);
	}

	@Override
	public Object getMember_mempty() {
		// The cast holds because the only constructor takes a Plus.
		return ((Csilver_core_Plus) alt).getMember_empty();
	}
}
