/*
 * Wraps the view tree of the activity_default_param_update layout and exposes its required
 * children as non-null typed fields. Either inflate overload leads to bind, which looks up every
 * required ID in order and wraps the included title in a LayoutTitleBinding. Only after that does
 * bind call the private constructor. The first missing ID stops the lookups and is reported by
 * name in a NullPointerException, so a half-filled binding is never returned. Most tv-prefixed
 * fields are EditText, so the caller can read their entered values straight from the binding.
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
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import unnamed.BindingRoot;

public final class ActivityDefaultParamUpdateBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as the UI kit button class rather than a platform Button, so the element with this ID
     * must be that class or a subclass of it.
     */
    @NonNull
    public final HwButton btSaveConfig;
    @NonNull
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final LinearLayout llCarrier;
    @NonNull
    public final LinearLayout llCarrierConfig;
    @NonNull
    public final LinearLayout llDefaultParam;
    @NonNull
    public final LinearLayout llParam28181;
    @NonNull
    public final LinearLayout llParamHwSdk;
    @NonNull
    public final LinearLayout llProvince;
    /**
     * EditText despite the tv prefix; tvCarrier and tvProvince are the only plain TextView fields
     * among the tv-prefixed ones.
     */
    @NonNull
    public final EditText tvAccessIp;
    @NonNull
    public final EditText tvAccessPort;
    @NonNull
    public final TextView tvCarrier;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final EditText tvSipServerAddress;
    @NonNull
    public final EditText tvSipServerDomain;
    @NonNull
    public final EditText tvSipServerId;
    @NonNull
    public final EditText tvSipServerPort;

    private ActivityDefaultParamUpdateBinding(@NonNull LinearLayout rootView, @NonNull HwButton btSaveConfig,
            @NonNull LayoutTitleBinding inTitle, @NonNull LinearLayout llCarrier, @NonNull LinearLayout llCarrierConfig,
            @NonNull LinearLayout llDefaultParam, @NonNull LinearLayout llParam28181, @NonNull LinearLayout llParamHwSdk,
            @NonNull LinearLayout llProvince, @NonNull EditText tvAccessIp, @NonNull EditText tvAccessPort,
            @NonNull TextView tvCarrier, @NonNull TextView tvProvince, @NonNull EditText tvSipServerAddress,
            @NonNull EditText tvSipServerDomain, @NonNull EditText tvSipServerId, @NonNull EditText tvSipServerPort) {
        this.rootView = rootView;
        this.btSaveConfig = btSaveConfig;
        this.inTitle = inTitle;
        this.llCarrier = llCarrier;
        this.llCarrierConfig = llCarrierConfig;
        this.llDefaultParam = llDefaultParam;
        this.llParam28181 = llParam28181;
        this.llParamHwSdk = llParamHwSdk;
        this.llProvince = llProvince;
        this.tvAccessIp = tvAccessIp;
        this.tvAccessPort = tvAccessPort;
        this.tvCarrier = tvCarrier;
        this.tvProvince = tvProvince;
        this.tvSipServerAddress = tvSipServerAddress;
        this.tvSipServerDomain = tvSipServerDomain;
        this.tvSipServerId = tvSipServerId;
        this.tvSipServerPort = tvSipServerPort;
    }

    /**
     * Inflates with no parent, so layout attributes on the root element are ignored; it suits
     * setContentView, which applies its own parameters.
     */
    @NonNull
    public static ActivityDefaultParamUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDefaultParamUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects;
        // parent is used here only to build layout parameters, and when attachToParent is true it
        // must not be null or the addView below throws.
        View root = inflater.inflate(R.layout.activity_default_param_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDefaultParamUpdateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The block can only be left by a return or a break: if ll_province and tv_sip_server_port
        // were both missing, the break at ll_province comes first and only that ID is named.
        missingId: {
            id = R.id.bt_save_config;
            HwButton btSaveConfig = rootView.findViewById(id);
            if (btSaveConfig == null) {
                break missingId;
            }

            id = R.id.in_title;
            View inTitle = rootView.findViewById(id);
            if (inTitle == null) {
                break missingId;
            }
            // LayoutTitleBinding.bind checks the title's own children and may throw before the
            // remaining lookups here run.
            LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

            id = R.id.ll_carrier;
            LinearLayout llCarrier = rootView.findViewById(id);
            if (llCarrier == null) {
                break missingId;
            }

            id = R.id.ll_carrier_config;
            LinearLayout llCarrierConfig = rootView.findViewById(id);
            if (llCarrierConfig == null) {
                break missingId;
            }

            id = R.id.ll_default_param;
            LinearLayout llDefaultParam = rootView.findViewById(id);
            if (llDefaultParam == null) {
                break missingId;
            }

            id = R.id.ll_param_28181;
            LinearLayout llParam28181 = rootView.findViewById(id);
            if (llParam28181 == null) {
                break missingId;
            }

            id = R.id.ll_param_hw_sdk;
            LinearLayout llParamHwSdk = rootView.findViewById(id);
            if (llParamHwSdk == null) {
                break missingId;
            }

            id = R.id.ll_province;
            LinearLayout llProvince = rootView.findViewById(id);
            if (llProvince == null) {
                break missingId;
            }

            id = R.id.tv_access_ip;
            EditText tvAccessIp = rootView.findViewById(id);
            if (tvAccessIp == null) {
                break missingId;
            }

            id = R.id.tv_access_port;
            EditText tvAccessPort = rootView.findViewById(id);
            if (tvAccessPort == null) {
                break missingId;
            }

            id = R.id.tv_carrier;
            TextView tvCarrier = rootView.findViewById(id);
            if (tvCarrier == null) {
                break missingId;
            }

            id = R.id.tv_province;
            TextView tvProvince = rootView.findViewById(id);
            if (tvProvince == null) {
                break missingId;
            }

            id = R.id.tv_sip_server_address;
            EditText tvSipServerAddress = rootView.findViewById(id);
            if (tvSipServerAddress == null) {
                break missingId;
            }

            id = R.id.tv_sip_server_domain;
            EditText tvSipServerDomain = rootView.findViewById(id);
            if (tvSipServerDomain == null) {
                break missingId;
            }

            id = R.id.tv_sip_server_id;
            EditText tvSipServerId = rootView.findViewById(id);
            if (tvSipServerId == null) {
                break missingId;
            }

            id = R.id.tv_sip_server_port;
            EditText tvSipServerPort = rootView.findViewById(id);
            if (tvSipServerPort == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup; a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new ActivityDefaultParamUpdateBinding((LinearLayout) rootView, btSaveConfig,
                    binding_inTitle, llCarrier, llCarrierConfig, llDefaultParam, llParam28181,
                    llParamHwSdk, llProvince, tvAccessIp, tvAccessPort, tvCarrier, tvProvince,
                    tvSipServerAddress, tvSipServerDomain, tvSipServerId, tvSipServerPort);
        }
        // getResourceName gives the full resource name, such as package:id/tv_access_port, so the
        // message says which element the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Meets BindingRoot with the narrower LinearLayout type and returns the same object bind was
     * given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
