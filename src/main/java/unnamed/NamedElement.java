package unnamed;

/**
 * An element of the source model with a qualified name.
 */
public interface NamedElement {
    /**
     * Nothing here requires the qualified name to be unique or non-null.
     */
    String getQualifiedName();
}
