/*
 * An AST node for a token, holding its terminal name, lexeme and location as they were passed.
 * Each getter demands its value on the first read, stores it back and casts it.
 */
package silver.core;

import common.StringCatter;
import common.Util;

/**
 * A token: its terminal's name, its text and its location.
 */
public final class PterminalAST extends NAST {
	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;

	public PterminalAST(final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		super(isUniqueInvocation);
		this.child_terminalName = c_terminalName;
		this.child_lexeme = c_lexeme;
		this.child_location = c_location;
	}

	public final StringCatter getChild_terminalName() {
		// A child of the wrong type raises a ClassCastException only on its first read.
		return (StringCatter) (child_terminalName = Util.demand(child_terminalName));
	}

	public final StringCatter getChild_lexeme() {
		return (StringCatter) (child_lexeme = Util.demand(child_lexeme));
	}

	public final NLocation getChild_location() {
		return (NLocation) (child_location = Util.demand(child_location));
	}

	@Override
	public String getName() {
		return "silver:core:terminalAST";
	}
}
