/*
 * Holds typed references to the fourteen child views of the item_device layout and to its
 * RelativeLayout root. Either inflate overload turns the layout resource into a view tree and
 * passes it to bind, which finds the children by id and calls the private constructor; bind can
 * also be called on a tree inflated elsewhere. A missing child makes bind throw rather than return
 * a partly filled binding, so every public field of a constructed binding is non-null.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class ItemDeviceBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectStatus;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final LinearLayout rlDevInfo;

  @NonNull
  public final RelativeLayout rlDeviceActivatedBg;

  @NonNull
  public final RelativeLayout rlDeviceResultBg;

  @NonNull
  public final TextView tvCbExtra;

  @NonNull
  public final TextView tvDeviceActivated;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvDeviceSVersion;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvMulResult;

  /**
   * Stores views that bind has already checked; the parameter order must match the argument order
   * in bind, because many parameters share a type and a swap would still compile while wiring a
   * view to the wrong field.
   */
  private ItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelectStatus,
      @NonNull ImageView imgDeviceIcon, @NonNull ImageView imgTitleRight,
      @NonNull LinearLayout rlDevInfo, @NonNull RelativeLayout rlDeviceActivatedBg,
      @NonNull RelativeLayout rlDeviceResultBg, @NonNull TextView tvCbExtra,
      @NonNull TextView tvDeviceActivated, @NonNull TextView tvDeviceIp,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceMode,
      @NonNull TextView tvDeviceSVersion, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvMulResult) {
    this.rootView = rootView;
    this.cbSelectStatus = cbSelectStatus;
    this.imgDeviceIcon = imgDeviceIcon;
    this.imgTitleRight = imgTitleRight;
    this.rlDevInfo = rlDevInfo;
    this.rlDeviceActivatedBg = rlDeviceActivatedBg;
    this.rlDeviceResultBg = rlDeviceResultBg;
    this.tvCbExtra = tvCbExtra;
    this.tvDeviceActivated = tvDeviceActivated;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceMode = tvDeviceMode;
    this.tvDeviceSVersion = tvDeviceSVersion;
    this.tvDeviceSn = tvDeviceSn;
    this.tvMulResult = tvMulResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element produce no layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build layout parameters for it, but keeps attachToRoot false
   * and attaches with addView afterwards when asked, so a true attachToParent needs a non-null
   * parent. A layout lacking a required child fails here too, through bind.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order; the first null leaves the labeled block with id on the
   * failed lookup, and no later view is searched. If img_device_icon and tv_mul_result were both
   * missing, the message would name img_device_icon, because it is checked second. findViewById
   * searches rootView and its descendants, so a matching id anywhere in the tree counts.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_select_status;
      CheckBox cbSelectStatus = rootView.findViewById(id);
      if (cbSelectStatus == null) {
        break missingId;
      }

      id = R.id.img_device_icon;
      ImageView imgDeviceIcon = rootView.findViewById(id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      ImageView imgTitleRight = rootView.findViewById(id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.rl_dev_info;
      LinearLayout rlDevInfo = rootView.findViewById(id);
      if (rlDevInfo == null) {
        break missingId;
      }

      id = R.id.rl_device_activated_bg;
      RelativeLayout rlDeviceActivatedBg = rootView.findViewById(id);
      if (rlDeviceActivatedBg == null) {
        break missingId;
      }

      id = R.id.rl_device_result_bg;
      RelativeLayout rlDeviceResultBg = rootView.findViewById(id);
      if (rlDeviceResultBg == null) {
        break missingId;
      }

      id = R.id.tv_cb_extra;
      TextView tvCbExtra = rootView.findViewById(id);
      if (tvCbExtra == null) {
        break missingId;
      }

      id = R.id.tv_device_activated;
      TextView tvDeviceActivated = rootView.findViewById(id);
      if (tvDeviceActivated == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = rootView.findViewById(id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_mode;
      TextView tvDeviceMode = rootView.findViewById(id);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_device_s_version;
      TextView tvDeviceSVersion = rootView.findViewById(id);
      if (tvDeviceSVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_mul_result;
      TextView tvMulResult = rootView.findViewById(id);
      if (tvMulResult == null) {
        break missingId;
      }

      // This cast is the first check of rootView's own type; a root that isn't a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemDeviceBinding((RelativeLayout) rootView, cbSelectStatus, imgDeviceIcon,
          imgTitleRight, rlDevInfo, rlDeviceActivatedBg, rlDeviceResultBg, tvCbExtra,
          tvDeviceActivated, tvDeviceIp, tvDeviceMac, tvDeviceMode, tvDeviceSVersion, tvDeviceSn,
          tvMulResult);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this local
    // and the block label share the name missingId without clashing, because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
