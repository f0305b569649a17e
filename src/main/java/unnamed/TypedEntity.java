/*
 * Requires implementers to report a ValueType through getType.
 */
package unnamed;

public interface TypedEntity extends Typed {
    ValueType getType();
}
