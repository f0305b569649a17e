/*
 * Checks the uppercase and lowercase minimum rules on a CharacterSource. With exactly the minimum
 * count, isExclusive is true. On failure, the first entry carries the code INSUFFICIENT_CHARACTERS
 * and the count that was found.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordRuleTest {
    private static CharacterSource source(String password) {
        return new CharacterSource(password.toCharArray());
    }

    @Test
    public void rulesPassAtTheMinimumCount() {
        // "abCD1" has exactly two letters of each case, so both minimums of 2 are met with none to
        // spare.
        assertTrue(new UppercaseRule(2).validate(source("abCD1")).isExclusive());
        assertTrue(new MinimumLowercaseRule(2).validate(source("abCD1")).isExclusive());
    }

    @Test
    public void failureCarriesCodeAndCount() {
        ValidationResult upper = new UppercaseRule(2).validate(source("abcdC"));
        ValidationResult lower = new MinimumLowercaseRule(3).validate(source("abCD"));

        assertFalse(upper.isExclusive());
        assertEquals("INSUFFICIENT_CHARACTERS", upper.getFirst().getCode());
        // "abcdC" has one uppercase letter against a minimum of 2, and "abCD" has two lowercase
        // against 3; the two rules store this count under differently spelled detail keys.
        assertEquals(1, upper.getFirst().getDetails().get("valid Character Count"));
        assertFalse(lower.isExclusive());
        assertEquals(2, lower.getFirst().getDetails().get("validCharacterCount"));
    }
}
