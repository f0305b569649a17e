/*
 * Shows the speed-test menu with up to two plugin entries, a segment test and a one-click test,
 * each visible only when its tool item is registered in the shared speed-test map. Each visible
 * row takes its icon and title from its tool item. A click reads the item from that map again and
 * passes it to the plugin launcher together with the login state. Permission results are forwarded
 * to PermissionManager together with this activity.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.ToolItemLauncher;
import com.huawei.wefttr.assistant.R;

import java.util.Map;

import unnamed.PermissionManager;
import unnamed.ResourceTitles;

public class NetworkSpeedTestActivity extends UIActivity {

    private static final String TAG = NetworkSpeedTestActivity.class.getSimpleName();

    private LinearLayout segmentTestLayout;

    private LinearLayout oneClickTestLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_speed_test;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    /**
     * The incoming color is ignored in favor of the gray activity background.
     */
    @Override
    protected void setupStatusBar(int color, boolean drawable, boolean statusBarVisibility) {
        super.setupStatusBar(com.huawei.sdc.R.color.bg_activity_gray, drawable, statusBarVisibility);
    }

    private void initView() {
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(getString(R.string.network_test_speed));
        findViewById(R.id.iv_top_right).setVisibility(View.INVISIBLE);
        segmentTestLayout = findViewById(R.id.ll_segment_speed_test);
        oneClickTestLayout = findViewById(R.id.ll_one_click_speed_test);
        // Entries are keyed by plugin identifier. A missing key means that plugin is not
        // installed, and its row is not revealed.
        Map<String, ToolItem> childToolItems = ResourceTitles.speedTestRoot.getChildToolItems();
        // 判断插件是否安装
        ToolItem segmentTestItem = childToolItems.get("segmentTestSpeed");
        ToolItem oneClickTestItem = childToolItems.get("segmentTestSpeedv2");
        if (segmentTestItem != null) {
            segmentTestLayout.setVisibility(View.VISIBLE);
            // Only the segment row has a separate divider view to reveal.
            findViewById(R.id.vl_segment_speed_test).setVisibility(View.VISIBLE);
            ImageView imSegmentSpeedTest = findViewById(R.id.im_segment_speed_test);
            imSegmentSpeedTest.setImageBitmap(BitmapFactory.decodeFile(segmentTestItem.getPluginIconPath()));
            TextView segmentSpeedTestTitle = findViewById(R.id.segment_speed_test_title);
            segmentSpeedTestTitle.setText(segmentTestItem.getTitle());
        }
        // One-click test shows only when the plugin is present and
        // CountryCodes.isRemoteChinaRegion() is true. Both conditions are required.
        if (oneClickTestItem != null && CountryCodes.isRemoteChinaRegion()) {
            oneClickTestLayout.setVisibility(View.VISIBLE);
            ImageView imOneClickSpeedTest = findViewById(R.id.im_one_click_speed_test);
            imOneClickSpeedTest.setImageBitmap(BitmapFactory.decodeFile(oneClickTestItem.getPluginIconPath()));
            TextView oneClickSpeedTestTitle = findViewById(R.id.one_click_speed_test_title);
            oneClickSpeedTestTitle.setText(oneClickTestItem.getTitle());
        }
    }

    private void setListener() {
        ImageView back = findViewById(R.id.iv_top_left);
        back.setOnClickListener(view -> finish());

        // Both rows look up their item in the shared map at click time rather than keeping the
        // reference found in initView.
        segmentTestLayout.setOnClickListener(
                view -> openToolItem(ResourceTitles.speedTestRoot.getChildToolItems().get("segmentTestSpeed")));

        oneClickTestLayout.setOnClickListener(
                view -> openToolItem(ResourceTitles.speedTestRoot.getChildToolItems().get("segmentTestSpeedv2")));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location grant for a test goes on to the test's page.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    /**
     * 打开插件工具
     *
     * @param item item
     */
    private void openToolItem(final ToolItem item) {
        // The launcher receives the activity, the item and whether the user is logged in. The web
        // page opens only through the listener's accept callback, via the inherited
        // jumpToPluginWebView.
        ToolItemLauncher.launchPluginTool(NetworkSpeedTestActivity.this, item,
                BaseApplication.getInstance().isLoggedIn(), new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        jumpToPluginWebView(item);
                    }
                });
    }

}
