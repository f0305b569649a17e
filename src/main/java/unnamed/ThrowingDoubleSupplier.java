package unnamed;

/**
 * Like a double supplier, but the declared exception type E may be checked, so lambdas can throw
 * it directly.
 */
@FunctionalInterface
public interface ThrowingDoubleSupplier<E extends Throwable> {
    /**
     * Gets a double value.
     *
     * @return a double value
     * @throws E if the value cannot be supplied
     */
    double getValue() throws E;
}
