/*
 * A dimension whose value is its base raw value, with values applied through the params scaled
 * down to three quarters.
 */
package unnamed;

public class DimensionValue extends BaseDimension<DimensionValue> {
    /**
     * @param paramsHolder 参数持有类
     */
    public DimensionValue(ParamsHolder paramsHolder) {
        super(new ScalarValue(0.0f), paramsHolder);
    }

    @Override
    public float getValue() {
        return getRawValue();
    }

    public DimensionValue(float value) {
        this(new VectorValue(value));
    }

    @Override
    DimensionValue applyValue(float value) {
        // Stores three quarters of the given value, so 4.0 becomes 3.0.
        getParams().setValue(0.75f * value);
        return this;
    }

    public DimensionValue(float value1, float value2) {
        this(new VectorValue(value1, value2));
    }
}
