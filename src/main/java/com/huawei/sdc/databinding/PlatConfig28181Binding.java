/*
 * Wraps the views of the plat_config_28181 layout in one object whose public final fields give
 * typed access to each input, label and container by ID. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up every required ID in a fixed order and only then calls the private constructor. A
 * missing view stops binding with a NullPointerException naming that ID, so a returned instance
 * never holds a null field.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class PlatConfig28181Binding implements BindingRoot {
  /**
   * Root of the bound tree: the view passed to bind, after its cast to LinearLayout, exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under divider_password satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View dividerPassword;

  @NonNull
  public final ImageView imMoreConfigArrow;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llByteCodeIndex;

  @NonNull
  public final LinearLayout llEncryptionType;

  @NonNull
  public final LinearLayout llMoreConfig;

  @NonNull
  public final LinearLayout llMoreConfigTitle;

  @NonNull
  public final LinearLayout llProtocolVersion;

  @NonNull
  public final LinearLayout llTransportProtocol;

  @NonNull
  public final LinearLayout llVideoStreamType;

  @NonNull
  public final TextView tvByteStreamIndex;

  /**
   * Typed EditText although it shares the tv prefix with the TextView fields. The declared type
   * must match the widget in the layout, because bind assigns the lookup result to this type and a
   * mismatched widget fails there with a ClassCastException.
   */
  @NonNull
  public final EditText tvConfirmPassword;

  @NonNull
  public final TextView tvEncodeId;

  @NonNull
  public final TextView tvEncryptionType;

  @NonNull
  public final EditText tvHeartbeatInterval;

  @NonNull
  public final EditText tvLocalSipPort;

  @NonNull
  public final EditText tvMaxHeartbeatCount;

  /**
   * Plain TextView, not an EditText like the password inputs tvSipPassword and tvConfirmPassword,
   * so only TextView methods are reachable through it.
   */
  @NonNull
  public final TextView tvPasswordInconsistentTips;

  @NonNull
  public final TextView tvProtocolVersion;

  @NonNull
  public final EditText tvRegistryValidPeriod;

  @NonNull
  public final EditText tvSipPassword;

  @NonNull
  public final EditText tvSipServerAddress;

  @NonNull
  public final EditText tvSipServerDomain;

  @NonNull
  public final TextView tvSipServerId;

  @NonNull
  public final EditText tvSipServerPort;

  @NonNull
  public final EditText tvSipUserName;

  @NonNull
  public final TextView tvTransportProtocol;

  @NonNull
  public final EditText tvUserCertificateId;

  @NonNull
  public final TextView tvVideoChannel;

  @NonNull
  public final TextView tvVideoStreamType;

  @NonNull
  public final TextView tvVoiceId;

  @NonNull
  public final TextView tvWaringChannel;

  /**
   * Private so that bind is the only way to build an instance. Bind reaches this call only after
   * every lookup returned non-null, which is what makes the NonNull annotations on each field
   * hold.
   */
  private PlatConfig28181Binding(@NonNull LinearLayout rootView, @NonNull View dividerPassword,
      @NonNull ImageView imMoreConfigArrow, @NonNull ImageView ivScan,
      @NonNull LinearLayout llByteCodeIndex, @NonNull LinearLayout llEncryptionType,
      @NonNull LinearLayout llMoreConfig, @NonNull LinearLayout llMoreConfigTitle,
      @NonNull LinearLayout llProtocolVersion, @NonNull LinearLayout llTransportProtocol,
      @NonNull LinearLayout llVideoStreamType, @NonNull TextView tvByteStreamIndex,
      @NonNull EditText tvConfirmPassword, @NonNull TextView tvEncodeId,
      @NonNull TextView tvEncryptionType, @NonNull EditText tvHeartbeatInterval,
      @NonNull EditText tvLocalSipPort, @NonNull EditText tvMaxHeartbeatCount,
      @NonNull TextView tvPasswordInconsistentTips, @NonNull TextView tvProtocolVersion,
      @NonNull EditText tvRegistryValidPeriod, @NonNull EditText tvSipPassword,
      @NonNull EditText tvSipServerAddress, @NonNull EditText tvSipServerDomain,
      @NonNull TextView tvSipServerId, @NonNull EditText tvSipServerPort,
      @NonNull EditText tvSipUserName, @NonNull TextView tvTransportProtocol,
      @NonNull EditText tvUserCertificateId, @NonNull TextView tvVideoChannel,
      @NonNull TextView tvVideoStreamType, @NonNull TextView tvVoiceId,
      @NonNull TextView tvWaringChannel) {
    this.rootView = rootView;
    this.dividerPassword = dividerPassword;
    this.imMoreConfigArrow = imMoreConfigArrow;
    this.ivScan = ivScan;
    this.llByteCodeIndex = llByteCodeIndex;
    this.llEncryptionType = llEncryptionType;
    this.llMoreConfig = llMoreConfig;
    this.llMoreConfigTitle = llMoreConfigTitle;
    this.llProtocolVersion = llProtocolVersion;
    this.llTransportProtocol = llTransportProtocol;
    this.llVideoStreamType = llVideoStreamType;
    this.tvByteStreamIndex = tvByteStreamIndex;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvEncodeId = tvEncodeId;
    this.tvEncryptionType = tvEncryptionType;
    this.tvHeartbeatInterval = tvHeartbeatInterval;
    this.tvLocalSipPort = tvLocalSipPort;
    this.tvMaxHeartbeatCount = tvMaxHeartbeatCount;
    this.tvPasswordInconsistentTips = tvPasswordInconsistentTips;
    this.tvProtocolVersion = tvProtocolVersion;
    this.tvRegistryValidPeriod = tvRegistryValidPeriod;
    this.tvSipPassword = tvSipPassword;
    this.tvSipServerAddress = tvSipServerAddress;
    this.tvSipServerDomain = tvSipServerDomain;
    this.tvSipServerId = tvSipServerId;
    this.tvSipServerPort = tvSipServerPort;
    this.tvSipUserName = tvSipUserName;
    this.tvTransportProtocol = tvTransportProtocol;
    this.tvUserCertificateId = tvUserCertificateId;
    this.tvVideoChannel = tvVideoChannel;
    this.tvVideoStreamType = tvVideoStreamType;
    this.tvVoiceId = tvVoiceId;
    this.tvWaringChannel = tvWaringChannel;
  }

  /**
   * Returns the stored root as the LinearLayout type bind cast it to, rather than as plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout_ attributes are not resolved
   * against any container's LayoutParams. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static PlatConfig28181Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatConfig28181Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams for the root
    // from the parent's type. Attaching is left to the explicit addView, so the returned view is
    // the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.plat_config_28181, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct bind callers go through the same method, so an inflated layout
    // gets the same ID checks.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a LinearLayout containing all thirty-two IDs looked
   * up here. The root itself is only cast, never looked up.
   */
  @NonNull
  public static PlatConfig28181Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, for the error message.
    int id;
    // Every failed lookup breaks out of this block and skips the return; control reaches the
    // constructor call only if all thirty-two lookups succeed. Lookups run in the order written,
    // so when several views are absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.divider_password;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // this ID. Its generic result is cast to the declared local type on assignment.
      View dividerPassword = rootView.findViewById(id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.im_more_config_arrow;
      ImageView imMoreConfigArrow = rootView.findViewById(id);
      if (imMoreConfigArrow == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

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

      id = R.id.ll_more_config_title;
      LinearLayout llMoreConfigTitle = rootView.findViewById(id);
      if (llMoreConfigTitle == null) {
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

      id = R.id.tv_confirm_password;
      // Example: if the layout had a TextView rather than an EditText at tv_confirm_password, the
      // lookup would succeed but this assignment would throw ClassCastException instead of taking
      // the missing-ID path.
      EditText tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_encode_id;
      TextView tvEncodeId = rootView.findViewById(id);
      if (tvEncodeId == null) {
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

      id = R.id.tv_password_inconsistent_tips;
      TextView tvPasswordInconsistentTips = rootView.findViewById(id);
      if (tvPasswordInconsistentTips == null) {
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

      id = R.id.tv_sip_password;
      EditText tvSipPassword = rootView.findViewById(id);
      if (tvSipPassword == null) {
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
      TextView tvSipServerId = rootView.findViewById(id);
      if (tvSipServerId == null) {
        break missingId;
      }

      id = R.id.tv_sip_server_port;
      EditText tvSipServerPort = rootView.findViewById(id);
      if (tvSipServerPort == null) {
        break missingId;
      }

      id = R.id.tv_sip_user_name;
      EditText tvSipUserName = rootView.findViewById(id);
      if (tvSipUserName == null) {
        break missingId;
      }

      id = R.id.tv_transport_protocol;
      TextView tvTransportProtocol = rootView.findViewById(id);
      if (tvTransportProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_certificate_id;
      EditText tvUserCertificateId = rootView.findViewById(id);
      if (tvUserCertificateId == null) {
        break missingId;
      }

      id = R.id.tv_video_channel;
      TextView tvVideoChannel = rootView.findViewById(id);
      if (tvVideoChannel == null) {
        break missingId;
      }

      id = R.id.tv_video_stream_type;
      TextView tvVideoStreamType = rootView.findViewById(id);
      if (tvVideoStreamType == null) {
        break missingId;
      }

      id = R.id.tv_voice_id;
      TextView tvVoiceId = rootView.findViewById(id);
      if (tvVoiceId == null) {
        break missingId;
      }

      id = R.id.tv_waring_channel;
      TextView tvWaringChannel = rootView.findViewById(id);
      if (tvWaringChannel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException. The cast
      // comes after all lookups, so missing IDs are reported before a wrong root type.
      return new PlatConfig28181Binding((LinearLayout) rootView, dividerPassword, imMoreConfigArrow,
          ivScan, llByteCodeIndex, llEncryptionType, llMoreConfig, llMoreConfigTitle,
          llProtocolVersion, llTransportProtocol, llVideoStreamType, tvByteStreamIndex,
          tvConfirmPassword, tvEncodeId, tvEncryptionType, tvHeartbeatInterval, tvLocalSipPort,
          tvMaxHeartbeatCount, tvPasswordInconsistentTips, tvProtocolVersion, tvRegistryValidPeriod,
          tvSipPassword, tvSipServerAddress, tvSipServerDomain, tvSipServerId, tvSipServerPort,
          tvSipUserName, tvTransportProtocol, tvUserCertificateId, tvVideoChannel, tvVideoStreamType,
          tvVoiceId, tvWaringChannel);
    }
    // Reached only via a break. getResourceName returns the full name in package:type/entry form,
    // so a missing tv_voice_id, with every view before it present, yields a message ending in
    // id/tv_voice_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
