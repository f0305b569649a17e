/*
 * Lets the user pick a service region, stores the region-dependent preferences, and connects the
 * mobile SDK to that region's server before opening login. onCreateContent builds a sorted list in
 * which the first entry of each initial letter is flagged as a group header, fills the side index
 * from the seenInitials string, and wires scrolling, search, side-index and item-click handling.
 * If no server is stored, it also starts with a privacy dialog. A tap passes through
 * applyExitAnimation, which for the default country code either checks migration sites or asks for
 * privacy consent, and then through applyEnterAnimation, applyRegionSelection, confirmRegionChange
 * and saveRegionAndProceed to loginServer and goToMain. Search switches the displayed list to
 * filteredList and sets isFiltering, and both click and side-index handling depend on that flag.
 * An address typed on the server-setting screen comes back through onActivityResult as a custom
 * region.
 */
package com.huawei.netopen.homenetwork.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.PropertyUtil;
import com.huawei.netopen.homenetwork.common.utils.RegionUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.PrivacyStatementDialog;
import com.huawei.netopen.homenetwork.common.view.SideBar;
import com.huawei.netopen.homenetwork.main.entity.RegionEntry;
import com.huawei.netopen.homenetwork.region.SettingServerIpActivity;
import com.huawei.netopen.ifield.business.tool.domain.ToolListManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import unnamed.LoginHelper;
import unnamed.PreferenceStore;
import unnamed.PrivacyVersionProvider;
import unnamed.RegionListAdapter;

/**
 * Region selection activity.
 */
public class RegionListActivity extends UIActivity {
    /**
     * The constant DEFAULT_COUNTRY_CODE.
     */
    protected static final String DEFAULT_COUNTRY_CODE = "86";

    /**
     * The constant CHINA_SERVER_URL.
     */
    protected static final String CHINA_SERVER_URL =
            PropertyUtil.readProperty(ModuleFactory.getSDKService()
            .getMobileSDKInitialCache().getCtx(), "CHINA_URL");

    /**
     * Log tag shared with the second-level list subclass.
     */
    protected static final String TAG = ToolListManager.class.getSimpleName();

    private static final String PLUS_PREFIX = "+";

    /**
     * Request code for the server-setting screen; onActivityResult acts only on this code.
     */
    private static final int REQUEST_SETTING_IP = 1;

    /**
     * Passed to the adapter to clear the highlighted row.
     */
    private static final int NO_SELECTION = -1;

    /**
     * The Is From login.
     */
    protected boolean isFromLogin;

    /**
     * The Selected region.
     */
    protected RegionEntry selectedRegion;

    /**
     * Whether the region comes from a manually entered or test server address.
     */
    protected boolean fromSettingIp;

    /**
     * Set once the user confirms the privacy dialog opened by showPrivacyDialog, so later
     * default-code selections in this activity go straight to the migration check.
     */
    private boolean privacyConfirmed;

    /**
     * 搜索查询到的区号等信息集合
     */
    private List<RegionEntry> filteredList;

    /**
     * 初始化读取的区号等信息集合
     */
    private List<RegionEntry> regionList;

    /**
     *  区域索引首字母集合
     */
    private List<String> letters;

    /**
     * 是否正在显示搜索结果
     */
    private boolean isFiltering;

    /**
     *  区域搜索组件
     */
    private HwSearchView searchView;

    /**
     *  区号显示的组件
     */
    private ListView listView;

    /**
     * 区号索引组件
     */
    private SideBar sideBar;

    /**
     *  区域适配器
     */
    private RegionListAdapter adapter;

    /**
     * 保存已经搜索过的区域Code，防止显示重复
     */
    private String seenInitials = "";

    /**
     * Sorts the list, then marks the first entry of each initial code as hot, for a group header,
     * and records the codes in seenInitials. contains() works on the concatenated string, so this
     * relies on codes being single letters.
     */
    private List<RegionEntry> getDealRegionList() {
        List<RegionEntry> regionEntries = loadRegionList();
        RegionUtils.sortRegions(regionEntries);
        for (RegionEntry item : regionEntries) {
            if (TextUtils.isEmpty(seenInitials) || !seenInitials.contains(item.getCode())) {
                item.setHot(true);
                seenInitials += item.getCode();
            } else {
                item.setHot(false);
            }
        }
        return regionEntries;
    }

    /**
     * Looks the key up in the region-to-server-URL table and returns the key itself when there is
     * no entry, so an address not found in the table passes through unchanged.
     */
    private String getRegionNameByKey(String key) {
        String value = CountryCodes.getServerUrlsByRegion().get(key);
        return value == null ? key : value;
    }

