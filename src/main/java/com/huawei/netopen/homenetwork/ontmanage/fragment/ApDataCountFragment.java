/*
 * Shows a chart of average upload and download rates for one target, an AP or the gateway itself,
 * over a day or a week. onCreate reads the target and statType from the arguments and builds an
 * ApRunningReportDataProvider whose createItem wraps each ApSpeed in a SpeedItem tied to
 * itemFactory. onViewCreated attaches a MultiTypeAdapter to the RecyclerView, shows the host's
 * loading screen and starts the load. The callback either fills the adapter with the returned
 * items, or empties it and shows an error toast. SpeedViewHolder turns an item's speed points into
 * two chart series with x labels and y ticks, then fills the rate texts from the chart. The host
 * activity must be a UIActivity, and the provider exists only once onCreate has run, which the
 * fragment lifecycle places before onViewCreated.
 */
package com.huawei.netopen.homenetwork.ontmanage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.entity.ApSpeed;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.ChartDrawUtils;
import com.huawei.netopen.homenetwork.common.view.CurveChartView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.homenetwork.ontmanage.model.ApRunningReportDataProvider;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;

public class ApDataCountFragment extends Fragment {
    private static final String TAG = ApDataCountFragment.class.getSimpleName();

    /**
     * Argument key written by the two-argument constructor and read in onCreate; both sides must
     * use the same key or the target is lost on restore.
     */
    private static final String TARGET_KEY = "target";

    /**
     * Argument key for statType; if it is missing, Bundle.getInt returns 0, which selects day
     * mode.
     */
    private static final String STAT_TYPE_KEY = "statType";

    /**
     * Built in onCreate and null before it, so it may only be used from onViewCreated onward.
     */
    private ApRunningReportDataProvider dataProvider;

    /**
     * 0 selects the day queries and day chart mode, and any other value selects the week ones;
     * bind reads it through the outer instance.
     */
    private int statType;

    /**
     * A new adapter is made on each view creation, so items from an earlier view do not carry
     * over.
     */
    private MultiTypeAdapter adapter;

