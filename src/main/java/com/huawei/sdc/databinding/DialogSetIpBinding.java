/*
 * Binds the dialog_set_ip layout to a holder of final references. The layout's root is a
 * RelativeLayout holding the cb_dhcp check box, four et_set_ip_one_* edit fields, the nested rl_sn
 * RelativeLayout and six text views. Both inflate overloads create the tree and defer to bind.
 * bind looks up the eleven children in declaration order and returns the holder only when all are
 * found. The first absent view stops the chain and is reported by its resource name, so a layout
 * edit that drops or renames an id fails at bind time rather than later when a field is used.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class DialogSetIpBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CheckBox cbDhcp;
    @NonNull
    public final EditText etSetIpOneGateway;
    @NonNull
    public final EditText etSetIpOneIp;
    @NonNull
    public final EditText etSetIpOneMask;
    @NonNull
    public final EditText etSetIpOnePd;
    /**
     * A container inside the root, bound like the other children; it is a different RelativeLayout
     * from rootView.
     */
    @NonNull
    public final RelativeLayout rlSn;
    @NonNull
    public final TextView tvActivePwdLabel;
    @NonNull
    public final TextView tvDhcp;
    @NonNull
    public final TextView tvIpLabel;
    @NonNull
    public final TextView tvSetIpOneSn;
    @NonNull
    public final TextView tvTbnCancel;
    @NonNull
    public final TextView tvTbnSubmit;
    /**
     * Private: bind is the only caller and passes each argument only after finding it non-null.
     */
    private DialogSetIpBinding(@NonNull RelativeLayout rootView,
                               @NonNull CheckBox cbDhcp,
                               @NonNull EditText etSetIpOneGateway,
                               @NonNull EditText etSetIpOneIp,
                               @NonNull EditText etSetIpOneMask,
                               @NonNull EditText etSetIpOnePd,
                               @NonNull RelativeLayout rlSn,
                               @NonNull TextView tvActivePwdLabel,
                               @NonNull TextView tvDhcp,
                               @NonNull TextView tvIpLabel,
                               @NonNull TextView tvSetIpOneSn,
                               @NonNull TextView tvTbnCancel,
                               @NonNull TextView tvTbnSubmit) {
        this.rootView = rootView;
        this.cbDhcp = cbDhcp;
        this.etSetIpOneGateway = etSetIpOneGateway;
        this.etSetIpOneIp = etSetIpOneIp;
        this.etSetIpOneMask = etSetIpOneMask;
        this.etSetIpOnePd = etSetIpOnePd;
        this.rlSn = rlSn;
        this.tvActivePwdLabel = tvActivePwdLabel;
        this.tvDhcp = tvDhcp;
        this.tvIpLabel = tvIpLabel;
        this.tvSetIpOneSn = tvSetIpOneSn;
        this.tvTbnCancel = tvTbnCancel;
        this.tvTbnSubmit = tvTbnSubmit;
    }

    /**
     * Returns the root that bind cast to RelativeLayout, not rlSn.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DialogSetIpBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root is detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetIpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so layout params can come from parent while attachment stays under
        // attachToParent's control; true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_set_ip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogSetIpBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = R.id.cb_dhcp;
        // The lookup order is cb_dhcp, then the four et_set_ip_one_* fields (gateway, ip, mask,
        // pd), then rl_sn, then the six text views ending with tv_tbn_submit. The nesting stops at
        // the first miss.
        CheckBox cbDhcp = rootView.findViewById(id);
        if (cbDhcp != null) {
            id = R.id.et_set_ip_one_gateway;
            EditText etSetIpOneGateway = rootView.findViewById(id);
            if (etSetIpOneGateway != null) {
                id = R.id.et_set_ip_one_ip;
                EditText etSetIpOneIp = rootView.findViewById(id);
                if (etSetIpOneIp != null) {
                    id = R.id.et_set_ip_one_mask;
                    EditText etSetIpOneMask = rootView.findViewById(id);
                    if (etSetIpOneMask != null) {
                        id = R.id.et_set_ip_one_pd;
                        EditText etSetIpOnePd = rootView.findViewById(id);
                        if (etSetIpOnePd != null) {
                            id = R.id.rl_sn;
                            // findViewById is generic, so this assignment fixes the expected type.
                            // A view with this id but of another class throws ClassCastException
                            // here instead of returning null, and the missing-id message is then
                            // not produced.
                            RelativeLayout rlSn = rootView.findViewById(id);
                            if (rlSn != null) {
                                id = R.id.tv_active_pwd_label;
                                TextView tvActivePwdLabel = rootView
                                    .findViewById(id);
                                if (tvActivePwdLabel != null) {
                                    id = R.id.tv_dhcp;
                                    TextView tvDhcp = rootView.findViewById(id);
                                    if (tvDhcp != null) {
                                        id = R.id.tv_ip_label;
                                        TextView tvIpLabel = rootView.findViewById(id);
                                        if (tvIpLabel != null) {
                                            id = R.id.tv_set_ip_one_sn;
                                            TextView tvSetIpOneSn = rootView
                                                .findViewById(id);
                                            if (tvSetIpOneSn != null) {
                                                id = R.id.tv_tbn_cancel;
                                                TextView tvTbnCancel = rootView
                                                    .findViewById(id);
                                                if (tvTbnCancel != null) {
                                                    id = R.id.tv_tbn_submit;
                                                    TextView tvTbnSubmit = rootView
                                                        .findViewById(id);
                                                    if (tvTbnSubmit != null) {
                                                        // Reached only when all eleven lookups succeeded.
                                                        // Casting the root to RelativeLayout throws
                                                        // ClassCastException if the layout's root has
                                                        // another type.
                                                        return new DialogSetIpBinding(
                                                            (RelativeLayout) rootView,
                                                            cbDhcp,
                                                            etSetIpOneGateway,
                                                            etSetIpOneIp,
                                                            etSetIpOneMask,
                                                            etSetIpOnePd,
                                                            rlSn, tvActivePwdLabel,
                                                            tvDhcp,
                                                            tvIpLabel, tvSetIpOneSn,
                                                            tvTbnCancel,
                                                            tvTbnSubmit);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tv_ip_label is present but tv_set_ip_one_sn is missing, ten
        // lookups ran and the tenth returned null. id then holds R.id.tv_set_ip_one_sn and the
        // message names it, while tv_tbn_cancel and tv_tbn_submit are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so the message carries the
        // layout's package as well as the id's entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
