/*
 * Shared base for an AP's IPTV port setup screen. It holds the port list shown through
 * ApPortAdapter, the names of ports already chosen, and the STB port assignments of the APs. Each
 * of two loads ends with a call to applyEnterAnimation; after the second, the loading screen
 * closes and the chosen ports are marked. Before saving, showConfirmDialog asks applyExitAnimation
 * for STB ports outside the current selection and shows either a plain tip or an HTML warning that
 * lists them, then runs the callback on confirm.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.ApPortInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApPortAdapter;

/**
 * The type BaseStbConfigurationActivity stb configuration activity.
 */
public abstract class BaseStbConfigurationActivity extends UIActivity {
  protected static final int INITIAL_COUNT = 0;

  /**
   * Number of applyEnterAnimation calls needed before the ports are marked.
   */
  protected static final int REQUIRED_LOAD_COUNT = 2;

  private static final String LINE_BREAK_TAG = "<br>";

  protected LinearLayout dataLayout;

  protected LinearLayout noDataLayout;

  protected ImageView leftButton;

  protected ImageView rightButton;

  protected String apMac;

  protected ApPortAdapter portAdapter;

  protected final List<ApPortInfo> portList = new ArrayList<>();

  protected final List<String> selectedPortNames = new ArrayList<>();

  protected final List<ApStbModel> stbModelList = new ArrayList<>();

  protected int loadCount = INITIAL_COUNT;

  protected List<LanDevice> lanDevices;

  private String joinPortNames(List<String> selectedPortNames) {
    // Strips the list brackets: ["LAN1", "LAN2"] prints as "[LAN1, LAN2]" and becomes "LAN1,
    // LAN2". An empty list returns "[]" unchanged.
    if (!selectedPortNames.isEmpty()) {
      return selectedPortNames.toString().substring(1, selectedPortNames.toString().length() - 1);
    }
    return selectedPortNames.toString();
  }

  /**
   * Passes the dialog's confirm press to the given callback.
   */
  private static final class ConfirmListener extends CommonDialog.ButtonListener {
    private final ConfirmCallback callback;

    private ConfirmListener(ConfirmCallback callback) {
      this.callback = callback;
    }

    @Override
    public void confirm() {
      callback.onConfirmed();
    }
  }

  private void markSelectedPorts() {
    // Enables every port whose name matches a chosen name, skipping null names, then redraws the
    // list once.
    for (String port : selectedPortNames) {
      for (ApPortInfo apPortInfo : portList) {
        if (port != null && port.equals(apPortInfo.getName())) {
          apPortInfo.setEnabled(true);
        }
      }
    }
    portAdapter.notifyDataSetChanged();
  }

  protected void showConfirmDialog(ConfirmCallback callback) {
    // An empty warning gives the plain tip. Otherwise the AP lines are shown in grey between two
    // tips.
    StringBuilder warning = applyExitAnimation();
    if (TextUtils.isEmpty(warning)) {
      DialogHelper.showConfirmDialogDefault(
          this,
          getString(com.huawei.sdc.R.string.notice),
          getString(R.string.iptv_ap_config_tips),
          new ConfirmListener(callback)
      );
    } else {
      String tipsFirst = getString(R.string.iptv_ont_config_tips1);
      String apInfo = NameUtils.wrapWithColor("#999999", warning.toString());
      // Html.fromHtml treats raw line separators as spaces, so they become <br> tags to keep the
      // line breaks.
      String tipsSecond = getString(R.string.iptv_ont_config_tips2)
          .replace(System.lineSeparator(), LINE_BREAK_TAG);
      String tips = tipsFirst + apInfo + tipsSecond;
      DialogHelper.showConfirmDialogCharSequence(
          this,
          getString(com.huawei.sdc.R.string.notice),
          Html.fromHtml(tips),
          new ConfirmListener(callback)
      );
    }
  }

  protected void initView() {
    dataLayout = findViewById(R.id.ll_have_data);
    TextView titleText = findViewById(R.id.iv_top_title);
    titleText.setText(R.string.iptv_config);
    leftButton = findViewById(R.id.iv_top_left);
    rightButton = findViewById(R.id.iv_top_right);
    rightButton.setImageResource(R.drawable.ic_confirm);
    rightButton.setVisibility(View.VISIBLE);
    noDataLayout = findViewById(R.id.ll_no_data);
    ListView portListView = findViewById(R.id.ap_lan_port_list);
    portAdapter = new ApPortAdapter(this, portList, R.layout.item_ap_port_list);
    portListView.setAdapter(portAdapter);
  }

  /**
   * Synchronized so two loads finishing on different threads cannot lose a count. The second call
   * closes the loading screen, resets the count to 0 and marks the ports.
   */
  protected synchronized void applyEnterAnimation() {
    loadCount++;
    if (loadCount >= REQUIRED_LOAD_COUNT) {
      dismissWaitingScreen();
      loadCount = INITIAL_COUNT;
      markSelectedPorts();
    }
  }

  protected StringBuilder applyExitAnimation() {
    // For this AP, only STB ports missing from the adapter's selection are listed; for every other
    // AP, all of its STB ports are listed. Each listed AP adds "<br>name(mac)  ports". Both
    // lanDevices and apMac must be non-null here.
    StringBuilder warning = new StringBuilder();
    for (ApStbModel apStbInfo : stbModelList) {
      String apName = null;
      if (apStbInfo.getApMac() != null) {
        for (LanDevice lanDevice : lanDevices) {
          if (apStbInfo.getApMac().equals(lanDevice.getMac())) {
            // If several devices match, the last one's type is used as the name.
            apName = lanDevice.getApDeviceType();
          }
        }
      }
      List<String> stbPorts = new ArrayList<>();
      if (apMac.equals(apStbInfo.getApMac())) {
        for (String port : apStbInfo.getStbPortList()) {
          if (!portAdapter.getSelectedNames().contains(port)) {
            stbPorts.add(port);
          }
        }
      } else {
        stbPorts = apStbInfo.getStbPortList();
      }
      if (!stbPorts.isEmpty()) {
        warning
            .append(LINE_BREAK_TAG)
            .append(apName)
            .append('(')
            .append(OntDeviceUtil.formatMac(apStbInfo.getApMac()))
            .append(")  ")
            .append(joinPortNames(stbPorts));
      }
    }
    return warning;
  }

  interface ConfirmCallback {
    void onConfirmed();
  }
}
