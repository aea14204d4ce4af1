// Stand-in, not main code: the one production of the RootSpec stand-in, a grammar root made of its
// grammarSource (the grammar's directory, such as "silver/core/") and its list of defs.
package silver.compiler.driver.util;

import common.Lazy;
import common.Util;

public final class PstubRootSpec extends NRootSpec {
	private final Object grammarSource;
	private final Object defs;

	public PstubRootSpec(final Object grammarSource, final Object defs) {
		super(false);
		this.grammarSource = grammarSource;
		this.defs = defs;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		final Object value = index == Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec ? grammarSource : defs;
		return context -> Util.demand(value);
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:util:stubRootSpec";
	}
}
