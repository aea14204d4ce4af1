// Stand-in, not main code: the one production of the EnvItem stand-in; its dcl is its child.
package silver.compiler.definition.env;

import common.Lazy;
import common.Util;

public final class PstubEnvItem extends NEnvItem {
	private final Object dcl;

	public PstubEnvItem(final Object dcl) {
		super(false);
		this.dcl = dcl;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return context -> Util.demand(dcl);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:stubEnvItem";
	}
}
