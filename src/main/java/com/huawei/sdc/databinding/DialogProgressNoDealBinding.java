/*
 * Wraps the dialog_progress_no_deal layout in a holder of typed references to its root, its tip
 * text view and its progress bar. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks each child up once and throws if one is missing. Callers then read views
 * through the final fields instead of calling findViewById again.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class DialogProgressNoDealBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root for both
     * arguments.
     */
    @NonNull
    public final LinearLayout dialogView;
    @NonNull
    public final TextView tipTextView;
    @NonNull
    public final ProgressBar topProgressBar;
    private DialogProgressNoDealBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout dialogView,
                                        @NonNull TextView tipTextView,
                                        @NonNull ProgressBar topProgressBar) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.tipTextView = tipTextView;
        this.topProgressBar = topProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogProgressNoDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressNoDealBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, and attaching is done below only when asked. A
        // parent, when given, still supplies layout params for the root, and attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_progress_no_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogProgressNoDealBinding bind(@NonNull View rootView) {
        // The root must itself be a LinearLayout; any other view type makes this cast throw
        // ClassCastException before any lookup.
        LinearLayout alert = (LinearLayout) rootView;
        // id always holds the view currently being looked up, so the error names the missing one
        int id = R.id.tipTextView;
        TextView tipTextView = rootView.findViewById(id);

        if (tipTextView != null) {
            id = R.id.top_progressBar;
            ProgressBar topProgressBar = rootView.findViewById(id);
            if (topProgressBar != null) {
                return new DialogProgressNoDealBinding(
                        alert,
                        alert,
                        tipTextView,
                        topProgressBar);
            }
        }
        // Reached when either lookup returns null. For example, a layout lacking top_progressBar
        // leaves id at R.id.top_progressBar, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
