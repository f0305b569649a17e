/*
 * Checks that a password's character source holds at least a set number of lowercase letters. On
 * failure it returns an INSUFFICIENT_CHARACTERS result whose details give the minimum, the count
 * found and the allowed letters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MinimumLowercaseRule implements PasswordRule {

  private final int minimumCount;

  public MinimumLowercaseRule(int count) {
    this.minimumCount = count;
  }

  /**
   * A LinkedHashMap keeps the detail entries in insertion order.
   */
  private Map<String, ?> buildDetails(CharacterSource source) {
    Map<String, Object> details = new LinkedHashMap<>();
    details.put("minimumRequired", minimumCount);
    details.put("characterType", "lowercase");
    details.put("validCharacterCount", source.getLowercaseCount());
    details.put("validCharacters", validCharacters());
    return details;
  }

  @Override
  public ValidationResult validate(CharacterSource source) {
    // Passing needs a count equal to or above the minimum, so a minimum of zero or less always
    // passes.
    if (source.getLowercaseCount() < minimumCount) {
      return new ValidationResult(
          false,
          new ValidationFailure("INSUFFICIENT_CHARACTERS", buildDetails(source)));
    }
    return new ValidationResult(true);
  }

  private String validCharacters() {
    return "abcdefghijklmnopqrstuvwxyz";
  }
}
