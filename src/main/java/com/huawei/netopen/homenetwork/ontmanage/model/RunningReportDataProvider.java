/*
 * Fetches traffic statistics for either the gateway or a single terminal and turns them into
 * report list items. requestFlow picks the path: an empty device MAC requests gateway quality
 * points, and any other MAC requests that terminal's points. Each record becomes a FlowData in
 * kilobytes, keyed by its time-point string. The map is then cut into per-day series of 24 hourly
 * points plus a closing 24:00 point, or into one series of seven daily points. Subclasses decide
 * through createItem how each TrafficFlow becomes an Item, and results and errors reach the
 * caller's callback from inside the data source's callback.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.entity.TrafficFlow;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ViewTypeItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.StatFilter;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApListManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetQualityParams;
import unnamed.NetQualityRepository;
import unnamed.NetQualityUtil;
import unnamed.PreferenceStore;

/**
 * 运行报告基类，用于提供数据
 *
 */
public abstract class RunningReportDataProvider {

    /**
     * 流量 Item
     */
    public static class Item extends ViewTypeItem {
        // 状态
        private int state;

        // 标题时间
        private String dayTime;

        // 流量
        private TrafficFlow flow;

        /**
         * A new item starts with state 0 and no day title. The request paths fill in the day title
         * only when they group by day.
         */
        public Item(TrafficFlow flow, MultiTypeAdapter.ViewHolderFactory viewHolderFactory) {
            super(viewHolderFactory);
            this.flow = flow;
            this.state = 0;
        }

        public int getState() {
            return state;
        }

