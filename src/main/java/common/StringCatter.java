package common;

/**
 * A string value; two hold the same value when their texts are equal.
 */
public final class StringCatter {
	private final String text;

	public StringCatter(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

	@Override
	public boolean equals(final Object o) {
		// Equal only to another StringCatter with the same text; a plain String with that text is
		// not equal.
		return o instanceof StringCatter && text.equals(o.toString());
	}

	@Override
	public int hashCode() {
		// Hashes the text, matching equals, so values can be used as map keys.
		return text.hashCode();
	}
}
