package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Field;

/**
 * Sets one declared field of a quote template from its stored text.
 */
final class TemplateFieldSetter {
    private TemplateFieldSetter() {
    }

    /**
     * The text is converted to the field's type; a field that is missing or cannot take the value
     * is left as it was.
     */
    static void setField(Object target, String name, Class<?> type, String value) {
        try {
            // getDeclaredField looks only at the target's own class, so a field inherited from a
            // superclass counts as missing.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // Strings are passed through untouched; other types are converted by fastjson.
            field.set(target, type == String.class ? value : TypeUtils.cast(value, type, ParserConfig.getGlobalInstance()));
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            AppLogger.warn("TemplateFieldSetter", "cannot set %s", name);
        }
    }
}
