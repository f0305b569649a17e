package unnamed;

import android.view.View;

/**
 * Told which row of the AP list the user picked.
 */
public interface ApSelectListener {
    void onSelected(View view, int position);
}
