package unnamed;

/**
 * The counts of each kind of character in a password, taken once when built. Letters are the
 * ASCII letters the rules list as valid characters.
 */
public class CharacterSource {
    private final char[] chars;

    private int lowercaseCount;

    private int uppercaseCount;

    /**
     * Counted once here. Later changes to the array show through getChars but not in the counts.
     */
    public CharacterSource(char[] password) {
        chars = password;
        for (char character : password) {
            // Only ASCII letters count; 'é' counts as neither lowercase nor uppercase.
            if (character >= 'a' && character <= 'z') {
                lowercaseCount++;
            } else if (character >= 'A' && character <= 'Z') {
                uppercaseCount++;
            }
        }
    }

    /**
     * The password itself, not a copy.
     */
    public char[] getChars() {
        return chars;
    }

    public int getLowercaseCount() {
        return lowercaseCount;
    }

    public int getUppercaseCount() {
        return uppercaseCount;
    }
}
