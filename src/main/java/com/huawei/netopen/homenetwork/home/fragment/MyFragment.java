/*
 * Builds the personal settings screen. onCreateView binds the row views, makes this fragment their
 * click listener, shows the stored username, region and language, and starts two asynchronous
 * checks: one for a newer app version and one for unread messages. onClick maps each row's id to
 * the screen it opens. A version result is kept in fields and handed on as intent extras when the
 * version row is tapped. The unread badge is checked again when the fragment is shown and after
 * the message screen returns, and the username is read again on every resume.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.appupgrade.AppUpdateHelper;
import com.huawei.netopen.homenetwork.appupgrade.UpdateVerActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.OmMessageChecker;
import com.huawei.netopen.homenetwork.common.utils.PhoneNumberUtils;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.view.CircleImageView;
import com.huawei.netopen.homenetwork.main.PrivateStatementV3Activity;
import com.huawei.netopen.homenetwork.message.MessageActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.AccountSafeActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.LanguageActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.NetworkSettingActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.RegionActivity;
import com.huawei.netopen.homenetwork.setting.FeedbackActivity;
import com.huawei.netopen.homenetwork.setting.OpenCodeLicenseActivity;
import com.huawei.netopen.homenetwork.setting.PersonalInfoCollectionListActivity;
import com.huawei.netopen.homenetwork.setting.ThirdpartySdkListActivity;
import com.huawei.netopen.ifield.business.tool.ToolListActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;

/**
 * 我的
 *
 */

public class MyFragment extends Fragment implements View.OnClickListener {
    /**
     * Extra keys that the version row's click handler uses to pass what checkAppUpdate stored on
     * to UpdateVerActivity.
     */
    public static final String NEW_VERSION_URL_KEY = "new_version_url";

    public static final String NEW_VERSION_NAME_KEY = "new_version_name";

    public static final String NEW_VERSION_DES_KEY = "new_version_des";

    public static final String HAS_NEW_VERSION_APP_KEY = "have_new_version_app";

    /**
     * Request code that links openMessages to onActivityResult, so the unread badge is refreshed
     * whenever the message screen returns, whatever its result code.
     */
    private static final int REQUEST_CODE_MESSAGE = 1000;

    private static final String TAG = MyFragment.class.getSimpleName();

    /**
     * 地区
     */
    private TextView regionText;

    /**
     * 语言
     */
    private TextView languageText;

    /**
     * 工具管理
     */
    private RelativeLayout toolsLayout;

    /**
     * 消息
     */
    private RelativeLayout messageLayout;

    /**
     * 插件升级
     */
    private RelativeLayout pluginUpdateLayout;

    /**
     * 账号与安全
     */
    private RelativeLayout accountLayout;

    /**
     * 意见反馈
     */
    private RelativeLayout feedbackLayout;

    /**
     * 地区
     */
    private RelativeLayout regionLayout;

    /**
     * 语言
     */
    private RelativeLayout languageLayout;

    /**
     * 开源代码
     */
    private RelativeLayout openSourceLayout;

    /**
     * 隐私相关条款
     */
    private RelativeLayout privacyLayout;

    /**
     * 个人信息收集清单
     */
    private RelativeLayout personalInfoLayout;

    /**
     * 第三方sdk清单
     */
    private RelativeLayout thirdSdkLayout;

    private RelativeLayout personalLayout;

    /**
     * 头像
     */
    private CircleImageView avatarView;

    /**
     * 有新消息的提示
     */
    private ImageView unreadMsgIcon;

    /**
     * 新版本图标
     */
    private ImageView redVersionIcon;

    /**
     * 用户名
     */
    private TextView usernameText;

    /**
     * 是否有新版本
     */
    private boolean hasNewVersion;

    /**
     * 新版本的下载URL
     */
    private String newVersionUrl;

    /**
     * 新版本名
     */
    private String newVersionName;

    /**
     * 新版本描述信息
     */
    private String newVersionDes;
    private View statusBarView;
    /**
     * Bound in initVersionInfo rather than bindViews, together with redVersionIcon, and changed by
     * the checkAppUpdate callback.
     */
    private TextView newVersionText;

