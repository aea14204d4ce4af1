/*
 * A location node whose seven children sit in one array in constructor order, each demanded by
 * getChild when read. Its synthesized attributes come from one static table shared by every
 * instance. Only filename gets an equation here, and only once initProductionAttributeDefinitions
 * runs; until then getSynthesized returns null for it.
 */
package silver.core;

import common.StringCatter;
import common.Util;

/**
 * A span of a file: its name, start and end line and column, and start and end offset.
 */
public final class Ploc extends NLocation {
	public static final int i_filename = 0;

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLocation.num_syn_attrs];

	private final Object[] children;

	public Ploc(final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super(isUniqueInvocation);
		// The array order fixes the indices: filename is 0, matching i_filename, and the other six
		// follow the constructor's parameters.
		this.children = new Object[] {c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex};
	}

	public final StringCatter getChild_filename() {
		return (StringCatter) getChild(i_filename);
	}

	@Override
	public Object getChild(final int index) {
		// The demanded value is not written back, so each call demands the stored entry again.
		return Util.demand(children[index]);
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:core:loc";
	}

	static void initProductionAttributeDefinitions() {
		Ploc.synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = context -> ((Ploc) context.getNode()).getChild_filename();
	}
}
