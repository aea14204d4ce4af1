// Stand-in, not main code: the compiler driver's RootSpec, one grammar's root, which this code does
// not hold. It has only what buildFileRefs reads: grammarSource and defs (synthesized) and
// compiledGrammars (inherited).
package silver.compiler.driver.util;

public abstract class NRootSpec extends common.Node {
	public NRootSpec(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}
}
