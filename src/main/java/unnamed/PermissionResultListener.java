package unnamed;

/**
 * Hears the outcome of a runtime permission request made through PermissionRequester.
 */
public interface PermissionResultListener {
    /**
     * Every requested permission is granted.
     */
    void accept(int requestCode);

    /**
     * At least one requested permission is refused.
     */
    void refused(int requestCode);
}
