/*
 * Hosts three access point list fragments in one container. All three stay added and only one is
 * shown at a time. The tab comes from the INDEX extra at creation and when a new intent reaches
 * the running activity, and tab clicks switch directly. After setup the LAN device list is queried
 * without cache, and its AP list is marked as seen through ApListManager.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ontmanage.aplist.ApReplaceListFragment;
import com.huawei.netopen.homenetwork.ontmanage.aplist.OfflineApListFragment;
import com.huawei.netopen.homenetwork.ontmanage.aplist.OnlineApListFragment;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import unnamed.ApListManager;
import unnamed.DeviceAliasStore;
import unnamed.LanDeviceList;
import unnamed.PermissionManager;

/**
 * The gateway's access points in three tabs: online, offline and pending replacements. Opening
 * the screen marks the current access points as seen.
 */
public class ApListActivity extends UIActivity {
    private static final String EXTRA_INDEX = "INDEX";

    private TextView onlineTab;

    private TextView offlineTab;

    private TextView replaceTab;

    /**
     * Created with each activity instance, so after recreation these new fragments stand in for
     * the restored ones.
     */
    private final Fragment onlineFragment = new OnlineApListFragment();

    private final Fragment offlineFragment = new OfflineApListFragment();

    private final Fragment replaceFragment = new ApReplaceListFragment();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApListActivity.class));
    }

    /**
     * Shows the number of pending replacements on the replace tab.
     */
    public void setReplaceCount(int count) {
        // With Locale.ENGLISH the count uses Western digits; a count of 3 gives the label followed
        // by "(3)".
        replaceTab.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.ap_replace_tab), count));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_list;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.ap_list_title);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        onlineTab = findViewById(R.id.tv_tab_online);
        offlineTab = findViewById(R.id.tv_tab_offline);
        replaceTab = findViewById(R.id.tv_tab_replace);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager has already restored the old fragments in this
        // container. Removing them in the same transaction as the adds keeps duplicates from
        // showing behind the new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_ap_list) {
                transaction.remove(restored);
            }
        }
        transaction
            .add(R.id.fl_ap_list, onlineFragment)
            .add(R.id.fl_ap_list, offlineFragment)
            .add(R.id.fl_ap_list, replaceFragment)
            .commit();
        onlineTab.setOnClickListener(v -> showTab(onlineTab, onlineFragment));
        offlineTab.setOnClickListener(v -> showTab(offlineTab, offlineFragment));
        replaceTab.setOnClickListener(v -> showTab(replaceTab, replaceFragment));
        // The show/hide transaction is queued after the committed add, so the fragments are added
        // before they are shown or hidden.
        showTab(getIntent());
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList deviceList) {
                ApListManager.getInstance().markSeen(deviceList.getApList());
            }

            // On failure nothing is marked as seen.
            @Override
            public void exception(ActionException e) {
            }
        });
    }

    /**
     * A replacement started elsewhere comes back here with INDEX 2 (its tab); 1 is the offline tab, any other the
     * online one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this intent instead of the launch intent.
        setIntent(intent);
        showTab(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The online list's location grant goes on to the nearby AP search.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    private void showTab(Intent intent) {
        // A missing extra reads as 0.
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        if (index == 2) {
            showTab(replaceTab, replaceFragment);
        } else if (index == 1) {
            showTab(offlineTab, offlineFragment);
        } else {
            showTab(onlineTab, onlineFragment);
        }
    }

    private void showTab(TextView tab, Fragment fragment) {
        // Exactly one tab is marked selected.
        onlineTab.setSelected(tab == onlineTab);
        offlineTab.setSelected(tab == offlineTab);
        replaceTab.setSelected(tab == replaceTab);
        // Hiding all three and then showing one leaves only that fragment visible; the others stay
        // added and keep their state.
        getSupportFragmentManager().beginTransaction()
            .hide(onlineFragment)
            .hide(offlineFragment)
            .hide(replaceFragment)
            .show(fragment)
            .commit();
    }
}
