package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view binding: the views of one inflated layout, reached from its root view.
 */
public interface BindingRoot {
    /**
     * The root view of the bound layout.
     *
     * @return root view
     */
    @NonNull
    View getRoot();
}
