// Stand-in for the array length constraint of Huawei's KFS validation library, which no registry
// serves.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DoubleArrayLengthValidator {
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    String message() default "";
}
