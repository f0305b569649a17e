// Stand-in for the UIKit component lookup, which no registry serves.
package unnamed;

import android.content.Context;

/**
 * Finds the class that implements a widget and builds it. There are no theme-specific
 * replacements here: the requested type and the widget's own class are used.
 */
public final class ComponentFinder {
    private ComponentFinder() {
    }

    public static int resolveType(Context context, int type, int defaultType) {
        return type;
    }

    public static String resolveClassName(Context context, Class<?> clazz, int type) {
        return clazz.getName();
    }

    /**
     * Builds the named class with its (Context) constructor; null when it cannot be built or is
     * not of the expected type.
     */
    public static Object create(Context context, String className, Class<?> expected) {
        try {
            Class<?> clazz = Class.forName(className);
            if (!expected.isAssignableFrom(clazz)) {
                return null;
            }
            return clazz.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
