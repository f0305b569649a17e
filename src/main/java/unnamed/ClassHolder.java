package unnamed;

/**
 * Holds a class of the source model.
 */
public interface ClassHolder {
    ClassInfo getClazz();

    String getQualifiedName();
}
