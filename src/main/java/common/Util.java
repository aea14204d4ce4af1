package common;

public final class Util {
	/**
	 * Forces o while it is a thunk; any other value is given back as it is.
	 */
	public static Object demand(Object o) {
		// Loops because a thunk may produce another thunk.
		while (o instanceof Thunk) {
			o = ((Thunk<?>) o).eval();
		}
		return o;
	}

	/**
	 * An index outside args throws ArrayIndexOutOfBoundsException.
	 */
	public static Object demandIndex(final Object[] args, final int index) {
		return demand(args[index]);
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		// Nothing is checked here; a wrong type fails with ClassCastException where the result is
		// used.
		return (T) o;
	}

	/**
	 * The names joined by ", ", or none when there are no names.
	 */
	public static String namesToString(final String[] names, final String none) {
		return names.length == 0 ? none : String.join(", ", names);
	}
}
