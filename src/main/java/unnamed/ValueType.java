package unnamed;

/**
 * A type in the source model.
 */
public interface ValueType {
    String getPrintableName();

    Declaration[] getDeclaredFields();

    MethodInfo[] getDeclaredMethods();

    ConstructorInfo[] getConstructors();

    /**
     * Nested types are themselves ValueTypes, so a model can be walked recursively.
     */
    ValueType[] getNestedTypes();
}
