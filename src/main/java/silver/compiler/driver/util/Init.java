/*
 * Slot numbers of RootSpec attributes, in the same style as the core grammar's Init constants that
 * index synthesizedAttributes tables.
 */
package silver.compiler.driver.util;

public final class Init {
	public static final int silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec = 0;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec = 1;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = 0;
}
