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
 * The type Dialog set pwd binding.
 */
public final class DialogSetPwdBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Et active pwd.
     */
    @NonNull
    public final EditText etActivePwd;

    /**
     * The Et active pwd 2.
     */
    @NonNull
    public final EditText etActivePwd2;

    /**
     * The Tv active pwd label.
     */
    @NonNull
    public final TextView tvActivePwdLabel;

    /**
     * The Tv pd tip 1.
     */
    @NonNull
    public final TextView tvPdTip1;

    /**
     * The Tv pd tip 2.
     */
    @NonNull
    public final TextView tvPdTip2;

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
     * Stores the views found by bind() in the dialog_set_pwd layout. All of them have been checked
     * as non-null before this is called.
     */
    private DialogSetPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etActivePwd, @NonNull EditText etActivePwd2,
                                @NonNull TextView tvActivePwdLabel, @NonNull TextView tvPdTip1, @NonNull TextView tvPdTip2,
                                @NonNull TextView tvTbnCancel, @NonNull TextView tvTbnSubmit) {
        this.rootView = rootView;
        this.etActivePwd = etActivePwd;
        this.etActivePwd2 = etActivePwd2;
        this.tvActivePwdLabel = tvActivePwdLabel;
        this.tvPdTip1 = tvPdTip1;
        this.tvPdTip2 = tvPdTip2;
        this.tvTbnCancel = tvTbnCancel;
        this.tvTbnSubmit = tvTbnSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog set pwd binding.
     *
     * @param inflater  the inflater
     * @param parent       the parent
     * @param attachToParent the attach to parent
     * @return the dialog set pwd binding
     */
    @NonNull
    public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates without attaching so that bind() always receives the layout's own root.
        // Attachment, if asked for, is done separately below.
        View root = inflater.inflate(R.layout.dialog_set_pwd, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflate dialog set pwd binding.
     *
     * @param inflater the inflater
     * @return the dialog set pwd binding
     */
    @NonNull
    public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind dialog set pwd binding.
     *
     * @param rootView the root view
     * @return the dialog set pwd binding
     */
    @NonNull
    public static DialogSetPwdBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it names exactly the view
        // that was not found.
        int id;
        id = R.id.et_active_pwd;
        EditText etActivePwd = rootView.findViewById(id);
        if (etActivePwd != null) {
            id = R.id.et_active_pwd_2;
            EditText etActivePwd_2 = rootView.findViewById(id);
            if (etActivePwd_2 != null) {
                id = R.id.tv_active_pwd_label;
                TextView tvActivePwdLabel = rootView.findViewById(id);
                if (tvActivePwdLabel != null) {
                    id = R.id.tv_pd_tip1;
                    TextView tvPdTip1 = rootView.findViewById(id);
                    if (tvPdTip1 != null) {
                        id = R.id.tv_pd_tip2;
                        TextView tvPdTip2 = rootView.findViewById(id);
                        if (tvPdTip2 != null) {
                            id = R.id.tv_tbn_cancel;
                            TextView tvTbnCancel = rootView.findViewById(id);
                            if (tvTbnCancel != null) {
                                id = R.id.tv_tbn_submit;
                                TextView tvTbnSubmit = rootView.findViewById(id);
                                if (tvTbnSubmit != null) {
                                    // The root is assumed to be a RelativeLayout. A different root
                                    // type gives ClassCastException.
                                    return new DialogSetPwdBinding((RelativeLayout) rootView, etActivePwd,
                                            etActivePwd_2, tvActivePwdLabel, tvPdTip1, tvPdTip2, tvTbnCancel,
                                            tvTbnSubmit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name for a readable error. An id unknown to
        // these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
