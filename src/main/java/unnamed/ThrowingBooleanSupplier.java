package unnamed;

/**
 * Boolean supplier whose method may throw the checked type E.
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier<E extends Throwable> {

    /**
     * Gets a boolean result.
     *
     * @return the result value
     * @throws E Thrown when this BooleanSupplier has a problem.
     */
    boolean getAsBoolean() throws E;
}
