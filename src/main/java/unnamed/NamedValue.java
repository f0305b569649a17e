/*
 * Adds a settable name to Named, with a matching getter.
 */
package unnamed;

public interface NamedValue extends Named {
    void setName(String name);

    String getName();
}
