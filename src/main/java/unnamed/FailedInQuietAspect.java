package unnamed;

import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

import org.aspectj.lang.reflect.MethodSignature;

/**
 * Around advice of {@link FailedInQuiet} methods: an exception the advised method does not declare
 * goes to the callbacks among its arguments instead of to its caller.
 */
public final class FailedInQuietAspect {
    private static final String TAG = FailedInQuietAspect.class.getName();

    private static final FailedInQuietAspect INSTANCE = new FailedInQuietAspect();

    /**
     * Every caller gets the same instance, the form AspectJ expects for a singleton aspect.
     */
    public static FailedInQuietAspect aspectOf() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * In scope: any {@link Exception} that is not of a type in the method's throws clause.
     */
    public static boolean isExceptionInScope(FailedInQuietAspect aspect, MethodSignature signature, Throwable ex) {
        // Errors and other non-Exception throwables are not caught; they reach the caller.
        if (!(ex instanceof Exception)) {
            return false;
        }
        for (Class<?> declared : signature.getExceptionTypes()) {
            // isInstance also matches subclasses, so a subtype of a declared exception still
            // reaches the caller.
            if (declared.isInstance(ex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * callback must be a Callback, or the cast throws ClassCastException. An ActionException is
     * passed on as it is; anything else is wrapped under ERROR_SDK_EXCEPTION.
     */
    public static void notifyCallback(FailedInQuietAspect aspect, Throwable ex, Object callback) {
        ((Callback<?>) callback).exception(ex instanceof ActionException ? (ActionException) ex
                : new ActionException(ErrorCode.ERROR_SDK_EXCEPTION, ex));
    }
}
