package unnamed;

/**
 * The type that declares a member of the source model.
 */
public interface DeclaringType {
}
