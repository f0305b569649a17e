/*
 * Binds the views of the batch cloud-configuration layout into one object of typed, final
 * references, so callers can reach them without repeated lookups. A caller either calls inflate,
 * which inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind resolves thirteen required ids in a fixed order and wraps the two
 * included sub-layouts in their own binding types. It fails with a NullPointerException that names
 * the first id it cannot find; once built, the object only returns the references it was given.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.sdc.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import unnamed.BindingRoot;

public final class ActivityCloudConfigBatchBinding implements BindingRoot {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwButton btSaveOsdConfig;

  /**
   * Held as a nested binding built by LayoutTitleBinding.bind on the view found under in_title,
   * not as a bare View.
   */
  @NonNull
  public final LayoutTitleBinding inTitle;

  @NonNull
  public final LinearLayout llCloudConfig;

  /**
   * Also a nested binding, built by PlatConfig28181BatchBinding.bind on the view found under
   * ll_cloud_config_28181_batch.
   */
  @NonNull
  public final PlatConfig28181BatchBinding llCloudConfig28181Batch;

  @NonNull
  public final LinearLayout llConfig28181;

  @NonNull
  public final LinearLayout llConfigHwSdk;

  @NonNull
  public final RecyclerView rvConfigs;

  @NonNull
  public final HwSwitch swEnable28181;

  @NonNull
  public final HwSwitch swEnableHwSdk;

  @NonNull
  public final TextView tvAccessMode28181;

  @NonNull
  public final TextView tvAccessModeHwSdk;

  @NonNull
  public final TextView tvAccessTypeLabel;

  @NonNull
  public final TextView tvChooseFile;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private ActivityCloudConfigBatchBinding(@NonNull LinearLayout rootView,
      @NonNull HwButton btSaveOsdConfig, @NonNull LayoutTitleBinding inTitle,
      @NonNull LinearLayout llCloudConfig, @NonNull PlatConfig28181BatchBinding llCloudConfig28181Batch,
      @NonNull LinearLayout llConfig28181, @NonNull LinearLayout llConfigHwSdk,
      @NonNull RecyclerView rvConfigs, @NonNull HwSwitch swEnable28181,
      @NonNull HwSwitch swEnableHwSdk, @NonNull TextView tvAccessMode28181,
      @NonNull TextView tvAccessModeHwSdk, @NonNull TextView tvAccessTypeLabel,
      @NonNull TextView tvChooseFile) {
    this.rootView = rootView;
    this.btSaveOsdConfig = btSaveOsdConfig;
    this.inTitle = inTitle;
    this.llCloudConfig = llCloudConfig;
    this.llCloudConfig28181Batch = llCloudConfig28181Batch;
    this.llConfig28181 = llConfig28181;
    this.llConfigHwSdk = llConfigHwSdk;
    this.rvConfigs = rvConfigs;
    this.swEnable28181 = swEnable28181;
    this.swEnableHwSdk = swEnableHwSdk;
    this.tvAccessMode28181 = tvAccessMode28181;
    this.tvAccessModeHwSdk = tvAccessModeHwSdk;
    this.tvAccessTypeLabel = tvAccessTypeLabel;
    this.tvChooseFile = tvChooseFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudConfigBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudConfigBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards. With attach
    // set to true, LayoutInflater would return the parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_cloud_config_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudConfigBatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on null, so lookups run in
    // declaration order and only the first missing view is reported. For example, if
    // bt_save_osd_config and tv_choose_file are both absent, the error names bt_save_osd_config.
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

      id = R.id.ll_cloud_config_28181_batch;
      View llCloudConfig28181Batch = rootView.findViewById(id);
      if (llCloudConfig28181Batch == null) {
        break missingId;
      }
      PlatConfig28181BatchBinding binding_llCloudConfig28181Batch = PlatConfig28181BatchBinding.bind(llCloudConfig28181Batch);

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

      id = R.id.rv_configs;
      RecyclerView rvConfigs = rootView.findViewById(id);
      if (rvConfigs == null) {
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

      id = R.id.tv_access_type_label;
      TextView tvAccessTypeLabel = rootView.findViewById(id);
      if (tvAccessTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_choose_file;
      TextView tvChooseFile = rootView.findViewById(id);
      if (tvChooseFile == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every constructor argument is
      // non-null.
      return new ActivityCloudConfigBatchBinding((LinearLayout) rootView, btSaveOsdConfig,
          binding_inTitle, llCloudConfig, binding_llCloudConfig28181Batch, llConfig28181,
          llConfigHwSdk, rvConfigs, swEnable28181, swEnableHwSdk, tvAccessMode28181,
          tvAccessModeHwSdk, tvAccessTypeLabel, tvChooseFile);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name, so the
    // message ends in something like id/tv_choose_file rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
