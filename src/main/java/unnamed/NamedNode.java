/*
 * Extends Named with metadata access and a settable name.
 */
package unnamed;

public interface NamedNode extends Named {

    Metadata getInfo();
    String getName();
    void setName(String name);
}
