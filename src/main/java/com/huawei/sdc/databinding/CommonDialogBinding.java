/*
 * Wraps one inflated common_dialog view tree and gives typed references to its title and message
 * text views, its selection ListView, a divider view and two HwButtons. Callers either call
 * inflate, which inflates the layout and passes the result to bind, or call bind on a view tree
 * they already hold. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. As a result, every public field of an
 * instance is non-null, and each is final and set once by the private constructor.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import unnamed.BindingRoot;

/**
 * View binding for the common_dialog layout
 *
 */
public final class CommonDialogBinding implements BindingRoot {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * lineView
     */
    @NonNull
    public final View lineView;

    /**
     * lv_select_items id
     */
    @NonNull
    public final ListView lvSelectItems;

    /**
     * negative Btn id
     */
    @NonNull
    public final HwButton negativeBtn;

    /**
     * positive Btn id
     */
    @NonNull
    public final HwButton positiveBtn;

    /**
     * tv_message id
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * tv_title id
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
            @NonNull ListView lvSelectItems, @NonNull HwButton negativeBtn, @NonNull HwButton positiveBtn,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.lvSelectItems = lvSelectItems;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the LinearLayout that was passed to bind, which is the top-level view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes from the XML have no parent to build
     * LayoutParams from and are not applied.
     */
    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is always the layout root itself rather than
        // the parent; a non-null parent still supplies matching LayoutParams for it.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so at the throw below it holds the id that failed;
        // e.g. with line_view and lv_select_items present but negative_btn absent, the message
        // names negative_btn and the later ids are never searched.
        int id = R.id.line_view;
        View lineView = rootView.findViewById(id);
        if (lineView != null) {
            id = R.id.lv_select_items;
            ListView lvSelectItems = rootView.findViewById(id);
            if (lvSelectItems != null) {
                id = R.id.negative_btn;
                HwButton negativeBtn = rootView.findViewById(id);
                if (negativeBtn != null) {
                    id = R.id.positive_btn;
                    HwButton positiveBtn = rootView.findViewById(id);
                    if (positiveBtn != null) {
                        id = R.id.tv_message;
                        TextView tvMessage = rootView.findViewById(id);
                        if (tvMessage != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = rootView.findViewById(id);
                            if (tvTitle != null) {
                                // The cast requires the bound root to be a LinearLayout; any other
                                // view type throws ClassCastException here, after all lookups have
                                // passed.
                                return new CommonDialogBinding((LinearLayout) rootView, lineView, lvSelectItems,
                                    negativeBtn, positiveBtn, tvMessage, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
