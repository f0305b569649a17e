/*
 * Holds typed references to the dialog_sdc_info layout: the root LinearLayout, also exposed as
 * llSdcInfoDia, and the four text views tv_sdc_ip, tv_sdc_mac, tv_sdc_mode and tv_sdc_vendor. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves the children once
 * and fails on the first missing id, so a built holder always has every field set.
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

public final class DialogSdcInfoBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llSdcInfoDia;
    @NonNull
    public final TextView tvSdcIp;
    @NonNull
    public final TextView tvSdcMac;
    @NonNull
    public final TextView tvSdcMode;
    @NonNull
    public final TextView tvSdcVendor;
    private DialogSdcInfoBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout llSdcInfoDia,
                                 @NonNull TextView tvSdcIp,
                                 @NonNull TextView tvSdcMac,
                                 @NonNull TextView tvSdcMode,
                                 @NonNull TextView tvSdcVendor) {
        this.rootView = rootView;
        this.llSdcInfoDia = llSdcInfoDia;
        this.tvSdcIp = tvSdcIp;
        this.tvSdcMac = tvSdcMac;
        this.tvSdcMode = tvSdcMode;
        this.tvSdcVendor = tvSdcVendor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogSdcInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSdcInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, supplies layout params, but attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sdc_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogSdcInfoBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even if all children exist.
        LinearLayout llSdcInfoDia = (LinearLayout) rootView;
        // id always holds the view currently being looked up, so the error names the missing one
        int id = R.id.tv_sdc_ip;
        TextView tvSdcIp = rootView.findViewById(id);
        if (tvSdcIp != null) {
            id = R.id.tv_sdc_mac;
            TextView tvSdcMac = rootView.findViewById(id);
            if (tvSdcMac != null) {
                id = R.id.tv_sdc_mode;
                TextView tvSdcMode = rootView.findViewById(id);
                if (tvSdcMode != null) {
                    id = R.id.tv_sdc_vendor;
                    TextView tvSdcVendor = rootView.findViewById(id);
                    if (tvSdcVendor != null) {
                        // Passes the same root object twice, once as rootView and once as
                        // llSdcInfoDia.
                        return new DialogSdcInfoBinding((LinearLayout) rootView, llSdcInfoDia,
                                tvSdcIp, tvSdcMac,
                                tvSdcMode, tvSdcVendor);
                    }
                }
            }
        }
        // Example: with tv_sdc_ip and tv_sdc_mac present but tv_sdc_mode absent, id ends as
        // R.id.tv_sdc_mode and tv_sdc_vendor is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
