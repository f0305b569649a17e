package unnamed;

/**
 * Read access to an XML node.
 */
public interface XmlNodeAccess {
}
