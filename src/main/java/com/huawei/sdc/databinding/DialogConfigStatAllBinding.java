/*
 * Binds the dialog_config_stat_all layout using the same child ids and types as
 * DialogActStatAllBinding: an ImageView iv_act_stat_all_icon plus the TextViews
 * tv_act_stat_confirm and tv_count under a LinearLayout root. inflate inflates and delegates to
 * bind. bind checks the children in order and throws a NullPointerException naming the first
 * missing id. llActStatDia is the root cast to LinearLayout, so it is the same object that getRoot
 * returns.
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
 * View binding for the dialog_config_stat_all layout
 *
 */
public final class DialogConfigStatAllBinding implements BindingRoot {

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

    private DialogConfigStatAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActStatAllIcon,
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
    public static DialogConfigStatAllBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfigStatAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the parent only provides
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_config_stat_all, parent, false);
        // parent must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigStatAllBinding bind(@NonNull View rootView) {

        // id always holds the lookup just tried; e.g. if only tv_count is missing, both earlier
        // lookups pass and the message names tv_count.
        int id = R.id.iv_act_stat_all_icon;
        ImageView ivActStatAllIcon = rootView.findViewById(id);
        if (ivActStatAllIcon != null) {
            // The cast is reached only after the icon lookup succeeds, so a missing icon yields a
            // NullPointerException even for a non-LinearLayout root.
            LinearLayout llActStatDia = (LinearLayout) rootView;

            id = R.id.tv_act_stat_confirm;
            TextView tvActStatConfirm = rootView.findViewById(id);
            if (tvActStatConfirm != null) {
                id = R.id.tv_count;
                TextView tvCount = rootView.findViewById(id);
                if (tvCount != null) {
                    return new DialogConfigStatAllBinding((LinearLayout) rootView, ivActStatAllIcon, llActStatDia,
                        tvActStatConfirm, tvCount);
                }
            }
        }
        // The failing id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
