/*
 * Shows a version name and description that the caller passes through the "VersionName" and
 * "VersionDesc" intent extras, under the same title as the update detail page.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

/**
 * 版本详情页面
 */

public class VersionDetailActivity extends UIActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ImageView backButton = this.findViewById(R.id.iv_top_left);
        backButton.setOnClickListener((v) -> finish());

        TextView titleText = this.findViewById(R.id.iv_top_title);
        titleText.setText(getResources().getString(R.string.log_update_detail));

        // 获取前一个activity传递过来的数据
        Intent intent = getIntent();
        // getStringExtra returns null for an extra the caller did not supply, and the matching
        // view is then left without text.
        String updateVersion = intent.getStringExtra("VersionName");//软件更新版本
        String updateDetail = intent.getStringExtra("VersionDesc");//软件更新详情

        TextView updateTime = this.findViewById(R.id.tv_update_time);//软件更新时间
        TextView updateDetails = this.findViewById(R.id.tv_version_detail);//软件更新详情
        // 版本名显示在更新时间控件中
        updateTime.setText(updateVersion);//软件更新版本
        updateDetails.setText(updateDetail);//软件更新详情
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_version_detail;
    }
}
