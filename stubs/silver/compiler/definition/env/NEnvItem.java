// Stand-in, not main code: the environment's EnvItem, which this code does not hold. It has only the
// dcl that buildFileRefs reads.
package silver.compiler.definition.env;

public abstract class NEnvItem extends common.Node {
	public NEnvItem(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public common.TypeRep getType() {
		return new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.VarTypeRep());
	}
}
