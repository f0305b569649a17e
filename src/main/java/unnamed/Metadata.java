package unnamed;

/**
 * Descriptive data that a NamedNode carries.
 */
public interface Metadata {
}
