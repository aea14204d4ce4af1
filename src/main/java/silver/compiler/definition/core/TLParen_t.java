/*
 * Token type that adds nothing to Terminal, which keeps its lexeme and location.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TLParen_t extends common.Terminal {
	public TLParen_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
