/*
 * Binds the views of the single cloud-configuration layout into one object of typed, final
 * references. A caller either calls inflate, which inflates the layout and passes its root to
 * bind, or calls bind on an existing root. bind resolves eleven required ids in a fixed order and
 * wraps three included sub-layouts in their own binding types: the title, the 28181 platform block
 * and the HwSdk platform block. The first id that cannot be found stops binding with a
 * NullPointerException naming it.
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
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import unnamed.BindingRoot;

public final class ActivityCloudConfigBinding implements BindingRoot {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwButton btSaveOsdConfig;

  @NonNull
  public final LayoutTitleBinding inTitle;

  @NonNull
  public final LinearLayout llCloudConfig;

  /**
   * Nested binding built by PlatConfig28181Binding.bind on the view found under
   * ll_cloud_config_28181.
   */
  @NonNull
  public final PlatConfig28181Binding llCloudConfig28181;

  /**
   * Nested binding built by PlatConfigHwSdkBinding.bind on the view found under
   * ll_cloud_config_hw_sdk.
   */
  @NonNull
  public final PlatConfigHwSdkBinding llCloudConfigHwSdk;

  @NonNull
  public final LinearLayout llConfig28181;

  @NonNull
  public final LinearLayout llConfigHwSdk;

  @NonNull
  public final HwSwitch swEnable28181;

  @NonNull
  public final HwSwitch swEnableHwSdk;

  @NonNull
  public final TextView tvAccessMode28181;

  @NonNull
  public final TextView tvAccessModeHwSdk;

  /**
   * Private, so instances only come from bind after every argument has been checked against null.
   */
  private ActivityCloudConfigBinding(@NonNull LinearLayout rootView,
      @NonNull HwButton btSaveOsdConfig, @NonNull LayoutTitleBinding inTitle,
      @NonNull LinearLayout llCloudConfig, @NonNull PlatConfig28181Binding llCloudConfig28181,
      @NonNull PlatConfigHwSdkBinding llCloudConfigHwSdk, @NonNull LinearLayout llConfig28181,
      @NonNull LinearLayout llConfigHwSdk, @NonNull HwSwitch swEnable28181,
      @NonNull HwSwitch swEnableHwSdk, @NonNull TextView tvAccessMode28181,
      @NonNull TextView tvAccessModeHwSdk) {
    this.rootView = rootView;
    this.btSaveOsdConfig = btSaveOsdConfig;
    this.inTitle = inTitle;
    this.llCloudConfig = llCloudConfig;
    this.llCloudConfig28181 = llCloudConfig28181;
    this.llCloudConfigHwSdk = llCloudConfigHwSdk;
    this.llConfig28181 = llConfig28181;
    this.llConfigHwSdk = llConfigHwSdk;
    this.swEnable28181 = swEnable28181;
    this.swEnableHwSdk = swEnableHwSdk;
    this.tvAccessMode28181 = tvAccessMode28181;
    this.tvAccessModeHwSdk = tvAccessModeHwSdk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually. With attach set to true,
    // LayoutInflater would return the parent, and bind would search and cast that parent instead
    // of the layout root.
    View root = inflater.inflate(R.layout.activity_cloud_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudConfigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every lookup records its id before searching and leaves this block on the first null. For
    // example, if ll_cloud_config_hw_sdk is missing, the eight lookups after it never run and that
    // id alone is reported.
    missingId: {
      id = R.id.bt_save_osd_config;
      HwButton btSaveOsdConfig = rootView.findViewById(id);
      if (btSaveOsdConfig == null) {
        break missingId;
      }

      id = R.id.in_title;
      View inTitle = rootView.findViewById(id);
      if (inTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

      id = R.id.ll_cloud_config;
      LinearLayout llCloudConfig = rootView.findViewById(id);
      if (llCloudConfig == null) {
        break missingId;
      }

      id = R.id.ll_cloud_config_28181;
      View llCloudConfig28181 = rootView.findViewById(id);
      if (llCloudConfig28181 == null) {
        break missingId;
      }
      PlatConfig28181Binding binding_llCloudConfig28181 = PlatConfig28181Binding.bind(llCloudConfig28181);

      id = R.id.ll_cloud_config_hw_sdk;
      View llCloudConfigHwSdk = rootView.findViewById(id);
      if (llCloudConfigHwSdk == null) {
        break missingId;
      }
      PlatConfigHwSdkBinding binding_llCloudConfigHwSdk = PlatConfigHwSdkBinding.bind(llCloudConfigHwSdk);

      id = R.id.ll_config_28181;
      LinearLayout llConfig28181 = rootView.findViewById(id);
      if (llConfig28181 == null) {
        break missingId;
      }

      id = R.id.ll_config_hw_sdk;
      LinearLayout llConfigHwSdk = rootView.findViewById(id);
      if (llConfigHwSdk == null) {
        break missingId;
      }

      id = R.id.sw_enable_28181;
      HwSwitch swEnable28181 = rootView.findViewById(id);
      if (swEnable28181 == null) {
        break missingId;
      }

      id = R.id.sw_enable_hw_sdk;
      HwSwitch swEnableHwSdk = rootView.findViewById(id);
      if (swEnableHwSdk == null) {
        break missingId;
      }

      id = R.id.tv_access_mode_28181;
      TextView tvAccessMode28181 = rootView.findViewById(id);
      if (tvAccessMode28181 == null) {
        break missingId;
      }

      id = R.id.tv_access_mode_hw_sdk;
      TextView tvAccessModeHwSdk = rootView.findViewById(id);
      if (tvAccessModeHwSdk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no constructor argument is null.
      return new ActivityCloudConfigBinding((LinearLayout) rootView, btSaveOsdConfig, binding_inTitle,
          llCloudConfig, binding_llCloudConfig28181, binding_llCloudConfigHwSdk, llConfig28181,
          llConfigHwSdk, swEnable28181, swEnableHwSdk, tvAccessMode28181, tvAccessModeHwSdk);
    }
    // Converts the last recorded id to its package:type/entry resource name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
