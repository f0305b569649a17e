/*
 * Binds the dialog_rename_device layout to a holder with typed access to et_rename_device,
 * tv_active_pwd_label and the tv_tbn_cancel and tv_tbn_submit text views. inflate creates the view
 * tree, and bind checks in a fixed order that all four children exist before building the
 * immutable holder. The first missing child stops the search and raises an exception naming its
 * id.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class DialogRenameDeviceBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etRenameDevice;
    @NonNull
    public final TextView tvActivePwdLabel;
    @NonNull
    public final TextView tvTbnCancel;
    @NonNull
    public final TextView tvTbnSubmit;
    /**
     * Private, so instances come only from bind, which passes an argument only after finding it
     * non-null.
     */
    private DialogRenameDeviceBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText etRenameDevice,
                                      @NonNull TextView tvActivePwdLabel,
                                      @NonNull TextView tvTbnCancel,
                                      @NonNull TextView tvTbnSubmit) {
        this.rootView = rootView;
        this.etRenameDevice = etRenameDevice;
        this.tvActivePwdLabel = tvActivePwdLabel;
        this.tvTbnCancel = tvTbnCancel;
        this.tvTbnSubmit = tvTbnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root below only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rename_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogRenameDeviceBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = R.id.et_rename_device;
        // The lookups are nested, so a later view is fetched only if every earlier one was found.
        // The order is et_rename_device, tv_active_pwd_label, tv_tbn_cancel, tv_tbn_submit.
        EditText etRenameDevice = rootView.findViewById(id);
        if (etRenameDevice != null) {
            id = R.id.tv_active_pwd_label;
            TextView tvActivePwdLabel = rootView.findViewById(id);
            if (tvActivePwdLabel != null) {
                id = R.id.tv_tbn_cancel;
                TextView tvTbnCancel = rootView.findViewById(id);
                if (tvTbnCancel != null) {
                    id = R.id.tv_tbn_submit;
                    TextView tvTbnSubmit = rootView.findViewById(id);
                    if (tvTbnSubmit != null) {
                        // The root is cast to LinearLayout only here, after all four lookups
                        // succeed; a root of another type throws ClassCastException at this point.
                        return new DialogRenameDeviceBinding(
                                (LinearLayout) rootView,
                                etRenameDevice,
                                tvActivePwdLabel,
                                tvTbnCancel,
                                tvTbnSubmit);
                    }
                }
            }
        }
        // Example: if tv_tbn_cancel is missing, id was last set to R.id.tv_tbn_cancel, so that
        // name is reported and tv_tbn_submit is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
            missingId));
    }
}
