/*
 * Binds the item_hwsdk layout: inflate turns the resource into a view tree, and bind collects its
 * RelativeLayout root and four children found by id into final fields. The root itself serves as
 * rl28181, so that field and getRoot return the same object. bind throws when a looked-up child is
 * missing, so a constructed binding holds no null fields.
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

public final class ItemHwsdkBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl28181;

  @NonNull
  public final LinearLayout rlDevInfo;

  @NonNull
  public final TextView tvAcType;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvServerIpPort;

  private ItemHwsdkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl28181,
      @NonNull LinearLayout rlDevInfo, @NonNull TextView tvAcType, @NonNull TextView tvDeviceId,
      @NonNull TextView tvServerIpPort) {
    this.rootView = rootView;
    this.rl28181 = rl28181;
    this.rlDevInfo = rlDevInfo;
    this.tvAcType = tvAcType;
    this.tvDeviceId = tvDeviceId;
    this.tvServerIpPort = tvServerIpPort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHwsdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout parameters, then attaches with addView
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemHwsdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hwsdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rl28181 comes from a cast of rootView rather than a lookup, so it can't raise the missing-view
   * error and id is not set for it. The four findViewById checks run in the order shown, and the
   * first that fails is the one named in the exception.
   */
  @NonNull
  public static ItemHwsdkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      RelativeLayout rl28181 = (RelativeLayout) rootView;

      id = R.id.rl_dev_info;
      LinearLayout rlDevInfo = rootView.findViewById(id);
      if (rlDevInfo == null) {
        break missingId;
      }

      id = R.id.tv_ac_type;
      TextView tvAcType = rootView.findViewById(id);
      if (tvAcType == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_server_ip_port;
      TextView tvServerIpPort = rootView.findViewById(id);
      if (tvServerIpPort == null) {
        break missingId;
      }

      return new ItemHwsdkBinding((RelativeLayout) rootView, rl28181, rlDevInfo, tvAcType,
          tvDeviceId, tvServerIpPort);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
