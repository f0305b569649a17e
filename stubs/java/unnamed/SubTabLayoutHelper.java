// Stand-in for the UIKit sub-tab layout helper (hwsubtab), which no registry serves.
package unnamed;

import android.content.Context;

/**
 * Layout helper of a sub-tab widget; the stand-in widget lays its tabs out itself.
 */
public class SubTabLayoutHelper {
    public SubTabLayoutHelper(Context context) {
    }
}
