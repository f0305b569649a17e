/*
 * Runs a search page for finding a gateway device by typed text, or, once subnet support is
 * announced, by choosing subnet layers and paging through the matching gateway devices. Typing
 * filters the local history list through SearchEntryAdapter and rebuilds SearchParams. In subnet
 * mode a delayed handler message then asks SubnetViewModel for devices, and its LiveData pages are
 * merged into the result list. Two EventHub observers switch hints, empty tips and the type
 * selector between plain, subnet and AP fuzzy modes. Taps on history entries or result rows, and
 * submitted MACs, go through DeviceSearchPresenter, whose showResults routes to HomeActivity
 * either directly or after a gateway logout.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.MacUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.InputValidator;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventHub;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventId;
import com.huawei.netopen.homenetwork.common.view.XListView;
import com.huawei.netopen.homenetwork.common.view.CommonDialog.ButtonListener;
import com.huawei.netopen.homenetwork.home.ConnectInfoListener;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.SearchResultView;
import com.huawei.netopen.homenetwork.home.adpater.SearchTypePopWindowAdapter;
import com.huawei.netopen.homenetwork.home.adpater.GenericListAdapter;
import com.huawei.netopen.homenetwork.home.adpater.GatewayDeviceAdapter;
import com.huawei.netopen.homenetwork.home.adpater.SubnetListAdapter;
import com.huawei.netopen.homenetwork.home.adpater.SubnetAreaAdapter;
import com.huawei.netopen.homenetwork.home.pojo.SearchResultItem;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.wefttr.assistant.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

import unnamed.ViewHolder;
import unnamed.GatewaySession;
import unnamed.DeviceSearchPresenter;
import unnamed.SearchEntry;
import unnamed.SearchParams;
import unnamed.SearchHistory;
import com.huawei.netopen.common.util.Logger;
import unnamed.VisibilityWatcher;
import unnamed.GatewayManager;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;

/**
 * Implements SearchResultView so DeviceSearchPresenter can push suggestions, a chosen result and
 * loading state back into this fragment.
 */
public class SearchOntFragment extends Fragment implements SearchResultView {
    private static final String TAG = SearchOntFragment.class.getSimpleName();
    /**
     * Subnet id given to the first layer by buildSubnetLayers, and to a reset layer by
     * refreshSubnetLayers.
     */
    private final static String ROOT_SUBNET_ID = "0";
    /**
     * Subnet id marking a layer below the chosen one as not yet chosen.
     */
    private final static String UNSELECTED_SUBNET_ID = "-1";
    /**
     * Page size sent with every device query, and also the load-more threshold: a page of 10
     * devices enables pull-to-load-more, and a page of 7 disables it.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Debounce window: each keystroke removes any pending MSG_SEARCH and posts a new one, so only
     * the search 1000 ms after the last change runs.
     */
    private static final int SEARCH_DELAY_MS = 1000;
    private static final int MSG_SEARCH = 1;
    private static final int MSG_RESERVED = 2;

    /**
     * Drop-down shown under the subnet chip row that lists the subnets for one layer; created in
     * initPopupWindow.
     */
    private PopupWindow popupWindow;
    private XListView gatewayList;
    private GatewayDeviceAdapter onlineGatewayDeviceAdapter;
    private SearchEntryAdapter searchEntryAdapter;
    private EditText searchEditText;
    private ImageView submitSearch;
    private LinearLayout emptySearchDeviceLayout;
    private LinearLayout searchHistoryLayout;
    private TextView cleanMacHistory;
    private TextView cancelBack;
    private ListView lvSearchHistory;
    /**
     * Result rows handed to the result adapter when it is built; cleared before each new search
     * and extended only through appendNewDevices.
     */
    private List<GatewayDevice> gatewayDevices;
    /**
     * Page counter that is mirrored into params before each device load; onLoadMore advances it
     * and new searches reset it to 0.
     */
    private int pageIndex;
    /**
     * Query sent to SubnetViewModel; updateSearchParams replaces the whole object on each text
     * change, while other code changes its page index and subnet path in place.
     */
    private SearchParams params;
    private HwSearchView searchView;
    private View statusBarView;
    private LinearLayout emptySearchTip;
    private TextView emptyTip;
    private ListPopupWindow popListWindow;
    private TextView searchType;
    private ImageView scrollIcon;
    private LinearLayout searchLayout;
    private LinearLayout subnetLayout;
    private RecyclerView subnetArea;
    private RecyclerView popupSubnet;
    /**
     * Subnet mode flag taken from the SUPPORT_SUBNET_NOTIFY event; it gates the debounced search
     * and picks the subnet branch of performSearch.
     */
    private boolean subnet;
    /**
     * One SubnetInfo per subnet layer, indexed by layer number, as shown in the chip row.
     */
    private List<SubnetInfo> subnets;
    private SubnetAreaAdapter subnetAreaAdapter;
    private SubnetListAdapter subnetListAdapter;
    /**
     * Index of the chip last tapped; a subnet picked in the popup is written into this slot.
     */
    private int currentLayer;
    private List<String> subnetIdPaths;
    private SubnetInfo currentSubnet;
    private SubnetViewModel subnetModel;
    private Observer subnetObserver;
    private Observer apFuzzyObserver;
    /**
     * Set when a subnet is picked from the popup and cleared by a chip tap or a shown result;
     * while set, the next subnet list resets the layers below the chosen one.
     */
    private boolean subnetActive;
    /**
     * AP fuzzy flag from SUPPORT_AP_FUZZY_SEARCH; when set, the subnet observer leaves the hint
     * alone and updateSearchParams fills type-specific fields.
     */
    private boolean apFuzzy;
    private RelativeLayout searchTvView;
    /**
     * MAC of the tapped history entry with colons removed; the history-devices observer looks for
     * the device whose MAC equals it.
     */
    private String selectedMac;
    private DeviceSearchPresenter searchPresenter;
    private LinearLayout popPoint;
    /**
     * History entries shown in the list; the same list object becomes the adapter's
     * visibleEntries, so filtering rewrites it.
     */
    private List<SearchEntry> searchEntries;
    /**
     * Search types offered in the type popup, filled in bindViews as ONT then AP; the popup
     * position indexes this list.
     */
    private List<SearchTypePopWindowAdapter.SearchTypeEnum> typeList = new ArrayList<>();

