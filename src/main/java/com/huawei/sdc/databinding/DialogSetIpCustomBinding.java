/*
 * Binds the views of the custom IP-settings dialog layout into one object of typed, non-null
 * fields. Callers either call inflate, which builds the layout and then delegates to bind, or call
 * bind directly on a view tree they already have. The bind method looks up each required child by
 * id in a fixed order and stops at the first one that is missing. It throws with that child's
 * resource name, so a returned binding always has every field set. Instances hold only references
 * to views that belong to the caller's tree and keep no other state.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;
import com.huawei.sdc.customview.CustomEtIp;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import unnamed.BindingRoot;

/**
 * The type Dialog set ip custom binding.
 */
public final class DialogSetIpCustomBinding implements BindingRoot {
    /**
     * The Root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Cus set ip s gateway.
     */
    @NonNull
    public final CustomEtIp cusSetIpSGateway;

    /**
     * The Cus set ip s ip.
     */
    @NonNull
    public final CustomEtIp cusSetIpSIp;

    /**
     * The Cus set ip s mask.
     */
    @NonNull
    public final CustomEtIp cusSetIpSMask;

    /**
     * The Et set ip pd.
     */
    @NonNull
    public final EditText etSetIpPd;

    /**
     * The In title.
     */
    @NonNull
    public final LayoutTitleBinding inTitle;

    /**
     * The Iv set ip tip.
     */
    @NonNull
    public final ImageView ivSetIpTip;

    /**
     * The Iv set ip tip 2.
     */
    @NonNull
    public final ImageView ivSetIpTip2;

    /**
     * The Rl bottom set ip.
     */
    @NonNull
    public final RelativeLayout rlBottomSetIp;

    /**
     * The Rl ip part.
     */
    @NonNull
    public final RelativeLayout rlIpPart;

    /**
     * The Sw enable dhcp.
     */
    @NonNull
    public final HwSwitch swEnableDhcp;

    /**
     * The Tv dhcp.
     */
    @NonNull
    public final TextView tvDhcp;

    /**
     * The Tv ip part.
     */
    @NonNull
    public final TextView tvIpPart;

    /**
     * The Tv set ip btn.
     */
    @NonNull
    public final TextView tvSetIpBtn;

    /**
     * The Tv set ip s gateway label.
     */
    @NonNull
    public final TextView tvSetIpSGatewayLabel;

    /**
     * The Tv set ip s ip label.
     */
    @NonNull
    public final TextView tvSetIpSIpLabel;

    /**
     * The Tv set ip s mask label.
     */
    @NonNull
    public final TextView tvSetIpSMaskLabel;

    /**
     * The Tv set ip s pwd label.
     */
    @NonNull
    public final TextView tvSetIpSPwdLabel;

    private DialogSetIpCustomBinding(@NonNull RelativeLayout rootView, @NonNull CustomEtIp cusSetIpSGateway,
                                     @NonNull CustomEtIp cusSetIpSIp, @NonNull CustomEtIp cusSetIpSMask, @NonNull EditText etSetIpPd,
                                     @NonNull LayoutTitleBinding inTitle, @NonNull ImageView ivSetIpTip,
                                     @NonNull ImageView ivSetIpTip2, @NonNull RelativeLayout rlBottomSetIp,
                                     @NonNull RelativeLayout rlIpPart, @NonNull HwSwitch swEnableDhcp, @NonNull TextView tvDhcp,
                                     @NonNull TextView tvIpPart, @NonNull TextView tvSetIpBtn,
                                     @NonNull TextView tvSetIpSGatewayLabel, @NonNull TextView tvSetIpSIpLabel,
                                     @NonNull TextView tvSetIpSMaskLabel, @NonNull TextView tvSetIpSPwdLabel) {
        // Stores references only; the binding does not own or detach the views, so they live as
        // long as the tree they came from.
        this.rootView = rootView;
        this.cusSetIpSGateway = cusSetIpSGateway;
        this.cusSetIpSIp = cusSetIpSIp;
        this.cusSetIpSMask = cusSetIpSMask;
        this.etSetIpPd = etSetIpPd;
        this.inTitle = inTitle;
        this.ivSetIpTip = ivSetIpTip;
        this.ivSetIpTip2 = ivSetIpTip2;
        this.rlBottomSetIp = rlBottomSetIp;
        this.rlIpPart = rlIpPart;
        this.swEnableDhcp = swEnableDhcp;
        this.tvDhcp = tvDhcp;
        this.tvIpPart = tvIpPart;
        this.tvSetIpBtn = tvSetIpBtn;
        this.tvSetIpSGatewayLabel = tvSetIpSGatewayLabel;
        this.tvSetIpSIpLabel = tvSetIpSIpLabel;
        this.tvSetIpSMaskLabel = tvSetIpSMaskLabel;
        this.tvSetIpSPwdLabel = tvSetIpSPwdLabel;
    }

