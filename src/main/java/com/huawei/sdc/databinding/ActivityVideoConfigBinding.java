/*
 * Gives typed access to the views of the activity_video_config layout: a save button, the included
 * title, nine row containers, a switch, text views and three editable fields. Inflate builds the
 * tree from that layout and passes its root to bind. Bind looks up twenty-one required views by ID
 * in a fixed order and passes them to the private constructor. The first ID it cannot find ends
 * the lookups and is reported in a NullPointerException, so a binding is never returned with a
 * null view.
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
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import unnamed.BindingRoot;

/**
 * {@link ActivityVideoConfigBinding} <br>
 * 码流设置界面
 *
 */
public final class ActivityVideoConfigBinding implements BindingRoot {
  /**
   * Root of the bound tree, set to the view given to bind after it is cast to LinearLayout;
   * getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwButton btSaveVideoConfig;

  /**
   * Nested binding for the included title; bind finds the include as a plain View under in_title
   * and passes it to LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding inTitle;

  /**
   * Nine row containers; bind checks them in the declared order, from llBitRateType through
   * llResolution, after the save button and the title.
   */
  @NonNull
  public final LinearLayout llBitRateType;

  @NonNull
  public final LinearLayout llBitStreamType;

  @NonNull
  public final LinearLayout llCorridorOrientation;

  @NonNull
  public final LinearLayout llEncodingFormat;

  @NonNull
  public final LinearLayout llFrameInterval;

  @NonNull
  public final LinearLayout llFrameRate;

  @NonNull
  public final LinearLayout llFrameRateUpLimit;

  @NonNull
  public final LinearLayout llMirrorType;

  @NonNull
  public final LinearLayout llResolution;

  /**
   * The only switch in the layout, looked up right after the last row container.
   */
  @NonNull
  public final HwSwitch switchCorridorMode;

  @NonNull
  public final TextView tvBitRateTitle;

  @NonNull
  public final TextView tvBitRateType;

  /**
   * Declared as EditText despite the tv prefix, as are tvFrameInterval and tvFrameRate, so these
   * three fields accept user input while the other tv fields are plain TextViews.
   */
  @NonNull
  public final EditText tvBitRateUpLimit;

  @NonNull
  public final TextView tvBitStreamType;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final EditText tvFrameInterval;

  @NonNull
  public final EditText tvFrameRate;

  @NonNull
  public final TextView tvMirrorType;

  @NonNull
  public final TextView tvResolution;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityVideoConfigBinding(@NonNull LinearLayout rootView,
      @NonNull HwButton btSaveVideoConfig, @NonNull LayoutTitleBinding inTitle,
      @NonNull LinearLayout llBitRateType, @NonNull LinearLayout llBitStreamType,
      @NonNull LinearLayout llCorridorOrientation, @NonNull LinearLayout llEncodingFormat,
      @NonNull LinearLayout llFrameInterval, @NonNull LinearLayout llFrameRate,
      @NonNull LinearLayout llFrameRateUpLimit, @NonNull LinearLayout llMirrorType,
      @NonNull LinearLayout llResolution, @NonNull HwSwitch switchCorridorMode,
      @NonNull TextView tvBitRateTitle, @NonNull TextView tvBitRateType,
      @NonNull EditText tvBitRateUpLimit, @NonNull TextView tvBitStreamType,
      @NonNull TextView tvEncodingFormat, @NonNull EditText tvFrameInterval,
      @NonNull EditText tvFrameRate, @NonNull TextView tvMirrorType, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.btSaveVideoConfig = btSaveVideoConfig;
    this.inTitle = inTitle;
    this.llBitRateType = llBitRateType;
    this.llBitStreamType = llBitStreamType;
    this.llCorridorOrientation = llCorridorOrientation;
    this.llEncodingFormat = llEncodingFormat;
    this.llFrameInterval = llFrameInterval;
    this.llFrameRate = llFrameRate;
    this.llFrameRateUpLimit = llFrameRateUpLimit;
    this.llMirrorType = llMirrorType;
    this.llResolution = llResolution;
    this.switchCorridorMode = switchCorridorMode;
    this.tvBitRateTitle = tvBitRateTitle;
    this.tvBitRateType = tvBitRateType;
    this.tvBitRateUpLimit = tvBitRateUpLimit;
    this.tvBitStreamType = tvBitStreamType;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFrameInterval = tvFrameInterval;
    this.tvFrameRate = tvFrameRate;
    this.tvMirrorType = tvMirrorType;
    this.tvResolution = tvResolution;
  }

