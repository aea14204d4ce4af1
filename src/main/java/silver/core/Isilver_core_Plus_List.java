package silver.core;

/**
 * Plus of lists: the empty value is the empty list.
 */
public class Isilver_core_Plus_List extends Isilver_core_Alt_List implements Csilver_core_Plus {
	@Override
	public Object getMember_empty() {
		// The one shared empty list, so PflatMap's identity test can match it.
		return common.ConsCell.nil;
	}
}
