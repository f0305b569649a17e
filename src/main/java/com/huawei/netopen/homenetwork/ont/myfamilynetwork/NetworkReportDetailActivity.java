/*
 * Shows one device's traffic history as a list of daily cards, each with totals and a combined bar
 * and line chart. The device MAC and title come from intent extras. RunningReportDataProvider
 * fetches TrafficFlow data and wraps each flow in an Item carrying a factory that builds
 * FlowItemHolder. Each bind fills the text views and rebuilds the chart. Bars show per-sample
 * traffic on the left axis, scaled by a power of 1024. The line shows online minutes per sample on
 * the right axis, from 0 to 60.
 */
package com.huawei.netopen.homenetwork.ont.myfamilynetwork;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.entity.TrafficFlow;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.mppatch.AxisRounding;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ontmanage.model.RunningReportDataProvider;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

public class NetworkReportDetailActivity extends UIActivity {
    /**
     * StaMac
     */
    public static final String EXTRA_STA_DEVICE_MAC = "STA_DEVICE_MAC";
    /**
     * 设备名
     */
    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";
    private static final String TAG = NetworkReportDetailActivity.class.getSimpleName();
    /**
     * Used only as a divisor when setting the minimum height of non-empty bars.
     */
    private static final int DAYS_PER_WEEK = 7;
    private static final int DEFAULT_LINE_WIDTH = 2;
    private static final float BAR_WIDTH = 0.6f;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MINUTES_PER_HOUR = 60;
    private static final int HOURS_PER_DAY = 24;
    private static final int BYTES_PER_KB = 1024;
    private static final int BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;
    private static final int ANIMATION_DURATION_MS = 2000;
    /**
     * Half a slot at each end, so the first and last bars, which are 0.6 wide and centred on their
     * index, are not cut off.
     */
    private static final float X_AXIS_PADDING = 0.5f;
    private static final int HOUR_LABEL_INTERVAL = 3;
    private static final int Y_LABEL_COUNT = 6;
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        TextView titleView = findViewById(R.id.iv_top_title);
        String title = getIntent().getStringExtra(EXTRA_DEVICE_NAME);
        // Falls back to the generic report title when no device name was passed.
        boolean showDeviceName = !TextUtils.isEmpty(title);
        if (showDeviceName) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.running_report);
        }
        RecyclerView deviceListView = findViewById(R.id.rv_network_performance_report_detail);
        adapter = new MultiTypeAdapter();
        deviceListView.setAdapter(adapter);
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        // Passed into every Item, so the adapter inflates the detail layout and wraps it in a
        // FlowItemHolder.
        MultiTypeAdapter.ViewHolderFactory holderFactory = new MultiTypeAdapter.ViewHolderFactory() {
            @Override
            public ItemViewHolder<RunningReportDataProvider.Item> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                View view = layoutInflater.inflate(R.layout.item_network_performance_report_detail, viewGroup, false);
                return new FlowItemHolder(view);
            }
        };

        LinearLayout llItemChart = findViewById(R.id.ll_item_chart);
        String mac = getIntent().getStringExtra(EXTRA_STA_DEVICE_MAC);
        // The anonymous subclass exists only to attach holderFactory to each Item the provider
        // creates.
        RunningReportDataProvider dataProvider = new RunningReportDataProvider(this, mac, 0) {
            @Override
            protected RunningReportDataProvider.Item createItem(TrafficFlow flow) {
                return new RunningReportDataProvider.Item(flow, holderFactory);
            }
        };
        dataProvider.requestFlow(new Callback<List<RunningReportDataProvider.Item>>() {
            @Override
            public void handle(List<RunningReportDataProvider.Item> items) {
                // The chart container is hidden on both success and failure. On success the items
                // are copied into a new list before being handed to the adapter.
                llItemChart.setVisibility(View.GONE);
                adapter.setItems(new ArrayList<>(items));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void exception(ActionException e) {
                llItemChart.setVisibility(View.GONE);
                Logger.error(TAG, "Fail to get traffic data %s", e.getErrorMessage());
                // The toast text is looked up from the error code, not from the exception's
                // message.
                SingleToastUtils.showToast(NetworkReportDetailActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_performance_report_detail;
    }

    /**
     * Reads item from the ItemViewHolder base class, so every method here relies on bind having
     * run super.bind first.
     */
    private class FlowItemHolder extends ItemViewHolder<RunningReportDataProvider.Item> {
        /**
         * Starts below zero, so the first sample with a total of zero or more replaces it. With no
         * samples, -1 reaches formatSize.
         */
        private static final float NO_VALUE_SENTINEL = -1f;

        private static final int PAIR_SIZE = 2;
        private final TextView onlineDurationView;
        private final TextView trafficView;
        private final TextView trafficUnitView;
        private final TextView dateView;
        private final TextView onlineUnitView;
        private final TextView trafficUnitLabelView;
        protected CombinedChart chart;
        /**
         * Kept as a field so setupXAxis can read the X range after setupChart has built the data.
         */
        private CombinedData combinedData;

        FlowItemHolder(@NonNull View itemView) {
            super(itemView);
            chart = itemView.findViewById(R.id.combined_chart);
            onlineDurationView = itemView.findViewById(R.id.tv_daily_total_online_duration);
            trafficView = itemView.findViewById(R.id.tv_total_used_traffic);
            trafficUnitView = itemView.findViewById(R.id.tv_total_used_traffic_Unit);
            dateView = itemView.findViewById(R.id.tv_date);
            onlineUnitView = itemView.findViewById(R.id.tv_online_time_Unit);
            trafficUnitLabelView = itemView.findViewById(R.id.tv_traffic_Unit);
        }

        private void setupChart() {
            // The data must be set before the axes are configured, because setupXAxis bounds the
            // axis using combinedData's X minimum and maximum.
            combinedData = new CombinedData();
            LineData lineData = createLineData();
            combinedData.setData(lineData);
            combinedData.setData(createBarData());
            chart.setData(combinedData);

            setupXAxis();
            setupRightAxis();
            setupLeftAxis();
            setupLegend(false);

            chart.setTouchEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.animateX(ANIMATION_DURATION_MS, Easing.EaseInSine);
            chart.getXAxis().setDrawGridLines(false);
            // Shows at most 25 slots, one more than the hours in a day.
            chart.setVisibleXRangeMaximum(HOURS_PER_DAY + 1);
            chart.getAxisLeft().setDrawAxisLine(false);
            chart.getAxisRight().setDrawAxisLine(false);
            chart.getAxisLeft().setGridColor(getResources().getColor(R.color.curvechart_AXIS));
        }

        private String getPeakTrafficText() {
            // Peak is the largest up plus down of any single sample. Whatever
            // CommonUtil2.formatSize returns for it is shown in the traffic unit label.
            float peakTraffic = NO_VALUE_SENTINEL;
            for (TrafficFlow.FlowData flowData : item.getFlow().getFlowData()) {
                if (peakTraffic < flowData.getUp() + flowData.getDown()) {
                    peakTraffic = flowData.getUp() + flowData.getDown();
                }
            }
            return CommonUtil2.formatSize(peakTraffic);
        }

        private void setupXAxis() {
            List<String> xValues = new ArrayList<>();
            for (TrafficFlow.FlowData flowData : item.getFlow().getFlowData()) {
                // Reads the first two characters as the hour, so every hourTime must be at least
                // two characters long. A sample starting "06" is labelled; one starting "07" gets
                // an empty label.
                String hourTime = flowData.getHourTime().substring(0, 2);
                if (CommonUtil2.parseInt(hourTime) % HOUR_LABEL_INTERVAL != 0) {
                    xValues.add("");
                } else {
                    xValues.add(flowData.getHourTime());
                }
            }
            XAxis xAxis = chart.getXAxis();
            // The index formatter maps X index i to entry i, the same index createBarData and
            // createLineData use for each sample.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setCenterAxisLabels(true);
            xAxis.setAxisLineColor(getResources().getColor(R.color.curvechart_AXIS));
            // For example, with samples at X 0 to 23 the axis runs from -0.5 to 23.5.
            xAxis.setAxisMinimum(combinedData.getXMin() - X_AXIS_PADDING);
            xAxis.setAxisMaximum(combinedData.getXMax() + X_AXIS_PADDING);
            xAxis.setLabelCount(item.getFlow().getFlowData().size());
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setTextColor(getResources().getColor(R.color.text_gray));
        }

        private void setupLeftAxis() {
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setAxisMinimum(0f);
            float peakTraffic = item.getFlow().getTotalPeakValue();
            // Scales the peak by the same power of 1024 that createBarData picks: 3,145,728 bytes
            // becomes 3 MB.
            while (peakTraffic > BYTES_PER_KB) {
                peakTraffic = peakTraffic / BYTES_PER_KB;
            }
            // A result of about zero (no traffic) is replaced by 5, so the axis still has a range.
            float maxTraffic = (float) AxisRounding.ceilToNiceValue(peakTraffic);
            if (maxTraffic < 0.000001f) {
                maxTraffic = 5;
            }
            // Only a fractional maximum gets two-decimal labels. For example, a maximum of 2.5
            // with six forced labels gives 0.00, 0.50 … 2.50.
            if (maxTraffic % 1f > 0.000001f) {
                DecimalFormat format = new DecimalFormat("0.00");
                leftAxis.setValueFormatter((value, axis) -> format.format(value));
            }
            leftAxis.setAxisMaximum(maxTraffic);
            leftAxis.setTextColor(getResources().getColor(R.color.text_gray));
            leftAxis.setDrawGridLines(true);
            leftAxis.setLabelCount(Y_LABEL_COUNT, true);
        }

        private void setupRightAxis() {
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setAxisMinimum(0f);
            // Fixed at one hour. With six forced labels the steps are 0, 12, 24, 36, 48, 60
            // minutes.
            rightAxis.setAxisMaximum(MINUTES_PER_HOUR);
            rightAxis.setTextColor(getResources().getColor(R.color.text_gray));
            rightAxis.setDrawGridLines(false);
            rightAxis.setLabelCount(Y_LABEL_COUNT, true);
        }

        @Override
        protected void bind(MultiTypeAdapter adapter, int position, List<Object> payloads) {
            // Runs first because every later line reads item.
            super.bind(adapter, position, payloads);
            TrafficFlow trafficFlow = item.getFlow();
            dateView.setText(trafficFlow.getDayTime(NetworkReportDetailActivity.this));
            onlineDurationView.setText(trafficFlow.getTotalOnlineTime(NetworkReportDetailActivity.this));
            // The total is passed through formatSize to get its unit, and then converted for
            // display in that unit.
            float trafficAmount = trafficFlow.getTotalUp() + trafficFlow.getTotalDown();
            String trafficUnit = CommonUtil2.formatSize(trafficAmount);
            trafficView.setText(formatTraffic(trafficAmount, trafficUnit));
            trafficUnitView.setText(trafficUnit);
            onlineUnitView.setText(R.string.minutes);
            trafficUnitLabelView.setText(getPeakTrafficText());
            setupChart();
        }

        public BarData createBarData() {
            // Picks the power of 1024 that brings the peak to 1024 or below. For example, 5,120
            // bytes becomes 5 with startIndex 1, so every sample total is divided by 1024.
            float peakTraffic = item.getFlow().getTotalPeakValue();
            int startIndex = 0;
            while (peakTraffic > BYTES_PER_KB) {
                peakTraffic = peakTraffic / BYTES_PER_KB;
                startIndex++;
            }
            float barHeight;
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < item.getFlow().getFlowData().size(); i++) {
                barHeight = (float) (item.getFlow().getFlowData().get(i).getTotal() / Math.pow(BYTES_PER_KB, startIndex));
                // Non-zero bars are raised to at least the scaled peak divided by 6 and then by 7,
                // so very small bars stay visible. With a scaled peak of 5 the floor is about
                // 0.119. Zero bars stay at zero.
                if (barHeight > 0.000001f) {
                    float minValue = peakTraffic / Y_LABEL_COUNT / DAYS_PER_WEEK;
                    if (barHeight < minValue) {
                        barHeight = minValue;
                    }
                }
                BarEntry barEntry = new BarEntry(i, barHeight);
                entries.add(barEntry);
            }
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setColor(getResources().getColor(R.color.combineChart_bar));
            barDataSet.setDrawValues(false);
            BarData barData = new BarData();
            barData.addDataSet(barDataSet);
            barData.setBarWidth(BAR_WIDTH);
            return barData;
        }

        public LineData createLineData() {
            List<Entry> yValues = new ArrayList<>();
            // Stops one short of the sample count, so the last sample gets no line point. Online
            // seconds become minutes capped at 59; for example 3,000 s gives 50.
            for (int i = 0; i < item.getFlow().getFlowData().size() - 1; i++) {
                float hourValue = Math.min(item.getFlow().getFlowData().get(i).getOnlineTime()
                        / SECONDS_PER_MINUTE, MINUTES_PER_HOUR - 1);
                yValues.add(new Entry(i, hourValue));
            }
            LineDataSet dataSet = new LineDataSet(yValues, "");
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(getResources().getColor(R.color.combineChart_line));
            dataSet.setLineWidth(DEFAULT_LINE_WIDTH);
            dataSet.setDrawValues(false);
            dataSet.setDrawCircles(false);
            LineData data = new LineData();
            data.addDataSet(dataSet);
            return data;
        }

        private String formatTraffic(float traffic, String unit) {
            // Values within 0.000001 of zero print as "0" rather than going through the unit
            // conversion.
            return Math.abs(traffic) < 0.000001f ? "0" : String.valueOf(NetUtils.formatConvertedSpeed(traffic, unit));
        }

        private void setupLegend(boolean isDotStyle) {
            // setupChart passes false, so only the final step runs and the legend is disabled.
            ComponentBase legend = chart.getLegend();
            if (isDotStyle) {
                legend.setTextColor(com.huawei.sdc.R.color.text_black_90_v3);
                legend.setTextSize(2.1311665E09F);
            }
            legend.setEnabled(false);
        }
    }
}
