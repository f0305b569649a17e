package unnamed;

/**
 * An element of the source model that has a type.
 */
public interface Typed {
}
