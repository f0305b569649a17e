package unnamed;

/**
 * Walks a sequence of declarations.
 */
public interface DeclarationIterator {
    boolean hasNext();

    /**
     * Returns the next declaration; check hasNext before each call.
     */
    Declaration nextDeclaration();
}
