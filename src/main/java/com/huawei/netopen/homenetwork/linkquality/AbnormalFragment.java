/*
 * Shows the abnormal side of the optical readings shared through OpticalDataViewModel. That covers
 * the gateway's uplink and PON port modules when the data flags the gateway as abnormal, plus a
 * list of abnormal modules. The fragment takes the ViewModel scoped to its host activity. Each
 * LiveData emission clears the two item layouts, rebuilds the content and ends the
 * pull-to-refresh. Rendering takes one off LinkQualityActivity.pendingRequests and closes the
 * host's waiting screen at zero, either directly or when the list adapter reports that its last
 * row is bound.
 */
package com.huawei.netopen.homenetwork.linkquality;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;
import java.util.stream.Collectors;

import unnamed.OpticalData;
import unnamed.OpticalInfo;
import unnamed.PonPortReadings;
import unnamed.PreferenceStore;

/**
 * 光数据
 */
public class AbnormalFragment extends Fragment {
    private static final String TAG = AbnormalFragment.class.getSimpleName();

    private static final int NONE = -1;

    private Resources resources;

    private LinearLayout titleLayout;

    private LinearLayout emptyLayout;

    private LinearLayout ontOpticalLayout;

    private LinearLayout opticalLayout;

    private LinearLayout lanOpticalLayout;

    private ImageView collapseArrow;

    private RefreshScrollView scrollView;

    private RecyclerView moduleList;

    private TextView ontTitle;

    private TextView ontMac;

    private ImageView ontIcon;

    private OpticalData opticalData;

    private UIActivity activity;

