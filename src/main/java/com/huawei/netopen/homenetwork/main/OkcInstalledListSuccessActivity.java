/*
 * Shows the result screen after an AP install. onCreateContent binds the views, wires the buttons,
 * reads the installed device and its options from the launching intent, then fills one device row
 * with model, access band, signal level and icon. The device entity and the okcCapability and
 * deviceType fields read from the intent are shared by the row drawing, the install-more button
 * and the placement page. The top-left and finish buttons go back to the home screen, install-more
 * restarts device-type selection, and the position button opens a local HTML page for placing the
 * AP.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.homenetwork.main.entity.OkcDeviceEntity;
import com.huawei.netopen.homenetwork.main.entity.RecentItemStore;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.ApInstallPositionActivity;
import com.huawei.netopen.homenetwork.ontmanage.ChooseInstallDeviceType;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.io.File;

import unnamed.PreferenceStore;

/**
 * 描述: ap安装页面<br>
 * 
 */
public class OkcInstalledListSuccessActivity extends UIActivity {

    private static final String DEVICE_TYPE_EXTRA = "deviceType";

    private ImageView wifiImage;
    
    private TextView typeText;
    
    private TextView wifiText;
    
    private ImageView deviceIcon;
    
    private TextView wifiLevelText;
    
    private TextView wifiLevelValueText;
    
    private HwButton stallMoreButton;
    
    private HwButton finishButton;
    
    private HwButton positionButton;

    /**
     * Null when the intent carried no entity. Both the device row and the placement page read it.
     */
    private OkcDeviceEntity deviceEntity;
    
    /**
     * Passed to ChooseInstallDeviceType when installing more devices, and false when the extra is
     * absent.
     */
    private boolean okcCapability;
    
    private String deviceType;

    private void updateWifiLevel(String dbm) {
      // The argument comes from deviceEntity.getPowerLevel(), the signal value in dBm.
      int dbmValue = CommonUtil2.parseInt(dbm);
      // For example, "-60" is good, "-80" is low and "-70" falls in the middle band. Only the good
      // band hides the position button; the other bands leave its visibility as the layout set it.
      // An offline device gets the offline icon in every band.
      if(dbmValue >= -65) {
          wifiLevelText.setText(R.string.powerlevel_good);
          wifiLevelText.setTextColor(getColor(R.color.good_wifi_color_v3));
          positionButton.setVisibility(View.GONE);
          wifiImage.setImageResource(deviceEntity.isOnline()?R.drawable.wifi4_4:R.drawable.icon_wifi_offline);
      }else if(dbmValue <= -74) {
          wifiLevelText.setText(R.string.powerlevel_low);
          wifiLevelText.setTextColor(getColor(R.color.low_wifi_color_v3));
          wifiImage.setImageResource(deviceEntity.isOnline()?R.drawable.wifi4_2:R.drawable.icon_wifi_offline);
      }else {
          wifiLevelText.setText(R.string.powerlevel_Mid);
          wifiLevelText.setTextColor(getColor(R.color.middle_wifi_color_v3));
          wifiImage.setImageResource(deviceEntity.isOnline()?R.drawable.wifi4_3:R.drawable.icon_wifi_offline);
      }

    }

