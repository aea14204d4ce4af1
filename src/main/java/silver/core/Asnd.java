/*
 * Gives access to a node's snd annotation; PdirectBuildTree uses it as the value.
 */
package silver.core;

public interface Asnd {
	Object getAnno_silver_core_snd();
}
