/*
 * Binds one running-report list item: total download and upload traffic with units, online
 * duration, peak time, a date label with an optional tip, and a two-page pager of download and
 * upload bar charts. Tapping an indicator container switches pages. A page change recolors the
 * indicators and saves the page index in the item's state, which bind restores so a recycled
 * holder reopens on the same chart. Each inner ChartHolder derives a five-step y-axis from its
 * direction's peak and builds one bar per flow sample, labelled by hour or day according to
 * timeType.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.entity.TrafficFlow;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.view.BarChartViewS;
import com.huawei.netopen.homenetwork.common.view.mppatch.AxisRounding;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ontmanage.model.RunningReportDataProvider;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TrafficReportViewHolder extends ItemViewHolder<RunningReportDataProvider.Item> {
    /**
     * Six standard values cover zero plus five steps, which matches SCALE_DIVISOR, so the top tick
     * equals the rounded peak.
     */
    private static final int TICK_COUNT = 6;

    private static final int DEFAULT_INTERVAL = 3;

    private static final int SCALE_DIVISOR = 5;

    /**
     * Any timeType other than 0 takes the day branches.
     */
    private static final int TIME_TYPE_HOUR = 0;

    private static final int TIME_TYPE_DAY = 1;

    private static final int NO_INDEX = -1;

    private final Fragment fragment;

    private final TextView onlineDurationView;

    private final TextView peakTimeView;

    private final ChartHolder downChart;

    private final ChartHolder upChart;

    private final int timeType;

    private final TextView downTrafficView;

    private final TextView downUnitView;

    private final TextView upTrafficView;

    private final TextView upUnitView;

    private final View downIndicator;

    private final View upIndicator;

    private final TextView dateView;

    private final LinearLayout tipLayout;

    private final ImageView peakIcon;

    private final ViewPager chartPager;

    /**
     * Only read during bind, so a change shows after the next rebind.
     */
    private boolean showTip;

    public TrafficReportViewHolder(final Fragment fragment, final LayoutInflater inflater, @NonNull final View itemView,
        final int timeType) {
        super(itemView);
        this.fragment = fragment;
        this.timeType = timeType;
        downTrafficView = itemView.findViewById(R.id.tv_downstream_traffic);
        downUnitView = itemView.findViewById(R.id.tv_downstream_unit);
        upTrafficView = itemView.findViewById(R.id.tv_upstream_traffic);
        upUnitView = itemView.findViewById(R.id.tv_upstream_unit);
        onlineDurationView = itemView.findViewById(R.id.tv_total_online_duration);
        peakIcon = itemView.findViewById(R.id.internet_peak_hours_icon);
        tipLayout = itemView.findViewById(R.id.sta_report_tip);
        peakTimeView = itemView.findViewById(R.id.tv_online_peak_time);
        dateView = itemView.findViewById(R.id.tv_date);
        chartPager = itemView.findViewById(R.id.vp_bar_chart_view_pager);
        downChart = new ChartHolder(inflater, true);
        upChart = new ChartHolder(inflater, false);
        // Page 0 is the download chart and page 1 is upload; the indicator clicks, the page
        // listener and the saved item state all rely on this order.
        chartPager.setAdapter(new ChartPagerAdapter(Arrays.asList(downChart.chartView, upChart.chartView)));
        FrameLayout downContainer = itemView.findViewById(R.id.fl_down_indicator_container);
        downContainer.setOnClickListener((final View v) -> {
            chartPager.setCurrentItem(0);
        });
        downIndicator = itemView.findViewById(R.id.v_down_indicator);
        FrameLayout upContainer = itemView.findViewById(R.id.fl_up_indicator_container);
        upContainer.setOnClickListener((final View v) -> {
            chartPager.setCurrentItem(1);
        });
        upIndicator = itemView.findViewById(R.id.v_up_indicator);
        int textColor = fragment.getResources().getColor(R.color.text_color_v3);
        int lineColor = fragment.getResources().getColor(R.color.split_line_gray_v3);
        chartPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                boolean selectDown = position == 0;
                downIndicator.setBackgroundColor(selectDown ? textColor : lineColor);
                upIndicator.setBackgroundColor(selectDown ? lineColor : textColor);
                // Writes into the currently bound item, so the selected chart is remembered per
                // report entry.
                item.setState(position);
            }
        });
    }

    @Override
    protected void bind(final MultiTypeAdapter adapter, final int position, final List<Object> payloads) {
        super.bind(adapter, position, payloads);
        final TrafficFlow flow = item.getFlow();
        // With no day label, both the date and the tip are hidden.
        if (TextUtils.isEmpty(item.getDayTime())) {
            dateView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(item.getDayTime());
            // The tip appears only when the label equals the localized "today" string and
            // setShowTip(true) was called before binding.
            if (fragment.getString(R.string.today).equals(item.getDayTime()) && showTip) {
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                tipLayout.setVisibility(View.GONE);
            }
        }
        float byteValue = flow.getTotalDown();
        // The unit is chosen from the raw byte total, and formatTraffic then expresses the same
        // total in that unit for the number view.
        String unit = CommonUtil2.formatSize(byteValue);
        downTrafficView.setText(formatTraffic(byteValue, unit));
        downUnitView.setText(unit);

        byteValue = flow.getTotalUp();
        unit = CommonUtil2.formatSize(byteValue);
        upTrafficView.setText(formatTraffic(byteValue, unit));
        upUnitView.setText(unit);
        onlineDurationView.setText(flow.getTotalOnlineTime(itemView.getContext()));
        // Mirrors the peak icon horizontally in right-to-left languages.
        peakIcon.setScaleX(LocaleUtils.isRtlLanguage() ? -1 : 1);
        peakTimeView.setText(getPeakTimeText());
        downChart.bind(flow);
        upChart.bind(flow);
        // Restores the chart page saved by the page listener; on first bind this is the item's
        // initial state.
        chartPager.setCurrentItem(item.getState());
    }

    private String getPeakTimeText() {
        TrafficFlow.FlowData peakData = item.getFlow().getDownloadPeak();
        // A missing or empty download peak shows no peak time rather than a placeholder.
        if (peakData == null || peakData.isEmpty()) {
            return "";
        } else {
            if (timeType == TIME_TYPE_HOUR) {
                return peakData.getHourTime();
            } else {
                return peakData.getDayTime();
            }
        }
    }

    private String formatTraffic(final float byteValue, final String unit) {
        // Magnitudes under 1e-6 print as the fixed "0.00" instead of going through the converter.
        return Math.abs(byteValue) < 1E-6f ? "0.00" : NetUtils.formatConvertedSpeed(byteValue, unit);
    }

    public void setShowTip(final boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * Serves a fixed list of two pre-inflated views; the same instances are added and removed as
     * pages come and go, so their charts keep their data between page switches.
     */
    private static final class ChartPagerAdapter extends PagerAdapter {
        private final List<View> views;

        @Override
        public int getCount() {
            return views.size();
        }

        private ChartPagerAdapter(final List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView(views.get(position));
        }
    }

    /**
     * Owns one chart page for a single direction and fills it from the item's flow each time the
     * outer holder binds.
     */
    private final class ChartHolder {
        BarChartViewS barChart;

        TextView unitView;

        View chartView;

        boolean isDownload;

        private ChartHolder(LayoutInflater inflater, boolean isDownload) {
            this.isDownload = isDownload;
            chartView = inflater.inflate(R.layout.item_ont_running_report_chat, null);
            unitView = chartView.findViewById(R.id.tv_unit);
            barChart = chartView.findViewById(R.id.ont_barChartView);
            barChart.bindLifecycle(fragment.getLifecycle());
        }

        /**
         * The tick size is the nice ceiling of the two-decimal peak, expressed in the chosen unit,
         * divided by 5. For example, if that ceiling is 40, the tick is 8 and the standard values
         * are 0, 8, 16, 24, 32 and 40.
         */
        private void setAxisScale(final float byteValue, String unit) {
            float tickValue = (float) AxisRounding.ceilToNiceValue(NetUtils.convertToBaseUnit(CommonUtil2.roundToTwoDecimals(byteValue), unit))
                / SCALE_DIVISOR;
            float[] standardValues = new float[TICK_COUNT];
            for (int i = 0; i < TICK_COUNT; i++) {
                standardValues[i] = i * tickValue;
            }
            barChart.setStandardValues(standardValues);
            List<HashMap<String, Object>> list = new ArrayList<>();
            HashMap<String, Object> map;
            for (TrafficFlow.FlowData data : item.getFlow().getFlowData()) {
                map = new HashMap<>();
                if (timeType == TIME_TYPE_HOUR) {
                    // Both directions store their bar height under "downCount"; only the source
                    // field, down or up, differs.
                    map.put("startXNo", data.getHourTime());
                } else {
                    map.put("startXNo", data.getDayTime());
                }
                if (isDownload) {
                    map.put("downCount", scaleValue(data.getDown(), unit, tickValue));
                } else {
                    map.put("downCount", scaleValue(data.getUp(), unit, tickValue));
                }
                list.add(map);
            }
            barChart.setData(list);
            // Animates only while the fragment is resumed; otherwise the data is set without the
            // animation call.
            if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                barChart.startAnimation();
            }
            // A label interval is set only for hourly charts; daily charts keep the chart's own
            // spacing.
            if (timeType == TIME_TYPE_HOUR) {
                barChart.setInterval(DEFAULT_INTERVAL);
            }
            int color = isDownload ? R.color.bar_chart_up : R.color.bar_chart_down;
            barChart.setBarColor(fragment.getResources().getColor(color));
        }

        private float scaleValue(final float value, String unit, final float heightScale) {
            // Zero, tiny and negative values give an empty bar. For example, with a tick of 8, a
            // sample that converts to 0.3 is raised to 8/7, about 1.14.
            if (value < 1e-6f) {
                return 0;
            }
            // non-zero values get at least a seventh of a tick so the bar stays visible
            return Math.max(NetUtils.convertToBaseUnit(value, unit), heightScale / 7);
        }

        public void bind(final TrafficFlow flow) {
            float peakRate = getPeakValue(flow);
            // The unit is taken from the real peak before the zero fallback, so an all-zero chart
            // keeps the unit of zero and still gets a non-zero axis from the substituted 5.
            String unit = CommonUtil2.formatSize(peakRate);
            if (peakRate < 1e-6f) {
                peakRate = SCALE_DIVISOR;
            }
            setAxisScale(peakRate, unit);
            // The label is the localized direction name followed by the unit in parentheses,
            // formatted with the English locale.
            unitView.setText(
                String.format(Locale.ENGLISH, "%s (%s)", isDownload ? fragment.getString(R.string.download) : fragment.getString(R.string.upload), unit));
        }

        private float getPeakValue(final TrafficFlow flow) {
            // A missing peak counts as 0, which bind then replaces with the fallback scale.
            if (isDownload) {
                TrafficFlow.FlowData data = flow.getDownloadPeak();
                return data == null ? 0 : data.getDown();
            } else {
                TrafficFlow.FlowData data = flow.getUploadPeak();
                return data == null ? 0 : data.getUp();
            }
        }
    }
}
