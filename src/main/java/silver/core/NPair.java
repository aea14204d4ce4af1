/*
 * Abstract base for pairs; each pair supplies its fst and snd annotations.
 */
package silver.core;

public abstract class NPair extends common.Node implements Afst, Asnd {
	public NPair(final boolean isUnique) {
		super(isUnique);
	}
}
