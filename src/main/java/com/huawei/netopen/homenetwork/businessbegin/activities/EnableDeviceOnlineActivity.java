/*
 * Shows a progress page while the gateway comes online and draws its topology (internet icon, main
 * gateway, AP groups) with DrawView connectors. onCreateContent sets up views, routes SDK error
 * notifications through a WeakHandler, starts a two-minute progress bar, and starts a Timer. Every
 * 20 s the Timer searches for the gateway and queries the cloud feature until both succeed.
 * checkGatewayState switches to the completion view once both flags are true. A timeout opens the
 * failure page instead, passing on ontType and apMap. The two buttons save the MAC and set the
 * login mode before leaving.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.main.InvalidDialogActivity;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppMetaStore;
import unnamed.ErrorCodes;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetworkCheckManager;
import unnamed.PreferenceStore;
import unnamed.ResourceTitles;

/**
 * 设备组网成功页面
 *
 */
public class EnableDeviceOnlineActivity extends UIActivity implements WeakHandler.MessageCallback {


   private static final String TAG = EnableDeviceOnlineActivity.class.getSimpleName();

   /**
    * The main gateway is shown as a single device.
    */
   private static final String DEFAULT_ONT_COUNT = "1";

   private static final long POLL_INTERVAL_MS = 20000; // 轮询间隔

   /**
    * With a first run at 0 s and a 20 s period, polls run at 0 s through 120 s. The run at about
    * 140 s takes the timeout path.
    */
   private static final long TIMEOUT_MS = 2 * 60 * 1000; // 超时时间

   /**
    * Limit on triggerRegisterPlatform calls, counted when their callbacks return.
    */
   private static final int MAX_REGISTER_ATTEMPTS = 3;
   private ImageView closeButton;

   private TextView titleView;

   private RelativeLayout topologyLayout;

   private ImageView internetIcon;

   private LinearLayout mainGatewayLayout;

   private TextView ontCountView;

   private ImageView ontIcon;

   private TextView ontNameView;

   private LinearLayout apChildLayout;

   private ProgressBar progressBar;

   private LinearLayout buttonLayout;

   private HwButton acceptButton;

   private HwButton goHomeButton;

   private LinearLayout onlineLayout;

   private TextView successTipView;

   private Timer pollTimer;

   private long startTime;

   private TimerTask timerTask;

   private ValueAnimator progressAnimator;

   /**
    * Both flags are set only from SDK callbacks and never reset; once a flag is true, the timer
    * stops repeating that check.
    */
   private boolean isGatewaySearchOk;

   private boolean isGatewayCloudOk;

   private String ontType;

   /**
    * Maps AP model name to device count and comes from the intent. Null or empty means only the
    * main gateway is drawn.
    */
   private Map<String, Integer> apMap;

   /**
    * Read from preferences and saved again by both buttons.
    */
   private String mac;

   private WeakHandler<WeakHandler.MessageCallback> handler;

   /**
    * Keeps InvalidDialogActivity from being launched more than once on this page.
    */
   private boolean invalidDialogShown;

   private int registerAttempts;

   /**
    * 启动上线轮询
    */
   private void startTimer() {
      // uptimeMillis is monotonic, so changes to the wall clock don't affect the timeout.
      startTime = SystemClock.uptimeMillis();
      timerTask = new TimerTask() {
         @Override
         public void run() {
            if (SystemClock.uptimeMillis() - startTime > TIMEOUT_MS) {
               // 超时
               Logger.error(TAG, "timerWorker timeout");
               // Cancelling the timer stops further runs before the failure page opens.
               pollTimer.cancel();
               Intent intent = new Intent(EnableDeviceOnlineActivity.this,
                  FailedBusinessBeginActivity.class);
               intent.putExtra("ontType", ontType);
               intent.putExtra("apMap", (Serializable) apMap);
               startActivity(intent);
            } else {
               // Each check is sent again only while its flag is false. The replies arrive
               // asynchronously and each calls checkGatewayState.
               if (!isGatewaySearchOk) {
                  searchGateway();
               }
               if (!isGatewayCloudOk) {
                  checkCloudFeature();
               }
            }
         }
      };
      pollTimer = new Timer();
      // A delay of 0 makes the first poll run at once.
      pollTimer.schedule(timerTask, 0, POLL_INTERVAL_MS);
   }

