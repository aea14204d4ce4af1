package silver.core;

public abstract class NLocation extends common.Node {
	public static final int num_syn_attrs = 1;

	public NLocation(final boolean isUnique) {
		super(isUnique);
	}

	/**
	 * A synthesized attribute of this location, decorated with no inherited attributes.
	 */
	public Object synthesized(final int index) {
		// Decorated under TopNode.singleton with null for the inherited attributes, so none are
		// supplied.
		return decorate(common.TopNode.singleton, null).synthesized(index);
	}

	@Override
	public common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:Location");
	}
}
