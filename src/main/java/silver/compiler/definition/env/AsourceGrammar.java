/*
 * Gives access to a node's sourceGrammar annotation, which may hold any value.
 */
package silver.compiler.definition.env;

public interface AsourceGrammar {
	Object getAnno_silver_compiler_definition_env_sourceGrammar();
}
