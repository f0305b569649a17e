package unnamed;

/**
 * An annotation in the source model.
 */
public interface AnnotationInfo {
    String getName();
}
