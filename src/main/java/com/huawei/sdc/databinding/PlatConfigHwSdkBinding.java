/*
 * Wraps the plat_config_hw_sdk layout with the same four fields and the same lookup order as the
 * batch binding, differing only in the layout resource inflated. Because R.id names are shared
 * across an app's layouts, the same ID constants serve both. Every field of a returned instance is
 * non-null because bind checks each lookup before construction.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class PlatConfigHwSdkBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final EditText tvAccessIp;

  @NonNull
  public final EditText tvAccessNumber;

  @NonNull
  public final EditText tvAccessPort;

  private PlatConfigHwSdkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull EditText tvAccessIp, @NonNull EditText tvAccessNumber,
      @NonNull EditText tvAccessPort) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.tvAccessIp = tvAccessIp;
    this.tvAccessNumber = tvAccessNumber;
    this.tvAccessPort = tvAccessPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatConfigHwSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatConfigHwSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The root is attached afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.plat_config_hw_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatConfigHwSdkBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted ID, so a break here reports the first missing view in lookup
    // order.
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_access_ip;
      EditText tvAccessIp = rootView.findViewById(id);
      if (tvAccessIp == null) {
        break missingId;
      }

      id = R.id.tv_access_number;
      EditText tvAccessNumber = rootView.findViewById(id);
      if (tvAccessNumber == null) {
        break missingId;
      }

      id = R.id.tv_access_port;
      EditText tvAccessPort = rootView.findViewById(id);
      if (tvAccessPort == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new PlatConfigHwSdkBinding((LinearLayout) rootView, ivScan, tvAccessIp, tvAccessNumber,
          tvAccessPort);
    }
    // Builds the message from the full resource name of the failed ID rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