    private static final int AUTO_SIZE_MIN = 8;
    private static final int AUTO_SIZE_MAX = 16;

    /**
     * Current search type, ONT by default; it picks the selector label and hint, and which fields
     * updateSearchParams fills in AP fuzzy mode.
     */
    private SearchTypePopWindowAdapter.SearchTypeEnum type =
            SearchTypePopWindowAdapter.SearchTypeEnum.ONT;

    /**
     * Runs the debounced device search; params are read when the message is delivered, so text
     * typed during the delay is included.
     */
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SEARCH) {
                subnetModel.loadGatewayDevices(params, false);
            }
        }
    };

    /**
     * initialize fragment view
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState state
     * @return view root view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
        // initialize view by current xml layout
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Lists and params must exist before bindViews, because the result adapter is built there
        // around gatewayDevices.
        View root = layoutInflater.inflate(R.layout.activity_search_ont_new, container, false);
        gatewayDevices = new ArrayList<>();
        pageIndex = 0; // start from first page
        subnets = new ArrayList<>();
        params = new SearchParams();
        params.setPageSize(PAGE_SIZE);
        // Views are bound before initObservers and bindListeners, since the observers write to
        // subnetLayout, searchView and emptyTip, and the listeners attach to the bound views.
        bindViews(root);
        initObservers();

        //change status bar color
        if (getActivity() != null) {
            // The white status bar color is looked up through the application context, so the
            // lookup does not depend on the host activity.
            Context context = BaseApplication.getInstance().getApplicationContext();
            int color = context.getColor(R.color.white);
            StatusBarUtil.setStatusBarColor(
                    getActivity(), color, true);
        }

        // Pushes the status bar placeholder down by the real status bar height, so the content
        // starts below it.
        applyStatusBarMargin();
        bindListeners(); // set listeners for view events
        // searchEntries and its adapter are created here, before initPresenter runs the
        // presenter's first refreshView, because showSuggestions reads and refills that list.
        initResultAdapter();
        initPresenter();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((UIActivity) getActivity()).dismissWaitingScreen();
        // Drops any pending debounced search, so no device load is started after the view is gone.
        searchHandler.removeCallbacksAndMessages(null);
        // Both the subnet observer and the AP fuzzy observer are unsubscribed here.
        // The isAdded checks in the observers guard getString after the fragment is detached.
        EventHub.getInstance().unsubscribe(EventId.SUPPORT_SUBNET_NOTIFY, subnetObserver);
        EventHub.getInstance().unsubscribe(EventId.SUPPORT_AP_FUZZY_SEARCH, apFuzzyObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Brings the page up to date when it is shown: empty query, history and suggestions again,
     * back and search-title buttons as the login state wants them.
     */
    public void refresh() {
        // The back button shows only when a non-blank token is stored; with no token the page acts
        // as the starting screen.
        cancelBack.setVisibility(StringUtils.isBlank(BaseApplication.getInstance().getToken())
                ? View.GONE : View.VISIBLE);
        // Clears the query text without submitting it.
        searchView.setQuery("", false);
        searchPresenter.refreshView();
        // The search title row shows only while no gateway session is connected.
        searchTvView.setVisibility(
                GatewaySession.getInstance().isConnected()
                        ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reacts to this fragment's visibility changes, but only while neither the result list nor
        // the empty-result tip is showing, so a visible result is never replaced.
        VisibilityWatcher detector = new VisibilityWatcher();
        detector.setCallback(new VisibilityWatcher.Callback() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (gatewayList.getVisibility() != View.VISIBLE
                        && emptySearchTip.getVisibility() != View.VISIBLE) {
                    emptySearchTip.setVisibility(View.GONE);
                    // On becoming visible the back button is shown, and the history list replaces
                    // the placeholder when there are entries to show.
                    if (isVisible) {
                        cancelBack.setVisibility(View.VISIBLE);
                        if (!searchEntries.isEmpty()) {
                            emptySearchDeviceLayout.setVisibility(View.GONE);
                            searchHistoryLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On becoming hidden the back button stays if text is typed or a token
                        // exists; otherwise the back button and any results are hidden.
                        if (searchEditText.getText().length() > 0
                                || !StringUtils.isBlank(BaseApplication.getInstance().getToken())) {
                            cancelBack.setVisibility(View.VISIBLE);
                        } else {
                            cancelBack.setVisibility(View.GONE);
                            gatewayList.setVisibility(View.GONE);
                        }

                        // While a gateway is connected, hiding shows the empty placeholder instead
                        // of the history list.
                        if (GatewaySession.getInstance().isConnected()) {
                            emptySearchDeviceLayout.setVisibility(View.VISIBLE);
                            searchHistoryLayout.setVisibility(View.GONE);
                        } else {
                            emptySearchDeviceLayout.setVisibility(View.GONE);
                            searchHistoryLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    searchTvView.setVisibility(
                            GatewaySession.getInstance().isConnected()
                                    ? View.GONE : View.VISIBLE);
                }
            }
        }).attach(this);

    }

    private void applyStatusBarMargin() {
        // The cast requires statusBarView to sit inside a LinearLayout.
        LinearLayout.LayoutParams statusParam =
                (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusParam.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(statusParam);
    }

    private void showClearHistoryDialog() {
        DialogHelper.showConfirmDialogByResId(getContext(),
                R.string.clear_all,
                R.string.clear_history_mac_tip,
                new ButtonListener() {
                    @Override
                    public void confirm() {
                        // Clearing the token and the stored "mac" hides the back button; unless a
                        // local_token is stored, the next routeSelection then goes straight to
                        // goToHome.
                        BaseApplication.getInstance().setToken("");
                        PreferenceStore.saveString("mac", "");
                        // Empties both the full and the visible history lists held by the adapter.
                        searchEntryAdapter.clearEntries();
                        searchPresenter.clearResults();
                        cancelBack.setVisibility(View.GONE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private View.OnClickListener onCleanMacClick() {
        return v -> showClearHistoryDialog();
    }

    private void submitSearch(EditText view) {
        // Panels are updated first, so the placeholder or history view is correct even when the
        // method returns early.
        updateEmptyState();
        if (view == null) {
            return;
        }

        // Same 64-character cap as the text watcher; longer text only shows a toast.
        if (view.getText().length() > 64) {
            SingleToastUtils.showToast(getContext(), R.string.search_option_long);
        } else {
            // Old results are cleared and the list hidden; the device LiveData observer shows the
            // list again when a non-empty page arrives.
            gatewayDevices.clear();
            gatewayList.setVisibility(View.GONE);
            performSearch(view.getText().toString());
        }
    }

    private void bindListeners() {
        searchEditText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 64 characters, for example a pasted 70-character string, the text is cut to
                // 64 and the cursor moved to the end. That setText runs this watcher again with 64
                // characters, which takes the else branch and updates params.
                if (s.length() > 64) {
                    searchEditText.setText(s.toString().substring(0, 64));
                    searchEditText.setSelection(64);
                    searchEntryAdapter.getFilter().filter(searchEditText.getText());
                    SingleToastUtils.showToast(getContext(), R.string.search_option_long);
                } else {
                    searchEntryAdapter.getFilter().filter(s);
                    // Spaces are removed before params are built, so "AA BB" is searched as
                    // "AABB".
                    updateSearchParams(s.toString().replace(" ", ""));
                    if (s.length() > 0) {
                        // Restarts the debounce, so only the last keystroke in a burst leads to a
                        // load.
                        if (searchHandler.hasMessages(MSG_SEARCH)) {
                            searchHandler.removeMessages(MSG_SEARCH);
                        }
                        gatewayDevices.clear();
                        // The delayed load is posted only in subnet mode, and only when
                        // SearchHistory accepts the new params.
                        boolean store = SearchHistory.getInstance().isSearchable(params);
                        if (subnet && store) {
                            searchHandler.sendEmptyMessageDelayed(
                                    MSG_SEARCH, SEARCH_DELAY_MS);
                        }
                    } else {
                        // Empty text hides the result list.
                        gatewayList.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Any inserted chunk that contains '|' is dropped as a whole, so pasting "a|b" inserts
        // nothing.
        searchEditText.setFilters(new InputFilter[]{createNameFilter()});
        submitSearch.setOnClickListener(v -> {
            InputMethodUtils.hideSoftInput(searchView);
            submitSearch(searchEditText);
        });

        // The keyboard is always hidden. Only IME_NULL, the search action or an Enter key submit
        // the search and consume the event; other actions fall through.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodUtils.hideSoftInput(searchView);
            if (actionId == EditorInfo.IME_NULL
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                submitSearch(searchEditText);
                return true;
            }
            return false;
        });
        searchEditText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // Losing focus hides the result list.
                    if (!hasFocus) {
                        gatewayList.setVisibility(View.GONE);
                    }
                });

        //history back
        cancelBack.setOnClickListener(onCancelBackClick());
        //search history mac item click
        lvSearchHistory.setOnItemClickListener((parent, view, position, id) -> {
            // The position matches the filtered rows, because searchEntries is the same list
            // object the filter rewrites.
            SearchEntry entry = searchEntries.get(position);
            // Colons are removed, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; the
            // history-devices observer compares against this form.
            selectedMac = entry.getMac().replaceAll(":", "");
            searchPresenter.onConnectInfo(entry.getLabel(),
                    entry.getType(), selectedMac, true);

            boolean isMac = SearchResultItem.TYPE.MAC.getName().equals(entry.getType());
            String title = entry.getLabel();
            // transportName is stored as a formatted MAC for MAC entries and as the raw label for
            // alias or PPPoE entries.
            PreferenceStore.saveString("transportName", isMac ? OntDeviceUtil.formatMac(title) : title);
        });

        //clean the history mac
        cleanMacHistory.setOnClickListener(onCleanMacClick());

        bindAdapterListeners();
        bindResultListeners();
    }

    private InputFilter createNameFilter() {
        // Returning "" replaces the whole insertion with nothing; returning source keeps it
        // unchanged.
        return (source, start, end, dest, dstart, dend) -> {
            if (source.toString().contains("|")) {
                return "";
            } else {
                return source;
            }
        };
    }

    private View.OnClickListener onCancelBackClick() {
        return v -> {
            // With no token the button clears the query; with a token it returns to HomeActivity,
            // whose existing instance is reused through CLEAR_TOP with SINGLE_TOP.
            if (StringUtils.isBlank(BaseApplication.getInstance().getToken())) {
                InputMethodUtils.hideSoftInput(v);
                searchEditText.setText("");
            } else {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            // In both cases the panels, result list, subnet chips and search fields are reset.
            updateEmptyState();
            gatewayList.setVisibility(View.GONE);
            // Keeps the current layer count but sets layer 0 back to root and the other layers to
            // unselected, using the expanded adapter setter.
            buildSubnetLayers(subnets.size(), true);
            resetSearchParams();
        };

    }

    private void updateEmptyState() {
        // A null or empty history shows the placeholder instead of the history list.
        if (searchEntries == null || searchEntries.isEmpty()) {
            emptySearchDeviceLayout.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            emptySearchDeviceLayout.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
        emptySearchTip.setVisibility(View.GONE);
    }

    private void resetSearchParams() {
        // Clears only these five fields; the page size and any upper-case fields set by
        // updateSearchParams keep their values.
        params.setPageIndex(0);
        params.setKeyword("");
        params.setName("");
        params.setMac("");
        params.setSubnetIdPath("");
    }

    private void bindAdapterListeners() {
        // A chip tap always clears the old results and records the tapped layer and subnet. For a
        // chip flagged below, it only closes the popup; otherwise it requests that layer's subnet
        // list and opens the popup under the chip row.
        subnetAreaAdapter.setOnSubnetClickListener(
                (subnet, index, isBelow) -> {
                    subnetActive = false;
                    gatewayDevices.clear();
                    gatewayList.setVisibility(View.GONE);
                    currentLayer = index;
                    currentSubnet = subnet;
                    if (isBelow) {
                        updateEmptyState();
                        popupWindow.dismiss();
                    } else {
                        // Tapping chip 2 sends the id paths of layers 0 and 1; the answer arrives
                        // through the subnet LiveData and fills the popup.
                        searchSubnetsUpTo(index);
                        popupWindow.showAsDropDown(subnetArea);
                        hideResultPanels();
                    }
                });

        // A popup pick is stored in the tapped layer's slot and becomes the device query path. The
        // layers below are reset to unselected, the next layer's list is requested, and device
        // loading restarts at page 0. For example, with currentLayer 1 and 4 layers, slots 2 and 3
        // are reset and the paths of layers 0 and 1 are sent.
        subnetListAdapter.setOnSubnetSelectedListener(
                subnet -> {
                    subnetActive = true;
                    subnets.set(currentLayer, subnet);
                    params.setSubnetIdPath(subnet.getSubnetIdPath());
                    pageIndex = 0;
                    params.setPageIndex(0);
                    refreshSubnetLayers(currentLayer, false);
                    searchSubnetsUpTo(currentLayer + 1);
                    subnetModel.loadGatewayDevicesWithContext(getContext(), params, false);
                    updateEmptyState();
                    popupWindow.dismiss();
                });
    }

    private void bindResultListeners() {
        gatewayList.setXListViewListener(
                new XListView.XListViewListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh only stops the indicator; it loads nothing.
                        gatewayList.stopRefresh();
                    }

                    @Override
                    public void onLoadMore() {
                        // pageIndex is shared with params. A new subnet selection and
                        // performSearch set it back to 0; updateSearchParams resets it as well.
                        pageIndex++;
                        params.setPageIndex(pageIndex);
                        // The next page arrives through the device LiveData observer, which
                        // appends only devices whose MAC is not listed yet.
                        subnetModel.loadGatewayDevicesWithContext(getContext(), params, false);
                    }
                });

        onlineGatewayDeviceAdapter.setOnDeviceClickListener(
                device -> {
                    // The label is picked in this order: memo name, then PPPoE account, then MAC.
                    // The history observer uses the same order, while the presenter always gets
                    // the colon-less MAC as a separate argument.
                    String macForPing;
                    String type;
                    if (!TextUtils.isEmpty(device.getMemoName())) {
                        macForPing = device.getMemoName();
                        type = SearchResultItem.TYPE.ALIAS.getName();
                    } else if (!TextUtils.isEmpty(device.getPppoeAccount())) {
                        macForPing = device.getPppoeAccount();
                        type = SearchResultItem.TYPE.PPPOE.getName();
                    } else {
                        macForPing = device.getMac();
                        type = SearchResultItem.TYPE.MAC.getName();
                    }
                    searchPresenter.onConnectInfo(macForPing, type,
                            device.getMac().replaceAll(":", ""), false);

                    boolean isMac = SearchResultItem.TYPE.MAC.getName().equals(type);
                    PreferenceStore.saveString("transportName",
                            isMac ? OntDeviceUtil.formatMac(macForPing) : macForPing);
                    gatewayList.setVisibility(View.GONE);
                });
    }

    /**
     * Appends only devices whose MAC is not already shown. For example, with A and B shown and a
     * page of B and C, only C is added. Duplicates within one page are not checked, and the caller
     * must call notifyDataSetChanged.
     */
    private void appendNewDevices(List<GatewayDevice> additions) {
        List<GatewayDevice> newDevices = new ArrayList<>();
        List<String> macs = new ArrayList<>();

        for (GatewayDevice d : gatewayDevices) {
            macs.add(d.getMac());
        }

        for (GatewayDevice d : additions) {
            if (!macs.contains(d.getMac())) {
                newDevices.add(d);
            }
        }

        // The result adapter gets the trimmed query text along with the new rows.
        onlineGatewayDeviceAdapter.setKeyword(searchEditText.getText().toString().trim());
        gatewayDevices.addAll(newDevices);
    }

    /**
     * With isDown, the slot at from becomes a root layer, and every slot after from becomes
     * unselected; earlier slots are kept. For example, from 2 with 4 layers gives slot 2 root and
     * slot 3 unselected. A from beyond the list size changes nothing.
     */
    private void refreshSubnetLayers(int from, boolean isDown) {
        for (int i = 0; i < subnets.size(); i++) {
            if (isDown && i == from) {
                SubnetInfo subnet = new SubnetInfo();
                subnet.setSubnetId(ROOT_SUBNET_ID);
                subnet.setSubnetName(String.format(
                        Locale.getDefault(),
                        getString(R.string.subnet_layer),
                        i + 1));
                subnets.set(i, subnet);
            }

            if (i > from) {
                SubnetInfo subnet = new SubnetInfo();
                subnet.setSubnetId(UNSELECTED_SUBNET_ID);
                subnet.setSubnetName(String.format(
                        Locale.getDefault(),
                        getString(R.string.subnet_layer),
                        i + 1));
                subnets.set(i, subnet);
            }
        }
        subnetAreaAdapter.setSubnets(subnets);
    }

    private void initObservers() {
        // The event data must be a Boolean for this cast to succeed.
        subnetObserver = (subject, data) -> {
            subnet = (boolean) data;
            subnetLayout.setVisibility(subnet ? View.VISIBLE : View.GONE);
            // In AP fuzzy mode the AP hint and tip win, so the subnet hint is only applied when
            // that mode is off.
            if (!apFuzzy && isAdded()) {
                searchView.setQueryHint(subnet ? getString(R.string.subnet_search_tip) : getString(R.string.input_enter_mac));
                emptyTip.setText(subnet ? R.string.subnet_empty_tip : R.string.input_enter_begin_mac);
            }
            if (subnet) {
                // Turning subnet mode on drops cached subnet data in the view model.
                subnetModel.clearSubnetCache();
            }
        };
        apFuzzyObserver = (subject, data) -> {
            apFuzzy = (boolean) data;
            // Only a true value changes the UI, showing the type selector and the AP hint; a false
            // value just clears the flag and leaves hint, tip and selector as they were.
            if (apFuzzy && isAdded()) {
                searchView.setQueryHint(getString(R.string.ap_fuzz_search_tip));
                emptyTip.setText(R.string.ap_fuzz_empty_tip);
                searchLayout.setVisibility(View.VISIBLE);
                searchLayout.setOnClickListener(v -> showSearchTypePopup());
            }
        };
        // Both subscriptions are made here and removed in onDestroyView, so they match the view's
        // lifetime.
        EventHub.getInstance().subscribe(EventId.SUPPORT_AP_FUZZY_SEARCH, apFuzzyObserver);
        EventHub.getInstance().subscribe(EventId.SUPPORT_SUBNET_NOTIFY, subnetObserver);

        // The view model is scoped to the fragment, so it outlives view recreation; the LiveData
        // below is observed with the view lifecycle owner, so those observers go away with the
        // view.
        subnetModel = new ViewModelProvider(this).get(SubnetViewModel.class);
        subnetModel
                .getLayerCountLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        layer -> {
                            // A new layer count rebuilds the chips with the plain setter rather
                            // than the expanded one.
                            buildSubnetLayers(layer, false);
                        });

        subnetModel
                .getGatewayDevicesLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        devices -> {

                            // An empty page disables load-more. If results are already visible,
                            // for example when page 2 comes back empty, the page-1 rows stay;
                            // otherwise the empty-result tip is shown.
                            if (devices.isEmpty()) {
                                gatewayList.setPullLoadEnable(false);
                                if (gatewayList.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                gatewayList.setVisibility(View.GONE);
                                showEmptySearchTip();
                            } else {
                                hideResultPanels();
                                // Load-more stays on only after a full page: 10 devices enable it,
                                // and 7 disable it.
                                gatewayList.setPullLoadEnable(devices.size() >= PAGE_SIZE);
                                gatewayList.setVisibility(View.VISIBLE);
                                appendNewDevices(devices);
                                onlineGatewayDeviceAdapter.notifyDataSetChanged();
                            }
                        });

        subnetModel
                .getSubnetInfoLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        subnetInfos -> {
                            // An empty subnet list is ignored, so the popup keeps its previous
                            // rows.
                            if (subnetInfos.isEmpty()) {
                                return;
                            }
                            // Names are sorted with a collator for the default locale, so the
                            // order follows that language's rules rather than raw character codes.
                            Collections.sort(
                                    subnetInfos,
                                    (info1, info2) -> Collator.getInstance(Locale.getDefault())
                                            .compare(info1.getSubnetName(), info2.getSubnetName()));

                            // After a popup pick, the layer below the chosen one becomes a root
                            // layer, and the layers under it become unselected.
                            if (subnetActive) {
                                refreshSubnetLayers(currentLayer + 1, true);
                            }
                            // currentSubnet, set by the chip tap that asked for this list, is
                            // marked, and the popup scrolls to the row with the same id.
                            subnetListAdapter.setSubnets(subnetInfos, currentSubnet);
                            for (int i = 0; i < subnetInfos.size(); i++) {
                                if (subnetInfos.get(i).getSubnetId().equals(currentSubnet.getSubnetId())) {
                                    popupSubnet.scrollToPosition(i);
                                }
                            }
                        });

        if (subnet) {
            subnetModel.clearSubnetCache();
        }

        subnetModel
                .getHistoryDevicesLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        devices -> {
                            // Looks for the device whose MAC equals selectedMac, builds a
                            // SearchEntry with the same label order as the result click, and makes
                            // it the presenter's current request; it stops at the first match.
                            if (devices != null && !devices.isEmpty()) {
                                for (GatewayDevice device : devices) {
                                    if (selectedMac.equals(device.getMac())) {
                                        String title;
                                        String type;
                                        if (!TextUtils.isEmpty(device.getMemoName())) {
                                            title = device.getMemoName();
                                            type = SearchResultItem.TYPE.ALIAS.getName();
                                        } else if (!TextUtils.isEmpty(device.getPppoeAccount())) {
                                            title = device.getPppoeAccount();
                                            type = SearchResultItem.TYPE.PPPOE.getName();
                                        } else {
                                            title = device.getMac();
                                            type = SearchResultItem.TYPE.MAC.getName();
                                        }
                                        SearchEntry response = new SearchEntry(title, type, device.getMac());
                                        searchPresenter.setCurrentRequest(response);
                                        searchPresenter.refreshView();
                                        break;
                                    }
                                }
                            }
                        });
    }

    /**
     * Builds a fresh list of layer entries; for example, 3 gives ids "0", "-1", "-1" named as
     * layers 1 to 3, and 0 gives an empty list. isDown selects the expanded adapter setter.
     */
    private void buildSubnetLayers(int layer, boolean isDown) {
        subnets = new ArrayList<>();
        for (int i = 0; i < layer; i++) {
            SubnetInfo subnet = new SubnetInfo();
            subnet.setSubnetId(i == 0 ? ROOT_SUBNET_ID : UNSELECTED_SUBNET_ID);
            subnet.setSubnetName(
                    String.format(
                            Locale.getDefault(), getString(R.string.subnet_layer), i + 1));
            subnets.add(subnet);
        }

        if (isDown) {
            subnetAreaAdapter.setExpandedSubnets(subnets);
        } else {
            subnetAreaAdapter.setSubnets(subnets);
        }
    }

    /**
     * The MAC becomes the stored "mac", the application token and the gateway MAC that HomeActivity
     * picks the dashboard by, the gateway counts as logged in to, and the login type becomes 0.
     * This makes cancelBack visible and makes routeSelection take the logout path next time.
     */
    private void goToHome(String mac) {
        PreferenceStore.saveString("mac", mac);
        BaseApplication.getInstance().setToken(mac);
        BaseApplication.getInstance().setGatewayMac(mac);
        BaseApplication.getInstance().setLoggedIn(true);

        DeviceAccessUtils.refresh5gSsidIndex(mac);

        BaseApplication.getInstance().setLoginType(0);
        //the login state is switched to the mac login state
        CommonUtil2.setLocalLoginFlag(false);
        ((HomeActivity) getActivity()).applyExitAnimation();

        // CLEAR_TOP with SINGLE_TOP brings back the existing HomeActivity instead of stacking a
        // new one.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void localLogout(String mac, String type, String find) {
        Logger.info(TAG, "localLogout start.");
        // The logout is asynchronous and its outcome is only logged; goToHome below runs at once
        // without waiting for it.
        ModuleFactory.getSDKService().logoutGateway(new Callback<LogoutGatewayResult>() {
            @Override
            public void handle(LogoutGatewayResult logoutGatewayResult) {
                if (logoutGatewayResult != null) {
                    Logger.error(TAG, "logoutGateway->isSuccess:%s", logoutGatewayResult.isSuccess());
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "logoutGateway:", e);
            }
        });
        goToHome(mac);
        CommonUtil2.setLocalLoginFlag(false);
        // Removing local_token after the switch means it no longer takes part in routeSelection's
        // check.
        PreferenceStore.removeKey("local_token");
    }

    @Override
    public void showResults(List<SearchResultItem> items, SearchEntry request) {
        searchPresenter.setCurrentRequest(request);
        // Only the first item is used, so items must not be empty.
        String type = items.get(0).getType().getName();
        routeSelection(items.get(0).getValue(), type, items.get(0).getSource());
        // After routing, the chips go back to root and unselected layers, and the search fields
        // are cleared for the next visit.
        buildSubnetLayers(subnets.size(), true);
        subnetActive = false;
        resetSearchParams();
    }

    private void routeSelection(String mac, String type, String result) {
        String currentMac = PreferenceStore.getString("mac");
        String localToken = PreferenceStore.getString("local_token");
        // Goes straight to home only when neither a stored "mac" nor a local token exists;
        // otherwise the current gateway is logged out first.
        if (StringUtils.isBlank(currentMac) && TextUtils.isEmpty(localToken)) {
            goToHome(mac);
        } else {
            localLogout(mac, type, result);
        }
    }

    @Override
    public void showSuggestions(List<SearchEntry> items) {
        // searchEntries is the adapter's visible list, so refilling it here changes the rows
        // directly.
        searchEntries.clear();
        searchEntries.addAll(items);

        // Also gives the filter its full list; the notify call copies the visible list into it as
        // well, but only before any filter result has been published.
        searchEntryAdapter.updateEntries(items);
        searchEntryAdapter.notifyDataSetChanged();
        emptySearchTip.setVisibility(View.GONE);
        if (searchEntries.isEmpty()) {
            emptySearchDeviceLayout.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            emptySearchDeviceLayout.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        ((UIActivity) getActivity()).dismissWaitingScreen();
    }

    @Override
    public void onResult(ConnectInfoListener listener) {

    }

    @Override
    public void hideLoading() {
        ((UIActivity) getActivity()).dismissWaitingScreen();
    }

    private void bindViews(View parent) {
        //search history list initialize
        lvSearchHistory = parent.findViewById(R.id.lv_search_his);
        emptySearchTip = parent.findViewById(R.id.empty_search_tip);
        statusBarView = parent.findViewById(R.id.view_status_bar);
        searchView = parent.findViewById(R.id.ont_search);
        searchView.setSubmitButtonEnabled(true);
        // Uses the edit text inside the search view, so every text listener works on that widget's
        // own field.
        searchEditText = parent.findViewById(com.huawei.sdc.R.id.search_src_text);
        // Long queries wrap to at most two lines instead of scrolling in one.
        searchEditText.setSingleLine(false);
        searchEditText.setMaxLines(2);

        //api26 above use autosize text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autosize bounds are in scaled pixels, 8 to 16 with a step of 1.
            searchEditText.setAutoSizeTextTypeUniformWithConfiguration(AUTO_SIZE_MIN, AUTO_SIZE_MAX, 1, TypedValue.COMPLEX_UNIT_SP);
        }

        searchLayout = parent.findViewById(R.id.search_type_layout);
        searchType = parent.findViewById(R.id.search_type_content);
        // The selector label follows the current type: the gateway label for ONT, and the other
        // label for AP.
        searchType.setText(type == SearchTypePopWindowAdapter.SearchTypeEnum.ONT
                ? R.string.ap_gateway
                : R.string.simulation_slave_FTTR);
        popPoint = parent.findViewById(R.id.pop_point);
        scrollIcon = parent.findViewById(R.id.search_type_arrow);
        typeList.add(SearchTypePopWindowAdapter.SearchTypeEnum.ONT);
        typeList.add(SearchTypePopWindowAdapter.SearchTypeEnum.AP);

        submitSearch = parent.findViewById(com.huawei.sdc.R.id.search_go_btn);
        emptySearchDeviceLayout = parent.findViewById(R.id.ll_empty_search_ont);
        searchHistoryLayout = parent.findViewById(R.id.ll_search_ont_history_info);
        cleanMacHistory = parent.findViewById(R.id.clear_history_mac);
        cancelBack = parent.findViewById(R.id.tv_cancel_back);
        searchTvView = parent.findViewById(R.id.rl_search_tv_view);

        // The back button starts out matching whether a token is stored.
        cancelBack.setVisibility(!StringUtils.isBlank(BaseApplication.getInstance().getToken())
                ? View.VISIBLE : View.GONE);

        subnetLayout = parent.findViewById(R.id.subnet_layout);
        emptyTip = parent.findViewById(R.id.empty_tip);
        subnetArea = parent.findViewById(R.id.subnet_area_grid);
        // Lays the subnet chips out in one horizontal row.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        subnetArea.setLayoutManager(lm);
        subnetAreaAdapter = new SubnetAreaAdapter(getContext());
        subnetArea.setAdapter(subnetAreaAdapter);
        // Creates subnetListAdapter, which bindAdapterListeners later needs.
        initPopupWindow();

        gatewayList = parent.findViewById(R.id.search_result);
        // The list is initialised before its adapter is attached.
        gatewayList.init();
        //initialize the adapter for search result
        onlineGatewayDeviceAdapter = new GatewayDeviceAdapter(
                getActivity(), gatewayDevices, R.layout.search_result_item);
        gatewayList.setAdapter(onlineGatewayDeviceAdapter);
    }

    private void initResultAdapter() {
        searchEntries = new ArrayList<>();
        searchEntryAdapter = new SearchEntryAdapter(
                getContext(), searchEntries, R.layout.item_search_ont_result);
        lvSearchHistory.setAdapter(searchEntryAdapter);
    }

    private void showSearchTypePopup() {
        // A new popup is built on each tap, anchored to popPoint and as wide as the type selector.
        popListWindow = new ListPopupWindow(getActivity());
        SearchTypePopWindowAdapter adapter = new SearchTypePopWindowAdapter(typeList, getActivity());
        popListWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_main_card, null));
        popListWindow.setAdapter(adapter);
        popListWindow.setAnchorView(popPoint);
        popListWindow.setWidth(searchLayout.getWidth());
        popListWindow.setModal(true);
        adapter.setOnItemClickListener(new SearchTypePopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                SearchTypePopWindowAdapter.SearchTypeEnum searchType = typeList.get(position);
                String queryText = searchEditText.getText().toString().trim();
                // A new search runs only when the type actually changes and the query is not
                // blank, with params rebuilt for the new type first.
                if (searchType != type) {
                    type = searchType;
                    if (!StringUtils.isBlank(queryText)) {
                        updateSearchParams(queryText.replace(" ", ""));
                        performSearch(queryText);
                    }
                }
                // The label and hint are updated even when the same type is picked again.
                int content = type == SearchTypePopWindowAdapter.SearchTypeEnum.ONT
                        ? R.string.ap_gateway
                        : R.string.simulation_slave_FTTR;
                SearchOntFragment.this.searchType.setText(content);
                String searchTip = type == SearchTypePopWindowAdapter.SearchTypeEnum.ONT
                        ? getString(R.string.ap_fuzz_search_tip)
                        : getString(R.string.input_enter_begin_ap_mac_sn);
                searchView.setQueryHint(searchTip);
                // Closing the popup and dropping its reference means the next tap builds a fresh
                // one.
                if (null != popListWindow) {
                    if (popListWindow.isShowing()) {
                        popListWindow.dismiss();
                        popListWindow = null;
                    }
                }
            }
        });
        popListWindow.show();
    }

    private void searchSubnetsUpTo(int layer) {
        // Collects the id paths of layers 0 to layer-1; for example, layer 0 sends an empty list.
        subnetIdPaths = new ArrayList<>();
        for (int i = 0; i < layer; i++) {
            subnetIdPaths.add(subnets.get(i).getSubnetIdPath());
        }
        subnetModel.searchSubnets(subnetIdPaths);
    }

    private void performSearch(String query) {
        // Offline devices get a toast and no search.
        if (!GatewayManager.getInstance().isOnline(getContext())) {
            SingleToastUtils.showToast(getActivity(), R.string.network_fail);
            return;
        }
        if (subnet) {
            // In subnet mode a MAC parameter or non-blank text is required; the search restarts at
            // page 0 with the list cleared.
            if (TextUtils.isEmpty(params.getMac()) && StringUtils.isBlank(query)) {
                SingleToastUtils.showToast(getActivity(), R.string.search_empty);
                return;
            }
            pageIndex = 0;
            params.setPageIndex(pageIndex);
            gatewayDevices.clear();
            subnetModel.loadGatewayDevicesWithContext(getContext(), params, false);
        } else {
            if (StringUtils.isBlank(query)) {
                SingleToastUtils.showToast(getActivity(), R.string.search_empty);
                return;
            }
            // Outside subnet mode the query is taken as a MAC; colons are removed before it goes
            // to the presenter, and its formatted form is stored as transportName.
            String mac = query.replaceAll(":", "");

            PreferenceStore.saveString("transportName", OntDeviceUtil.formatMac(mac));
            searchPresenter.onConnectInfo(mac,
                    SearchResultItem.TYPE.MAC.getName(), mac, false);
        }
    }

    private void updateSearchParams(String q) {
        // Every call starts from new params, so all earlier fields and the page position are
        // dropped.
        params = new SearchParams();
        pageIndex = 0;
        params.setPageIndex(0);
        params.setPageSize(PAGE_SIZE);

        if (!apFuzzy) {
            // For example, "aa:bb:cc" accepted by MacUtils becomes the MAC "AABBCC". The name
            // field is only set when InputValidator finds no special characters.
            if (MacUtils.containsOnlyMacChars(q)) {
                params.setMac(q.replaceAll(":", "").toUpperCase(Locale.ENGLISH));
            }
            if (!InputValidator.containsSpecialChars(q)) {
                params.setName(q);
            }
            params.setKeyword(q);
        } else if (type == SearchTypePopWindowAdapter.SearchTypeEnum.ONT) {
            // ONT mode
            if (MacUtils.containsOnlyMacChars(q)) {
                params.setMac(q.replaceAll(":", "").toUpperCase(Locale.ENGLISH));
            }
            if (!InputValidator.containsSpecialChars(q)) {
                params.setName(q);
                params.setAliasUpper(q.toUpperCase(Locale.ENGLISH));
                params.setSnUpper(q.toUpperCase(Locale.ENGLISH));
            }
            params.setKeyword(q);
        } else {
            //AP mode
            if (MacUtils.containsOnlyMacChars(q)) {
                params.setMacUpper(q.replaceAll(":", "").toUpperCase(Locale.ENGLISH));
            }
            if (!InputValidator.containsSpecialChars(q)) {
                params.setNameUpper(q.toUpperCase(Locale.ENGLISH));
            }
        }
    }

    private void showEmptySearchTip() {
        // The no-match tip replaces both the placeholder and the history list.
        emptySearchTip.setVisibility(View.VISIBLE);
        emptySearchDeviceLayout.setVisibility(View.GONE);
        searchHistoryLayout.setVisibility(View.GONE);
    }

    private void hideResultPanels() {
        searchHistoryLayout.setVisibility(View.GONE);
        emptySearchDeviceLayout.setVisibility(View.GONE);
        emptySearchTip.setVisibility(View.GONE);
    }

    public void refreshResults() {
        // Lets the host ask the presenter to redraw the history and suggestions.
        searchPresenter.refreshView();
    }

    private void initPopupWindow() {
        View layout = getLayoutInflater().inflate(R.layout.popup_item, null, false);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key and touch focus; the transparent background lets
        // outside touches close it while drawing nothing.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layout.setOnTouchListener(
                (view, event) -> {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                });

        popupWindow.setOnDismissListener(() -> {
            // On every close, the chips are redrawn and the history panels reset.
            subnetAreaAdapter.notifyDataSetChanged();
            updateEmptyState();
        });
        popupSubnet = layout.findViewById(R.id.popup_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        popupSubnet.setLayoutManager(manager);
        subnetListAdapter = new SubnetListAdapter();
        popupSubnet.setAdapter(subnetListAdapter);
    }

    private void initPresenter() {
        searchPresenter = new DeviceSearchPresenter(getContext(), this);
        searchPresenter.refreshView();
    }

    /**
     * Keeps two lists: the visible list, which is the same object as the fragment's searchEntries,
     * and a full copy that the filter reads from.
     */
    class SearchEntryAdapter extends GenericListAdapter<SearchEntry> {
        private final List<SearchEntry> visibleEntries;
        private final List<SearchEntry> allEntries;
        private boolean filtered;
        private EntryFilter entryFilter;

        SearchEntryAdapter(Context context, List<SearchEntry> entries, int layoutId) {
            super(context, entries, layoutId);
            this.visibleEntries = entries;
            this.allEntries = new ArrayList<>();
            this.allEntries.addAll(entries);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Until a filter result has been published, each notify copies the visible rows into
            // the full list; afterwards only updateEntries changes it.
            if (!filtered) {
                allEntries.clear();
                allEntries.addAll(visibleEntries);
                filtered = false;
            }
        }

        public Filter getFilter() {
            // One filter instance is created lazily and reused.
            if (entryFilter == null) {
                entryFilter = new EntryFilter();
            }
            return entryFilter;
        }

        @Override
        public void convert(ViewHolder holder, SearchEntry item, int position) {
            // MAC labels are upper-cased and formatted, PPPoE labels get the broadband-account
            // title, and any other type is shown as an alias.
            if (SearchResultItem.TYPE.MAC.getName().equals(item.getType())) {
                holder.setText(R.id.type, context.getString(R.string.mac), true);
                holder.setText(R.id.result, OntDeviceUtil.formatMac(item.getLabel().toUpperCase(Locale.ENGLISH)), true);
            } else if (SearchResultItem.TYPE.PPPOE.getName().equals(item.getType())) {
                holder.setText(
                        R.id.type, context.getString(R.string.register_broadband_account), true);
                holder.setText(R.id.result, item.getLabel(), true);
            } else {
                holder.setText(R.id.type, context.getString(R.string.alias_name), true);
                holder.setText(R.id.result, item.getLabel(), true);
            }
        }

        /**
         * Replaces only the full list; the visible rows change on the next filter pass or when the
         * caller refills them.
         */
        public void updateEntries(List<SearchEntry> replacements) {
            allEntries.clear();
            allEntries.addAll(replacements);
        }

        public void clearEntries() {
            filtered = false;
            allEntries.clear();
            visibleEntries.clear();
        }

        private class EntryFilter extends Filter {
            /**
             * Holds a reference to allEntries, which is final and only cleared and refilled, so
             * the filter always sees the current full list.
             */
            List<SearchEntry> entries = allEntries;

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (entries == null) {
                    entries = new ArrayList<>();
                }

                // A row matches when its label starts with, contains, or has a space-separated
                // word starting with the pattern; matching is case-sensitive, so "ab" does not
                // match "AB12". Empty or null text returns the full list.
                if (constraint != null && constraint.length() != 0) {
                    String pattern = constraint.toString();
                    List<SearchEntry> matches = new ArrayList<>();

                    for (SearchEntry e : entries) {
                        if (e.getLabel().startsWith(pattern)) {
                            matches.add(e);
                        } else if (e.getLabel().contains(pattern)) {
                            matches.add(e);
                        } else {
                            String[] res = e.getLabel().split(" ");
                            for (String s : res) {
                                if (s.startsWith(pattern)) {
                                    matches.add(e);
                                    break;
                                }
                            }
                        }
                    }

                    results.values = matches;
                    results.count = matches.size();
                } else {
                    results.values = allEntries;
                    results.count = allEntries.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Results replace the visible rows; with no rows the list is invalidated, and
                // otherwise the adapter is marked filtered and notified.
                visibleEntries.clear();
                visibleEntries.addAll((List<SearchEntry>) results.values);
                if (results.count <= 0) {
                    notifyDataSetInvalidated();
                } else {
                    filtered = true;
                    notifyDataSetChanged();
                }
            }
        }
    }
}
