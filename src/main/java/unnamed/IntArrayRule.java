package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type int array rule.
 */
public class IntArrayRule implements ConstraintRule<IntArrayCheck, Integer> {
    public List<Integer> allowedValues;
    public String message;

    /**
     * Specify the conditions to initialize a rule by providing the task of verifying validation information.
     *
     * @param field          field name
     * @param constraint     int rule
     */
    @Override
    public void initialize(String field, IntArrayCheck constraint) {
        // Duplicates in intArr are harmless. An empty intArr makes every non-null value fail.
        allowedValues = new ArrayList<Integer>();
        for (int i : constraint.intArr()) {
            allowedValues.add(i);
        }
        message = MessageUtils.formatMessage(constraint.message(),
                field + " must in intArr:" + Arrays.toString(constraint.intArr()));
    }

    /**
     * Implement the logic of a check rule.
     *
     * @param value   the field value
     * @return true or false
     */
    @Override
    public boolean isValid(Integer value) {
        // If the value is empty, it needs to be combined with the @NotNull setting.
        if (value == null) {
            return true;
        }
        // Integer equality is by value, so any boxed instance with an allowed number passes.
        return allowedValues.contains(value);
    }

    /**
     * get message.
     *
     * @return message
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
