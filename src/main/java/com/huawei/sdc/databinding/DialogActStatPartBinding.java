/*
 * Binds the dialog_act_stat_part layout. Its LinearLayout root holds five TextViews
 * (tv_act_stat_confirm_part, tv_dw_tai_fail, tv_dw_tai_suc, tv_fail_count and tv_suc_count) and
 * two plain Views, view_act_stat_fail_center and view_act_stat_suc_center. inflate inflates
 * without attaching, optionally adds the result to the parent and calls bind. bind casts the root
 * first, then searches the seven child ids in a fixed order and throws a NullPointerException
 * naming the first absent one, so an instance never holds a null field. llActStatDia is the root
 * itself, not a child.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * View binding for the dialog_act_stat_part layout
 *
 */
public final class DialogActStatPartBinding implements BindingRoot {

    /**
     * rootView
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ll_act_stat_dia id
     */
    @NonNull
    public final LinearLayout llActStatDia;

    /**
     * tv_act_stat_confirm_part id
     */
    @NonNull
    public final TextView tvActStatConfirmPart;

    /**
     *  tv_dw_tai_fail id
     */
    @NonNull
    public final TextView tvDwTaiFail;

    /**
     * tv_dw_tai_suc id
     */
    @NonNull
    public final TextView tvDwTaiSuc;

    /**
     *  tv_fail_count id
     */
    @NonNull
    public final TextView tvFailCount;

    /**
     * tv_suc_count id
     */
    @NonNull
    public final TextView tvSucCount;

    /**
     *  view_act_stat_fail_center id
     */
    @NonNull
    public final View viewActStatFailCenter;

    /**
     * view_act_stat_suc_center id
     */
    @NonNull
    public final View viewActStatSucCenter;

    /**
     * The two center Views are typed only as View, so widget-specific methods on them need a cast
     * by the caller.
     */
    private DialogActStatPartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActStatDia,
            @NonNull TextView tvActStatConfirmPart, @NonNull TextView tvDwTaiFail, @NonNull TextView tvDwTaiSuc,
            @NonNull TextView tvFailCount, @NonNull TextView tvSucCount, @NonNull View viewActStatFailCenter,
            @NonNull View viewActStatSucCenter) {
        this.rootView = rootView;
        this.llActStatDia = llActStatDia;
        this.tvActStatConfirmPart = tvActStatConfirmPart;
        this.tvDwTaiFail = tvDwTaiFail;
        this.tvDwTaiSuc = tvDwTaiSuc;
        this.tvFailCount = tvFailCount;
        this.tvSucCount = tvSucCount;
        this.viewActStatFailCenter = viewActStatFailCenter;
        this.viewActStatSucCenter = viewActStatSucCenter;
    }

    /**
     * Returns the same object held in llActStatDia.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActStatPartBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActStatPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself; the parent only lends LayoutParams.
        View root = inflater.inflate(R.layout.dialog_act_stat_part, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActStatPartBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException at once, before any missing child can be reported.
        LinearLayout llActStatDia = (LinearLayout) rootView;
        // id tracks the lookup in progress; e.g. if tv_fail_count is missing, tv_suc_count and
        // both center views are never searched and the message names tv_fail_count.
        int id = R.id.tv_act_stat_confirm_part;
        TextView tvActStatConfirmPart = rootView.findViewById(id);
        if (tvActStatConfirmPart != null) {
            id = R.id.tv_dw_tai_fail;
            TextView tvDwTaiFail = rootView.findViewById(id);
            if (tvDwTaiFail != null) {
                id = R.id.tv_dw_tai_suc;
                TextView tvDwTaiSuc = rootView.findViewById(id);
                if (tvDwTaiSuc != null) {
                    id = R.id.tv_fail_count;
                    TextView tvFailCount = rootView.findViewById(id);
                    if (tvFailCount != null) {
                        id = R.id.tv_suc_count;
                        TextView tvSucCount = rootView.findViewById(id);
                        if (tvSucCount != null) {
                            id = R.id.view_act_stat_fail_center;
                            View viewActStatFailCenter = rootView.findViewById(id);
                            if (viewActStatFailCenter != null) {
                                id = R.id.view_act_stat_suc_center;
                                View viewActStatSucCenter = rootView.findViewById(id);
                                if (viewActStatSucCenter != null) {
                                    // This second cast of the same root cannot fail, because the
                                    // identical cast already succeeded at the top of the method.
                                    return new DialogActStatPartBinding((LinearLayout) rootView, llActStatDia,
                                        tvActStatConfirmPart, tvDwTaiFail, tvDwTaiSuc, tvFailCount, tvSucCount,
                                        viewActStatFailCenter, viewActStatSucCenter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing id is turned into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
