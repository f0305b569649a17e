package unnamed;

/**
 * Interface common to any declaration.
 *
 */

public interface Declaration {

  /**
   * Get the source associated with this Declaration
   */
  Object getSource();

  /**
   * Implementations decide what the visitor receives; PropertyDescriptor passes its accessors
   * instead of itself.
   */
  void accept(DeclarationVisitor visitor);

  /**
   * Get the name of this element.
   */
  String getName();

  DeclaringType getDeclaringType();

  /**
   * Get the parent of this element.
   */
  Declaration getParent();

  /**
   * Get the qualified name of this element.
   */
  String getQualifiedName();

  @Override
  String toString();
}
