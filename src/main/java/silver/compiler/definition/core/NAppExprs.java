/*
 * Base of AppExprs nodes: keeps the origin given at construction, and reports the base type
 * silver:compiler:definition:core:AppExprs as a new object on each call.
 */
package silver.compiler.definition.core;

import silver.core.NOriginInfo;

public abstract class NAppExprs extends common.Node {
	public final NOriginInfo origin;

	public NAppExprs(final NOriginInfo origin, final boolean isUnique) {
		super(isUnique);
		this.origin = origin;
	}

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:AppExprs");
	}
}
