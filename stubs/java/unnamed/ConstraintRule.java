// Stand-in for the constraint validator interface of Huawei's KFS validation library, which no
// registry serves.
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public interface ConstraintRule<A extends Annotation, T> {
    void initialize(String field, A constraint) throws KfsValidationException;

    boolean isValid(T value);

    String getMessage();
}
