package silver.core;

import common.OriginContext;

public final class PgetParsedOriginLocation {
	/**
	 * The parse location an origin records. None of the origin kinds of this runtime records one, so
	 * the answer is always nothing.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object originInfo) {
		// originInfo is never read, and each call builds a new nothing.
		return new Pnothing(false);
	}
}
