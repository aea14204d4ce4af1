/*
 * Tests curry3, curry4 and curry5, which turn a function of n arguments into a chain of
 * one-argument functions. joining concatenates the values of the arguments it is told to read, so
 * the result shows their order, and apply passes the arguments one at a time. Each curry is
 * checked both directly and through its factory. Thunks that fail when evaluated show that
 * arguments the function never reads are never evaluated.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

class CurryTest {
	/** A function of its arguments' values read in order, as one string; reads argument i only if reads[i]. */
	private static NodeFactory<Object> joining(final boolean... reads) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final StringBuilder joined = new StringBuilder();
				for (int i = 0; i < reads.length; i++) {
					// Positions that are not read append the empty string and never demand their
					// argument, which lets a failing thunk pass through.
					joined.append(reads[i] ? Util.demand(args[i]) : "");
				}
				return joined.toString();
			}

			@Override
			public TypeRep getType() {
				return null;
			}
		};
	}

	/** Applies a curried function to its arguments one at a time. */
	private static Object apply(Object f, final Object... args) {
		for (final Object arg : args) {
			// Each step's result is the next function, and after the last argument it is the final
			// value.
			f = ((NodeFactory<?>) f).invoke(null, new Object[] {arg}, null);
		}
		return f;
	}

	@Test
	void curriedFunctionsCallTheFunctionWithAllArgumentsInOrder() {
		assertEquals("abc", apply(Pcurry3.invoke(null, joining(true, true, true)), "a", "b", "c"));
		assertEquals("abcd", apply(Pcurry4.invoke(null, joining(true, true, true, true)), "a", "b", "c", "d"));
		assertEquals("abcde", apply(Pcurry5.invoke(null, joining(true, true, true, true, true)), "a", "b", "c", "d", "e"));
		assertEquals("abc", apply(Pcurry3.factory.invoke(null, new Object[] {joining(true, true, true)}, null), "a", "b", "c"));
		assertEquals("abcd", apply(Pcurry4.factory.invoke(null, new Object[] {joining(true, true, true, true)}, null), "a", "b", "c", "d"));
		assertEquals("abcde", apply(Pcurry5.factory.invoke(null, new Object[] {joining(true, true, true, true, true)}, null), "a", "b", "c", "d", "e"));
	}

	@Test
	void anArgumentTheFunctionNeverReadsIsNeverEvaluated() {
		final Thunk<Object> failing = new Thunk<>(() -> {
			throw new AssertionError("an argument that is never read was evaluated");
		});
		// With reads true, false, false only a is demanded, so both failing thunks stay
		// unevaluated and the result is a.
		assertEquals("a", apply(Pcurry3.invoke(null, joining(true, false, false)), "a", failing, failing));
		assertEquals("d", apply(Pcurry4.invoke(null, joining(false, false, false, true)), failing, failing, failing, "d"));
		assertEquals("c", apply(Pcurry5.invoke(null, joining(false, false, true, false, false)), failing, failing, "c", failing, failing));
	}
}
