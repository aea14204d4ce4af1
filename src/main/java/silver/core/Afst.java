/*
 * Gives access to a node's fst annotation; PdirectBuildTree uses it as the key.
 */
package silver.core;

public interface Afst {
	Object getAnno_silver_core_fst();
}