    private void showLanguage() {
        // The stored LanguageType value is turned into a display name by LocaleUtils before it is
        // shown.
        String multiLanguage = PreferenceStore.getString("LanguageType");
        String currentLanguage = LocaleUtils.getLanguageName(multiLanguage);
        languageText.setText(currentLanguage);
    }

    /**
     * Each row here uses this fragment as its listener and is told apart by view id in onClick;
     * the version row gets its own lambda in initVersionInfo instead.
     */
    private void setClickListeners() {
        accountLayout.setOnClickListener(this);
        toolsLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        pluginUpdateLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        openSourceLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        personalLayout.setOnClickListener(this);
        thirdSdkLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
    }

    /**
     * Only a default avatar image is set; the username is shown here first and read again in
     * onResume.
     */
    private void initAvatar() {
        avatarView.setImageResource(R.drawable.default_avatar);
        showUsername();
    }

    private void showRegion() {
        regionText.setText(PhoneNumberUtils.getRegionName(getContext()));
    }

    private void openMessages() {
        startActivityForResult(new Intent(getActivity(), MessageActivity.class), REQUEST_CODE_MESSAGE);
    }

    private void openPrivacy() {
        Intent intent = new Intent(getActivity(), PrivateStatementV3Activity.class);
        startActivity(intent);
    }

