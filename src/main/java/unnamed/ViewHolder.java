package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for list adapters: inflates a row once, keeps it as the row view's tag, and caches
 * the child views looked up in it.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    private final View convertView;

    private ViewHolder(Context context, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, null);
        // The tag is how get() finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row of layoutId when convertView is null.
     */
    public static ViewHolder get(Context context, View convertView, int layoutId) {
        // A recycled view tagged with something other than a ViewHolder is not reused; a fresh row
        // is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id absent from the row yields null, and it is searched for again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Sets the text and shows the view, or hides it (GONE) when visible is false.
     */
    public ViewHolder setText(int viewId, CharSequence text, boolean visible) {
        TextView view = getView(viewId);
        view.setText(text);
        // GONE, not INVISIBLE, so the hidden view takes no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTextResource(int viewId, int textRes) {
        TextView view = getView(viewId);
        view.setText(textRes);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableRes) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }
}
