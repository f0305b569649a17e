/*
 * Gives typed access to the views of R.layout.activity_main_sdc, including a RecyclerView, a
 * SmartRefreshLayout and an included title bar. Either inflate overload inflates that layout and
 * passes the root to bind, which can also take a view inflated elsewhere. bind looks up each
 * required child by ID, wraps the title include in a LayoutTitleBinding, and throws a
 * NullPointerException naming the first missing ID. Only after all lookups succeed does it cast
 * the root to RelativeLayout and build the instance.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingRoot;

public final class ActivityMainSdcBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCheckAll;

    /**
     * Holds the nested binding built from the title include, so the title's own views are reached
     * through it.
     */
    @NonNull
    public final LayoutTitleBinding inTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBottomOuter;

    @NonNull
    public final LinearLayout llBottomWf;

    @NonNull
    public final RelativeLayout rlCheckAll;

    @NonNull
    public final RelativeLayout rlEmpty;

    @NonNull
    public final RelativeLayout rlSupportTips;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvActiveWf;

    @NonNull
    public final TextView tvCheckAll;

    @NonNull
    public final TextView tvCloudPlatformWf;

    @NonNull
    public final TextView tvSdcAccount;

    @NonNull
    public final TextView tvSetIp;

    /**
     * Private, so every instance comes from bind. Several parameters share a type (LinearLayout,
     * RelativeLayout, TextView), so bind must pass arguments in exactly this order. A swap would
     * compile and silently bind the wrong views.
     */
    private ActivityMainSdcBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheckAll,
            @NonNull LayoutTitleBinding inTitle, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llBottomOuter, @NonNull LinearLayout llBottomWf,
            @NonNull RelativeLayout rlCheckAll, @NonNull RelativeLayout rlEmpty,
            @NonNull RelativeLayout rlSupportTips, @NonNull RecyclerView rvDevices,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvActive,
            @NonNull TextView tvActiveWf, @NonNull TextView tvCheckAll, @NonNull TextView tvCloudPlatformWf,
            @NonNull TextView tvSdcAccount, @NonNull TextView tvSetIp) {
        this.rootView = rootView;
        this.cbCheckAll = cbCheckAll;
        this.inTitle = inTitle;
        this.llBottom = llBottom;
        this.llBottomOuter = llBottomOuter;
        this.llBottomWf = llBottomWf;
        this.rlCheckAll = rlCheckAll;
        this.rlEmpty = rlEmpty;
        this.rlSupportTips = rlSupportTips;
        this.rvDevices = rvDevices;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvActive = tvActive;
        this.tvActiveWf = tvActiveWf;
        this.tvCheckAll = tvCheckAll;
        this.tvCloudPlatformWf = tvCloudPlatformWf;
        this.tvSdcAccount = tvSdcAccount;
        this.tvSetIp = tvSetIp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainSdcBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainSdcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent, if given, only supplies layout parameters.
        // Attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main_sdc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainSdcBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores its ID in id first, so a break leaves id at the first missing view.
            // Example: if cb_check_all is absent, the very first break fires with id equal to
            // R.id.cb_check_all, and no other view is checked.
            id = R.id.cb_check_all;
            CheckBox cbCheckAll = rootView.findViewById(id);
            if (cbCheckAll == null) {
                break missingId;
            }

            id = R.id.in_title;
            View inTitle = rootView.findViewById(id);
            if (inTitle == null) {
                break missingId;
            }
            // The title binding is built as soon as in_title is found. If a later ID is missing,
            // it is dropped along with everything else when the exception is thrown.
            LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_bottom_outer;
            LinearLayout llBottomOuter = rootView.findViewById(id);
            if (llBottomOuter == null) {
                break missingId;
            }

            id = R.id.ll_bottom_wf;
            LinearLayout llBottomWf = rootView.findViewById(id);
            if (llBottomWf == null) {
                break missingId;
            }

            id = R.id.rl_check_all;
            RelativeLayout rlCheckAll = rootView.findViewById(id);
            if (rlCheckAll == null) {
                break missingId;
            }

            id = R.id.rl_empty;
            RelativeLayout rlEmpty = rootView.findViewById(id);
            if (rlEmpty == null) {
                break missingId;
            }

            id = R.id.rl_support_tips;
            RelativeLayout rlSupportTips = rootView.findViewById(id);
            if (rlSupportTips == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            // findViewById casts to the declared type. A view of another class under rv_devices,
            // or at the other typed lookups such as smart_refresh_layout, throws
            // ClassCastException instead of taking the missing-ID path.
            RecyclerView rvDevices = rootView.findViewById(id);
            if (rvDevices == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_active;
            TextView tvActive = rootView.findViewById(id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tv_active_wf;
            TextView tvActiveWf = rootView.findViewById(id);
            if (tvActiveWf == null) {
                break missingId;
            }

            id = R.id.tv_check_all;
            TextView tvCheckAll = rootView.findViewById(id);
            if (tvCheckAll == null) {
                break missingId;
            }

            id = R.id.tv_cloud_platform_wf;
            TextView tvCloudPlatformWf = rootView.findViewById(id);
            if (tvCloudPlatformWf == null) {
                break missingId;
            }

            id = R.id.tv_sdc_account;
            TextView tvSdcAccount = rootView.findViewById(id);
            if (tvSdcAccount == null) {
                break missingId;
            }

            id = R.id.tv_set_ip;
            TextView tvSetIp = rootView.findViewById(id);
            if (tvSetIp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast comes last, so a root that
            // is not a RelativeLayout is only detected after all children resolve.
            return new ActivityMainSdcBinding((RelativeLayout) rootView, cbCheckAll, binding_inTitle, llBottom,
                                              llBottomOuter, llBottomWf, rlCheckAll, rlEmpty, rlSupportTips, rvDevices,
                                              smartRefreshLayout, tvActive, tvActiveWf, tvCheckAll, tvCloudPlatformWf,
                                              tvSdcAccount, tvSetIp);
        }
        // Resolves the failing ID to its resource name, for example one ending in id/cb_check_all,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