   /**
    * 显示上线中状态
    */
   private void showProvisioningState() {
      titleView.setText(R.string.provisoning_online_title);
      // Without ontType the gateway row stays hidden and no gateway line is drawn, but AP lines
      // are still added.
      if (ontType != null) {
         ontCountView.setText(DEFAULT_ONT_COUNT);
         ontIcon.setImageResource(OntDeviceUtil.getApIconResId(this, ontType));
         ontNameView.setText(ontType);
         mainGatewayLayout.setVisibility(View.VISIBLE);
         // A direct internet-to-gateway line is drawn only when there are no APs; otherwise each
         // AP group gets its own line.
         if (apMap == null || apMap.isEmpty()) {
             DrawView view = new DrawView(this, internetIcon, mainGatewayLayout);
            view.bindLifecycle(getLifecycle());
            topologyLayout.addView(view);
         }
      }
      applyExitAnimation();
   }

   /**
    * 显示AP子设备及其连线动画
    */
   private void applyExitAnimation() {
      if (apMap == null || apMap.isEmpty()) {
         return;
      }
      // 动画
      List<View> viewList = new ArrayList<>();
      // Order matters to DrawView: index 0 is the line source and index 1 is the row whose top
      // ends each line.
      viewList.add(internetIcon);
      viewList.add(apChildLayout);
      for (Map.Entry<String, Integer> entry : apMap.entrySet()) {
         View view = LayoutInflater.from(this)
                 .inflate(R.layout.online_dev_ap_child, apChildLayout, false);
         TextView countTextView = view.findViewById(R.id.dev_count);
         ImageView iconImageView = view.findViewById(R.id.dev_icon);
         TextView nameTextView = view.findViewById(R.id.dev_name);
         iconImageView.setImageResource(OntDeviceUtil.getApIconResId(BaseApplication.getInstance(),
                 entry.getKey()));
         countTextView.setText(String.valueOf(entry.getValue()));
         nameTextView.setText(entry.getKey());

         LinearLayout oneDevLayout = view.findViewById(R.id.one_dev);
         apChildLayout.addView(oneDevLayout);

         // Adds one connector per AP group, all starting at the internet icon. Each line's end X
         // comes from its group's layout at draw time.
         DrawView drawView = new DrawView(this, viewList, oneDevLayout, true);
         drawView.bindLifecycle(getLifecycle());
         topologyLayout.addView(drawView);
         topologyLayout.invalidate();
      }
   }

   /**
    * 读取跳转传递过来的数据
    */
   private void readIntentExtras() {
      // Null when the extra is absent, which the display code treats the same as an empty map.
      apMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("apMap");
      ontType = getIntent().getStringExtra("ontType");
      mac = PreferenceStore.getString("mac");
   }

   private void startProgressAnimation() {
      // The bar fills over TIMEOUT_MS, so a full bar matches the poll timeout. showCompleteState
      // ends it early.
      progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
      progressAnimator.setDuration(TIMEOUT_MS);
      progressAnimator.addUpdateListener(animator -> progressBar.setProgress((Integer) animator.getAnimatedValue()));
      progressAnimator.start();
   }
   /**
    * 注册消息通知监听
    */
   private void registerNotificationListener() {
      // Each notification is wrapped in a message with what 3 and sent through the handler, and
      // onMessage matches on that value.
      NetworkCheckManager.getInstance().setErrorMessageCallback(new Callbacks.HandlerCallback<NotificationMessage>() {
         @Override
         public void handle(NotificationMessage object) {
            Message message = new Message();
            message.obj = object;
            message.what = 3;
            handler.sendMessage(message);
         }
      });
   }

   private void bindClickListeners() {
      closeButton.setOnClickListener(view -> goToGuidePage());
      
      acceptButton.setOnClickListener(view -> {
         // Cloud path: the MAC is saved as the token and local login is turned off before the
         // plugin page opens.
         BaseApplication.getInstance().setToken(mac);
         PreferenceStore.saveString("mac", mac);

         ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(false);
         CommonUtil2.setLocalLoginFlag(false);

         openAcceptPage();
      });

      goHomeButton.setOnClickListener(view -> {
         // Local path: the MAC is saved as the local token and under both preference keys, and
         // local login is turned on.
         BaseApplication.getInstance().setLocalToken(mac);
         PreferenceStore.saveString("mac", mac);
         PreferenceStore.saveString("LOCAL_ONT_MAC", mac);

         ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(true);

         ActivityLauncher.startMainActivity(this);
      });
   }

