// Stand-in for the allowed-values constraint of Huawei's KFS validation library, which no registry
// serves.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntArrayCheck {
    int[] intArr();

    String message() default "";
}
