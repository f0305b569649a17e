// Stand-in for the deployment-data collection reporter (ACG), which no registry serves.
package unnamed;

import java.util.Map;

/**
 * Plain stand-in: the record of devices deployed for a project is not sent anywhere.
 */
public final class AcgReporter {
    private AcgReporter() {
    }

    public static void report(Map<String, Object> record) {
    }
}