    /**
     * Satisfies the shared BindingRoot contract, so generic code can reach the top view without
     * knowing the concrete binding type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same object bind received, narrowed to RelativeLayout; for inflate it is the
        // freshly inflated top of dialog_set_ip_custom.
        return rootView;
    }

    /**
     * Inflate dialog set ip custom binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param attachToParent the attach to parent
     * @return the dialog set ip custom binding
     */
    @NonNull
    public static DialogSetIpCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attach is false
        // because inflate with attach true returns the parent rather than the new view, and bind
        // needs the new view.
        View root = inflater.inflate(R.layout.dialog_set_ip_custom, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The views are found by searching the inflated subtree, so binding gives the same result
        // whether or not the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Inflate dialog set ip custom binding.
     *
     * @param inflater the inflater
     * @return the dialog set ip custom binding
     */
    @NonNull
    public static DialogSetIpCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_* attributes are not turned into params until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Bind dialog set ip custom binding.
     *
     * @param rootView the root view
     * @return the dialog set ip custom binding
     */
    @NonNull
    public static DialogSetIpCustomBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so when a lookup fails the code after the
        // nested ifs still knows which view was missing.
        int id;
        id = R.id.cus_set_ip_s_gateway;
        // findViewById searches the root and all of its descendants, so a required view may sit at
        // any depth of the layout.
        CustomEtIp cusSetIpSGateway = rootView.findViewById(id);
        if (cusSetIpSGateway != null) {
            id = R.id.cus_set_ip_s_ip;
            CustomEtIp cusSetIpSIp = rootView.findViewById(id);
            if (cusSetIpSIp != null) {
                id = R.id.cus_set_ip_s_mask;
                CustomEtIp cusSetIpSMask = rootView.findViewById(id);
                if (cusSetIpSMask != null) {
                    id = R.id.et_set_ip_pd;
                    EditText etSetIpPd = rootView.findViewById(id);
                    if (etSetIpPd != null) {
                        id = R.id.in_title;
                        // Looked up as a plain View because this id marks an included sub-layout,
                        // which gets its own binding class instead of a widget type.
                        View inTitle = rootView.findViewById(id);
                        if (inTitle != null) {
                            // The nested binding, not the raw view, is stored in inTitle, so
                            // callers reach the title's children through LayoutTitleBinding's
                            // fields.
                            LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);
                            id = R.id.iv_set_ip_tip;
                            ImageView ivSetIpTip = rootView.findViewById(id);
                            if (ivSetIpTip != null) {
                                id = R.id.iv_set_ip_tip2;
                                ImageView ivSetIpTip2 = rootView.findViewById(id);
                                if (ivSetIpTip2 != null) {
                                    id = R.id.rl_bottom_set_ip;
                                    RelativeLayout rlBottomSetIp = rootView.findViewById(id);
                                    if (rlBottomSetIp != null) {
                                        id = R.id.rl_ip_part;
                                        RelativeLayout rlIpPart = rootView.findViewById(id);
                                        if (rlIpPart != null) {
                                            id = R.id.sw_enable_dhcp;
                                            // This lookup uses the generic return type of
                                            // findViewById, so a view with this id but a different
                                            // class would fail with ClassCastException here, not
                                            // with the missing-view error below.
                                            HwSwitch swEnableDhcp = rootView.findViewById(id);
                                            if (swEnableDhcp != null) {
                                                id = R.id.tv_dhcp;
                                                TextView tvDhcp = rootView.findViewById(id);
                                                if (tvDhcp != null) {
                                                    id = R.id.tv_ip_part;
                                                    TextView tvIpPart = rootView.findViewById(id);
                                                    if (tvIpPart != null) {
                                                        id = R.id.tv_set_ip_btn;
                                                        TextView tvSetIpBtn = rootView.findViewById(id);
                                                        if (tvSetIpBtn != null) {
                                                            id = R.id.tv_set_ip_s_gateway_label;
                                                            TextView tvSetIpSGatewayLabel = rootView.findViewById(id);
                                                            if (tvSetIpSGatewayLabel != null) {
                                                                id = R.id.tv_set_ip_s_ip_label;
                                                                TextView tvSetIpSIpLabel = rootView.findViewById(id);
                                                                if (tvSetIpSIpLabel != null) {
                                                                    id = R.id.tv_set_ip_s_mask_label;
                                                                    TextView tvSetIpSMaskLabel = rootView.findViewById(id);
                                                                    if (tvSetIpSMaskLabel != null) {
                                                                        id = R.id.tv_set_ip_s_pwd_label;
                                                                        TextView tvSetIpSPwdLabel = rootView.findViewById(id);
                                                                        if (tvSetIpSPwdLabel != null) {
                                                                            // The cast means bind also needs the passed root
                                                                            // itself to be a RelativeLayout; any other root type
                                                                            // throws ClassCastException even when every child is
                                                                            // present.
                                                                            return new DialogSetIpCustomBinding(
                                                                                    (RelativeLayout) rootView,
                                                                                    cusSetIpSGateway,
                                                                                    cusSetIpSIp,
                                                                                    cusSetIpSMask,
                                                                                    etSetIpPd,
                                                                                    binding_inTitle,
                                                                                    ivSetIpTip,
                                                                                    ivSetIpTip2,
                                                                                    rlBottomSetIp,
                                                                                    rlIpPart,
                                                                                    swEnableDhcp,
                                                                                    tvDhcp,
                                                                                    tvIpPart,
                                                                                    tvSetIpBtn,
                                                                                    tvSetIpSGatewayLabel,
                                                                                    tvSetIpSIpLabel,
                                                                                    tvSetIpSMaskLabel,
                                                                                    tvSetIpSPwdLabel);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_dhcp is absent, the ten
        // lookups before it succeed and id is left at R.id.tv_dhcp, so getResourceName gives a
        // full name of the form package:id/tv_dhcp.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the exact missing id instead of returning a partly bound object, so each
        // public field can be used without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
