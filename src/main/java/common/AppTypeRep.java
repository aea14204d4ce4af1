package common;

/**
 * A type constructor applied to one argument; a function type applies FunctionTypeRep to each
 * parameter in turn and then to the result.
 */
public final class AppTypeRep extends TypeRep {
	private final TypeRep constructor;
	private final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	/**
	 * The constructor parts unify first, so variables bound there are already bound when the
	 * arguments unify. Bindings are not undone if the arguments fail.
	 */
	@Override
	protected boolean unifyParts(final TypeRep other) {
		return other instanceof AppTypeRep
				&& unify(constructor, ((AppTypeRep) other).constructor)
				&& unify(argument, ((AppTypeRep) other).argument);
	}

	@Override
	public String toString() {
		// Prints as C<A>.
		return constructor + "<" + argument + ">";
	}
}
