/*
 * Shows the normal side of the optical readings shared through OpticalDataViewModel. That covers
 * the gateway's uplink and PON port modules when the gateway is not flagged abnormal, plus a list
 * of normal modules. The fragment observes the activity-scoped ViewModel from onViewCreated. Each
 * emission clears both item layouts, rebuilds the content and ends the pull-to-refresh. Like the
 * abnormal tab, it takes one off LinkQualityActivity.pendingRequests when it finishes, and the
 * host's waiting screen closes at zero.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.OpticalData;
import unnamed.OpticalInfo;
import unnamed.OpticalItem;
import unnamed.PonPortReadings;
import unnamed.PreferenceStore;

/**
 * 光数据
 */
public class NormalFragment extends Fragment {
    private static final String TAG = NormalFragment.class.getSimpleName();

    private static final int UNSET = -1;

    private static final int MODE_BOTH = 2;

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
     * A pull only reloads when the host activity implements the refresh listener; otherwise the
     * gesture triggers nothing.
     */
    private final RefreshScrollView.OnRefreshListener refreshListener = () -> {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof RefreshScrollView.OnRefreshListener) {
            ((RefreshScrollView.OnRefreshListener) fragmentActivity).onRefresh();
        }
    };

    /**
     * The adapter calls this after binding its last row. It releases one pending page and closes
     * the waiting screen when the shared count reaches zero.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a UIActivity host, used later to dismiss the waiting screen.
        activity = (UIActivity) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance the activity and the abnormal tab
        // use. It is only needed here to register the observer.
        OpticalDataViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(OpticalDataViewModel.class);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), opticalData -> {
            this.opticalData = opticalData;
            // Rows are appended by the add methods, so old rows must be removed before rebuilding
            // to avoid duplicates.
            OpticalItemFactory.clearLayouts(opticalLayout, lanOpticalLayout);
            updateView();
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
     * The tab is empty only with no gateway info and no normal module; abnormal modules are not
     * checked. For example, no gateway info, no normal modules and three abnormal ones still show
     * the empty view here and release one pending page.
     */
    private void updateView() {
        if (opticalData.getOntInfo() == null && opticalData.getNormalList().isEmpty()) {
            ontOpticalLayout.setVisibility(View.GONE);
            moduleList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (LinkQualityActivity.pendingRequests.decrementAndGet() == 0) {
                activity.dismissWaitingScreen();
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            renderOptical();
            // With both lists empty, no adapter callback will fire, so the waiting screen is
            // closed directly.
            if (opticalData.getAbnormalList().isEmpty() && opticalData.getNormalList().isEmpty()) {
                activity.dismissWaitingScreen();
            }
            updateLanList();

            // A filled WAN section holds a title plus five readings. More than one child means
            // readings exist, so the arrow is shown expanded.
            if (opticalLayout.getChildCount() > 1 || lanOpticalLayout.getChildCount() > 1) {
                collapseArrow.setScaleY(-1);
            }
        }
    }

    /**
     * An empty normal list hides the list and releases one pending page itself. The empty view
     * appears only if the gateway block is hidden too. Otherwise a new adapter is installed, and
     * its last-item callback does the release.
     */
    private void updateLanList() {
        if (opticalData.getNormalList().isEmpty()) {
            moduleList.setVisibility(View.GONE);
            if (ontOpticalLayout.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            LinkQualityActivity.pendingRequests.decrementAndGet();
        } else {
            moduleList.setVisibility(View.VISIBLE);
            // Returns false, so the list never scrolls vertically on its own; the abnormal tab's
            // layout manager returns true.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            moduleList.setLayoutManager(layoutManager);
            // The third argument is true here, while the abnormal tab passes false.
            OpticalDataAdapter adapter = new OpticalDataAdapter(getContext(),
                    opticalData.getNormalList(),
                    true,
                    waitingListener);
            moduleList.setAdapter(adapter);
        }
    }

    /**
     * The gateway block is shown only when gateway info exists and the gateway is not flagged
     * abnormal. That is the opposite of the abnormal tab, so the block appears on at most one tab.
     * The collapse toggle is rebound on every call.
     */
    private void renderOptical() {
        OpticalInfo opticalInfo = opticalData.getOntInfo();
        if (opticalInfo != null) {
            if (opticalData.isOntAbnormal()) {
                ontOpticalLayout.setVisibility(View.GONE);
            } else {
                updateVisibility(opticalInfo);
            }
        } else {
            ontOpticalLayout.setVisibility(View.GONE);
        }

        bindCollapseToggle();
    }

    /**
     * Only null is treated as absent here. A non-null but empty port list still makes the LAN
     * section visible, with no rows in it. Codes passed on: 0 fills LAN only, 1 fills WAN only, 2
     * fills both. For example, an uplink with an empty port list gives code 2.
     */
    private void updateVisibility(OpticalInfo opticalInfo) {
        if (opticalInfo.getUplinkModule() == null && opticalInfo.getPonPorts() == null) {
            ontOpticalLayout.setVisibility(View.GONE);
        } else if (opticalInfo.getUplinkModule() == null) {
            showOntInfo(View.GONE, View.VISIBLE, 0);
        } else if (opticalInfo.getPonPorts() == null) {
            showOntInfo(View.VISIBLE, View.GONE, 1);
        } else {
            showOntInfo(View.VISIBLE, View.VISIBLE, 2);
        }
    }

    /**
     * Tapping the title when both sections are hidden rebuilds them from the current data and
     * flips the arrow to -1. Any other tap hides both sections and sets the arrow to 1.
     */
    private void bindCollapseToggle() {
        titleLayout.setOnClickListener(view -> {
            if (opticalLayout.getVisibility() == View.GONE && lanOpticalLayout.getVisibility() == View.GONE) {
                OpticalItemFactory.clearLayouts(opticalLayout, lanOpticalLayout);
                renderOptical();
                collapseArrow.setScaleY(-1);
            } else {
                opticalLayout.setVisibility(View.GONE);
                lanOpticalLayout.setVisibility(View.GONE);
                collapseArrow.setScaleY(1);
            }
        });
    }

    /**
     * Requires non-null gateway info for the name and product class. The MAC preference key
     * depends on whether the login is local. opticalType selects which sections get rows, and any
     * value other than 0 or 1 fills both.
     */
    private void showOntInfo(int wanVisibility, int lanVisibility, int opticalType) {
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

        if (opticalType == 0) {
            addLanOpticalItems(opticalData.getOntInfo());
        } else if (opticalType == 1) {
            addWanOpticalItems(opticalData.getOntInfo());
        } else {
            addWanOpticalItems(opticalData.getOntInfo());
            addLanOpticalItems(opticalData.getOntInfo());
        }
    }

    /**
     * Gathers the five uplink readings in fixed order, then adds a title and one view per reading,
     * six children in all. The uplink module is non-null for codes 1 and 2, which are the only
     * calls.
     */
    private void addWanOpticalItems(OpticalInfo opticalInfo) {
        List<OpticalItem> wanOpticalItems = new ArrayList<>();
        wanOpticalItems.add(opticalInfo.getUplinkModule().getRxPower());
        wanOpticalItems.add(opticalInfo.getUplinkModule().getTxPower());
        wanOpticalItems.add(opticalInfo.getUplinkModule().getTemperature());
        wanOpticalItems.add(opticalInfo.getUplinkModule().getVoltage());
        wanOpticalItems.add(opticalInfo.getUplinkModule().getCurrent());

        opticalLayout.addView(OpticalItemFactory.createTitleView(resources.getString(R.string.wan_optical_module_information),
                getContext()));
        for (int index = 0; index < wanOpticalItems.size(); index++) {
            opticalLayout.addView(OpticalItemFactory.createItemView(wanOpticalItems.get(index), getContext()));
        }
    }

    /**
     * Each port adds a title with its index, formatted under Locale.ROOT, then six readings. The
     * port list must be non-null, which the code 0 and 2 paths ensure.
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
