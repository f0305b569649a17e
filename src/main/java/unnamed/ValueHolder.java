/*
 * Wraps one object and delegates toString to it, so a null value throws a NullPointerException
 * there.
 */
package unnamed;

public class ValueHolder {
    protected Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
