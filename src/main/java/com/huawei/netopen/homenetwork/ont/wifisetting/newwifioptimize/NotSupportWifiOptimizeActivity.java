/*
 * Shows a fixed screen with the activity_not_support_wifi_optimize layout, the channel title in
 * the title bar and a top-left icon that closes it; other screens open it through start().
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

public class NotSupportWifiOptimizeActivity extends UIActivity {

    /**
     * Sends no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NotSupportWifiOptimizeActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_support_wifi_optimize;
    }

    private void initView() {
        ImageView backImg = findViewById(R.id.iv_top_left);
        // The back icon only finishes this activity and sets no result for the caller.
        backImg.setOnClickListener(view -> finish());
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.channel_title);

    }

}
