/*
 * A Named type whose name, type, value and description strings can each be read and replaced.
 */
package unnamed;

public interface NamedEntry extends Named {
    String getName();

    String getType();

    String getValue();

    void setDescription(String description);

    String getDescription();

    void setName(String name);

    void setType(String type);

    void setValue(String value);
}
