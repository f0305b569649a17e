package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an injected parameter that receives the set collected from every bound element of its type.
 */
@Documented
@Target(ElementType.PARAMETER)
public @interface SetBinding {
}
