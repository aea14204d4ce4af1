package silver.core;

public final class Init {
	public static final int silver_core_filename__ON__silver_core_Location = 0;

	private static boolean initialized = false;

	/**
	 * Defines the attributes of this grammar's productions; runs once.
	 */
	public static void init() {
		if (initialized) {
			return;
		}
		// Set before the definitions run, so a re-entrant call returns at once.
		initialized = true;
		Ploc.initProductionAttributeDefinitions();
	}
}
