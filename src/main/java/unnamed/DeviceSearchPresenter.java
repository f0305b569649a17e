/*
 * Takes a search from the view, checks the account, builds a criteria map and asks the maintenance
 * SDK service to find one gateway device, then hands the result to the view. onConnectInfo rejects
 * accounts over 64 characters. prepareSearch picks the criteria key from the platform flag, which
 * the constructor reads once. findDevice's callback either shows a single result, optionally saves
 * history and stores the device's PPPoE account, or turns the error code into a toast. refreshView
 * and clearResults lazily obtain the shared GatewaySession and push its entries, or an empty list,
 * to the view as suggestions.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.MacUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.home.pojo.SearchResultItem;
import com.huawei.netopen.homenetwork.home.pojo.SearchState;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceSearchPresenter implements com.huawei.netopen.homenetwork.home.ConnectInfoListener {
    private static final String TAG = "bj";

    /**
     * Inclusive upper bound on account length checked in onConnectInfo: 64 characters pass and 65
     * are rejected with a toast.
     */
    public static final int MAX_SEARCH_LENGTH = 64;

    private static final String PLUGIN_TYPE = "PLUGIN";

    /**
     * Reused list of shown results; each successful find clears it and adds one item, so the view
     * never receives more than one device.
     */
    private final List<SearchResultItem> resultItems = new ArrayList<>();

    private final com.huawei.netopen.homenetwork.home.SearchResultView view;

    private final Context context;

    private final SearchState searchState;

    /**
     * Null until refreshView or clearResults first runs; both fill it from
     * GatewaySession.getInstance().
     */
    private GatewaySession sessionManager;

    private final boolean useNewNcePlatform;

    public DeviceSearchPresenter(Context context, com.huawei.netopen.homenetwork.home.SearchResultView view) {
        this.view = view;
        this.context = context;
        this.searchState = new SearchState();
        // Read once here, so changing this preference later does not change an existing
        // presenter's choice of search criteria.
        this.useNewNcePlatform = PreferenceStore.getBooleanFlag("isNewNcePlatform");
    }

    @Override
    public void onConnectInfo(String searchWord, String searchType, String account, boolean saveToHistory) {
        // Returns before hideLoading and before any search starts, so an over-long account
        // triggers no remote call.
        if (account.length() > MAX_SEARCH_LENGTH) {
            SingleToastUtils.showToast(context, R.string.search_option_long);
            return;
        }
        view.hideLoading();
        // A fresh map per search, so criteria from an earlier search are never sent again.
        Map<String, String> searchTypeMap = new HashMap<>();
        prepareSearch(searchTypeMap, searchWord, searchType, account, saveToHistory);
    }

    private void prepareSearch(Map<String, String> searchTypeMap, String searchWord, String searchType,
                               String account, boolean saveToHistory) {
        // New platform: the account is sent unchanged under COMMON. Old platform: only a valid MAC
        // address is searched.
        if (useNewNcePlatform) {
            searchTypeMap.put("COMMON", account);
            findDevice(searchTypeMap, searchWord, searchType, account, saveToHistory);
        } else {
            if (MacUtils.isMacAddress(account)) {
                // Upper-cased with a fixed English locale so the key does not depend on the device
                // locale, e.g. aa:bb:cc:dd:ee:ff becomes AA:BB:CC:DD:EE:FF.
                searchTypeMap.put("MAC", account.toUpperCase(Locale.ENGLISH));
                findDevice(searchTypeMap, searchWord, searchType, account, saveToHistory);
            } else {
                // On the old platform a non-MAC account causes no remote call; the user gets a
                // toast and an empty view.
                SingleToastUtils.showToast(context, context.getString(R.string.account_not_exist));
                view.showEmpty();
            }
        }
    }

    private void findDevice(Map<String, String> map, String searchWord, String condition,
                            String account, final boolean needSaveHistory) {
        // The outcome is delivered through the callback's handle or exception method, not returned
        // here.
        ModuleFactory.getMaintenanceSDKService()
                .find(map, new Callback<GatewayDevice>() {

                    @Override
                    public void handle(GatewayDevice device) {
                        SearchResultItem item = new SearchResultItem();
                        item.setType(SearchResultItem.TYPE.MAC);
                        item.setValue(device.getMac());
                        item.setSource(PLUGIN_TYPE);
                        // Records the MAC returned by the gateway in searchState.
                        searchState.setMac(device.getMac());
                        // Clearing first keeps exactly one item, the latest device, in the list
                        // handed to the view.
                        resultItems.clear();
                        resultItems.add(item);
                        view.showEmpty();
                        // The entry pairs the user's search word and condition with the MAC of the
                        // device that was found.
                        SearchEntry searchEntry = new SearchEntry(searchWord, condition, device.getMac());
                        view.showResults(resultItems, searchEntry);
                        // History is saved only when the caller asked for it, and the saved
                        // request uses the typed account as its MAC, not the MAC returned by the
                        // gateway.
                        if (needSaveHistory) {
                            SearchHistory.getInstance().save(context, createSearchRequest(searchWord, condition, account), true);
                        }
                        // Every successful find overwrites the stored PPPoEAccount preference with
                        // this device's value.
                        PreferenceStore.saveString("PPPoEAccount", device.getPppoeAccount());
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        // Shows a toast chosen by error code, then resets the view to empty.
                        showErrorMessage(actionException);
                        view.showEmpty();
                    }
                });
    }

    /**
     * Builds the request saved to search history: first page of up to 10 items, an empty keyword
     * and the account as MAC.
     */
    private SearchParams createSearchRequest(String searchWord, String conditionType, String account) {
        SearchParams searchParams = new SearchParams();
        searchParams.setLimit(10);
        searchParams.setOffset(0);
        searchParams.setKeyword("");
        searchParams.setMac(account);

        // Only alias and PPPoE conditions copy the search word, e.g. a conditionType equal to the
        // ALIAS name sets alias to searchWord; any other condition sets neither field.
        if (SearchResultItem.TYPE.ALIAS.getName().equals(conditionType)) {
            searchParams.setAlias(searchWord);
        } else if (SearchResultItem.TYPE.PPPOE.getName().equals(conditionType)) {
            searchParams.setPppoeAccount(searchWord);
        }
        return searchParams;
    }

    /**
     * Method to refresh view
     */
    public void refreshView() {
        // Lazily fetches the GatewaySession singleton so later calls reuse the same instance.
        if (null == sessionManager) {
            sessionManager = GatewaySession.getInstance();
        }

        if (null != view) {
            // Pushes the session's stored entries to the view as suggestions.
            view.showSuggestions(sessionManager.getEntries());
        }
    }

    /**
     * 显示错误提示语
     */
    private void showErrorMessage(ActionException actionException) {
        Logger.error(TAG, "showErrorMessage. ", actionException);
        // Several codes share one message, and any code not listed falls to the generic error
        // string.
        switch (actionException.getErrorCode()) {
            case "HomeGatewayService.homegateway.no_permission":
            case "050":
            case "189":
            case "-3":
                SingleToastUtils.showToast(context, context.getString(R.string.account_not_exist));
                break;
            case "016":
            case "framwork.remote.SystemError":
                SingleToastUtils.showToast(context, context.getString(R.string.no_gateway_found));
                break;
            case "framwork.remote.Paramerror":
                SingleToastUtils.showToast(context, context.getString(R.string.error_050));
                break;
            default:
                SingleToastUtils.showToast(context, context.getString(R.string.error_999));
                break;
        }
    }

    /**
     * Clears stored entries and empties the suggestions; when the view is null the session is
     * fetched but not cleared.
     */
    public void clearResults() {
        if (null == sessionManager) {
            sessionManager = GatewaySession.getInstance();
        }

        if (null != view) {
            sessionManager.clear();
            view.showSuggestions(new ArrayList<>());
        }
    }

    /**
     * Needs refreshView or clearResults to have run first, since only they set sessionManager;
     * before that it is still null.
     */
    public void setCurrentRequest(SearchEntry entry) {
        this.sessionManager.setCurrentEntry(entry);
    }
}
