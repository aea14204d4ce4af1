/*
 * Holds the slot number of the dcl attribute in EnvItem's attribute table.
 */
package silver.compiler.definition.env;

public final class Init {
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = 0;
}
