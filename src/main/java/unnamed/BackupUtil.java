package unnamed;

/**
 * Gateway backup options.
 */
public final class BackupUtil {
    private BackupUtil() {
    }

    /**
     * Whether the gateway can also back up its portal settings, as stored when its capabilities
     * were read.
     */
    public static boolean isPortalBackupSupported() {
        // Only the stored flag is read; the gateway is not asked here.
        return PreferenceStore.getBooleanFlag("IS_SUPPORT_PORTAL_BACKUP");
    }
}
