// Stand-in for the UIKit theme helper, which no registry serves.
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Gives a widget a context whose theme defines its default style.
 */
public final class ContextThemes {
    private ContextThemes() {
    }

    /**
     * Returns the context itself when its theme resolves the style attribute, else the context
     * wrapped with the given theme.
     */
    public static Context wrap(Context context, int styleAttr, int themeResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(styleAttr, value, true)) {
            return context;
        }
        return new ContextThemeWrapper(context, themeResId);
    }
}