    /**
     * Inflates item_ap_data_count without attaching it to the parent and wraps it in
     * SpeedViewHolder; every SpeedItem the provider creates carries this factory.
     */
    private final MultiTypeAdapter.ViewHolderFactory itemFactory = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder<SpeedItem> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_ap_data_count, parent, false);
            return new SpeedViewHolder(view);
        }
    };

    /**
     * The framework uses this constructor when it recreates the fragment; passing the layout to
     * Fragment(int) makes the default onCreateView inflate fragment_ont_running_report.
     */
    public ApDataCountFragment() {
        super(R.layout.fragment_ont_running_report);
    }

    /**
     * target is compared by the provider with the logged-in MAC to choose between gateway and AP
     * statistics; this() keeps the layout set above.
     */
    public ApDataCountFragment(String target, int statType) {
        this();
        // Kept in the arguments, which the framework restores when it makes the fragment anew.
        Bundle arguments = new Bundle();
        arguments.putString(TARGET_KEY, target);
        arguments.putInt(STAT_TYPE_KEY, statType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, for example when
        // the no-argument constructor was used on its own.
        this.statType = requireArguments().getInt(STAT_TYPE_KEY);
        // Field initializers ran when the fragment was made, so itemFactory is already set when
        // the provider later calls createItem.
        this.dataProvider = new ApRunningReportDataProvider(requireArguments().getString(TARGET_KEY), statType) {
            @Override
            protected SpeedItem createItem(ApSpeed speed) {
                // Called once for each successful load, so the list the fragment receives holds
                // items that all build SpeedViewHolder rows.
                return new SpeedItem(speed, itemFactory);
            }
        };
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_running_report);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((UIActivity) getActivity()).showLoadingScreen();
        // The load is asynchronous, so its callback can arrive after the fragment has left its
        // activity; both branches check for that before they touch any views.
        dataProvider.loadApStats(new Callback<List<SpeedItem>>() {
            @Override
            public void handle(List<SpeedItem> speedItems) {
                // When the fragment is detached the result is dropped, and neither the loading
                // screen nor the list is updated.
                if (getActivity() == null) {
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                ((UIActivity) getActivity()).dismissWaitingScreen();
                // Gives the adapter its own mutable copy rather than the provider's
                // Collections.singletonList or emptyList.
                adapter.setItems(new ArrayList<>(speedItems));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void exception(ActionException exception) {
                if (getActivity() == null) {
                    return;
                }
                // The list is made visible whether the load succeeds or fails, so the failure case
                // shows an empty list.
                recyclerView.setVisibility(View.VISIBLE);
                ((UIActivity) getActivity()).dismissWaitingScreen();
                // Clearing the items keeps rows from an earlier load from staying on screen after
                // a failure.
                adapter.setItems(Collections.emptyList());
                adapter.notifyDataSetChanged();
                Logger.error(TAG, "Fail to get traffic data %s", exception.getErrorMessage());
                // The toast shows the text mapped from the error code, while the log line above
                // records the raw message.
                SingleToastUtils.showToast(getActivity(), ErrorCodeUtils.getErrorMessageByCode(exception.getErrorCode()));
            }
        });

    }

    /**
     * Public and static so the provider in the model package can create it and name it in its
     * callback type; each item holds exactly one ApSpeed.
     */
    public static class SpeedItem extends ViewTypeItem {
        private final ApSpeed speed;

        public SpeedItem(ApSpeed speed, MultiTypeAdapter.ViewHolderFactory viewTypeFactory) {
            super(viewTypeFactory);
            this.speed = speed;
        }

        public ApSpeed getSpeed() {
            return speed;
        }
    }

    /**
     * A non-static inner class, so bind can read the enclosing fragment's statType.
     */
    private class SpeedViewHolder extends ItemViewHolder<SpeedItem> {
        protected TextView upSpeedText;

        protected TextView downSpeedText;

        protected TextView upSpeedUnitText;

        protected TextView downSpeedUnitText;

        protected TextView averageTypeTip;

        protected CurveChartView curveChart;

        SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.downSpeedText = itemView.findViewById(R.id.tv_down_speed);
            this.downSpeedUnitText = itemView.findViewById(R.id.tv_down_speed_unit);
            this.upSpeedText = itemView.findViewById(R.id.tv_up_speed);
            this.upSpeedUnitText = itemView.findViewById(R.id.tv_up_speed_unit);
            this.averageTypeTip = itemView.findViewById(R.id.average_type_tip);
            this.curveChart = itemView.findViewById(R.id.curve_chart_view);
            curveChart.bindLifecycle(getLifecycle());
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            super.bind(adapter, position, payloads);
            // 按天统计时曲线图使用按天模式，否则提示为日均速率
            if (ApDataCountFragment.this.statType == 0) {
                this.curveChart.setDay(true);
            } else {
                this.averageTypeTip.setText(R.string.average_rate_day);
            }
            // With no points, bind returns once the mode step above is done, and the chart and
            // rate texts keep whatever they held before.
            List<ApSpeed.SpeedData> data = item.getSpeed().getSpeedDataList();
            // max is the running maximum over both series, while upMax and downMax hold only the
            // current point's values.
            float max = 0f;
            float upMax = 0f;
            float downMax = 0f;
            if (data.isEmpty()) {
                return;
            }
            List<String> titleList = new ArrayList<>();
            ArrayList<Float> vertexList = new ArrayList<>();
            List<List<Float>> datas = new ArrayList<>();
            List<Float> upDatas = new ArrayList<>();
            List<Float> downDatas = new ArrayList<>();
            for (ApSpeed.SpeedData speedData : data) {
                // A point is skipped only when both averages are empty, so upDatas, downDatas and
                // titleList always stay the same length.
                if (StringUtils.isEmpty(speedData.getAverageUs()) && StringUtils.isEmpty(speedData.getAverageDs())) {
                    continue;
                }
                // A point with just one side empty still passes the check above, and that side is
                // parsed with 0.0f as the fallback.
                upMax = CommonUtil2.parseFloatOrDefault(speedData.getAverageUs(), 0.0f);
                upDatas.add(upMax);
                downMax = CommonUtil2.parseFloatOrDefault(speedData.getAverageDs(), 0.0f);
                downDatas.add(downMax);
                // In day mode the time is formatted as HH:mm through DateUtils; in week mode the
                // time string is used as it comes.
                if (ApDataCountFragment.this.statType == 0) {
                    titleList.add(DateUtils.formatTimestamp("HH:mm", speedData.getTime()));
                } else {
                    titleList.add(speedData.getTime());
                }

                // Example: points (up 3, down 8) and then (up 10, down 2) set max to 8 and then
                // 10.
                max = Math.max(Math.max(upMax, downMax), max);
            }
            // Fills vertexList, which is used next as the y-axis labels, from the peak value and
            // both series.
            ChartDrawUtils.fillAxisTicks(max, vertexList, upDatas, downDatas);
            // The up series goes in first and the down series second.
            datas.add(upDatas);
            datas.add(downDatas);
            this.curveChart.setXLabels(titleList);
            this.curveChart.setYLabels(vertexList);
            // 增加最大速率单位
            this.curveChart.setYLabelUnit(CommonUtil2.formatSpeed(max));
            this.curveChart.setDatas(datas);
            this.curveChart.startAnimation();
            // postInvalidate asks for a redraw and can be called from any thread.
            this.curveChart.postInvalidate();
            // 下行速率相关信息
            downSpeedText.setText(NetUtils.formatSpeed(curveChart.getDownData(), 2, false));
            // Both the number and its unit are read back from curveChart, so setDatas must run
            // first; the up texts below follow the same pattern.
            downSpeedUnitText.setText(CommonUtil2.formatSpeed(curveChart.getDownData()));

            // 上行速率相关信息
            upSpeedText.setText(NetUtils.formatSpeed(curveChart.getUpData(), 2, false));
            upSpeedUnitText.setText(CommonUtil2.formatSpeed(curveChart.getUpData()));
        }
    }

}
