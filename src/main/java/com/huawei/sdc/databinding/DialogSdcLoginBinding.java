/*
 * Binds the dialog_sdc_login layout, whose root is a RelativeLayout, to an immutable holder for
 * its et_rtsp_pwd edit field, tv_active_pwd_label, and the tv_tbn_cancel and tv_tbn_submit text
 * views. Callers either use one of the inflate overloads or call bind on a view that is already
 * inflated. Both routes end in bind, which checks that all four children exist before constructing
 * the holder.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class DialogSdcLoginBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etRtspPwd;
    @NonNull
    public final TextView tvActivePwdLabel;
    @NonNull
    public final TextView tvTbnCancel;
    @NonNull
    public final TextView tvTbnSubmit;
    private DialogSdcLoginBinding(@NonNull RelativeLayout rootView,
                                  @NonNull EditText etRtspPwd,
                                  @NonNull TextView tvActivePwdLabel,
                                  @NonNull TextView tvTbnCancel,
                                  @NonNull TextView tvTbnSubmit) {
        this.rootView = rootView;
        this.etRtspPwd = etRtspPwd;
        this.tvActivePwdLabel = tvActivePwdLabel;
        this.tvTbnCancel = tvTbnCancel;
        this.tvTbnSubmit = tvTbnSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogSdcLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSdcLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attachToParent true then adds the root to parent, which must
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_sdc_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogSdcLoginBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = R.id.et_rtsp_pwd;
        // Views may sit at any depth under the root. If an id repeats, findViewById returns the
        // first match in the subtree.
        EditText etRtspPwd = rootView.findViewById(id);
        if (etRtspPwd != null) {
            id = R.id.tv_active_pwd_label;
            TextView tvActivePwdLabel = rootView.findViewById(id);
            if (tvActivePwdLabel != null) {
                id = R.id.tv_tbn_cancel;
                TextView tvTbnCancel = rootView.findViewById(id);
                if (tvTbnCancel != null) {
                    id = R.id.tv_tbn_submit;
                    TextView tvTbnSubmit = rootView.findViewById(id);
                    if (tvTbnSubmit != null) {
                        // The root is cast to RelativeLayout only after the four lookups; a root
                        // of another type throws ClassCastException here.
                        return new DialogSdcLoginBinding((RelativeLayout) rootView, etRtspPwd,
                                tvActivePwdLabel, tvTbnCancel,
                                tvTbnSubmit);
                    }
                }
            }
        }
        // Example: a layout missing et_rtsp_pwd fails on the first check, id still holds
        // R.id.et_rtsp_pwd, and no other view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
