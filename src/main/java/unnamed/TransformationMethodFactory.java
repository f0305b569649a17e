package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

/**
 * Transformation for a password field: plain text when visible, dots otherwise.
 */
public final class TransformationMethodFactory {
    private TransformationMethodFactory() {
    }

    public static TransformationMethod get(boolean visible) {
        // Both return shared instances. HideReturns shows the characters as typed and hides only
        // carriage returns.
        return visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
    }
}
