/*
 * Binds the plat_config_28181_batch layout: a LinearLayout root containing six LinearLayouts, five
 * TextViews and four EditTexts. inflate creates the tree from the resource and passes it to bind,
 * which finds the fifteen children by id and hands them to the private constructor. getRoot
 * exposes the root, and the class keeps no other state. A missing child makes bind throw, so a
 * returned binding has every field set.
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

import unnamed.BindingRoot;

public final class PlatConfig28181BatchBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llByteCodeIndex;

  @NonNull
  public final LinearLayout llEncryptionType;

  @NonNull
  public final LinearLayout llMoreConfig;

  @NonNull
  public final LinearLayout llProtocolVersion;

  @NonNull
  public final LinearLayout llTransportProtocol;

  @NonNull
  public final LinearLayout llVideoStreamType;

  @NonNull
  public final TextView tvByteStreamIndex;

  @NonNull
  public final TextView tvEncryptionType;

  /**
   * One of four EditText fields among the tv-named ones; bind assigns the findViewById result to
   * EditText, so a layout that puts a plain TextView at this id fails with ClassCastException.
   */
  @NonNull
  public final EditText tvHeartbeatInterval;

  @NonNull
  public final EditText tvLocalSipPort;

  @NonNull
  public final EditText tvMaxHeartbeatCount;

  @NonNull
  public final TextView tvProtocolVersion;

  @NonNull
  public final EditText tvRegistryValidPeriod;

  @NonNull
  public final TextView tvTransportProtocol;

  @NonNull
  public final TextView tvVideoStreamType;

  /**
   * Takes the views in the same order bind passes them; with many parameters of one type,
   * reordering only one side would still compile yet attach views to the wrong fields.
   */
  private PlatConfig28181BatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llByteCodeIndex, @NonNull LinearLayout llEncryptionType,
      @NonNull LinearLayout llMoreConfig, @NonNull LinearLayout llProtocolVersion,
      @NonNull LinearLayout llTransportProtocol, @NonNull LinearLayout llVideoStreamType,
      @NonNull TextView tvByteStreamIndex, @NonNull TextView tvEncryptionType,
      @NonNull EditText tvHeartbeatInterval, @NonNull EditText tvLocalSipPort,
      @NonNull EditText tvMaxHeartbeatCount, @NonNull TextView tvProtocolVersion,
      @NonNull EditText tvRegistryValidPeriod, @NonNull TextView tvTransportProtocol,
      @NonNull TextView tvVideoStreamType) {
    this.rootView = rootView;
    this.llByteCodeIndex = llByteCodeIndex;
    this.llEncryptionType = llEncryptionType;
    this.llMoreConfig = llMoreConfig;
    this.llProtocolVersion = llProtocolVersion;
    this.llTransportProtocol = llTransportProtocol;
    this.llVideoStreamType = llVideoStreamType;
    this.tvByteStreamIndex = tvByteStreamIndex;
    this.tvEncryptionType = tvEncryptionType;
    this.tvHeartbeatInterval = tvHeartbeatInterval;
    this.tvLocalSipPort = tvLocalSipPort;
    this.tvMaxHeartbeatCount = tvMaxHeartbeatCount;
    this.tvProtocolVersion = tvProtocolVersion;
    this.tvRegistryValidPeriod = tvRegistryValidPeriod;
    this.tvTransportProtocol = tvTransportProtocol;
    this.tvVideoStreamType = tvVideoStreamType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatConfig28181BatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater for layout parameters but attaches separately with addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PlatConfig28181BatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plat_config_28181_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run top to bottom, each followed by a null check that breaks out of the
   * labeled block. Because id is reassigned before each lookup, the value reaching the throw
   * belongs to the first view not found. If ll_more_config is absent, for example, the first two
   * lookups succeed and the third ends the block.
   */
  @NonNull
  public static PlatConfig28181BatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_byte_code_index;
      LinearLayout llByteCodeIndex = rootView.findViewById(id);
      if (llByteCodeIndex == null) {
        break missingId;
      }

      id = R.id.ll_encryption_type;
      LinearLayout llEncryptionType = rootView.findViewById(id);
      if (llEncryptionType == null) {
        break missingId;
      }

      id = R.id.ll_more_config;
      LinearLayout llMoreConfig = rootView.findViewById(id);
      if (llMoreConfig == null) {
        break missingId;
      }

      id = R.id.ll_protocol_version;
      LinearLayout llProtocolVersion = rootView.findViewById(id);
      if (llProtocolVersion == null) {
        break missingId;
      }

      id = R.id.ll_transport_protocol;
      LinearLayout llTransportProtocol = rootView.findViewById(id);
      if (llTransportProtocol == null) {
        break missingId;
      }

      id = R.id.ll_video_stream_type;
      LinearLayout llVideoStreamType = rootView.findViewById(id);
      if (llVideoStreamType == null) {
        break missingId;
      }

      id = R.id.tv_byte_stream_index;
      TextView tvByteStreamIndex = rootView.findViewById(id);
      if (tvByteStreamIndex == null) {
        break missingId;
      }

      id = R.id.tv_encryption_type;
      TextView tvEncryptionType = rootView.findViewById(id);
      if (tvEncryptionType == null) {
        break missingId;
      }

      id = R.id.tv_heartbeat_interval;
      EditText tvHeartbeatInterval = rootView.findViewById(id);
      if (tvHeartbeatInterval == null) {
        break missingId;
      }

      id = R.id.tv_local_sip_port;
      EditText tvLocalSipPort = rootView.findViewById(id);
      if (tvLocalSipPort == null) {
        break missingId;
      }

      id = R.id.tv_max_heartbeat_count;
      EditText tvMaxHeartbeatCount = rootView.findViewById(id);
      if (tvMaxHeartbeatCount == null) {
        break missingId;
      }

      id = R.id.tv_protocol_version;
      TextView tvProtocolVersion = rootView.findViewById(id);
      if (tvProtocolVersion == null) {
        break missingId;
      }

      id = R.id.tv_registry_valid_period;
      EditText tvRegistryValidPeriod = rootView.findViewById(id);
      if (tvRegistryValidPeriod == null) {
        break missingId;
      }

      id = R.id.tv_transport_protocol;
      TextView tvTransportProtocol = rootView.findViewById(id);
      if (tvTransportProtocol == null) {
        break missingId;
      }

      id = R.id.tv_video_stream_type;
      TextView tvVideoStreamType = rootView.findViewById(id);
      if (tvVideoStreamType == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on the root itself; a differently typed
      // root throws ClassCastException here, after all children were found.
      return new PlatConfig28181BatchBinding((LinearLayout) rootView, llByteCodeIndex,
          llEncryptionType, llMoreConfig, llProtocolVersion, llTransportProtocol,
          llVideoStreamType, tvByteStreamIndex, tvEncryptionType, tvHeartbeatInterval,
          tvLocalSipPort, tvMaxHeartbeatCount, tvProtocolVersion, tvRegistryValidPeriod,
          tvTransportProtocol, tvVideoStreamType);
    }
    // Reached only through break; getResourceName renders the id as its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
