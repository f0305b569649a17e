/*
 * Captures a generic type from a subclass, typically anonymous, such as new
 * TypeReference<List<String>>() {}. T is resolved when the object is built. Equality and the hash
 * code then rest only on that resolved type.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

/**泛型类型提取类*/
public abstract class TypeReference<T> implements Typed<T> {
    private static final TypeVariable<Class<TypeReference>> TYPE_PARAMETER = TypeReference.class.getTypeParameters()[0];

    /**
     * Field initializers run in declaration order before the constructor body, so runtimeType
     * exists before displayName uses it. A subclass that leaves T unresolved fails here with
     * NullPointerException.
     */
    public final Type runtimeType = Validate.notNull(TypeUtils.getTypeArguments(getClass(), TypeReference.class).get(TYPE_PARAMETER), "%s does not assign type parameter %s", new Object[]{getClass(), TypeUtils.toLongString(TYPE_PARAMETER)});

    private final String displayName = String.format("%s<%s>", TypeReference.class.getSimpleName(), TypeUtils.toString(runtimeType));

    protected TypeReference() {
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TypeReference)) {
            return false;
        }
        final TypeReference<?> other = (TypeReference<?>) obj;
        // Separate subclasses capturing the same type compare equal.
        return TypeUtils.equals(runtimeType, other.runtimeType);
    }

    @Override
    public Type getType() {
        return runtimeType;
    }


    @Override
    public int hashCode() {
        return runtimeType.hashCode() | 0x250;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
