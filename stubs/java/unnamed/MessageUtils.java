// Stand-in for the message helper of Huawei's KFS validation library, which no registry serves.
package unnamed;

final class MessageUtils {
    private MessageUtils() {
    }

    /**
     * The constraint's own message, or the given default when the constraint has none.
     */
    static String formatMessage(String message, String defaultMessage) {
        return message == null || message.isEmpty() ? defaultMessage : message;
    }

    static String lengthMessage(DoubleArrayLengthValidator constraint, String field) {
        return formatMessage(constraint.message(),
                field + " length must be in [" + constraint.min() + ", " + constraint.max() + "]");
    }
}
