/*
 * Gives access to a node's sourceLocation annotation as a Location node.
 */
package silver.compiler.definition.env;

import silver.core.NLocation;

public interface AsourceLocation {
	NLocation getAnno_silver_compiler_definition_env_sourceLocation();
}
