/*
 * Read-only view of one named element of an annotation, exposing its value through typed getters
 * for scalars, arrays and nested annotations, along with its name, its value type and its element
 * types. Callers pick the getter that matches getType() or getElementType(). The numeric getters
 * declare NumberFormatException, and the char and boolean getters declare
 * IllegalArgumentException, for a stored value that does not fit the requested type.
 */
package unnamed;

public interface AnnotationElement
{
    public String[] getStringArrayValue();

    public byte[] getByteArrayValue()
            throws NumberFormatException;

    public int[] getIntArrayValue()
            throws NumberFormatException;

    public long[] getLongArrayValue()
            throws NumberFormatException;

    public float[] getFloatArrayValue()
            throws NumberFormatException;

    public double[] getDoubleArrayValue()
            throws NumberFormatException;

    public char[] getCharArrayValue()
            throws IllegalArgumentException;

    public boolean[] getBooleanArrayValue()
            throws IllegalArgumentException;

    public short[] getShortArrayValue()
            throws NumberFormatException;

    public String getStringValue();

    public byte getByteValue()
            throws NumberFormatException;

    public int getIntValue()
            throws NumberFormatException;

    public long getLongValue()
            throws NumberFormatException;

    public float getFloatValue()
            throws NumberFormatException;

    public double getDoubleValue()
            throws NumberFormatException;

    public char getCharValue()
            throws IllegalArgumentException;

    public boolean isBooleanValue()
            throws IllegalArgumentException;

    public short getShortValue()
            throws NumberFormatException;

    /**
     * Single nested annotation, for an annotation-valued element; getAnnotationValues below is the
     * array form.
     */
    public AnnotationInfo getAnnotationValue();

    public AnnotationInfo[] getAnnotationValues();

    public boolean isPresent();

    public String getName();

    public ValueType getType();

    public ValueType getElementType();

    public ValueType[] getElementTypes();

    /**
     * Untyped value, for callers that do not pick a typed getter.
     */
    public Object getValue();
}
