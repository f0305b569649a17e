package unnamed;

/**
 * The part of an XML node common to every node.
 */
public interface XmlNodeBase {
}
