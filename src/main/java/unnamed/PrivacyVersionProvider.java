package unnamed;

/**
 * Version of the privacy statement this app shows (the 3.0 statement); it is what the user signs
 * and what a stored signed version is compared with.
 */
public final class PrivacyVersionProvider {
    /**
     * Raising this makes every stored signed version differ from the current one.
     */
    private static final String PRIVACY_VERSION = "3.0";

    private PrivacyVersionProvider() {
    }

    public static String getVersion() {
        return PRIVACY_VERSION;
    }

    /**
     * The version recorded when the user agrees now: always the current statement.
     */
    public static String getSignedVersion() {
        // Equal to getVersion, so a fresh agreement always matches the current statement.
        return getVersion();
    }
}