    private void initView() {
        // 根据不同场景设置返回键的显隐
        ImageView back = findViewById(R.id.iv_top_left);
        back.setVisibility(isFromLogin ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finish());

        ((TextView)findViewById(R.id.iv_top_title)).setText(R.string.select_region_v3);

        listView = findViewById(R.id.area_listView);
        TextView textDialog = findViewById(R.id.area_txtDialog);
        sideBar = findViewById(R.id.area_sideBar);
        searchView = findViewById(R.id.area_edtSearch);
        sideBar.setTextDialog(textDialog);
        // The side index is shown only for a Chinese or "en" system language. Otherwise it is
        // INVISIBLE, so it still takes up its space in the layout.
        boolean isShowSiderBar = LocaleUtils.isChineseLanguage(LocaleUtils.getSystemLanguage()) ||
                TextUtils.equals(LocaleUtils.getSystemLanguage(), "en");
        sideBar.setVisibility(isShowSiderBar ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * For a region that is not visible, the stored ServerName is cleared before the switch.
     * goToMain runs only once SDK init calls back with handle.
     */
    private void loginServer(String serverIp) {
        // region切换
        if (null != selectedRegion) {
            if (!selectedRegion.isVisible()) {
                PreferenceStore.saveString("ServerName", "");
            }
        }
        connectServer(serverIp, new Callbacks.HandlerCallback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {
                goToMain();
            }
        });
    }

    /**
     * Builds a synthetic region whose level is the typed address, with the default country code
     * and the "unknown" name. That name makes applyEnterAnimation skip the confirm dialog, and
     * fromSettingIp lets saveRegionAndProceed connect even when the address has no URL entry.
     */
    private void setCustomRegion(String ip) {
        fromSettingIp = true;
        if (null != adapter) {
            // 取消上一次选择的值
            adapter.setSelectedPosition(NO_SELECTION);
        }
        selectedRegion = new RegionEntry();
        selectedRegion.setLevel(ip);
        selectedRegion.setParentCode(DEFAULT_COUNTRY_CODE);
        selectedRegion.setName(getString(R.string.str_unknown));
    }

    private void showPrivacyDialog() {
        // The privacy region type is empty with no selection, "CH" for visible entries, and
        // otherwise the abbreviation mapped from the level, which is null when the level is not in
        // the table.
        String needSignPrivacyRegion = (null == selectedRegion ?
                "" : selectedRegion.isVisible() ?
                "CH" :
                CountryCodes.getRegionAbbreviations().get(selectedRegion.getLevel()));
        PreferenceStore.saveString("temp_area_type", needSignPrivacyRegion);
        // Confirming only records the consent flags and does not continue the selection, so the
        // user taps the region again. Cancelling releases the dialog's web view.
        PrivacyStatementDialog.showPrivacyStatement(this, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                PrivacyStatementDialog.releaseWebView();
            }

            @Override
            public void confirm() {
                privacyConfirmed = true;
                PreferenceStore.saveBoolean("need_sign_privacy", true);
            }
        }, true);
    }

    /**
     * Apply changes.
     */
    private void applyRegionSelection() {
        // Does nothing without a selection; otherwise it saves the privacy region type before
        // confirmRegionChange reads the stored server state.
        if (null != selectedRegion) {
            // 保存区域对应的code
            String needSignPrivacyRegion = selectedRegion.isVisible() ?
                    "CH" : CountryCodes.getRegionAbbreviations().get(selectedRegion.getLevel());
            PreferenceStore.saveString("temp_area_type", needSignPrivacyRegion);
            // 处理数据
            confirmRegionChange();
        }
    }

    private void setListener() {
        // 滚动时联动右侧sideBar索引标记
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 获取当前item对应regionEntry的首字母索引
                int initialLetterIndex = letters.indexOf(regionList.get(firstVisibleItem).getCode());
                // choose变化时，再刷新sideBar焦点索引
                if (sideBar.getChoose() != initialLetterIndex) {
                    sideBar.setChoose(initialLetterIndex);
                    sideBar.invalidate();
                }
            }
        });

        // Both typing and submitting re-run the same filter. Returning false leaves the search
        // view's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // changing text
                updateList(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                //  search button pressed
                updateList(query);
                return false;
            }
        });

        // 右侧sideBar监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
                // Jumps within whichever list is currently shown, so positions match the adapter's
                // data.
                if (!isFiltering) {
                    setSelection(s, regionList);
                } else {
                    setSelection(s, filteredList);
                }
            });

        // 列表item点击更新已选和guide跳转
        adapter.setItemClickListener(this::handleOnItemClick);
    }

    /**
     * 根据开头字母搜索目标regionEntry
     * 
     * @param s 首字母
     * @param list 区域列表
     */
    private void setSelection(String s, List<RegionEntry> list) {
        // Scrolls to the first entry whose initial equals the letter; with no match the list stays
        // where it is.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(s, list.get(i).getCode())) {
                listView.setSelection(i);
                break;
            }
        }
    }

    /**
     * Needs a non-null selectedRegion; an empty name falls back to the generic message.
     */
    private String getLocationMessage() {
        if (!TextUtils.isEmpty(selectedRegion.getName())) {
            return String.format(Locale.ENGLISH, getString(R.string.choice_location_message),
                    selectedRegion.getName());
        }
        return getString(R.string.unselect_location_message);
    }

    private String getCurrentRegionCode() {
        // With nothing selected, the chinaUrl key is used for the server URL lookup.
        return (null != selectedRegion ? selectedRegion.getLevel() : CountryCodes.chinaUrl);
    }

    /**
     * 根据搜索关键字刷新搜索列表
     * 
     * @param newText 搜索关键字
     */
    private void updateList(CharSequence newText) {
        // A null, empty or all-space query restores the full list and rebuilds the header flags
        // and seenInitials from scratch.
        if (TextUtils.isEmpty(newText) || TextUtils.isEmpty(newText.toString().trim())) {
            seenInitials = "";
            for (RegionEntry item : regionList) {
                if (!seenInitials.contains(item.getCode())) {
                    item.setHot(true);
                    seenInitials += item.getCode();
                } else {
                    item.setHot(false);
                }
            }
            isFiltering = false;
            // 从全量区域列表中获取regionEntry重新渲染列表
            adapter.setRegions(regionList);
        }
        else {
            if (null == filteredList) {
                filteredList = new ArrayList<>();
            }
            filteredList.clear();
            String query = newText.toString().trim();
            for (RegionEntry item : regionList) {
                // An entry matches when its name contains the query, ignoring case, or its parent
                // code contains the upper-cased query. For example, "86" matches every entry whose
                // parent code contains "86".
                if (item.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)) ||
                        item.getParentCode().contains(query.toUpperCase(Locale.ENGLISH))) {
                    // Every match is first cleared of its header flag; the loop below then flags
                    // the first entry of each initial in the filtered order.
                    item.setHot(false);
                    filteredList.add(item);
                }
            }

            // 精准搜索字母时，查询无结果，则模糊搜索添加该字母下的所有区域列表
            addMatchingRegions(newText);
            seenInitials = "";
            for (RegionEntry item : filteredList) {
                if (!seenInitials.contains(item.getCode())) {
                    item.setHot(true);
                    seenInitials += item.getCode();
                }
            }
            isFiltering = true;
            adapter.setRegions(filteredList);
        }
    }

    private void initRegionList() {
        // The returned value is not used.
        PreferenceStore.getString("INPUT_SERVER_IP");
        // 过滤得到完整区域列表
        regionList = getDealRegionList();
        // 获取索引首字母列表
        initSideBarLetters();
        // 创建区域列表适配器
        adapter = new RegionListAdapter(this, regionList, R.layout.item_region_list);
        listView.setAdapter(adapter);
    }

    /**
     * Initializes login against the configured China address and queries its migration sites,
     * remembering the current SERVERIP so the second-level list can restore it. With an empty list
     * or a failure, the flow continues with the confirm dialog for the current selection. With an
     * untrusted-certificate error it only logs, leaving the user on this screen. Each path
     * dismisses the loading screen.
     */
    private void checkMigrationAddress() {
        final String oldIp = PreferenceStore.getString("SERVERIP");
        showLoadingScreen();
        LoginHelper.initHwAuth(CHINA_SERVER_URL, new Callback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {
                // 获取网元站点地址
                ModuleFactory.getSDKService()
                        .queryMigrationAddr(CHINA_SERVER_URL, new Callback<List<HwMigrateModel>>() {
                            @Override
                            public void handle(List<HwMigrateModel> list) {
                                dismissWaitingScreen();
                                if (list == null || list.isEmpty()) {
                                    Logger.info(TAG, "query migration address empty list");
                                    applyEnterAnimation();
                                    return;
                                }
                                Logger.info(TAG, "query migration address success");
                                // 展示中国站点列表
                                Intent intent = new Intent(RegionListActivity.this, RegionSecondListActivity.class);
                                intent.putExtra("isFromLogin", isFromLogin);
                                // 从自行填写和测试ip进入
                                intent.putExtra("isSelfAndTestIp", fromSettingIp);
                                intent.putExtra("oldIp", oldIp);
                                // The cast assumes the SDK delivers an ArrayList of parcelable
                                // models.
                                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
                                startActivity(intent);
                            }

                            @Override
                            public void exception(ActionException e) {
                                dismissWaitingScreen();
                                if ("Untrusted Certificates".equals(e.getErrorCode())) {
                                    Logger.error(TAG, "query migration address Untrusted Certificates");
                                }
                                else {
                                    Logger.error(TAG, "query migration address", e);
                                    applyEnterAnimation();
                                }
                            }
                        });
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "init SDK error", e);
                applyEnterAnimation();
            }
        });
    }

    /**
     * area_id is always overwritten, while phone_area_id is set only when it is empty. For
     * example, parent code "86" stores "+86".
     */
    private void saveRegionAndProceed() {
        // 保存手机区号和注册区号
        PreferenceStore.saveString("area_id", PLUS_PREFIX + selectedRegion.getParentCode());
        if (TextUtils.isEmpty(PreferenceStore.getString("phone_area_id"))) {
            PreferenceStore.saveString("phone_area_id", PLUS_PREFIX + selectedRegion.getParentCode());
        }
        PreferenceStore.saveString("country_name", selectedRegion.getShortName());

        // 设置多语言地域环境标记
        PreferenceStore.saveString("SELECT_AREA_ID",
                CountryCodes.getRegionAbbreviations().get(selectedRegion.getLevel()));
        // A manually entered address stores "EXP" as the country area; any other region stores its
        // mapped abbreviation.
        PreferenceStore.saveString("countryArea",
                !fromSettingIp ?
                CountryCodes.getRegionAbbreviations().get(selectedRegion.getLevel()) : "EXP");

        PreferenceStore.saveString("firstComing", "Y");
        PreferenceStore.saveBoolean("isGuided", true);
        PreferenceStore.saveString("SIGN_PRIVACY_VERSION", PrivacyVersionProvider.getVersion());
        PreferenceStore.saveBoolean("agree_to_privacy_statement", true);

        BaseApplication.getInstance().initHwAuth();
        // Connects to the URL mapped to the region's level. Without a mapping, a manual address is
        // used as the server itself; any other region only gets a toast and stays here.
        String currentRegion = getCurrentRegionCode();
        if (!TextUtils.isEmpty((CharSequence) CountryCodes.getServerUrlsByRegion().get(currentRegion))) {
            String currentRegionUrl = CountryCodes.getServerUrlsByRegion().get(currentRegion);
            loginServer(currentRegionUrl);
        } else {
            // 区域切换提示：如果是手动输入区域，不提示该错误，直接连接
            if (fromSettingIp) {
                loginServer(currentRegion);
            } else {
                SingleToastUtils.showToast(RegionListActivity.this, R.string.your_country_no_support);
            }
        }
    }

    /**
     * Splits the current seenInitials into one-letter strings and sorts them; for example, "CAB"
     * gives A, B, C. Runs again after each activity result, using whatever seenInitials holds at
     * that moment.
     */
    private void initSideBarLetters() {
        letters = new ArrayList<>();
        int len = seenInitials.length();
        for (int j = 0; j < len; j++) {
            char c = seenInitials.charAt(j);
            letters.add(String.valueOf(c));
        }
        Collections.sort(letters, String::compareTo);
        String[]  letterArrays = letters.toArray(new String[0]);
        sideBar.setLetter(letterArrays);
    }

    /**
     * The privacy dialog appears only for a region that is not visible and whose URL differs from
     * the stored server. Confirming sets the consent flags and proceeds, while cancelling leaves
     * the selection unapplied.
     */
    private void confirmRegionChange() {
        if (!selectedRegion.isVisible()
            && !PreferenceStore.getString("SERVERIP").equals(CountryCodes.getServerUrlsByRegion().get(getCurrentRegionCode()))) {
            PrivacyStatementDialog.showPrivacyStatement(this, new CommonDialog.ButtonListener() {
                @Override
                public void cancel() {
                    PrivacyStatementDialog.releaseWebView();
                }

                @Override
                public void confirm() {
                    PreferenceStore.saveBoolean("need_sign_privacy", true);
                    PreferenceStore.saveBoolean("isGuided", true);
                    PreferenceStore.saveBoolean("agree_to_privacy_statement", true);
                    saveRegionAndProceed();
                }
            }, true);
        } else {
            saveRegionAndProceed();
        }
    }

    /**
     * Handles a click on a region list item.
     *
     * @param position clicked position
     */
    protected void handleOnItemClick(int position) {
        // A list tap always clears the manual-address mode. The position indexes the list that is
        // currently displayed.
        fromSettingIp = false;
        if (isFiltering) {
            selectedRegion = filteredList.get(position);
        } else {
            selectedRegion = regionList.get(position);
        }

        // 未选中区域时提示用户选择
        if (selectedRegion == null) {
            SingleToastUtils.showToast(RegionListActivity.this, R.string.widget_text_area_select_countryAndArea);
        } else {
            if (null != adapter) {
                adapter.setSelectedPosition(position);
            }
            applyExitAnimation();
        }
    }

    /**
     * Asks the user to confirm the selected region, then applies it.
     */
    protected void applyEnterAnimation() {
        // A custom region, recognized by the "unknown" name, is applied at once without a confirm
        // dialog.
        if (getString(R.string.str_unknown).equals(selectedRegion.getName())) {
            applyRegionSelection();
        } else {
            ShowDialogParameter parameter = new ShowDialogParameter();
            parameter.setMsg(getLocationMessage());
            parameter.setStrYes(getString(R.string.confirm));
            parameter.setStrNo(getString(R.string.cancel));
            DialogHelper.showDialog(this, parameter, new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    applyRegionSelection();
                }

                @Override
                public void cancel() { }
            });
        }
    }

    /**
     * Continues with the selected region.
     */
    protected void applyExitAnimation() {
        // With the default country code, the migration check runs if the stored server already
        // matches, the region is visible, or consent was given; otherwise the privacy dialog is
        // shown. Other codes go straight to the confirm dialog.
        if (DEFAULT_COUNTRY_CODE.equals(selectedRegion.getParentCode())) {
            // 已签署隐私声明、选中EXP、中国服务器地址相同都不会进行签署流程
            if (PreferenceStore.getString("SERVERIP")
                .equals(CountryCodes.getServerUrlsByRegion().get(selectedRegion.getLevel()))
                || selectedRegion.isVisible()
                || privacyConfirmed) {
                checkMigrationAddress();
            }
            else {
                showPrivacyDialog();
            }
        } else {
            applyEnterAnimation();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Side-index letters are rebuilt for every result, whatever the request code.
        initSideBarLetters();
        if (requestCode == REQUEST_SETTING_IP && data != null) {
            // The address returned by the setting screen becomes the selected custom region.
            setCustomRegion(getRegionNameByKey(data.getStringExtra("USER_SETTING_IP")));
            applyEnterAnimation();
        }
    }

    /**
     * Go to main.
     */
    protected void goToMain() {
        ActivityLauncher.openLoginAndFinish(RegionListActivity.this);
    }

    /**
     * Load the region list.
     *
     * @return the region list
     */
    protected List<RegionEntry> loadRegionList() {
        return RegionUtils.getRegionList(this);
    }

    /**
     * Has the View-parameter signature of a click handler, and opens the setting screen for a
     * result.
     */
    public void openSettingIp(View view) {
        Intent intent = new Intent(this, SettingServerIpActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        startActivityForResult(intent, REQUEST_SETTING_IP);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setImmersive(false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        initView();
        initRegionList();
        setListener();
        // The second-level list never shows this dialog. The base list shows it only when the
        // stored server address is blank, which also covers null.
        if (!(this instanceof RegionSecondListActivity)
                && StringUtils.isBlank(PreferenceStore.getString("SERVERIP"))) {
            showPrivacyDialog();
        }
    }

    /**
     * 模糊搜索匹配的区域列表
     *
     * @param sequence 搜索关键字
     */
    private void addMatchingRegions(CharSequence sequence) {
        // Exact initial match, ignoring case, on the untrimmed query; for example, "b" adds every
        // entry with code "B".
        if (filteredList.isEmpty()) {
            for (RegionEntry item : regionList) {
                if (sequence.toString().equalsIgnoreCase(item.getCode())) {
                    filteredList.add(item);
                }
            }
        }
    }

    /**
     * 修改服务地址
     *
     * @param serverIp 服务器地址
     * @param callback 初始化回调
     */
    private void connectServer(String serverIp, Callback<HwAuthResult> callback) {
        // Saves the address as both current and last-successful before re-initializing login, so
        // later checks against SERVERIP see the new server.
        PreferenceStore.saveString("isopened", "TRUE");
        // 保存服务器IP
        PreferenceStore.saveString("SERVERIP", serverIp);
        // 保存上一次登录成功的服务器IP
        PreferenceStore.saveString("OLD_SERVERIP", serverIp);
        // 重新初始化MobileSDK
        LoginHelper.initHwAuth(serverIp, callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_list;
    }
}
