package unnamed;

/**
 * A class of the source model.
 */
public interface ClassInfo {
    String getQualifiedName();
}
