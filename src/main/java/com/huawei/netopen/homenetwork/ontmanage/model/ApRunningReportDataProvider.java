/*
 * Fetches day or week speed statistics for one target and hands them back as a list holding at
 * most one SpeedItem. loadApStats compares the target with the stored logged-in MAC. A match goes
 * to the NetQualityRepository day or week quality queries, and any other target goes to the
 * ApListManager AP statistics. Each success wraps the data in an ApSpeed and passes it through the
 * abstract createItem that a subclass supplies, while failures are logged and forwarded unchanged.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

import com.blankj.utilcode.util.CollectionUtils;
import com.huawei.netopen.homenetwork.common.entity.ApSpeed;
import com.huawei.netopen.homenetwork.ontmanage.fragment.ApDataCountFragment;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.ApListManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetQualityRepository;
import unnamed.PreferenceStore;

public abstract class ApRunningReportDataProvider {
    private static final String TAG = ApRunningReportDataProvider.class.getName();

    /**
     * Device identifier; it is compared with the stored MAC to choose the gateway or AP path.
     */
    private final String target;

    private final int statType;

    public ApRunningReportDataProvider(String target, int statType) {
        this.target = target;
        this.statType = statType;
    }

    /**
     * Subclass hook that turns one loaded ApSpeed into the list item delivered to the callback.
     */
    protected abstract ApDataCountFragment.SpeedItem createItem(ApSpeed speed);

    public void loadApStats(Callback<List<ApDataCountFragment.SpeedItem>> callback) {
        // Objects.equals accepts nulls, so the gateway path is taken when target equals this
        // stored value, including when both are null.
        String mac = PreferenceStore.getStringIfLoggedIn("mac");
        // 目标为网关自身时查询ONT统计
        if (Objects.equals(target, mac)) {
            loadOntStats(callback);
            return;
        }
        // 0 selects the day query, and any other statType, not only 1, selects the week query,
        // both here and in loadOntStats.
        if (statType == 0) {
            ApListManager.getInstance().loadApDayStat(target, new Callback<List<TerminalNetEQ>>() {
                @Override
                public void handle(List<TerminalNetEQ> data) {
                    // Null or empty AP data yields an empty list, so the fragment shows no row
                    // instead of an empty chart.
                    if (CollectionUtils.isEmpty(data)) {
                        callback.handle(Collections.emptyList());
                        return;
                    }
                    // The int argument matches the branch, 0 for day and 1 for week, and comes
                    // after the list, while the gateway path puts it before the list.
                    ApSpeed speed = new ApSpeed(data, 0);
                    callback.handle(Collections.singletonList(createItem(speed)));
                }

                @Override
                public void exception(ActionException exception) {
                    Logger.error(TAG, "getApDayStat, %s", exception.toString());
                    // The original exception is passed on, so the fragment can map its error code
                    // to a message.
                    callback.exception(exception);
                }
            });
        } else {
            ApListManager.getInstance().loadApWeekStat(target, new Callback<List<TerminalNetEQ>>() {
                @Override
                public void handle(List<TerminalNetEQ> data) {
                    if (CollectionUtils.isEmpty(data)) {
                        callback.handle(Collections.emptyList());
                        return;
                    }
                    ApSpeed speed = new ApSpeed(data, 1);
                    callback.handle(Collections.singletonList(createItem(speed)));
                }

                @Override
                public void exception(ActionException exception) {
                    Logger.error(TAG, "getApWeekStat, %s", exception.toString());
                    callback.exception(exception);
                }
            });
        }
    }

    /**
     * 获取ONT网络质量统计
     *
     * @param callback 回调函数
     */
    private void loadOntStats(Callback<List<ApDataCountFragment.SpeedItem>> callback) {
        if (statType == 0) {
            NetQualityRepository.loadDayQuality(target, new Callback<List<HomeNetworkEQ>>() {
                @Override
                public void handle(List<HomeNetworkEQ> data) {
                    // Unlike the AP path, the data is wrapped without an emptiness check, so a
                    // gateway success always yields one item.
                    ApSpeed speed = new ApSpeed(0, data);
                    callback.handle(Collections.singletonList(createItem(speed)));
                }

                @Override
                public void exception(ActionException exception) {
                    // The exception object is logged here, while the AP path logs its toString
                    // text.
                    Logger.error(TAG, "getOntDayStat: ", exception);
                    callback.exception(exception);
                }
            });
        } else {
            NetQualityRepository.loadWeekQuality(target, new Callback<List<HomeNetworkEQ>>() {
                @Override
                public void handle(List<HomeNetworkEQ> data) {
                    ApSpeed speed = new ApSpeed(1, data);
                    callback.handle(Collections.singletonList(createItem(speed)));
                }

                @Override
                public void exception(ActionException exception) {
                    Logger.error(TAG, "getOntWeekStat: ", exception);
                    callback.exception(exception);
                }
            });
        }
    }
}