    /**
     * The row views are bound here through applyExitAnimation, so this must run before
     * readIntentData and applyEnterAnimation use them.
     */
    private void initView() {
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.ap_install);
        finishButton = findViewById(R.id.okcInstall_btnFinish);
        stallMoreButton = findViewById(R.id.okcInstall_btnStallMore);
        positionButton = findViewById(R.id.ap_position_adapter);
        applyExitAnimation();
    }

    /**
     * Fills the device row from deviceEntity as set by readIntentData; if the intent had no
     * entity the row is left unfilled.
     */
    private void applyEnterAnimation() {
        if (deviceEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceEntity.getModel())) {
            typeText.setVisibility(View.INVISIBLE);
        } else {
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(deviceEntity.getModel());
        }

        if (TextUtils.isEmpty(deviceEntity.getBind())) {
            wifiText.setVisibility(View.GONE);
            wifiImage.setVisibility(View.GONE);
        } else {
            wifiText.setVisibility(View.VISIBLE);
            wifiText.setText(deviceEntity.getBind());
            // The Wi-Fi image only appears when the access band text matches a 2.4G or 5G band label.
            if (is24GBand() || is5GBand()) {
                wifiImage.setVisibility(View.VISIBLE);
            } else {
                wifiImage.setVisibility(View.GONE);
            }
        }
        wifiImage.setSelected(deviceEntity.isOnline());

        if (TextUtils.isEmpty(deviceEntity.getPowerLevel())) {
            wifiLevelText.setVisibility(View.INVISIBLE);
            wifiLevelValueText.setVisibility(View.INVISIBLE);
        } else {
            wifiLevelText.setVisibility(View.VISIBLE);
            wifiLevelValueText.setVisibility(View.VISIBLE);
            // The shown text adds the localized unit to the raw value, while updateWifiLevel gets
            // only the bare number.
            String dbm = deviceEntity.getPowerLevel()+ getString(R.string.unit_dBm);
            wifiLevelValueText.setText(dbm);
            updateWifiLevel(deviceEntity.getPowerLevel());
        }

        // The icon is chosen by model, which readIntentData may have replaced with the deviceType
        // extra.
        deviceIcon.setImageResource(DeviceDisplayUtil.getIconResByType(this, deviceEntity.getModel()));
    }

    private void applyExitAnimation() {

        deviceIcon = findViewById(R.id.item_imgOkcIcon);
        typeText = findViewById(R.id.item_txtOkcType);
        wifiLevelText = findViewById(R.id.item_txtOkcWifiLevel);
        wifiLevelValueText = findViewById(R.id.item_txtOkcWifiLevelValue);
        wifiText = findViewById(R.id.item_txtOkcWifi);
        wifiImage = findViewById(R.id.item_imgOkcWifi);
    }

    private boolean is24GBand() {
        // Matches either the literal band label or its localized string, so both forms make the
        // Wi-Fi image visible.
        return TextUtils.equals(deviceEntity.getBind(), "2.4G")
                || TextUtils.equals(deviceEntity.getBind(), getString(R.string.access_24g));
    }

    private boolean is5GBand() {
        return TextUtils.equals(deviceEntity.getBind(), "5G")
                || TextUtils.equals(deviceEntity.getBind(), getString(R.string.access_5g));
    }
    
    /**
     * A non-empty deviceType extra overrides the entity's model, and the install-more button shows
     * only when an entity was passed. With a null intent nothing is read and every field keeps its
     * default.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            OkcDeviceEntity deviceEntity = intent.getParcelableExtra("OkcDeviceEntity");
            deviceType = intent.getStringExtra(DEVICE_TYPE_EXTRA);
            if (null != deviceEntity) {
                if(!TextUtils.isEmpty(deviceType)) {
                   deviceEntity.setModel(deviceType);
                }
                this.deviceEntity = deviceEntity;
                stallMoreButton.setVisibility(View.VISIBLE);
            } else {
                stallMoreButton.setVisibility(View.GONE);
            }
            
            okcCapability = intent.getBooleanExtra("isOkcCapability", false);
        }
    }
    
    /**
     * Opens the local HTML page for placing the AP, passing language and the device MAC as the
     * mac parameter.
     */
    private void openInstallPosition() {
    	// A trial-restricted session stops here without opening the page.
    	if(CommonUtil2.isTrialRestricted(this)) {
    		return;
    	}
    	  Intent intent = new Intent(OkcInstalledListSuccessActivity.this, ApInstallPositionActivity.class);
          String languageType = PreferenceStore.getString("LanguageType");
          String language = LocaleUtils.toLanguageCode(languageType);
          PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
          String url ="file://"+pluginManager.getDiskDir().substring(0,pluginManager.getDiskDir().lastIndexOf(File.separator));
          url = url+ "/apinstall/html/index.html";
          // The MAC goes both into the page's query string and into a separate extra.
          intent.putExtra("url", url+"?language="+language+"&mac="+deviceEntity.getMac());
          intent.putExtra("mac", deviceEntity.getMac());
          startActivity(intent);
    }

    private void setListener() {
        // Back also drops this device from RecentItemStore by name before going home.
        findViewById(R.id.iv_top_left).setOnClickListener(view -> {
            if (deviceEntity != null) {
                RecentItemStore.getInstance().remove(deviceEntity.getName());
            }
            Intent newIntent = ActivityLauncher.createHomeIntent(OkcInstalledListSuccessActivity.this);
            // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and removes the screens
            // above it instead of stacking a new copy.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(newIntent);
            finish();
        });
        
        finishButton.setOnClickListener(view -> {
            Intent intent = ActivityLauncher.createHomeIntent(OkcInstalledListSuccessActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
        
        stallMoreButton.setOnClickListener(view -> {
            ChooseInstallDeviceType.launch(OkcInstalledListSuccessActivity.this, okcCapability);
            finish();
        });
        
        positionButton.setOnClickListener(view -> {
            openInstallPosition();
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        // Resets the stored register step to an empty string each time this screen is created.
        PreferenceStore.saveString(RestUtil.PreferenceKeys.REGISTER_STEP_KEY, "");
        // Order matters here: views must be bound before readIntentData sets the install-more
        // button's visibility, and the entity must be read before applyEnterAnimation draws it.
        initView();
        setListener();
        readIntentData();
        applyEnterAnimation();
    }


    /**
     * Only okcCapability and deviceType are refreshed. deviceEntity is not read again and the row
     * is not redrawn.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        okcCapability = intent.getBooleanExtra("okcCapability", false);
        deviceType = intent.getStringExtra(DEVICE_TYPE_EXTRA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_okc_install_success;
    }
}
