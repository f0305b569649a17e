package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Tells when the soft keyboard over a fragment's screen appears or goes: it counts as shown while
 * the visible part of the window is less than three quarters of the screen.
 */
public class VisibilityWatcher {
    private Callback callback;

    /**
     * Null until the first layout, so the first pass always reports a state.
     */
    private Boolean lastVisible;

    public VisibilityWatcher setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Watches the fragment's window from now until its view is destroyed.
     */
    public void attach(Fragment fragment) {
        View root = fragment.requireActivity().getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Integer maths: a 2000 px screen gives 1500, so a visible height of 1200 counts as
            // keyboard shown. A height of 0 before layout counts as hidden.
            int screenHeight = root.getRootView().getHeight();
            boolean keyboardVisible = screenHeight > 0 && visible.height() < screenHeight * 3 / 4;
            if (lastVisible == null || lastVisible != keyboardVisible) {
                lastVisible = keyboardVisible;
                if (callback != null) {
                    callback.onVisibilityChanged(keyboardVisible);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The fragment is the owner, so this observer itself ends with the fragment. A null view
        // owner means the view is gone.
        fragment.getViewLifecycleOwnerLiveData().observe(fragment, owner -> {
            if (owner == null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            } else {
                // Each new view lifecycle gets an observer that removes the layout listener when
                // that view is destroyed.
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    }
                });
            }
        });
    }

    /**
     * Keyboard shown (true) or hidden (false).
     */
    public interface Callback {
        void onVisibilityChanged(boolean isVisible);
    }
}
