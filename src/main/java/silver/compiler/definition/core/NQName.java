/*
 * Abstract base for QName nodes: each keeps the origin it was built with and reports the QName
 * nonterminal as its runtime type.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import silver.core.NOriginInfo;

public abstract class NQName extends common.Node {
	public static final int num_syn_attrs = 1;
	public static final RTTIManager.Nonterminalton<NQName> nonterminalton = new RTTIManager.Nonterminalton<>();

	/**
	 * Null for nodes made by a Prodleton's constructDirect.
	 */
	public final NOriginInfo origin;

	public NQName(final NOriginInfo origin, final boolean isUnique) {
		super(isUnique);
		this.origin = origin;
	}

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:QName");
	}
}
