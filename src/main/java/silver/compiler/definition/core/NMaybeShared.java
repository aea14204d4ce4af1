/*
 * Abstract base for nodes of one nonterminal, holding its attribute counts and a shared runtime
 * type descriptor.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public abstract class NMaybeShared extends common.Node {
	/** unparse and elementShared */
	public static final int num_syn_attrs = 2;
	public static final int num_inh_attrs = 0;
	/**
	 * Zero-length, because num_inh_attrs is zero.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final RTTIManager.Nonterminalton<NMaybeShared> nonterminalton = new RTTIManager.Nonterminalton<>();

	public NMaybeShared(final boolean isUnique) {
		super(isUnique);
	}
}
