/*
 * Shows an animated discovery screen that lists the gateway and its online access points, then
 * moves on once a progress bar fills. onCreateContent binds the views and calls
 * applyExitAnimation. That method starts an 8-second progress animation and loads system info and
 * the LAN device list for the MAC stored under "mac". System info fills the gateway row; the
 * device list is counted per AP type into apCountMap, and startApCycle then reveals one AP row
 * every 2 seconds through the application's shared handler. When the progress animation ends
 * normally, navigateToNextPage passes ontType and apCountMap to a next screen, which is chosen by
 * whether system info arrived.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;
import unnamed.LanDeviceService;
import unnamed.PreferenceStore;
import unnamed.ExpiringCache;
import unnamed.SystemInfoManager;
import unnamed.LanDeviceList;

public class DiscoverDeviceActivity extends UIActivity {
    private static final String LOG_TAG = DiscoverDeviceActivity.class.getSimpleName();

    /**
     * Count text for the gateway row, which always shows the gateway as a single device.
     */
    private static final String DEFAULT_DEVICE_COUNT = "1";

    private static final float ALPHA_START = 0.0f;
    private static final float ALPHA_END = 1.0f;
    /**
     * Default length of the progress animation; countApDevices may restart the bar with a length
     * based on the number of AP types.
     */
    private static final long DISCOVER_TIMEOUT_MS = 8000;

    /**
     * Gap between AP rows appearing, and also the fade-in length used by fadeInView.
     */
    private static final long AP_CYCLE_DELAY_MS = 2000;

    /**
     * Index of the next AP row to fill; startApCycle resets it to 0 and apCycleRunnable advances
     * it.
     */
    private int apIndex;

    private List<ApEntry> apEntries;

    private Handler handler;

    /**
     * Product class from system info; it stays null until system info arrives, and a null value
     * sends navigateToNextPage to the failure screen.
     */
    private String ontType;

    /**
     * Maps each AP device type to its number of online devices; countApDevices rebuilds it and it
     * is passed to the next screen.
     */
    private Map<String, Integer> apCountMap = new HashMap<>();

    /**
     * The four row arrays each hold the eight AP rows in layout order, so index i in one array
     * pairs with index i in the others, and at most eight AP types can be shown.
     */
    private LinearLayout[] apLayouts;

    private TextView[] apCountTexts;

    private ImageView[] apIcons;

    private TextView[] apNameTexts;

    private ImageView backButton;

    private TextView titleText;

    private ProgressBar progressBar;

    private ValueAnimator progressAnimator;

    private LinearLayout ontDevLayout;

    private TextView ontDevCountText;

    private ImageView ontDevIcon;

    private TextView ontDevNameText;

    private void bindListeners() {
        backButton.setOnClickListener(view -> finish());
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_top_left);
        titleText = findViewById(R.id.iv_top_title);
        progressBar = findViewById(R.id.dev_progressbar);

        ontDevLayout = findViewById(R.id.ont_dev);
        ontDevCountText = findViewById(R.id.ont_dev_count);
        ontDevIcon = findViewById(R.id.ont_dev_icon);
        ontDevNameText = findViewById(R.id.ont_dev_name);

        LinearLayout apLayout1 = findViewById(R.id.first_ap);
        TextView apCountText1 = findViewById(R.id.first_ap_count);
        ImageView apIcon1 = findViewById(R.id.first_ap_icon);
        TextView apNameText1 = findViewById(R.id.first_ap_name);

        LinearLayout apLayout2 = findViewById(R.id.second_ap);
        TextView apCountText2 = findViewById(R.id.second_ap_count);
        ImageView apIcon2 = findViewById(R.id.second_ap_icon);
        TextView apNameText2 = findViewById(R.id.second_ap_name);

        LinearLayout apLayout3 = findViewById(R.id.third_ap);
        TextView apCountText3 = findViewById(R.id.third_ap_count);
        ImageView apIcon3 = findViewById(R.id.third_ap_icon);
        TextView apNameText3 = findViewById(R.id.third_ap_name);

        LinearLayout apLayout4 = findViewById(R.id.fourth_ap);
        TextView apCountText4 = findViewById(R.id.fourth_ap_count);
        ImageView apIcon4 = findViewById(R.id.fourth_ap_icon);
        TextView apNameText4 = findViewById(R.id.fourth_ap_name);

        LinearLayout apLayout5 = findViewById(R.id.fifth_ap);
        TextView apCountText5 = findViewById(R.id.fifth_ap_count);
        ImageView apIcon5 = findViewById(R.id.fifth_ap_icon);
        TextView apNameText5 = findViewById(R.id.fifth_ap_name);

        LinearLayout apLayout6 = findViewById(R.id.sixth_ap);
        TextView apCountText6 = findViewById(R.id.sixth_ap_count);
        ImageView apIcon6 = findViewById(R.id.sixth_ap_icon);
        TextView apNameText6 = findViewById(R.id.sixth_ap_name);

        LinearLayout apLayout7 = findViewById(R.id.seventh_ap);
        TextView apCountText7 = findViewById(R.id.seventh_ap_count);
        ImageView apIcon7 = findViewById(R.id.seventh_ap_icon);
        TextView apNameText7 = findViewById(R.id.seventh_ap_name);

        LinearLayout apLayout8 = findViewById(R.id.eighth_ap);
        TextView apcountText8 = findViewById(R.id.eighth_ap_count);
        ImageView apIcon8 = findViewById(R.id.eighth_ap_icon);
        TextView apNameText8 = findViewById(R.id.eighth_ap_name);

        apLayouts = new LinearLayout[] { apLayout1, apLayout2, apLayout3, apLayout4, apLayout5, apLayout6, apLayout7,
            apLayout8 };
        apCountTexts =
            new TextView[] { apCountText1, apCountText2, apCountText3, apCountText4, apCountText5, apCountText6,
                apCountText7, apcountText8 };
        apIcons = new ImageView[] { apIcon1, apIcon2, apIcon3, apIcon4, apIcon5, apIcon6, apIcon7, apIcon8 };
        apNameTexts =
            new TextView[] { apNameText1, apNameText2, apNameText3, apNameText4, apNameText5, apNameText6,
                apNameText7, apNameText8 };
    }

    /**
     * Fills and fades in one AP row per run, then reposts itself after AP_CYCLE_DELAY_MS until
     * either the entries or the eight rows run out. With three entries, rows 0, 1 and 2 appear 2,
     * 4 and 6 seconds after startApCycle, and the third run removes the callback instead of
     * reposting.
     */
    private final Runnable apCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // nothing to show when no AP device was found
            if (apIndex >= Math.min(apEntries.size(), apLayouts.length)) {
                return;
            }
            ApEntry apEntry = apEntries.get(apIndex);
            Logger.info(LOG_TAG, "apIndex:%s, apType: %s, count:%s", apIndex, apEntry.getApType(), apEntry.getCount());
            apCountTexts[apIndex].setText(String.valueOf(apEntry.getCount()));
            apIcons[apIndex].setImageResource(OntDeviceUtil.getApIconResId(DiscoverDeviceActivity.this,
                apEntry.getApType()));
            apNameTexts[apIndex].setText(apEntry.getApType());

            revealView(apLayouts[apIndex]);

            apIndex += 1;
            if (apIndex >= Math.min(apEntries.size(), apLayouts.length)) {
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, AP_CYCLE_DELAY_MS);
            }
        }
    };

    /**
     * Copies the map into a list so rows can be addressed by index; row order follows HashMap
     * iteration and is not sorted. The first row appears one delay after this call, not at once.
     */
    private void startApCycle() {
        apEntries = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : apCountMap.entrySet()) {
            apEntries.add(new ApEntry(entry.getKey(), entry.getValue()));
        }
        apIndex = 0;
        handler = BaseApplication.getInstance().getHandler();
        handler.postDelayed(apCycleRunnable, AP_CYCLE_DELAY_MS);
    }

    /**
     * Only onAnimationEnd acts, and it skips navigation when the activity is finishing or
     * destroyed, so no screen is started from a closed activity.
     */
    private final Animator.AnimatorListener progressAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!isDestroyed() && !isFinishing()) {
                navigateToNextPage();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Goes to EnableDeviceOnlineActivity when the gateway type is known and to
     * FailedBusinessBeginActivity otherwise, and both receive the same extras. The cast to
     * Serializable holds because apCountMap is a HashMap.
     */
    private void navigateToNextPage() {
        Intent intent = new Intent(this, EnableDeviceOnlineActivity.class);
        if (ontType == null) {
            intent = new Intent(this, FailedBusinessBeginActivity.class);
        }
        intent.putExtra("ontType", ontType);
        intent.putExtra("apMap", (Serializable) apCountMap);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_dev;
    }

    /**
     * Ignores the requested arguments and always applies the start-screen background color with a
     * light, overlaid status bar.
     */
    @Override
    protected void setupStatusBar(int colorId, boolean isLightStatusBar, boolean shouldOverlayStatusBar) {
        super.setupStatusBar(R.color.bg_start_color, true, true);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // applyExitAnimation uses the views found by bindViews, so bindViews must run first.
        showLoadingScreen();
        bindViews();
        applyExitAnimation();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here also removes the end listener, so closing the screen does not trigger
        // navigation.
        cancelProgressAnimation();
    }

    static void revealView(final View targetView) {
        fadeInView(targetView);
    }

    /**
     * Makes the view visible and fades it from transparent to opaque over two seconds;
     * setFillAfter keeps it opaque after the animation ends.
     */
    private static void fadeInView(View targetView) {
        targetView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(ALPHA_START, ALPHA_END);
        alphaAnimation.setDuration(AP_CYCLE_DELAY_MS);
        alphaAnimation.setFillAfter(true);
        targetView.startAnimation(alphaAnimation);
    }

    /**
     * Counts online devices per AP type, skipping devices CommonUtil2 reports as non-AP routers
     * and types that match no legacy model. The bar is then restarted when the rows need more time
     * than remains. With 3 types, animationTime is (3+1)*2000 = 8000 ms; at a play time of 1500
     * ms, 1500+8000 exceeds 8000, so the bar runs again from its current value for 8000 ms. With 0
     * types it needs 2000 ms and restarts only after 6000 ms of play.
     */
    private void countApDevices(List<LanDevice> deviceList) {
        apCountMap.clear();
        for (LanDevice device : deviceList) {
            if (!CommonUtil2.isNonApRouter(device)) {
                if (device.isOnline()) {
                    String apDeviceType = device.getApDeviceType();
                    if (!TextUtils.isEmpty(apDeviceType) && isApType(apDeviceType)) {
                        if (apCountMap.containsKey(apDeviceType)) {
                            apCountMap.put(apDeviceType, apCountMap.get(apDeviceType) + 1);
                        } else {
                            apCountMap.put(apDeviceType, 1);
                        }
                    }
                }
            }
        }
        long animationTime = (apCountMap.size() + 1) * AP_CYCLE_DELAY_MS;
        if (progressAnimator.isRunning() && progressAnimator.getCurrentPlayTime() + animationTime > DISCOVER_TIMEOUT_MS) {
            startProgressAnimation(animationTime);
        }
    }

    /**
     * Matches when the type contains any legacy model name as a substring, ignoring case;
     * Locale.ROOT keeps the lowercasing the same whatever the device's locale is.
     */
    private boolean isApType(String deviceType) {
        for (String apType : OntDeviceUtil.LEGACY_MODELS) {
            if (deviceType.toLowerCase(Locale.ROOT)
                .contains(apType.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts discovery: it resets the bar, starts the default 8-second animation, then issues both
     * loads. The animator has to exist before the device-list callback runs, because
     * countApDevices reads its state.
     */
    private void applyExitAnimation() {
        if (apCountMap == null) {
            apCountMap = new HashMap<>();
        }

        titleText.setText(R.string.provisoning_discover_title);
        String mac = PreferenceStore.getString("mac");
        progressBar.setProgress(0);
        startProgressAnimation(DISCOVER_TIMEOUT_MS);
        {
            SystemInfoManager.getInstance()
                .load(mac, new ExpiringCache.FlaggedCallback<SystemInfo>(LOG_TAG) {
                    @Override
                    public void exception(ActionException exception) {
                        dismissWaitingScreen();
                        Logger.error(LOG_TAG, "Fail to querySystemInfo: %s", exception.getMessage());
                    }

                    @Override
                    public void deliver(SystemInfo systemInfo, boolean fromCache, boolean isFirstCache) {
                        dismissWaitingScreen();
                        if (null != systemInfo) {
                            ontType = systemInfo.getProductClass();
                            Logger.info(LOG_TAG, "getSystemInfo mOntType:%s", ontType);
                            ontDevCountText.setText(DEFAULT_DEVICE_COUNT);
                            ontDevIcon.setImageResource(OntDeviceUtil.getApIconResId(DiscoverDeviceActivity.this,
                                ontType));
                            ontDevNameText.setText(ontType);
                            revealView(ontDevLayout);
                        }
                    }
                });
        }
        {
            LanDeviceService.getInstance()
                .load(mac, new ExpiringCache.FlaggedCallback<LanDeviceList>(LOG_TAG) {
                    // A failed device query is only logged; the bar still runs to its end, and
                    // navigation proceeds with an empty AP map.
                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(LOG_TAG, "fail to queryLanDeviceList: %s", exception.getErrorMessage());
                    }

                    @Override
                    public void deliver(LanDeviceList lanDeviceList, boolean fromCache, boolean isFirstCache) {
                        // The first cached delivery is skipped, so the AP rows come only from
                        // later deliveries.
                        if (fromCache && isFirstCache) {
                            return;
                        }
                        // Each accepted delivery with a non-empty AP list recounts the devices and
                        // restarts the row cycle from row 0.
                        if (null != lanDeviceList && null != lanDeviceList.getApList() && !lanDeviceList.getApList()
                            .isEmpty()) {
                            countApDevices(lanDeviceList.getApList());
                            startApCycle();
                        }
                    }
                });
        }
    }

    /**
     * Replaces any existing animator and animates from the bar's current progress to its maximum,
     * so a restart moves forward rather than back to 0.
     */
    private void startProgressAnimation(long animationTime) {
        cancelProgressAnimation();
        int max = progressBar.getMax();
        progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(), max);
        progressAnimator.setDuration(animationTime);
        progressAnimator
            .addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.addListener(progressAnimatorListener);
        progressAnimator.start();
    }

    /**
     * The listener is removed before cancel because ValueAnimator.cancel also calls
     * onAnimationEnd, which would otherwise navigate away whenever the bar is restarted or the
     * screen closes.
     */
    private void cancelProgressAnimation() {
        if (null != progressAnimator) {
            progressAnimator.removeListener(progressAnimatorListener);
            progressAnimator.cancel();
        }
    }

    /**
     * Pairs an AP type with its online count so that apCycleRunnable can read the rows by index.
     */
    private static class ApEntry {
        private String apType;
        private Integer count;

        ApEntry(String apType, Integer count) {
            this.apType = apType;
            this.count = count;
        }

        public void setApType(String apType) {
            this.apType = apType;
        }

        public String getApType() {
            return this.apType;
        }

        public Integer getCount() {
            return this.count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

}
