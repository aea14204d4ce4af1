/*
 * Token type that adds nothing to Terminal, which keeps its lexeme and location.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TRParen_t extends common.Terminal {
	public TRParen_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