  /**
   * Returns the LinearLayout passed to bind; after inflate with attachToParent true, it is the
   * view already added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the root stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityVideoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below throws a
   * NullPointerException on a null parent.
   */
  @NonNull
  public static ActivityVideoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of parent; parent still
    // supplies layout params, and attachment happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_video_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while root remains added to parent.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a LinearLayout holding every required ID;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActivityVideoConfigBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out to the throw after this block; only the return inside it
    // exits normally.
    missingId: {
      id = R.id.bt_save_video_config;
      HwButton btSaveVideoConfig = rootView.findViewById(id);
      if (btSaveVideoConfig == null) {
        break missingId;
      }

      // Found as a plain View and bound right away through LayoutTitleBinding.bind, before the row
      // containers are looked up.
      id = R.id.in_title;
      View inTitle = rootView.findViewById(id);
      if (inTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

      id = R.id.ll_bit_rate_type;
      LinearLayout llBitRateType = rootView.findViewById(id);
      if (llBitRateType == null) {
        break missingId;
      }

      id = R.id.ll_bit_stream_type;
      LinearLayout llBitStreamType = rootView.findViewById(id);
      if (llBitStreamType == null) {
        break missingId;
      }

      id = R.id.ll_corridor_orientation;
      LinearLayout llCorridorOrientation = rootView.findViewById(id);
      if (llCorridorOrientation == null) {
        break missingId;
      }

      id = R.id.ll_encoding_format;
      LinearLayout llEncodingFormat = rootView.findViewById(id);
      if (llEncodingFormat == null) {
        break missingId;
      }

      id = R.id.ll_frame_interval;
      LinearLayout llFrameInterval = rootView.findViewById(id);
      if (llFrameInterval == null) {
        break missingId;
      }

      id = R.id.ll_frame_rate;
      LinearLayout llFrameRate = rootView.findViewById(id);
      if (llFrameRate == null) {
        break missingId;
      }

      id = R.id.ll_frame_rate_up_limit;
      LinearLayout llFrameRateUpLimit = rootView.findViewById(id);
      if (llFrameRateUpLimit == null) {
        break missingId;
      }

      id = R.id.ll_mirror_type;
      LinearLayout llMirrorType = rootView.findViewById(id);
      if (llMirrorType == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      LinearLayout llResolution = rootView.findViewById(id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.switch_corridor_mode;
      HwSwitch switchCorridorMode = rootView.findViewById(id);
      if (switchCorridorMode == null) {
        break missingId;
      }

      id = R.id.tv_bit_rate_title;
      TextView tvBitRateTitle = rootView.findViewById(id);
      if (tvBitRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_bit_rate_type;
      TextView tvBitRateType = rootView.findViewById(id);
      if (tvBitRateType == null) {
        break missingId;
      }

      // Retrieved as an EditText even though its ID has a tv prefix; if the layout declared a
      // plain TextView under this ID, the assignment would fail with a ClassCastException rather
      // than a null.
      id = R.id.tv_bit_rate_up_limit;
      EditText tvBitRateUpLimit = rootView.findViewById(id);
      if (tvBitRateUpLimit == null) {
        break missingId;
      }

      id = R.id.tv_bit_stream_type;
      TextView tvBitStreamType = rootView.findViewById(id);
      if (tvBitStreamType == null) {
        break missingId;
      }

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = rootView.findViewById(id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tv_frame_interval;
      EditText tvFrameInterval = rootView.findViewById(id);
      if (tvFrameInterval == null) {
        break missingId;
      }

      id = R.id.tv_frame_rate;
      EditText tvFrameRate = rootView.findViewById(id);
      if (tvFrameRate == null) {
        break missingId;
      }

      id = R.id.tv_mirror_type;
      TextView tvMirrorType = rootView.findViewById(id);
      if (tvMirrorType == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = rootView.findViewById(id);
      if (tvResolution == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the LinearLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new ActivityVideoConfigBinding((LinearLayout) rootView, btSaveVideoConfig,
          binding_inTitle, llBitRateType, llBitStreamType, llCorridorOrientation, llEncodingFormat,
          llFrameInterval, llFrameRate, llFrameRateUpLimit, llMirrorType, llResolution,
          switchCorridorMode, tvBitRateTitle, tvBitRateType, tvBitRateUpLimit, tvBitStreamType,
          tvEncodingFormat, tvFrameInterval, tvFrameRate, tvMirrorType, tvResolution);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing switch
    // is reported as its switch_corridor_mode entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the first missing ID, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
