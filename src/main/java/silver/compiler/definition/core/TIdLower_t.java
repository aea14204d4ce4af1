/*
 * Token type that adds nothing to Terminal; PnameIdLower's unparse reads its lexeme.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TIdLower_t extends common.Terminal {
	public TIdLower_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
