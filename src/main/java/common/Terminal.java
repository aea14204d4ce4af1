package common;

import silver.core.NLocation;

/**
 * A token: its text and where it stands.
 */
public abstract class Terminal {
	/**
	 * Both fields are fixed when the token is built.
	 */
	public final StringCatter lexeme;
	public final NLocation location;

	public Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}
}