    /**
     * A pull only reloads when the host activity implements the refresh listener. Otherwise the
     * gesture triggers nothing, and the spinner is only stopped by the next data emission.
     */
    private final RefreshScrollView.OnRefreshListener refreshListener = () -> {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof RefreshScrollView.OnRefreshListener) {
            ((RefreshScrollView.OnRefreshListener) fragmentActivity).onRefresh();
        }
    };

    /**
     * The adapter calls this after binding its last row. Each call releases one pending page, and
     * the waiting screen closes once the shared count reaches zero. With the activity starting the
     * count at 2, one release per tab closes it.
     */
    private final OpticalDataAdapter.OnLastItemBoundListener waitingListener = new OpticalDataAdapter.OnLastItemBoundListener() {
        @Override
        public void onLastItemBound() {
            LinkQualityActivity.pendingRequests.decrementAndGet();
            if (LinkQualityActivity.pendingRequests.get() == 0) {
                activity.dismissWaitingScreen();
            }
        }
    };

    private OpticalDataViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a UIActivity host. The reference is used later to dismiss the waiting
        // screen.
        activity = (UIActivity) getActivity();
        // Scoping the ViewModel to requireActivity() gives this fragment the same instance as
        // LinkQualityActivity and NormalFragment, so one load feeds every observer.
        viewModel = new ViewModelProvider(requireActivity()).get(OpticalDataViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), opticalData -> {
            this.opticalData = opticalData;
            // The add methods append views, so the old rows must be removed first. Without this
            // each refresh would stack a second copy of every row.
            OpticalItemFactory.clearLayouts(opticalLayout, lanOpticalLayout);
            refreshContent();
            scrollView.onRefreshComplete();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optical_data, container, false);
        bindViews(view, inflater);
        return view;
    }

    private void bindViews(View view, LayoutInflater inflater) {
        scrollView = view.findViewById(R.id.scroll_view);
        // The content is inflated without a parent and handed to the scroll view. All the views
        // below are looked up in this content view, not in the fragment's root.
        View contentView = inflater.inflate(R.layout.activity_optical_module_new, null);
        ontOpticalLayout = contentView.findViewById(R.id.ll_ont_optical);
        opticalLayout = contentView.findViewById(R.id.optical_layout);
        lanOpticalLayout = contentView.findViewById(R.id.lan_optical_layout);
        collapseArrow = contentView.findViewById(R.id.collapse_arrow);
        ontTitle = contentView.findViewById(R.id.ont_title);
        ontMac = contentView.findViewById(R.id.ont_mac);
        titleLayout = contentView.findViewById(R.id.title_layout);
        moduleList = contentView.findViewById(R.id.optical_module_layout);
        emptyLayout = contentView.findViewById(R.id.empty_layout);
        ontIcon = contentView.findViewById(R.id.ont_icon);
        scrollView.addContentView(contentView);
        scrollView.setOnRefreshListener(TAG, refreshListener);
        resources = BaseApplication.getInstance().getResources();
    }

    /**
     * The tab is empty only when there is no gateway info and no abnormal module. The normal list
     * is not checked, so data holding only normal modules still shows the empty view here.
     */
    private void refreshContent() {
        OpticalInfo opticalInfo = opticalData.getOntInfo();
        if (opticalInfo == null && opticalData.getAbnormalList().isEmpty()) {
            ontOpticalLayout.setVisibility(View.GONE);
            moduleList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // An empty tab counts as finished loading: it releases its pending page at once,
            // because no adapter will ever report a last row.
            if (LinkQualityActivity.pendingRequests.decrementAndGet() == 0) {
                activity.dismissWaitingScreen();
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            renderOptical(opticalInfo);
            // With both module lists empty, no adapter binds any row and the last-item callback
            // never fires, so the waiting screen is closed directly.
            if (opticalData.getAbnormalList().isEmpty() && opticalData.getNormalList().isEmpty()) {
                activity.dismissWaitingScreen();
            }
            updateLanList();

            // A filled WAN section holds six children: a title and five readings. More than one
            // child therefore means readings were added, and the arrow is flipped into its
            // expanded orientation.
            if (opticalLayout.getChildCount() > 1 || lanOpticalLayout.getChildCount() > 1) {
                collapseArrow.setScaleY(-1);
            }
        }
    }

    /**
     * With no abnormal modules, the list is hidden and one pending page is released, since no
     * adapter callback will do it. The empty view returns only if the gateway block is hidden too.
     * Otherwise a fresh adapter is installed, and its callback does the release.
     */
    private void updateLanList() {
        if (opticalData.getAbnormalList().isEmpty()) {
            moduleList.setVisibility(View.GONE);
            if (ontOpticalLayout.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            LinkQualityActivity.pendingRequests.decrementAndGet();
        } else {
            moduleList.setVisibility(View.VISIBLE);
            // This layout manager lets the list scroll vertically; the normal tab's layout manager
            // returns false here.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            moduleList.setLayoutManager(layoutManager);
            // The third argument is false here, while the normal tab passes true.
            OpticalDataAdapter adapter = new OpticalDataAdapter(getContext(),
                    opticalData.getAbnormalList(),
                    false,
                    waitingListener);
            moduleList.setAdapter(adapter);
        }
    }

    /**
     * The gateway block appears only when gateway info exists and the data marks the gateway
     * abnormal. An uplink module together with a non-empty port list fills both sections. Ports
     * alone fill only LAN, and an uplink alone fills only WAN. The collapse toggle is rebound on
     * every call.
     */
    private void renderOptical(OpticalInfo opticalInfo) {
        if (opticalInfo == null || !opticalData.isOntAbnormal()) {
            ontOpticalLayout.setVisibility(View.GONE);
        } else if (opticalInfo.getUplinkModule() != null && opticalInfo.getPonPorts() != null
                && !opticalInfo.getPonPorts().isEmpty()) {
            if (!opticalInfo.getUplinkModule().isAbnormal() && opticalInfo.getPonPorts()
                    .stream()
                    .filter(PonPortReadings::isAbnormal)
                    .collect(Collectors.toList())
                    .isEmpty()) {
                showOntInfo(View.VISIBLE, View.VISIBLE);
                addWanOpticalItems(opticalInfo);
                addLanOpticalItems(opticalInfo);
            } else {
                showOntInfo(View.VISIBLE, View.VISIBLE);
                addWanOpticalItems(opticalInfo);
                addLanOpticalItems(opticalInfo);
            }
        } else if (opticalInfo.getPonPorts() != null && !opticalInfo.getPonPorts().isEmpty()) {
            showOntInfo(View.GONE, View.VISIBLE);
            addLanOpticalItems(opticalInfo);
        } else if (opticalInfo.getUplinkModule() != null) {
            showOntInfo(View.VISIBLE, View.GONE);
            addWanOpticalItems(opticalInfo);
        } else {
            ontOpticalLayout.setVisibility(View.GONE);
        }

        bindCollapseToggle();
    }

    /**
     * Tapping the title when both sections are hidden clears the rows and rebuilds them from the
     * current data, with the arrow flipped to -1. Any other tap hides both sections and restores
     * the arrow to 1. Rebuilding instead of just showing the views re-applies the visibility rules
     * to the latest data.
     */
    private void bindCollapseToggle() {
        titleLayout.setOnClickListener(view -> {
            if (opticalLayout.getVisibility() == View.GONE && lanOpticalLayout.getVisibility() == View.GONE) {
                OpticalItemFactory.clearLayouts(opticalLayout, lanOpticalLayout);
                renderOptical(opticalData.getOntInfo());
                collapseArrow.setScaleY(-1);
            } else {
                opticalLayout.setVisibility(View.GONE);
                lanOpticalLayout.setVisibility(View.GONE);
                collapseArrow.setScaleY(1);
            }
        });
    }

    /**
     * Reads the gateway name and product class from getOntInfo(), so callers must ensure it is
     * non-null. The MAC comes from a different preference key for local login than for remote
     * login.
     */
    private void showOntInfo(int wanVisibility, int lanVisibility) {
        ontOpticalLayout.setVisibility(View.VISIBLE);
        opticalLayout.setVisibility(wanVisibility);
        lanOpticalLayout.setVisibility(lanVisibility);
        ontTitle.setText(opticalData.getOntInfo().getGatewayName());

        String mac;
        if (CommonUtil2.isLocalLogin()) {
            mac = PreferenceStore.getString("LOCAL_ONT_MAC");
        }
        else {
            mac = PreferenceStore.getString("mac");
        }
        ontMac.setText(OntDeviceUtil.formatMac(mac));

        // The icon lookup needs the activity, so it is skipped while the fragment is detached.
        if (getActivity() != null) {
            ontIcon.setImageResource(OntDeviceUtil.getApIconResId(getActivity(), opticalData.getOntInfo().getProductClass()));
        }
    }

    /**
     * Appends a title, then five uplink readings in fixed order: receive power, transmit power,
     * temperature, voltage and current. That makes six children. Callers must ensure the uplink
     * module is non-null.
     */
    private void addWanOpticalItems(OpticalInfo opticalInfo) {
        opticalLayout.addView(OpticalItemFactory.createTitleView(resources.getString(R.string.wan_optical_module_information),
                getContext()));
        opticalLayout.addView(OpticalItemFactory.createItemView(opticalInfo.getUplinkModule().getRxPower(),
                getContext()));
        opticalLayout.addView(OpticalItemFactory.createItemView(opticalInfo.getUplinkModule().getTxPower(),
                getContext()));
        opticalLayout.addView(OpticalItemFactory.createItemView(opticalInfo.getUplinkModule().getTemperature(),
                getContext()));
        opticalLayout.addView(OpticalItemFactory.createItemView(opticalInfo.getUplinkModule().getVoltage(),
                getContext()));
        opticalLayout.addView(OpticalItemFactory.createItemView(opticalInfo.getUplinkModule().getCurrent(),
                getContext()));
    }

    /**
     * Each port adds a title formatted with its index, plus six readings. Locale.ROOT keeps the
     * index formatting independent of the device locale. For example, two ports add 14 children.
     */
    private void addLanOpticalItems(OpticalInfo opticalInfo) {
        for (PonPortReadings module : opticalInfo.getPonPorts()) {
            String title = String.format(Locale.ROOT,
                    BaseApplication.getInstance().getString(R.string.lan_optical_module_information),
                    module.getPortIndex());
            lanOpticalLayout.addView(OpticalItemFactory.createTitleView(title, getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getLaserState(),
                    getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getTxPower(),
                    getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getTemperature(),
                    getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getVoltage(),
                    getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getCurrent(),
                    getContext()));
            lanOpticalLayout.addView(OpticalItemFactory.createItemView(module.getPortState(),
                    getContext()));
        }
    }
}
