/*
 * Home screen hosting one MyFamilyNetworkFragmentNew in fl_fragment_container while watching
 * connectivity changes. onCreateContent creates the WeakHandler, registers networkReceiver,
 * applies the language setting and builds the fragment through applyEnterAnimation. Connectivity
 * broadcasts are collapsed into one delayed MSG_CHECK_NETWORK that onMessage hands to
 * NetworkCheckManager with the fragment and handler. Camera scan results go to SdcInteractService,
 * and a configuration change in "system" language mode rebuilds the page through onNewIntent.
 * onDestroy unregisters the receiver and disconnects ConnectionManager.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetworkCheckManager;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;

/**
 * 我家上网页
 *
 */
public class MainActivity extends UIActivity implements WeakHandler.MessageCallback {
    
    private static final String TAG = MainActivity.class.getName();


    private Fragment currentFragment;
    
    private List<Fragment> fragments;

    private MyFamilyNetworkFragmentNew familyFragment;
    
    /**
     * Created in onCreateContent before the receiver is registered, so the receiver always has a
     * handler to post to.
     */
    private WeakHandler<WeakHandler.MessageCallback> handler;
    
    private static final int MSG_CHECK_NETWORK = 5;
    
    /**
     * 寻找摄像头扫一扫请求
     */
    private static final int REQUEST_CAMERA_FIND = 3000;
    
    /**
     * Removing before sending debounces bursts: three broadcasts one second apart lead to a single
     * check three seconds after the last.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                handler.removeMessages(MSG_CHECK_NETWORK);
                handler.sendEmptyMessageDelayed(MSG_CHECK_NETWORK, 3000L);
            }
        }
    };
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    
    /**
     * The list is reused but a new fragment instance is created on every call, so onNewIntent
     * replaces the hosted fragment rather than reusing it.
     */
    private void applyEnterAnimation() {
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        } else {
            fragments.clear();
        }

        /* 家网（首页） */
        familyFragment = new MyFamilyNetworkFragmentNew();
        fragments.add(familyFragment);

        switchFragment(currentFragment, fragments.get(0));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including camera scans.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA_FIND) { //校验设备的扫码过程
            SdcInteractService.getInstance().onCameraFindResult(data);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when the app follows the system language does a configuration change refresh the
        // page, by calling onNewIntent with an empty intent.
        if ("system".equals(PreferenceStore.getString("LanguageType"))) {
            onNewIntent(new Intent());
        }
    }
    
    @Override
    protected void onDestroy() {
        Logger.debug(TAG, "onDestroy");        
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateContent.
        unregisterReceiver(networkReceiver);
        ConnectionManager.getInstance().disconnect();
        // Clears the local-login flag so it does not outlive this screen.
        if(CommonUtil2.isLocalLogin()){
        	CommonUtil2.setLocalLoginFlag(false);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Detaching and reattaching rebuilds the current fragment's view; it needs
        // currentFragment, which switchFragment sets during onCreateContent.
        fragmentTransaction.detach(currentFragment).attach(currentFragment).commit();
        applyEnterAnimation();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as visible each time this screen resumes.
        BaseApplication.getInstance().setAppVisible(true);
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        PreferenceStore.saveString(RestUtil.PreferenceKeys.REGISTER_STEP_KEY, "");
        handler = new WeakHandler<WeakHandler.MessageCallback>(this);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        // Enables WebView content debugging for debuggable builds only.
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        LocaleUtils.refreshAppConfiguration(PreferenceStore.getString("LanguageType"));
        applyEnterAnimation();
        SystemInfoManager.getInstance().loadDefaultIfAbsent();
    }
    @Override
    protected void setupStatusBar(int color, boolean isDark, boolean isSoftKeyborad) {
        // Ignores the requested color and darkness and always uses gray_background_v3 with dark
        // set.
        super.setupStatusBar(R.color.gray_background_v3,true,isSoftKeyborad);
    }

    /**
     * 子fragment切换
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        
        // A blank Fragment stands in on the first switch so hide and setUserVisibleHint have a
        // target.
        if (fromFragment == null) {
            fromFragment = new Fragment();
        }
        
        // Switching to the same instance does nothing.
        if (fromFragment.equals(toFragment)) {
            return;
        }
        
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean toFragmentIsAdd = false;
        // Fragments are tagged with their class name. If a fragment with that tag is already
        // present but this instance is not added, as after onNewIntent builds a new one, replace
        // removes the old one; otherwise add is used.
        if (getSupportFragmentManager().findFragmentByTag(toFragment.getClass().getName()) != null) {
            toFragmentIsAdd = true;
        }

        // Updated before the transaction commits so later calls see the new fragment.
        currentFragment = toFragment;

        // Flushes earlier commits so isAdded reflects them before choosing add, replace or show.
        getSupportFragmentManager().executePendingTransactions();
        if (!toFragment.isAdded()) {
            if (toFragmentIsAdd) {
                // commitAllowingStateLoss lets the switch run even after state has been saved, at
                // the cost of that change being lost if the state is restored.
                transaction.hide(fromFragment).replace(R.id.fl_fragment_container, toFragment,
                        toFragment.getClass().getName()).commitAllowingStateLoss();
            } else {
                transaction.hide(fromFragment).add(R.id.fl_fragment_container, toFragment,
                        toFragment.getClass().getName()).commitAllowingStateLoss();
            }
        } else {
            transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
        }

        // Visibility hints are updated after the transaction is queued.
        fromFragment.setUserVisibleHint(false);
        toFragment.setUserVisibleHint(true);
    }
    
    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_NETWORK:
                // Runs the delayed network check with the hosted fragment and the handler.
                NetworkCheckManager.getInstance().checkNetworkState(MainActivity.this,
                        familyFragment, handler);
                break;
            default:
                break;
        }
    }
    
}
