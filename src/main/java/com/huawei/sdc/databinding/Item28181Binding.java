/*
 * Binds the views of the item_28181 layout, a row of text fields beside a left panel, into typed
 * fields that callers fill with values. The inflate methods create the layout and delegate to
 * bind. bind checks each required child by id and throws with the name of the first one missing.
 * The root itself is not looked up: it is cast to RelativeLayout and exposed both as the binding
 * root and as rl28181.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * The type Item 28181 binding.
 */
public final class Item28181Binding implements BindingRoot {
    /**
     * Holds the same object as rl28181; both point at the layout's top view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Ll 28181 left.
     */
    @NonNull
    public final LinearLayout ll28181Left;

    /**
     * The Rl 28181.
     */
    @NonNull
    public final RelativeLayout rl28181;

    /**
     * The Rl dev info.
     */
    @NonNull
    public final LinearLayout rlDevInfo;

    /**
     * The Tv ac type.
     */
    @NonNull
    public final TextView tvAcType;

    /**
     * The Tv device id.
     */
    @NonNull
    public final TextView tvDeviceId;

    /**
     * The Tv device name.
     */
    @NonNull
    public final TextView tvDeviceName;

    /**
     * The Tv lens id.
     */
    @NonNull
    public final TextView tvLensId;

    /**
     * The Tv reg pwd.
     */
    @NonNull
    public final TextView tvRegPwd;

    /**
     * The Tv server id.
     */
    @NonNull
    public final TextView tvServerId;

    /**
     * The Tv server ip port.
     */
    @NonNull
    public final TextView tvServerIpPort;

    /**
     * The Tv sip domain.
     */
    @NonNull
    public final TextView tvSipDomain;

    /**
     * Takes the root twice, as rootView and as rl28181, because bind passes the one cast root for
     * both parameters.
     */
    private Item28181Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll28181Left, @NonNull RelativeLayout rl28181,
                             @NonNull LinearLayout rlDevInfo, @NonNull TextView tvAcType, @NonNull TextView tvDeviceId,
                             @NonNull TextView tvDeviceName, @NonNull TextView tvLensId, @NonNull TextView tvRegPwd,
                             @NonNull TextView tvServerId, @NonNull TextView tvServerIpPort, @NonNull TextView tvSipDomain) {
        // Keeps only references; nothing here copies or detaches the views.
        this.rootView = rootView;
        this.ll28181Left = ll28181Left;
        this.rl28181 = rl28181;
        this.rlDevInfo = rlDevInfo;
        this.tvAcType = tvAcType;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceName = tvDeviceName;
        this.tvLensId = tvLensId;
        this.tvRegPwd = tvRegPwd;
        this.tvServerId = tvServerId;
        this.tvServerIpPort = tvServerIpPort;
        this.tvSipDomain = tvSipDomain;
    }

    /**
     * Lets code written against BindingRoot get the top view of this item without the concrete
     * type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // For a binding from inflate this is the view just inflated from item_28181.
        return rootView;
    }

    /**
     * Inflate item 28181binding.
     *
     * @param inflater  the inflater
     * @param parent       the parent
     * @param attachToParent the attach to parent
     * @return the item 28181 binding
     */
    @NonNull
    public static Item28181Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned object as the new row instead of the
        // parent, while still letting the parent supply layout params.
        View root = inflater.inflate(R.layout.item_28181, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after addView is harmless because every lookup searches only the row's own
        // subtree.
        return bind(root);
    }

    /**
     * Inflate item 28181binding.
     *
     * @param inflater the inflater
     * @return the item 28181 binding
     */
    @NonNull
    public static Item28181Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the row gets no parent-derived layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Bind item 28181binding.
     *
     * @param rootView the root view
     * @return the item 28181 binding
     */
    @NonNull
    public static Item28181Binding bind(@NonNull View rootView) {
        // Tracks the last id tried, so the error path can report which view was absent.
        int id;
        id = R.id.ll_28181_left;
        LinearLayout ll28181Left = rootView.findViewById(id);
        if (ll28181Left != null) {
            // Not a lookup: the root is reused as rl28181, so it cannot be missing, but a root
            // that is not a RelativeLayout throws ClassCastException here. That happens only after
            // ll_28181_left has been found.
            RelativeLayout rl28181 = (RelativeLayout) rootView;
            id = R.id.rl_dev_info;
            // The field name says "rl" but the view is read as a LinearLayout, so the layout must
            // declare rl_dev_info with a LinearLayout type.
            LinearLayout rlDevInfo = rootView.findViewById(id);
            if (rlDevInfo != null) {
                id = R.id.tv_ac_type;
                TextView tvAcType = rootView.findViewById(id);
                if (tvAcType != null) {
                    id = R.id.tv_device_id;
                    TextView tvDeviceId = rootView.findViewById(id);
                    if (tvDeviceId != null) {
                        id = R.id.tv_device_name;
                        TextView tvDeviceName = rootView.findViewById(id);
                        if (tvDeviceName != null) {
                            id = R.id.tv_lens_id;
                            TextView tvLensId = rootView.findViewById(id);
                            if (tvLensId != null) {
                                id = R.id.tv_reg_pwd;
                                TextView tvRegPwd = rootView.findViewById(id);
                                if (tvRegPwd != null) {
                                    id = R.id.tv_server_id;
                                    TextView tvServerId = rootView.findViewById(id);
                                    if (tvServerId != null) {
                                        id = R.id.tv_server_ip_port;
                                        TextView tvServerIpPort = rootView.findViewById(id);
                                        if (tvServerIpPort != null) {
                                            id = R.id.tv_sip_domain;
                                            TextView tvSipDomain = rootView.findViewById(id);
                                            if (tvSipDomain != null) {
                                                // The cast root is passed first as rootView and
                                                // again as rl28181, so getRoot() and rl28181 return
                                                // the same instance.
                                                return new Item28181Binding(rl28181, ll28181Left,
                                                        rl28181, rlDevInfo, tvAcType, tvDeviceId,
                                                        tvDeviceName, tvLensId, tvRegPwd, tvServerId, tvServerIpPort,
                                                        tvSipDomain);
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
        // Reached when any of the ten lookups returns null. If tv_reg_pwd is absent, id still
        // equals R.id.tv_reg_pwd, and that resource's full name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning keeps every @NonNull field of a returned binding set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
