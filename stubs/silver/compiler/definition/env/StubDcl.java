// Stand-in, not main code: a declaration of the environment, which this code does not hold, with only
// the two annotations that buildFileRefs reads: the grammar it comes from and where it stands.
package silver.compiler.definition.env;

import common.Util;
import silver.core.NLocation;

public final class StubDcl implements AsourceGrammar, AsourceLocation {
	private final Object sourceGrammar;
	private final Object sourceLocation;

	public StubDcl(final Object sourceGrammar, final Object sourceLocation) {
		this.sourceGrammar = sourceGrammar;
		this.sourceLocation = sourceLocation;
	}

	@Override
	public Object getAnno_silver_compiler_definition_env_sourceGrammar() {
		return Util.demand(sourceGrammar);
	}

	@Override
	public NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
		return (NLocation) Util.demand(sourceLocation);
	}
}
