/*
 * Binds the dialog_config_stat_part layout. Its LinearLayout root holds six TextViews
 * (tv_act_stat_confirm_part, tv_dw_tai_fail, tv_dw_tai_suc, tv_fail_count, tv_stat_title and
 * tv_suc_count) and two plain Views, view_act_stat_fail_center and view_act_stat_suc_center. The
 * children match DialogActStatPartBinding except for the added tv_stat_title. inflate inflates
 * without attaching, optionally adds the result to the parent and passes it to bind. bind casts
 * the root, then searches eight ids in order and throws a NullPointerException naming the first
 * absent one; llActStatDia is the root itself.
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
 * View binding for the dialog_config_stat_part layout
 *
 */
public final class DialogConfigStatPartBinding implements BindingRoot {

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
     * tv_stat_title id
     */
    @NonNull
    public final TextView tvStatTitle;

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
     * tvStatTitle sits between tvFailCount and tvSucCount, so positional callers must keep that
     * order.
     */
    private DialogConfigStatPartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActStatDia,
            @NonNull TextView tvActStatConfirmPart, @NonNull TextView tvDwTaiFail, @NonNull TextView tvDwTaiSuc,
            @NonNull TextView tvFailCount, @NonNull TextView tvStatTitle, @NonNull TextView tvSucCount,
            @NonNull View viewActStatFailCenter, @NonNull View viewActStatSucCenter) {
        this.rootView = rootView;
        this.llActStatDia = llActStatDia;
        this.tvActStatConfirmPart = tvActStatConfirmPart;
        this.tvDwTaiFail = tvDwTaiFail;
        this.tvDwTaiSuc = tvDwTaiSuc;
        this.tvFailCount = tvFailCount;
        this.tvStatTitle = tvStatTitle;
        this.tvSucCount = tvSucCount;
        this.viewActStatFailCenter = viewActStatFailCenter;
        this.viewActStatSucCenter = viewActStatSucCenter;
    }

    /**
     * Returns the same object that llActStatDia holds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigStatPartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfigStatPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself; the parent is used only for
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_config_stat_part, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigStatPartBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a LinearLayout fails with ClassCastException
        // before any child lookup runs.
        LinearLayout llActStatDia = (LinearLayout) rootView;
        // id is updated before each lookup; e.g. with tv_stat_title absent, the four earlier
        // lookups pass, the last three are skipped and the message names tv_stat_title.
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
                        id = R.id.tv_stat_title;
                        TextView tvStatTitle = rootView.findViewById(id);
                        if (tvStatTitle != null) {
                            id = R.id.tv_suc_count;
                            TextView tvSucCount = rootView.findViewById(id);
                            if (tvSucCount != null) {
                                id = R.id.view_act_stat_fail_center;
                                View viewActStatFailCenter = rootView.findViewById(id);
                                if (viewActStatFailCenter != null) {
                                    id = R.id.view_act_stat_suc_center;
                                    View viewActStatSucCenter = rootView.findViewById(id);
                                    if (viewActStatSucCenter != null) {
                                        // Recasting the root here cannot fail, since the same cast
                                        // succeeded at the top of the method.
                                        return new DialogConfigStatPartBinding((LinearLayout) rootView, llActStatDia,
                                            tvActStatConfirmPart, tvDwTaiFail, tvDwTaiSuc, tvFailCount, tvStatTitle,
                                            tvSucCount, viewActStatFailCenter, viewActStatSucCenter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing id is converted to its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
