package com.huawei.netopen.mobile.sdk.service.dpi;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.AccelerateInfo;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HistoryAccelerateRecord;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.QueryUserHistoryAccelerationParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;

import java.util.List;

/**
 * Service for gateway network-quality and application-acceleration queries. Every method reports
 * its result through the given callback, never through a return value, and each result is
 * delivered as a list.
 */
public interface IDPIService extends Service {
    /**
     * 网关上报网络质量
     *
     * @param gatewayId          设备Id
     * @param homeNetworkParam   网关上报的网络质量的获取参数
     * @param homeNetworkEQCallback 网络质量回调
     */
    void getGatewayNetQuality(String gatewayId, HomeNetworkParam homeNetworkParam,
                              Callback<List<HomeNetworkEQ>> homeNetworkEQCallback);
    /**
     * 网关查询指定ap的质量
     *
     * @param gatewayId          设备Id
     * @param terminalNetParam   指定ap的网络质量的获取参数
     * @param terminalNetEQCallback 指定ap网络质量回调
     */
    void getApOrSTANetQuality(String gatewayId, TerminalNetParam terminalNetParam,
                              Callback<List<TerminalNetEQ>> terminalNetEQCallback);
    /**
     * 网关获取全部AP的网络质量
     *
     * @param gatewayId          设备Id
     * @param terminalNetParam   全部ap的网络质量的获取参数
     * @param allTerminalNetEQCallback 全部ap网络质量回调
     */
    void getAllApOrSTANetQuality(String gatewayId, TerminalNetParam terminalNetParam,
                                 Callback<List<TerminalNetEQ>> allTerminalNetEQCallback);
    /**
     * 指定的用户应用加速情况
     *
     * @param gatewayId          设备Id
     * @param queryAccelerationParam   用户应用的加速情况获取参数
     * @param acceleratePropertyCallback 用户应用的加速情况返回回调
     */
    void queryAcceleration(String gatewayId, QueryAccelerationParam queryAccelerationParam,
                           Callback<List<AccelerateInfo>> acceleratePropertyCallback);
    /**
     * 终端用户历史性能
     *
     * @param gatewayId          设备Id
     * @param historyAccelerateParam   用户应用的加速情况获取参数
     * @param allTerminalNetEQCallback 用户应用的加速情况返回回调
     */
    void queryUserHistoryAcceleration(String gatewayId, QueryUserHistoryAccelerationParam historyAccelerateParam,
                                      Callback<List<HistoryAccelerateRecord>> allTerminalNetEQCallback);

}
