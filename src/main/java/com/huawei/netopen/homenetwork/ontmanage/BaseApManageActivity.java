/*
 * Shows one access point's management screen: its name, alias, MAC, speeds, online and power-on
 * times, connection type, LED switch and action rows. onCreateContent reads the LanDevice extra
 * and builds views and listeners, then updateView fills the fields and switches between the online
 * and offline layouts. While the AP is online, refreshTask repeats every ten seconds on
 * mUiHandler, advancing the local online counter and fetching the power-on time from the
 * maintenance service. The LED switch reads its state through applyExitAnimation and writes it
 * through setLedStatus, and mIsRevertingLed stops a programmatic revert from sending another
 * request.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.WlanSupportChecker;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.sta.LanDeviceRenamer;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApHardWareInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DeviceIconLoader;
import unnamed.ConfigManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.ApManageContract;
import unnamed.ApManagePresenterImpl;
import unnamed.PreferenceStore;
import unnamed.DeviceAliasStore;
import unnamed.DeviceContext;

/**
 * The type BaseApManageActivity ap manage activity.
 */
public abstract class BaseApManageActivity extends UIActivity
    implements ApManageContract.View, View.OnClickListener {
  private static final int REFRESH_INTERVAL_MS = 10 * 1000;

  private static final int ONE_SECOND_MS = 1000;

  /**
   * Message code for mUiHandler; only this code triggers a status refresh, and only while the
   * device is online.
   */
  private static final int MSG_REFRESH = 1;

  /**
   * Intent extra key under which the caller passes the LanDevice parcelable that onCreateContent
   * reads into mLanDevice.
   */
  public static final String EXTRA_LAN_DEVICE = "lanDevice";

  /**
   * Pixel width and height of the connection-type icon drawn beside the connection text, applied
   * through setStatusIcon's setBounds.
   */
  private static final int ICON_SIZE = 35;

  /**
   * Pixel width and height of the online and offline indicator drawn beside the status text.
   */
  private static final int STATUS_ICON_SIZE = 20;

  private static final String TAG = BaseApManageActivity.class.getSimpleName();

  protected View mRootView;

  protected LinearLayout mApNameLayout;

  protected ImageView mApIcon;

  protected ImageView mStatusIcon;

  protected TextView mApSummaryText;

  private TextView mDeviceNameText;

  protected TextView mMacText;

  protected TextView mDownloadSpeedText;

  protected TextView mUploadSpeedText;

  protected TextView mDownloadUnitText;

  protected TextView mUploadUnitText;

  private TextView mStaStatusText;

  private TextView mConnectTypeText;

  protected TextView mOnlineTimeText;

  protected TextView mPowerOnTimeText;

  protected TextView mAliasText;

  protected LinearLayout mAliasLayout;

  protected ApManageContract.Presenter mPresenter;

  private RelativeLayout mStbConfigLayout;

  protected LanDeviceRenamer mAliasEditor;

  private RelativeLayout mConnectDeviceLayout;

  private RelativeLayout mDeviceInfoLayout;

  private RelativeLayout mRestartLayout;

  private RelativeLayout mRunningReportLayout;

  private LinearLayout mLedLayout;

  private HwButton mReplaceApButton;

  private HwButton mInstallPositionButton;

  private HwButton mDeleteButton;

  private SwitchButton mLedSwitch;

  /**
   * True only while revertLedChecked runs, so the switch listener skips setLedStatus when a failed
   * write puts the switch back.
   */
  private boolean mIsRevertingLed;

  protected View mAliasDivider;

  protected LanDevice mLanDevice;

  /**
   * Online time shown on screen; refreshUptime replaces it with a larger server value or otherwise
   * advances it by 10 on each tick.
   */
  protected long mOnlineDuration;

  protected final Handler mUiHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
      // A MSG_REFRESH message asks the presenter to refresh this AP by MAC. Returning false lets
      // the Handler go on to its own handleMessage.
      if (msg.what == MSG_REFRESH && mLanDevice.isOnline()) {
        mPresenter.refreshApStatus(mLanDevice.getMac(), 0);
      }
      return false;
    }
  });

  protected final Runnable refreshTask = new Runnable() {
    @Override
    public void run() {
      // Reposts itself ten seconds later, so once posted it keeps running until it is removed with
      // removeCallbacks.
      refreshUptime();
      mUiHandler.postDelayed(this, ONE_SECOND_MS * 10);
    }
  };

  private void initViews() {
    // Inflates the layout into mRootView without a parent and caches every view that later methods
    // update.
    mRootView = LayoutInflater.from(this).inflate(R.layout.activity_ap_manage, null);
    mApIcon = mRootView.findViewById(R.id.iv_ap_icon);
    mDeviceNameText = mRootView.findViewById(R.id.tv_ap_device_name);
    mMacText = mRootView.findViewById(R.id.tv_device_mac);
    mOnlineTimeText = mRootView.findViewById(R.id.tv_ap_online_time);
    mPowerOnTimeText = mRootView.findViewById(R.id.tv_ap_power_on_time);
    mStaStatusText = mRootView.findViewById(R.id.tv_sta_status);
    mDownloadSpeedText = mRootView.findViewById(R.id.tv_download_speed);
    mUploadSpeedText = mRootView.findViewById(R.id.tv_upload_speed);
    mDownloadUnitText = mRootView.findViewById(R.id.tv_download_unit);
    mUploadUnitText = mRootView.findViewById(R.id.tv_upload_unit);
    mConnectTypeText = mRootView.findViewById(R.id.tv_sta_connect_type);
    mConnectDeviceLayout = mRootView.findViewById(R.id.rl_connect_device);
    mDeviceInfoLayout = mRootView.findViewById(R.id.rl_device_info);
    mRunningReportLayout = mRootView.findViewById(R.id.rl_running_report);
    mStbConfigLayout = mRootView.findViewById(R.id.rl_stb_configuration);
    mApNameLayout = mRootView.findViewById(R.id.rl_ap_device_name);
    mAliasLayout = mRootView.findViewById(R.id.rl_ap_device_alias);
    mAliasDivider = mRootView.findViewById(R.id.vi_ap_device_alias);
    mAliasText = mRootView.findViewById(R.id.tv_ap_device_alias);
    // The alias row and its divider are hidden for a local login and shown otherwise.
    mAliasLayout.setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);
    mAliasDivider.setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);
    mLedSwitch = mRootView.findViewById(R.id.sb_led_control);
    // Stays disabled until applyExitAnimation gets a supported LED status back.
    mLedSwitch.setEnabled(false);
    mLedLayout = mRootView.findViewById(R.id.rl_ap_led);
    mRestartLayout = mRootView.findViewById(R.id.rl_restart);
    // The restart row is hidden when the "rebootDevice" preference flag is true.
    mRestartLayout.setVisibility(
        PreferenceStore.getBooleanFlag("rebootDevice") ? View.GONE : View.VISIBLE);
    mDeleteButton = mRootView.findViewById(R.id.btn_delete_ap);
    mInstallPositionButton = mRootView.findViewById(R.id.bt_install_position);
    mReplaceApButton = mRootView.findViewById(R.id.bt_replace_ap);
    // Set unchecked before the listener is attached, so this starting state sends no LED request.
    setLedChecked(false);
    mLedSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          // User toggles send the new state; changes made inside revertLedChecked are skipped.
          if (!mIsRevertingLed) {
            setLedStatus(isChecked);
          }
        }
    );
  }

  private boolean isCurrentApOnline() {
    // Returns false whenever the feature check is on. Otherwise the result is true only when the
    // AP MAC is non-empty, equals the MAC of DeviceContext's current device, and the device is
    // online.
    if (CommonUtil2.isFeatureEnabled()) {
      return false;
    }
    if (!TextUtils.isEmpty(mLanDevice.getApMac())
        && mLanDevice.getApMac().equals(DeviceContext.getCurrentDevice().getMAC())
        && mLanDevice.isOnline()) {
      return true;
    }
    Logger.debug(TAG, "mLanDevice.isOnline() %s", mLanDevice.isOnline());
    return false;
  }

  private void refreshDeviceInfo() {
    mApSummaryText.setText(DeviceDisplayUtil.getDisplayName(mLanDevice, true));
    mDeviceNameText.setText(mLanDevice.getName());
    // The alias comes from DeviceAliasStore keyed by the device MAC, with an empty string when
    // none is stored.
    mAliasText.setText(
        DeviceAliasStore.getInstance().getAliasMap().getOrDefault(mLanDevice.getMac(), ""));
    // The formatted MAC fills the R.string.mac_addr template, and Locale.ENGLISH keeps the
    // formatting independent of the user's locale.
    mMacText.setText(
        String.format(
            Locale.ENGLISH,
            getResources().getString(R.string.mac_addr),
            OntDeviceUtil.formatMac(mLanDevice.getMac())
        )
    );
    mDownloadUnitText.setText(CommonUtil2.formatSpeed(mLanDevice.getDownSpeed()));
    mUploadUnitText.setText(CommonUtil2.formatSpeed(mLanDevice.getUpSpeed()));
    // Both times start as "--:--:--" placeholders; refreshUptime later writes the online time and,
    // when the service returns one, the power-on time.
    mOnlineTimeText.setText(
        String.format(
            Locale.ENGLISH,
            "%s: %s",
            getResources().getString(R.string.online_time),
            "--:--:--"
        )
    );
    mPowerOnTimeText.setText(
        String.format(
            Locale.ENGLISH,
            "%s: %s",
            getResources().getString(R.string.boot_up_time),
            "--:--:--"
        )
    );
    mConnectTypeText.setVisibility(View.VISIBLE);
    // The icon loads through a callback that draws the returned resource beside the
    // connection-type text at ICON_SIZE.
    DeviceIconLoader.getInstance().loadDeviceIcon(
        mLanDevice,
        resId -> setStatusIcon(mConnectTypeText, resId, ICON_SIZE)
    );
  }

  private void initListeners() {
    mAliasEditor = new LanDeviceRenamer(this, TAG) {
      @Override
      protected void onNameChanged(String name, boolean isAlias) {
        // An alias change updates both the alias row and the summary header; a plain rename
        // updates only the device-name row.
        if (isAlias) {
          mAliasText.setText(name);
          mApSummaryText.setText(name);
        } else {
          mDeviceNameText.setText(name);
        }
      }
    };
    // Every row and button here sends its clicks to this activity's onClick.
    mApNameLayout.setOnClickListener(this);
    mAliasLayout.setOnClickListener(this);
    mDeviceInfoLayout.setOnClickListener(this);
    mConnectDeviceLayout.setOnClickListener(this);
    mRunningReportLayout.setOnClickListener(this);
    mRestartLayout.setOnClickListener(this);
    mDeleteButton.setOnClickListener(this);
    mInstallPositionButton.setOnClickListener(this);
    mStbConfigLayout.setOnClickListener(this);
    mReplaceApButton.setOnClickListener(this);
  }

  private void showOfflineState() {
    // Offline: dashes replace the speeds and connection type, the LED switch is unchecked and
    // hidden, install position is hidden and delete is shown.
    setStatusIcon(mStaStatusText, R.drawable.ic_offline_indicator, STATUS_ICON_SIZE);
    mStaStatusText.setText(getString(R.string.offline));
    mConnectTypeText.setText("- -");
    mUploadSpeedText.setText("- -");
    mDownloadSpeedText.setText("- -");
    setLedChecked(false);
    mLedLayout.setVisibility(View.GONE);
    mInstallPositionButton.setVisibility(View.GONE);
    mDeleteButton.setVisibility(View.VISIBLE);
  }

  /**
   * The install-position button shows only for an AP on Wi-Fi; one on a LAN or PON port hides it.
   * getConnectInterface() must not be null here.
   */
  private void showOnlineState() {
    // Only the numbers are written here; refreshDeviceInfo sets the unit labels from the same
    // speeds.
    mUploadSpeedText.setText(NetUtils.formatSpeedValue(mLanDevice.getUpSpeed(), 2));
    mDownloadSpeedText.setText(NetUtils.formatSpeedValue(mLanDevice.getDownSpeed(), 2));
    mConnectTypeText.setText(DeviceAccessUtils.getAccessTypeText(this, mLanDevice));
    mStaStatusText.setText(getString(R.string.online));
    mDeleteButton.setVisibility(View.GONE);
    setStatusIcon(mStaStatusText, R.drawable.ic_online_indicator, STATUS_ICON_SIZE);
    // An interface name containing "LAN" or "PON" hides the install-position button; any other
    // name shows it.
    if (mLanDevice.getConnectInterface().contains("LAN")
        || mLanDevice.getConnectInterface().contains("PON")) {
      mInstallPositionButton.setVisibility(View.GONE);
    } else {
      mInstallPositionButton.setVisibility(View.VISIBLE);
    }
    // Any pending refreshTask is removed first, so repeated online updates keep a single
    // ten-second loop.
    mUiHandler.removeCallbacks(refreshTask);
    mUiHandler.post(refreshTask);
  }

  private void refreshUptime() {
    // The "mac" preference is passed to the SDK as the session identifier.
    String sessionId = PreferenceStore.getString("mac");
    List<String> apMacList = new ArrayList<>();
    apMacList.add(mLanDevice.getMac());
    // Example: with getOnlineTime() at 300 and the counter at 0, the first tick shows 300; while
    // the device object stays the same, later ticks show 310, 320 and so on.
    if (mOnlineDuration < mLanDevice.getOnlineTime()) {
      mOnlineDuration = mLanDevice.getOnlineTime();
    } else {
      mOnlineDuration += 10;
    }
    mOnlineTimeText.setText(
        getResources().getString(R.string.online_time)
            + ": "
            + DeviceDisplayUtil.formatDuration(this, (int) mOnlineDuration)
    );
    // Asks for this single AP only. The first result's upTime is parsed to an int and formatted;
    // an empty upTime leaves the text unchanged, and a failure is only logged.
    ModuleFactory.getMaintenanceSDKService()
        .getSpecifiedAPList(sessionId, false, apMacList, new Callback<List<WirelessAccessPoint>>() {
          @SuppressLint("SetTextI18n")
          @Override
          public void handle(List<WirelessAccessPoint> accessPoints) {
            if (accessPoints != null && !accessPoints.isEmpty()) {
              ApHardWareInfo aps = accessPoints.get(0);
              if (!TextUtils.isEmpty(aps.getUpTime())) {
                mPowerOnTimeText.setText(
                    getResources().getString(R.string.boot_up_time)
                        + ": "
                        + DeviceDisplayUtil.formatDuration(
                        BaseApManageActivity.this,
                        CommonUtil2.parseInt(aps.getUpTime())
                    )
                );
              }
            }
          }

          @Override
          public void exception(ActionException e) {
            Logger.error(TAG, "getSpecifiedAPList e:", e);
          }
        });
  }

  protected void applyEnterAnimation() {
    // The view is attached before the first request so the presenter has a view to report to; the
    // status is requested only for an online device.
    mPresenter = new ApManagePresenterImpl();
    mPresenter.attachView(this, this);
    if (mLanDevice.isOnline()) {
      mPresenter.refreshApStatus(mLanDevice.getMac(), 0);
    }
  }

  protected void applyExitAnimation() {
    // Reads the LED state for this AP alone. The row and switch change according to the result
    // described in each branch.
    String sessionId = PreferenceStore.getString("mac");
    List<String> apMacList = new ArrayList<>();
    apMacList.add(mLanDevice.getMac());
    ModuleFactory.getSDKService().getApLedStatus(sessionId, apMacList, new Callback<List<ApLedInfo>>() {
      @Override
      public void handle(List<ApLedInfo> apLedInfoList) {
        // No result at all: the switch is unchecked, disabled and its row hidden.
        if (apLedInfoList == null || apLedInfoList.isEmpty()) {
          setLedChecked(false);
          mLedLayout.setVisibility(View.GONE);
          mLedSwitch.setEnabled(false);
          return;
        }
        LedStatus ledStatus = apLedInfoList.get(0).getLedStatus();
        // A null or UN_SUPPORT status hides the row; any other status enables and shows it, and
        // the switch is checked only for ON.
        if (ledStatus == null || LedStatus.UN_SUPPORT.getValue().equals(ledStatus.getValue())) {
          setLedChecked(false);
          mLedLayout.setVisibility(View.GONE);
        } else {
          mLedSwitch.setEnabled(true);
          mLedLayout.setVisibility(View.VISIBLE);
          setLedChecked(LedStatus.ON.getValue().equals(ledStatus.getValue()));
        }
      }

      @Override
      public void exception(ActionException e) {
        // On an exception the switch is unchecked but its row stays visible.
        setLedChecked(false);
        mLedLayout.setVisibility(View.VISIBLE);
        Logger.error(TAG, e.toString());
      }
    });
  }

  private void refreshStbState(RefreshScrollView refreshScrollView, boolean isFromReLogin) {
    // A normal refresh hides the STB row and shows the loading screen while the IPTV port check
    // runs; a re-login refresh relies on the pull-to-refresh view instead.
    if (!isFromReLogin) {
      mStbConfigLayout.setVisibility(View.GONE);
      showLoadingScreen();
    }
    WlanSupportChecker.checkIptvPort(new Callbacks.HandlerCallback<Boolean>() {
      @Override
      public void handle(Boolean isVisible) {
        // Closes whichever indicator was opened, then shows the STB row only when the check
        // returned true.
        if (isFromReLogin) {
          refreshScrollView.onRefreshComplete();
        } else {
          dismissWaitingScreen();
        }
        mStbConfigLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      }
    });

  }

  private void setLedChecked(boolean checked) {
    mLedSwitch.setChecked(checked);
    Logger.info(TAG, "The led status has changed.");
  }

  private void revertLedChecked(boolean checked) {
    // The flag is set around the change so the listener sends no request, then cleared so later
    // user toggles send again.
    mIsRevertingLed = true;
    setLedChecked(checked);
    mIsRevertingLed = false;
  }

  @Override
  protected void onCreateContent(Bundle savedInstanceState) {
    // mLanDevice must be set before initViews, and views must exist before initListeners registers
    // handlers on them.
    mLanDevice = getIntent().getParcelableExtra(EXTRA_LAN_DEVICE);
    initViews();
    initListeners();
  }

  /**
   * On failure or exception the switch is set back to its previous state. That revert does not
   * send another request.
   */
  protected void setLedStatus(final boolean isLedOn) {
    // With no device, a failure toast is shown and nothing is sent. Otherwise ON or OFF is written
    // for this AP's MAC, and the loading screen stays until the callback returns.
    if (mLanDevice == null) {
      SingleToastUtils.showToast(this, R.string.setting_fail);
      return;
    }
    showLoadingScreen();
    String sessionId = PreferenceStore.getString("mac");
    ApLedInfo apLedInfo = new ApLedInfo();
    apLedInfo.setApMac(mLanDevice.getMac());
    apLedInfo.setLedStatus(isLedOn ? LedStatus.ON : LedStatus.OFF);
    ModuleFactory.getSDKService().setApLedStatus(sessionId, apLedInfo, new Callback<BaseResult>() {
      @Override
      public void handle(BaseResult result) {
        if (!result.isSuccess()) {
          // !isLedOn is the state before the user's toggle, so the switch shows the AP's actual
          // setting again.
          revertLedChecked(!isLedOn);
          SingleToastUtils.showToast(BaseApManageActivity.this, R.string.setting_fail);
          Logger.error(TAG, "setLedStatus setApLedStatus failed");
        }
        dismissWaitingScreen();
      }

      @Override
      public void exception(ActionException e) {
        revertLedChecked(!isLedOn);
        SingleToastUtils.showToast(BaseApManageActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
        Logger.error(TAG, "setLedStatus setApLedStatus exception", e);
        dismissWaitingScreen();
      }
    });
  }

  /**
   * Refreshes the whole screen from mLanDevice. When isFromReLogin is true, refreshScrollView must
   * be non-null because its refresh is completed here or in refreshStbState.
   */
  protected void updateView(RefreshScrollView refreshScrollView, boolean isFromReLogin) {
    mApIcon.setImageResource(
        DeviceDisplayUtil.getIconResByType(this, mLanDevice.getApDeviceType())
    );
    if (TextUtils.isEmpty(mLanDevice.getName())) {
      mLanDevice.getApDeviceType();
    }
    refreshDeviceInfo();
    if (mLanDevice.isOnline()) {
      showOnlineState();
    } else {
      showOfflineState();
    }

    // The running report row is hidden for a local login.
    if (CommonUtil2.isLocalLogin()) {
      mRunningReportLayout.setVisibility(View.GONE);
    } else {
      mRunningReportLayout.setVisibility(View.VISIBLE);
    }
    // The STB check runs only for the current online AP; otherwise a re-login refresh is closed at
    // once.
    if (isCurrentApOnline()) {
      refreshStbState(refreshScrollView, isFromReLogin);
    } else {
      if (isFromReLogin) {
        refreshScrollView.onRefreshComplete();
      }
    }
    // Replace AP shows only when all three hold: the SUPPORT_REPLACE_AP config is enabled, the
    // device is offline, and the IS_SUPPORT_AP_REPLACE_CMD flag is set.
    mReplaceApButton.setVisibility(
        (ConfigManager.getInstance().isEnabled("SUPPORT_REPLACE_AP")
            && !mLanDevice.isOnline()
            && PreferenceStore.getBooleanFlag("IS_SUPPORT_AP_REPLACE_CMD"))
            ? View.VISIBLE
            : View.GONE
    );
  }

  private void setStatusIcon(TextView statusText, int resId, int sizePx) {
    // The drawable gets square bounds of sizePx. In a right-to-left language it goes on the right
    // of the text, otherwise on the left.
    Drawable stateDrawable = getResources().getDrawable(resId, null);
    stateDrawable.setBounds(0, 0, sizePx, sizePx);
    if (LocaleUtils.isRtlLanguage()) {
      statusText.setCompoundDrawables(null, null, stateDrawable, null);
    } else {
      statusText.setCompoundDrawables(stateDrawable, null, null, null);
    }
  }
}
