/*
 * Describes a field by its modifiers, name, declaring type and field type, and formats it through
 * a StringMaker as modifiers, an optional type name, the declaring type name, a dot and the field
 * name. The reflective Field is looked up on first request and cached, and the field type is
 * either passed in or extracted on first use.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * The type Field signature.
 */
public class FieldSignatureImpl extends SignatureImpl implements org.aspectj.lang.reflect.FieldSignature {
    Class<?> fieldType;

    private Field cachedField;

    FieldSignatureImpl(int modifiers, String name, Class<?> declaringType, Class<?> fieldType) {
        super(modifiers, name, declaringType);
        this.fieldType = fieldType;
    }

    @Override
    public Field getField() {
        // A failed lookup leaves cachedField null, so this call returns null and the lookup is
        // tried again on the next call.
        if (cachedField == null) {
            try {
                cachedField = getDeclaringType().getDeclaredField(this.getName());
            } catch (Exception e) {
                // just say we can't find it
            }
        }
        return cachedField;
    }

    @Override
    public Class getFieldType() {
        if (fieldType == null) {
            // The string-built form starts with no field type; it is taken once from
            // extractType(3) and then kept.
            fieldType = extractType(3);
        }
        return fieldType;
    }

    @Override
    protected String format(StringMaker stringMaker) {
        StringBuilder sb = new StringBuilder();
        sb.append(stringMaker.modifiersString(getModifiers()));
        if (stringMaker.includeTypes) {
            sb.append(stringMaker.typeName(this.getFieldType()));
        }
        if (stringMaker.includeTypes) {
            sb.append(" ");
        }
        sb.append(stringMaker.primaryTypeName(getDeclaringType(), getDeclaringTypeName()));
        sb.append(".");
        sb.append(getName());
        return sb.toString();
    }

    FieldSignatureImpl(String signature) {
        super(signature);
    }
}
