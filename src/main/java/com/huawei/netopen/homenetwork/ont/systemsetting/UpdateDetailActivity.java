/*
 * Shows details of the installed app version. The version name comes from AppVersionUtils at
 * runtime, while the update date and description are fixed string resources bundled with the app.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.wefttr.assistant.R;

/**
 * 软件更新详情界面
 */

public class UpdateDetailActivity extends UIActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ImageView backButton = this.findViewById(R.id.iv_top_left);
        backButton.setOnClickListener((v) -> finish());
        TextView titleText = this.findViewById(R.id.iv_top_title);
        titleText.setText(getResources().getString(R.string.log_update_detail));

        TextView updateVersion = findViewById(R.id.tv_update_version);//软件更新版本
        TextView updateTime = findViewById(R.id.tv_update_time);//软件更新时间
        TextView updateDetail = findViewById(R.id.tv_version_detail);//软件更新详情

        String versionName = AppVersionUtils.getVersionName();
        String versionUpdateDate = this.getResources().getString(R.string.version_update_date);
        String versionDetail = this.getResources().getString(R.string.version_update_detail);

        // The version name is appended directly after the title_update1 label text, with no
        // separator added here.
        updateVersion.setText(this.getResources().getString(R.string.title_update1) + versionName);//软件更新版本
        updateTime.setText(versionUpdateDate);//软件更新时间
        updateDetail.setText(versionDetail);//软件更新详情
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_detail;
    }
}