   private void initViews() {
      closeButton = findViewById(R.id.iv_top_left);

      titleView = findViewById(R.id.iv_top_title);

      topologyLayout = findViewById(R.id.device_topology);
      internetIcon = findViewById(R.id.img_internet);
      successTipView = findViewById(R.id.success_tip);
      mainGatewayLayout = findViewById(R.id.view_main_gateway);
      ontCountView = findViewById(R.id.ont_count);
      ontIcon = findViewById(R.id.ont_icon);
      ontNameView = findViewById(R.id.ont_name);
      apChildLayout = findViewById(R.id.ap_child_layout);

      onlineLayout = findViewById(R.id.online_layout);
      progressBar = findViewById(R.id.online_progressbar);

      buttonLayout = findViewById(R.id.button_layout);
      acceptButton = findViewById(R.id.one_click_accept);
      // 验证一键操作按钮的可见状态
      AppMeta appMeta = AppMetaStore.getAppMeta("ACCEPT_NAME");
      // Shown only when accept metadata exists and the region is China. INVISIBLE keeps the
      // button's layout space.
      acceptButton
         .setVisibility(appMeta != null && CountryCodes.isChinaRegion() ? View.VISIBLE : View.INVISIBLE);
      goHomeButton = findViewById(R.id.go_home_page);
   }

   private void openAcceptPage() {
      AppMeta appMeta = AppMetaStore.getAppMeta("ACCEPT_NAME");
      // With no metadata the click does nothing.
      if (appMeta == null) {
         return;
      }
      Intent intent = new Intent();
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.setClass(this, PluginWebViewActivity.class);

      Bundle bundle = new Bundle();
      bundle.putString("name", appMeta.getName());
      // The URL goes in as an intent extra and name and title in the bundle; putExtras merges both
      // into one set of extras.
      intent.putExtra("url", appMeta.getEntry());
      bundle.putString("title", ResourceTitles.getTitle(appMeta.getResourcePath(), appMeta.getTitle()));

      intent.putExtras(bundle);
      startActivity(intent);
   }

   // 根据智能家庭网关的联网和家庭网关的云服务器的注册状态进行设备组网结果判断，若符合条件，则认定此次组网成功
   private void checkGatewayState() {
      Logger.info(TAG, "checkGatewayState, isSearchGatewayOk:%s, isGatewayCloudOk:%s",
         isGatewaySearchOk, isGatewayCloudOk);
      // Either callback can call this, so whichever check succeeds second triggers the switch to
      // the completion view.
      if (isGatewaySearchOk && isGatewayCloudOk) {
         // 关闭定时器
         timerTask.cancel();
         pollTimer.cancel();
         showCompleteState();
      }
   }

   /**
    * 显示上线完成状态
    */
   private void showCompleteState() {
      // 修改标题
      titleView.setText(R.string.provisoning_complete_title);
      // end() jumps the progress to its final value, showing a full bar.
      progressAnimator.end();
      successTipView.setVisibility(View.VISIBLE);
      onlineLayout.setVisibility(View.GONE);
      buttonLayout.setVisibility(View.VISIBLE);
   }

