package common;

/**
 * A delayed value, computed on its first eval() and kept from then on.
 */
public final class Thunk<T> {
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> code;
	private T value;

	public Thunk(final Evaluable<T> code) {
		this.code = code;
	}

	public T eval() {
		if (code != null) {
			// code is dropped only after it returns, so it runs at most once; if it throws, it
			// stays and the next eval runs it again.
			value = code.eval();
			code = null;
		}
		return value;
	}
}
