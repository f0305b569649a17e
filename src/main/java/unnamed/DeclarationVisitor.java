package unnamed;

/**
 * Visits declarations of the source model.
 */
public interface DeclarationVisitor {
}
