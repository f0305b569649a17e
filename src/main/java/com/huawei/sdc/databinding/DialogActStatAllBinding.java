/*
 * Binds the dialog_act_stat_all layout, whose LinearLayout root holds an ImageView
 * iv_act_stat_all_icon and the TextViews tv_act_stat_confirm and tv_count. inflate inflates the
 * layout and delegates to bind. bind looks up those three children in order and throws a
 * NullPointerException naming the first missing id. llActStatDia is never looked up; it is the
 * root cast to LinearLayout, so it and getRoot return the same object.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * View binding for the dialog_act_stat_all layout
 *
 */
public final class DialogActStatAllBinding implements BindingRoot {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv_act_stat_all_icon id
     */
    @NonNull
    public final ImageView ivActStatAllIcon;

    /**
     * ll_act_stat_dia id
     */
    @NonNull
    public final LinearLayout llActStatDia;

    /**
     * tv_act_stat_confirm id
     */
    @NonNull
    public final TextView tvActStatConfirm;

    /**
     * tv_count id
     */
    @NonNull
    public final TextView tvCount;

    private DialogActStatAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActStatAllIcon,
            @NonNull LinearLayout llActStatDia, @NonNull TextView tvActStatConfirm, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivActStatAllIcon = ivActStatAllIcon;
        this.llActStatDia = llActStatDia;
        this.tvActStatConfirm = tvActStatConfirm;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActStatAllBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActStatAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; the parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_act_stat_all, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActStatAllBinding bind(@NonNull View rootView) {

        // id holds the last id searched; if tv_act_stat_confirm is missing, tv_count is never
        // searched and the message names tv_act_stat_confirm.
        int id = R.id.iv_act_stat_all_icon;
        ImageView ivActStatAllIcon = rootView.findViewById(id);
        if (ivActStatAllIcon != null) {
            // The cast runs only after the icon is found, so a missing icon is reported as a
            // NullPointerException even when the root is not a LinearLayout.
            LinearLayout llActStatDia = (LinearLayout) rootView;

            id = R.id.tv_act_stat_confirm;
            TextView tvActStatConfirm = rootView.findViewById(id);
            if (tvActStatConfirm != null) {
                id = R.id.tv_count;
                TextView tvCount = rootView.findViewById(id);
                if (tvCount != null) {
                    return new DialogActStatAllBinding((LinearLayout) rootView, ivActStatAllIcon, llActStatDia,
                        tvActStatConfirm, tvCount);
                }
            }
        }
        // The failing id is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