        public TrafficFlow getFlow() {
            return flow;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setFlow(TrafficFlow flow) {
            this.flow = flow;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    private static final String TAG = RunningReportDataProvider.class.getSimpleName();

    /**
     * Upper bound on how many past days, counting today, groupByDay inspects.
     */
    private static final int DAY_COUNT = 7;

    private static final int CYCLE_WEEKS = 2;

    private static final int DAYS_PER_WEEK = 7;

    private static final int HOURS_PER_DAY = 24;

    /**
     * Milliseconds in 24 hours, held as an int. The products used below, at most 14 × 86400000 =
     * 1,209,600,000, still fit in the int range.
     */
    private static final int ONE_DAY_MILLIS = 86400000;

    private final Context context;

    private final String deviceMac;

    /**
     * 0 selects the daily, hour-by-hour report. Any other value selects the weekly report, for
     * terminals and the gateway alike.
     */
    private final int cycleType;

    public RunningReportDataProvider(Context context, String deviceMac, int cycleType) {
        this.context = context;
        this.deviceMac = deviceMac;
        this.cycleType = cycleType;
    }

    /**
     * For cycle 0 the terminal's raw points are grouped into days, and each item gets a localized
     * day title. Otherwise the weekly loader's list is wrapped in a single TrafficFlow, which
     * yields one item, or an empty list when that flow is empty.
     */
    private void requestStaFlow(Callback<List<Item>> callback) {
        Logger.info(TAG, "requestStaFlow cycle type:%s", cycleType);
        if (cycleType == 0) {
            NetQualityUtil.fetchNetQuality(deviceMac, new Callback<List<TerminalNetEQ>>() {
                @Override
                public void handle(List<TerminalNetEQ> trafficList) {
                    List<TrafficFlow> flows = groupByDay(toStaFlowMap(trafficList));
                    List<Item> items = new ArrayList<>();
                    for (TrafficFlow flow : flows) {
                        Item item = createItem(flow);
                        item.setDayTime(flow.getDayTime(context));
                        items.add(item);
                    }
                    callback.handle(items);

                    Logger.info(TAG, "request day StaFlow success, size:%s, %s group.", trafficList.size(), flows.size());
                }

                @Override
                public void exception(ActionException exception) {
                    callback.exception(exception);
                    Logger.error(TAG, "Fail to get day sta flow.");
                }
            });
        } else {
            ApListManager.getInstance().loadWeekStaFlow(deviceMac, new Callback<List<TerminalNetEQ>>() {
                @Override
                public void handle(List<TerminalNetEQ> data) {
                    List<Item> items = Collections.emptyList();
                    // The weekly terminal list goes to TrafficFlow as it arrives, skipping the map
                    // and grouping steps used by the other paths.
                    TrafficFlow trafficFlow = new TrafficFlow(data, 1);
                    if (!trafficFlow.isEmpty()) {
                        items = Collections.singletonList(createItem(trafficFlow));
                    }
                    callback.handle(items);

                    Logger.info(TAG, "request week StaFlow success, size:%s, ", data.size());
                }

                @Override
                public void exception(ActionException exception) {
                    callback.exception(exception);
                    Logger.error(TAG, "Fail to get week sta flow.");
                }
            });

        }
    }

    /**
     * The MAC saved under the "mac" preference key identifies the gateway, and the request window
     * ends at the current time.
     */
    private void requestOntFlow(Callback<List<Item>> callback) {
        String gwMac = PreferenceStore.getString("mac");

        // Daily mode asks for 7 days of hourly points (604,800,000 ms). Weekly mode asks for 14
        // days of daily points (1,209,600,000 ms), but groupByWeek later reads only the last seven
        // days of them.
        long durationMillis = (cycleType == 0 ? DAYS_PER_WEEK : CYCLE_WEEKS * DAYS_PER_WEEK) * ONE_DAY_MILLIS;
        // Despite its name this value is the window start: the current time minus the duration.
        long currentTimeMillis = System.currentTimeMillis() - durationMillis;
        StatFilter.CYCLE cycle = cycleType == 0 ? StatFilter.CYCLE.HOUR : StatFilter.CYCLE.DAY;

        Logger.info(TAG, "requestOntFlow cycle type:%s", cycleType);
        NetQualityRepository.loadQuality(gwMac, NetQualityParams.build(currentTimeMillis, durationMillis, cycle), new Callback<List<HomeNetworkEQ>>() {
            @Override
            public void handle(List<HomeNetworkEQ> trafficList) {
                Map<String, TrafficFlow.FlowData> flowMap = toOntFlowMap(trafficList);
                // Weekly items get a null day title, because the single seven-day series has no
                // one day to name.
                List<TrafficFlow> flows = cycleType == 0 ? groupByDay(flowMap) : groupByWeek(flowMap);
                List<Item> items = new ArrayList<>();
                for (TrafficFlow flow : flows) {
                    String dayTime = cycleType == 0 ? flow.getDayTime(context) : null;
                    Item item = createItem(flow);
                    item.setDayTime(dayTime);
                    items.add(item);
                }
                callback.handle(items);

                Logger.info(TAG, "Request %s Ont flow success, %s, %s group(s).", cycleType, trafficList.size(), flows.size());
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
                Logger.error(TAG, "Fail to request %s ont flow", cycleType);

            }
        });
    }

    /**
     * 请求流量
     *
     * @param callback 回调
     */
    public void requestFlow(Callback<List<Item>> callback) {
        // 网关
        if (TextUtils.isEmpty(deviceMac)) {
            requestOntFlow(callback);
        } // 终端
        else {
            requestStaFlow(callback);
        }
    }

    /**
     * 创建 Item
     *
     * @param flow 流量信息
     * @return Item
     */
    protected abstract Item createItem(TrafficFlow flow);

    /**
     * Keys each terminal record by its raw time-point string, so groupByDay can look points up by
     * the epoch-millisecond value it computes. When two records share a time point, only the later
     * one is kept. Received bytes become the down value and sent bytes the up value.
     */
    private Map<String, TrafficFlow.FlowData> toStaFlowMap(List<TerminalNetEQ> trafficList) {
        Map<String, TrafficFlow.FlowData> flowMap = new HashMap<>();
        for (TerminalNetEQ traffic : trafficList) {
            TrafficFlow.FlowData flow = new TrafficFlow.FlowData();
            String time = traffic.getTimePoint();
            flow.setDown(toKilobytes(traffic.getrBytes()));
            flow.setUp(toKilobytes(traffic.getsBytes()));
            flow.setTime(CommonUtil2.parseLongOrDefault(time, 0));
            flow.setOnlineTime(CommonUtil2.parseLongOrDefault(traffic.getOnlineTime(), 0));
            flowMap.put(time, flow);
        }
        return flowMap;
    }

    /**
     * Same conversion for gateway records, with rx bytes as down and tx bytes as up. A key must
     * equal String.valueOf of the epoch millis computed during grouping, or its point is never
     * found.
     */
    private Map<String, TrafficFlow.FlowData> toOntFlowMap(List<HomeNetworkEQ> trafficList) {
        Map<String, TrafficFlow.FlowData> flowMap = new HashMap<>();
        for (HomeNetworkEQ traffic : trafficList) {
            TrafficFlow.FlowData flow = new TrafficFlow.FlowData();
            String time = traffic.getTimePoint();
            flow.setDown(toKilobytes(traffic.getRxBytes()));
            flow.setUp(toKilobytes(traffic.getTxBytes()));
            flow.setTime(CommonUtil2.parseLongOrDefault(time, 0));
            flow.setOnlineTime(CommonUtil2.parseLongOrDefault(traffic.getOnlineTime(), 0));
            flowMap.put(time, flow);
        }
        return flowMap;
    }

    /**
     * Walks back from today one day at a time and builds 24 hourly slots per day from the map,
     * filling missing hours with empty points that carry only their time. Matched points are
     * removed, so the loop stops early once every point has been used, and days with no matched
     * hour are dropped. Example: if every point sits on an hour mark of today or of two days ago,
     * the result is two flows, today first, and the loop ends at i = 3 because the map is empty.
     */
    private List<TrafficFlow> groupByDay(Map<String, TrafficFlow.FlowData> flowMap) {
        Calendar calendar = Calendar.getInstance();

        // 设置在今天的 24 数据截止点
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);

        int today = calendar.get(Calendar.DAY_OF_YEAR);
        List<TrafficFlow> flows = new ArrayList<>();
        for (int i = 0; i < DAY_COUNT && !flowMap.isEmpty(); i++) {
            // Day values below 1, which occur in the first days of the year, rely on Calendar's
            // default lenient mode to roll back into the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, today - i);
            List<TrafficFlow.FlowData> days = new ArrayList<>();
            boolean isNoData = true;
            for (int j = 0; j < HOURS_PER_DAY; j++) {
                calendar.set(Calendar.HOUR_OF_DAY, j);
                long time = calendar.getTimeInMillis();
                TrafficFlow.FlowData day = flowMap.remove(String.valueOf(time));
                if (day == null) {
                    day = new TrafficFlow.FlowData();
                    day.setTime(time);
                } else {
                    isNoData = false;
                }

                days.add(day);
            }

            // Hour 24 rolls over to midnight of the following day. That instant becomes the 24:00
            // closing point after the 24 hourly slots, giving 25 points per day.
            calendar.set(Calendar.HOUR_OF_DAY, HOURS_PER_DAY);
            days.add(createEndPoint(calendar.getTimeInMillis()));

            TrafficFlow flow = new TrafficFlow(days);
            if (!isNoData) {
                flows.add(flow);
            }
        }

        return flows;
    }

    /**
     * Builds one series of seven daily points ending yesterday, and returns it only if TrafficFlow
     * reports it non-empty.
     */
    private List<TrafficFlow> groupByWeek(Map<String, TrafficFlow.FlowData> flowMap) {
        if (flowMap.isEmpty()) {
            return Collections.emptyList();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        // 第一天数据以本地零点起始
        long time = calendar.getTimeInMillis() - (DAYS_PER_WEEK + 1) * ONE_DAY_MILLIS;
        List<TrafficFlow.FlowData> days = new ArrayList<>();
        for (int i = 0; i < DAYS_PER_WEEK; i++) {
            time += ONE_DAY_MILLIS;
            String key = String.valueOf(time);
            TrafficFlow.FlowData day = flowMap.get(key);
            if (day == null) {
                day = new TrafficFlow.FlowData();
                day.setTime(time);
            } else {
                flowMap.remove(key);
            }
            days.add(day);
        }

        TrafficFlow flow = new TrafficFlow(days);
        return !flow.isEmpty() ? Collections.singletonList(flow) : Collections.emptyList();
    }

    /**
     * An empty point whose hour label is set to "24:00" rather than derived from its time, which
     * falls on the next day's midnight.
     */
    private TrafficFlow.FlowData createEndPoint(long time) {
        TrafficFlow.FlowData endTime = new TrafficFlow.FlowData();
        endTime.setTime(time);
        endTime.setCustomizeHourTime("24:00");
        return endTime;
    }

    /**
     * Byte counts arrive as text, and 0 is passed as the fallback for text that cannot be parsed.
     * The result is divided by 1024, so "2048" becomes 2.0.
     */
    private float toKilobytes(String string) {
        return CommonUtil2.parseFloatOrDefault(string, 0F) / 1024;
    }

}
