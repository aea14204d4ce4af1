/*
 * A pair whose two parts, fst and snd, are annotations, each demanded on its first read and stored
 * back. Its type is Pair applied to two fresh type variables, built anew on each getType call.
 */
package silver.core;

import common.Util;

public final class Ppair extends NPair {
	private Object anno_fst;
	private Object anno_snd;

	public Ppair(final boolean isUniqueInvocation, final Object a_fst, final Object a_snd) {
		super(isUniqueInvocation);
		this.anno_fst = a_fst;
		this.anno_snd = a_snd;
	}

	@Override
	public Object getAnno_silver_core_fst() {
		return anno_fst = Util.demand(anno_fst);
	}

	@Override
	public Object getAnno_silver_core_snd() {
		return anno_snd = Util.demand(anno_snd);
	}

	@Override
	public String getName() {
		return "silver:core:pair";
	}

	@Override
	public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.VarTypeRep()), new common.VarTypeRep());
	}
}
