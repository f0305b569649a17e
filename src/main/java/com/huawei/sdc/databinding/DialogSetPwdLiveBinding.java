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

/**
 * The type Dialog set pwd live binding.
 */
public final class DialogSetPwdLiveBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Et rtsp pwd.
     */
    @NonNull
    public final EditText etRtspPwd;

    /**
     * The Tv active pwd label.
     */
    @NonNull
    public final TextView tvActivePwdLabel;

    /**
     * The Tv active pwd tip.
     */
    @NonNull
    public final TextView tvActivePwdTip;

    /**
     * The Tv pd tip 1.
     */
    @NonNull
    public final TextView tvPdTip1;

    /**
     * The Tv tbn cancel.
     */
    @NonNull
    public final TextView tvTbnCancel;

    /**
     * The Tv tbn submit.
     */
    @NonNull
    public final TextView tvTbnSubmit;

    /**
     * Stores the views found by bind() in dialog_set_pwd_live. The local etActivePwd in bind()
     * fills the etRtspPwd field.
     */
    private DialogSetPwdLiveBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRtspPwd,
                                    @NonNull TextView tvActivePwdLabel, @NonNull TextView tvActivePwdTip,
                                    @NonNull TextView tvPdTip1, @NonNull TextView tvTbnCancel, @NonNull TextView tvTbnSubmit) {
        this.rootView = rootView;
        this.etRtspPwd = etRtspPwd;
        this.tvActivePwdLabel = tvActivePwdLabel;
        this.tvActivePwdTip = tvActivePwdTip;
        this.tvPdTip1 = tvPdTip1;
        this.tvTbnCancel = tvTbnCancel;
        this.tvTbnSubmit = tvTbnSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog set pwd live binding.
     *
     * @param inflater  the inflater
     * @param parent       the parent
     * @param attachToParent the attach to parent
     * @return the dialog set pwd live binding
     */
    @NonNull
    public static DialogSetPwdLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached, then added by hand if requested, so the returned root is always the
        // layout root.
        View root = inflater.inflate(R.layout.dialog_set_pwd_live, parent, false);
        // A null parent with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflate dialog set pwd live binding.
     *
     * @param inflater the inflater
     * @return the dialog set pwd live binding
     */
    @NonNull
    public static DialogSetPwdLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind dialog set pwd live binding.
     *
     * @param rootView the root view
     * @return the dialog set pwd live binding
     */
    @NonNull
    public static DialogSetPwdLiveBinding bind(@NonNull View rootView) {
        // Each lookup first records its ID in id, so the exception below reports the first view
        // missing in this order.
        int id;
        id = R.id.et_rtsp_pwd;
        // The view with ID et_rtsp_pwd is kept in a local named etActivePwd and passed as the
        // etRtspPwd argument.
        EditText etActivePwd = rootView.findViewById(id);
        if (etActivePwd != null) {
            id = R.id.tv_active_pwd_label;
            TextView tvActivePwdLabel = rootView.findViewById(id);
            if (tvActivePwdLabel != null) {
                id = R.id.tv_active_pwd_tip;
                TextView tvActivePwdTip = rootView.findViewById(id);
                if (tvActivePwdTip != null) {
                    id = R.id.tv_pd_tip1;
                    TextView tvPdTip1 = rootView.findViewById(id);
                    if (tvPdTip1 != null) {
                        id = R.id.tv_tbn_cancel;
                        TextView tvTbnCancel = rootView.findViewById(id);
                        if (tvTbnCancel != null) {
                            id = R.id.tv_tbn_submit;
                            TextView tvTbnSubmit = rootView.findViewById(id);
                            if (tvTbnSubmit != null) {
                                // The cast assumes the layout root is a RelativeLayout.
                                return new DialogSetPwdLiveBinding((RelativeLayout) rootView, etActivePwd,
                                        tvActivePwdLabel, tvActivePwdTip, tvPdTip1, tvTbnCancel, tvTbnSubmit);
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view by resource name. If id cannot be resolved,
        // Resources.NotFoundException is thrown instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
