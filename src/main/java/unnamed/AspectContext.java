package unnamed;

import com.huawei.netopen.common.util.Logger;

import org.aspectj.lang.JoinPoint;

/**
 * Before advice of {@link Checked} methods: logs each call with its signature.
 */
public final class AspectContext {
    private static final String TAG = AspectContext.class.getName();

    private static final AspectContext INSTANCE = new AspectContext();

    /**
     * Advice keeps no state, so this one instance serves every woven call.
     */
    public static AspectContext aspectOf() {
        return INSTANCE;
    }

    public void beforeExecution(JoinPoint joinPoint) {
        // The short signature keeps the log line to the type and method name.
        Logger.debug(TAG, "Enter %s", joinPoint.getSignature().toShortString());
    }
}