    private void checkAppUpdate() {
        // handle treats any delivered info as a newer version: it sets hasNewVersion, stores the
        // download URL, name and description for the version row, shows the red dot and replaces
        // the latest-version tip set in initVersionInfo. On failure only an error is logged, so
        // the tip stays and hasNewVersion stays false.
        AppUpdateHelper.getLatestVersion(new Callbacks.HandlerCallback<LatestAppVersionInfo>() {
            @Override
            public void handle(LatestAppVersionInfo latestAppVersionInfo) {
                hasNewVersion = true;
                newVersionUrl = latestAppVersionInfo.getAppVersionUrl();
                newVersionName = latestAppVersionInfo.getAppVersionName();
                newVersionDes = latestAppVersionInfo.getAppVersionDescription();
                redVersionIcon.setVisibility(View.VISIBLE);
                newVersionText.setText(R.string.findedition);
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "check app update failed");
            }
        });
    }

    private void refreshUnreadMessage() {
        // The badge shows when the checker reports unread messages and is hidden otherwise; this
        // runs at creation, when the fragment is unhidden and after the message screen returns.
        OmMessageChecker.checkUnreadOmMessages(new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean hasUnreadOmMessages) {
                unreadMsgIcon.setVisibility(hasUnreadOmMessages ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showUsername() {
        String username = PreferenceStore.getString("userAccount");
        // A null or empty stored account becomes an empty string, so the label is cleared instead
        // of keeping an earlier name.
        username = TextUtils.isEmpty(username) ? "" : username;
        usernameText.setText(username);
    }

    private void adjustStatusBarHeight() {
        // Unlike the knowledge screen, the status bar height is applied as a top margin, pushing
        // the view below the system status bar; the cast requires a LinearLayout parent.
        LinearLayout.LayoutParams statusBarViewLayoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarViewLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(statusBarViewLayoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the message request code is acted on; other request codes, the result code and the
        // data are ignored.
        switch (requestCode) {
            case REQUEST_CODE_MESSAGE:
                refreshUnreadMessage();
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                launchActivity(new Intent(getActivity(), AccountSafeActivity.class));
                break;
            case R.id.rl_plugin_update:
                launchActivity(new Intent(getActivity(), NetworkSettingActivity.class));
                break;
            case R.id.rl_message:
                openMessages();
                break;
            case R.id.rl_tools_manage:
                launchActivity(new Intent(getActivity(), ToolListActivity.class));
                break;
            case R.id.rl_feedback:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                // Screens opened from this row get FromPluginUpgrade set to false.
                intent.putExtra("FromPluginUpgrade", false);
                launchActivity(intent);
                break;
            case R.id.rl_region:
                launchActivity(new Intent(getActivity(), RegionActivity.class));
                break;
            case R.id.rl_language:
                launchActivity(new Intent(getActivity(), LanguageActivity.class));
                break;
            case R.id.rl_open_source:
                launchActivity(new Intent(getActivity(), OpenCodeLicenseActivity.class));
                break;
            case R.id.rl_privacy:
                openPrivacy();
                break;
            case R.id.rl_thirdsdk_list:
                launchActivity(new Intent(getActivity(), ThirdpartySdkListActivity.class));
                break;
            case R.id.rl_personal_info_list:
                // There is no break here; execution falls into default, which only breaks, so the
                // effect is the same.
                launchActivity(new Intent(getActivity(), PersonalInfoCollectionListActivity.class));
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewMy = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my, container, false);
        // The steps after bindViews use the bound fields, so binding must come first.
        bindViews(viewMy);
        if (getActivity() != null) {
            StatusBarUtil.setStatusBarColor(getActivity(), BaseApplication.getInstance().getApplicationContext().getColor(R.color.activity_gray_bg_v3), true);
        }
        adjustStatusBarHeight();
        setClickListeners();
        initAvatar();
        showRegion();
        showLanguage();
        // initVersionInfo binds the version views before it starts checkAppUpdate, so the callback
        // finds them set.
        initVersionInfo(viewMy);
        refreshUnreadMessage();
        return viewMy;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible refreshes the badge, so messages read elsewhere show up when
        // the fragment is displayed again.
        if (!hidden) {
            refreshUnreadMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume so an account name stored while another screen was in front
        // appears on return.
        showUsername();
    }

    private void initVersionInfo(View viewMy) {
        RelativeLayout rlVersionInfo = viewMy.findViewById(R.id.rl_version_info);
        rlVersionInfo.setVisibility(View.VISIBLE);
        // The extras are read at tap time, not at setup, so they carry whatever checkAppUpdate has
        // stored by then: false and null strings if it has not yet delivered a result.
        rlVersionInfo.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UpdateVerActivity.class);
            intent.putExtra(HAS_NEW_VERSION_APP_KEY, hasNewVersion);
            intent.putExtra(NEW_VERSION_NAME_KEY, newVersionName);
            intent.putExtra(NEW_VERSION_DES_KEY, newVersionDes);
            intent.putExtra(NEW_VERSION_URL_KEY, newVersionUrl);
            startActivity(intent);
        });
        // The resource text and the version name are joined with no separator added.
        String versionNameSetStr = getResources().getString(R.string.app_version) + AppVersionUtils.getVersionName();
        TextView tvVersionName = viewMy.findViewById(R.id.tv_version_name);
        tvVersionName.setText(versionNameSetStr);
        newVersionText = viewMy.findViewById(R.id.tv_new_version);
        redVersionIcon = viewMy.findViewById(R.id.iv_red_version);
        // The red dot stays hidden and the latest-version tip stays shown until the checkAppUpdate
        // callback changes them.
        redVersionIcon.setVisibility(View.GONE);
        newVersionText.setText(R.string.app_latest_version_tip);
        checkAppUpdate();
    }

    private void bindViews(View view) {
        statusBarView = view.findViewById(R.id.view_status_bar);
        accountLayout = view.findViewById(R.id.rl_account);
        toolsLayout = view.findViewById(R.id.rl_tools_manage);
        messageLayout = view.findViewById(R.id.rl_message);
        pluginUpdateLayout = view.findViewById(R.id.rl_plugin_update);
        feedbackLayout = view.findViewById(R.id.rl_feedback);
        regionLayout = view.findViewById(R.id.rl_region);
        languageLayout = view.findViewById(R.id.rl_language);
        openSourceLayout = view.findViewById(R.id.rl_open_source);
        privacyLayout = view.findViewById(R.id.rl_privacy);
        personalLayout = view.findViewById(R.id.rl_personal);
        usernameText = view.findViewById(R.id.tv_username);
        regionText = view.findViewById(R.id.tv_Region);
        languageText = view.findViewById(R.id.tv_language);
        avatarView = view.findViewById(R.id.my_pic);
        unreadMsgIcon = view.findViewById(R.id.iv_unread_msg);
        thirdSdkLayout = view.findViewById(R.id.rl_thirdsdk_list);
        personalInfoLayout = view.findViewById(R.id.rl_personal_info_list);
        // The third-party SDK list and personal information list rows are shown only for Chinese
        // locales; hidden rows keep their listeners, but a view set to GONE gets no taps.
        if (!LocaleUtils.isChineseLocale()) {
            thirdSdkLayout.setVisibility(View.GONE);
            personalInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Single point through which onClick starts screens, with a plain startActivity and no result
     * expected.
     */
    private void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