   private void checkCloudFeature() {
      // 检查上线层面相关信息
      ModuleFactory.getSDKService().getCloudFeature(new Callback<Map<String, String>>() {
         @Override
         public void handle(Map<String, String> object) {
            // Any successful response counts, whatever the map contains. An exception leaves the
            // flag false, so the next tick retries.
            isGatewayCloudOk = true;
            checkGatewayState();
         }

         @Override
         public void exception(ActionException e) {
            Logger.error(TAG, "getCloudFeature exception: %s ", e.toString());
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.online_dev;
   }

   @Override
   protected void onCreateContent(Bundle savedInstanceState) {
      initViews();

      // The handler must exist before the notification callback is registered. readIntentExtras
      // must run before showProvisioningState, and startTimer runs last, once views and data are
      // ready.
      handler = new WeakHandler<>(this);
      // 注册告警消息回调处理
      registerNotificationListener();
      // 重置本地登陆状态
      ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(false);
      // 启动进度条动画
      startProgressAnimation();
      // 读取数据
      readIntentExtras();
      // 显示状态
      showProvisioningState();
      // 绑定点击事件
      bindClickListeners();
      // 开始轮询
      startTimer();
   }

   @Override
   protected void setupStatusBar(int color, boolean changeColor, boolean isDark) {
      // Ignores its arguments and always uses the page's own color and dark status bar.
      super.setupStatusBar(R.color.bg_start_color, true, true);
   }

   @Override
   public void onMessage(Message message) {
      // Polling stops after any notification, including ones handleNotification ignores.
      if (message.what == 3) {
         handleNotification((NotificationMessage) message.obj);
         pollTimer.cancel();
      }
   }

   private void handleNotification(NotificationMessage notificationMessage) {
      // Error code 189 is dropped when the device has no network.
      if ("189".equals(notificationMessage.getErrorCode())
          && !BaseApplication.getInstance().isNetworkAvailable()) {
         Logger.warn(TAG, "registerErrorMessageHandle isShowInvalidDialog = false");
         return;
      }
      // Codes listed in ErrorCodes.INVALID_DIALOG_CODES open the invalid dialog, at most once.
      if (ErrorCodes.INVALID_DIALOG_CODES.contains(notificationMessage.getErrorCode())
          && !invalidDialogShown) {
         invalidDialogShown = true;
         startActivity(new Intent(this, InvalidDialogActivity.class));
      }
   }

   private void searchGateway() {
      ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
         @Override
         public void handle(List<SearchedUserGateway> gateways) {
            if (gateways == null || gateways.isEmpty()) {
               return;
            }
            // Only the first gateway in the result is checked.
            SearchedUserGateway mainGateway = gateways.get(0);
            if ("Done".equals(mainGateway.getInitConfigStatus()) &&
                "Connected".equals(mainGateway.getPlatConnStatus())) { // 组网成功
               isGatewaySearchOk = true;
               checkGatewayState();
               return;
            }
            // Done with Failed asks the gateway to register again, up to MAX_REGISTER_ATTEMPTS
            // times. Any other status waits for the next poll.
            if ("Done".equals(mainGateway.getInitConfigStatus())
                && "Failed".equals(mainGateway.getPlatConnStatus())) {
               if (registerAttempts >= MAX_REGISTER_ATTEMPTS) {
                  return;
               }
               // The device MAC is passed as the serial-number argument.
               triggerRegisterPlatform(mainGateway.getDeviceMac());

            }
         }

         @Override
         public void exception(ActionException exception) {
            Logger.error(TAG, "searchGateway exception: %s", exception.toString());
         }
      });
   }

   private void triggerRegisterPlatform(String sn) {
      ModuleFactory.getMaintenanceSDKService().triggerRegisterPlatform(sn, new Callback<TriggerRegisterPlatformResult>() {
         @Override
         public void handle(TriggerRegisterPlatformResult result) {
            if (result.isSuccess()) {
               Logger.warn(TAG, "LOCAL_TRIGGER_REGISTER_PLATFORM SUCCESS");
            } else {
               Logger.error(TAG, "LOCAL_TRIGGER_REGISTER_PLATFORM FAILED");
            }
            // Counted whatever the result. Because it is counted on reply, a call still pending at
            // the next poll is not counted yet.
            registerAttempts++;
         }

         @Override
         public void exception(ActionException exception) {
            Logger.error(TAG, "LOCAL_TRIGGER_REGISTER_PLATFORM FAILED %s", exception.toString());
            registerAttempts++;
         }
      });
   }

   @Override
   public void onBackPressed() {
      // goToGuidePage already finishes the activity before the default back handling runs.
      goToGuidePage();
      super.onBackPressed();
   }

   private void goToGuidePage() {
      ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(false);
      CommonUtil2.setLocalLoginFlag(false);

      Intent intent = new Intent(this, GuideActivity.class);
      // CLEAR_TOP with SINGLE_TOP reuses an existing GuideActivity and removes the activities
      // above it.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);

      // Polling is cancelled before finishing so no more searches or timeout navigation happen.
      pollTimer.cancel();
      finish();
   }
}
