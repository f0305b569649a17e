/*
 * Node builder whose addAttribute returns the builder for chaining and addChildren an array.
 */
package unnamed;

public interface XmlNodeBuilder extends XmlNodeBase, XmlNodeAccess {

	XmlNodeBuilder addAttribute(String name, String value);

    void setValue(String name, Object object, ValueType valueType);

    XmlNodeBuilder[] addChildren(String name, String value, int i);

    void setText(Object object);
}
