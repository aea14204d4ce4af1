package silver.core;

/**
 * The origin that code building a node finds around it.
 */
public final class PambientOrigin extends NOriginInfo {
	public static final int i_origin = 0;
	public static final int i_newlyConstructed = 1;

	public PambientOrigin(final NOriginInfo c_origin, final boolean c_newlyConstructed) {
		// This origin has no origin of its own. Children follow i_origin, then i_newlyConstructed,
		// with the flag boxed.
		super(null, false, c_origin, Boolean.valueOf(c_newlyConstructed));
	}

	@Override
	public String getName() {
		return "silver:core:ambientOrigin";
	}
}
