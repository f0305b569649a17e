/*
 * Declares the callbacks for a rotation animation: angle updates, start with its RotateAnimation,
 * finish, and error, warning or plain messages.
 */
package unnamed;

import android.view.animation.RotateAnimation;

public class RotationAnimationHost {
    public interface Listener {

        void onAngleChanged(int angle);

        void onFinish();

        void onError(String message);

        void onRotationStart(RotateAnimation animation);

        void onWarning(String message);

        void onMessage(String message);
    }
}
