package com.huawei.sdc.service;

import com.huawei.sdc.bean.RActivateStatusRespBean;
import com.huawei.sdc.bean.RCameraDegreeRespBean;
import com.huawei.sdc.bean.RCommonRespBean;
import com.huawei.sdc.bean.RDeviceBasiCapabilityRespBean;
import com.huawei.sdc.bean.RDeviceBasicInfoRespBean;
import com.huawei.sdc.bean.RGetPtzCapabilityRespBean;
import com.huawei.sdc.bean.RGetSdkRegStatusRespBean;
import com.huawei.sdc.bean.RGetZoomCapabilityRespBean;
import com.huawei.sdc.bean.ROsdCapabilityRespBean;
import com.huawei.sdc.bean.RPlatformOnlineStatusRespBean;
import com.huawei.sdc.bean.RPtzReqBean;
import com.huawei.sdc.bean.RZoomValueRespBean;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.pojo.CloudConfig28181Result;
import com.huawei.sdc.common.pojo.CloudConfigFor28181Info;
import com.huawei.sdc.common.pojo.HwSdkConfigInfo;
import com.huawei.sdc.common.pojo.OsdConfigTemplate;
import com.huawei.sdc.common.pojo.VideoCapability;
import com.huawei.sdc.common.pojo.VideoConfigInfo;

import org.json.JSONObject;

/**
 * SDCService 终端向业务层提供的相关接口定义
 *
 */
public interface ISdcService {

    /**
     * 关闭云服务
     */
    void disableCloudService(Callback<BaseResult> result);

    /**
     * 查询SDC和28181平台的状态
     */
    void get28181OnlineStatus(Callback<RPlatformOnlineStatusRespBean> result);

    /**
     * 查询设备激活状态
     */
    void getActivateStatus(Callback<RActivateStatusRespBean> result);

    /**
     * 获取转台摄像角度
     */
    void getCameraDegree(String uuid, Callback<RCameraDegreeRespBean> result);

    /**
     * 获取设备支持的公共能力集（IaaS）
     */
    void getDeviceBasicCapability(Callback<RDeviceBasiCapabilityRespBean> result);

    /**
     * 获取设备基础属性
     */
    void getDeviceBasicInfo(Callback<RDeviceBasicInfoRespBean> result);

    /**
     * 获取设备名称
     */
    void getDeviceName(Callback<RCommonRespBean> result);

    /**
     * 拉取OSD配置能力信息
     */
    void getOsdCapability(Callback<ROsdCapabilityRespBean> result);

    /**
     * 获取PTZ能力
     */
    void getPtzCapability(Callback<RGetPtzCapabilityRespBean> result);

    /**
     * 获取SDK注册状态
     */
    void getSdkRegStatus(Callback<RGetSdkRegStatusRespBean> result);

    /**
     * 获取变焦能力
     */
    void getZoomCapability(Callback<RGetZoomCapabilityRespBean> result);

    /**
     * 获取当前焦距
     */
    void getZoomValue(Callback<RZoomValueRespBean> result);

    /**
     * 转台控制
     */
    void ptzControl(RPtzReqBean ptzReqBean, Callback<BaseResult> result);

    /**
     * 查询IPC连接的28181平台的相关参数
     *
     * @param serverType 类型
     */
    void queryCloudConfigInfoFor28181(int serverType, Callback<CloudConfigFor28181Info> result);

    /**
     * 查询IPC的华为sdk相关参数
     *
     * @param hwSdkConfigInfo 信息
     */
    void queryHwSdkConfigInfo(HwSdkConfigInfo hwSdkConfigInfo, Callback<HwSdkConfigInfo> result);

    /**
     * 查询视频的能力
     */
    void queryOsdConfigCapability(Callback<VideoCapability> result);

    /**
     * 查询OSD配置信息
     */
    void queryOsdConfigInfo(OsdConfigTemplate osdConfigTemplate, Callback<OsdConfigTemplate> result);

    /**
     * 查询视频的相关配置参数
     */
    void queryVideoConfigInfo(VideoConfigInfo videoConfigInfo, Callback<VideoConfigInfo> callback);

    /**
     * 重启设备
     */
    void rebootDevice(Callback<RCommonRespBean> callback);

    /**
     * 向IPC设置28181平台信息
     */
    void setCloudConfigFor28181(int serverType, CloudConfigFor28181Info cloudConfigFor28181Info,
                                Callback<CloudConfig28181Result> callback);

    /**
     * 设置设备名称
     */
    void setDeviceName(JSONObject jsonObject, Callback<RCommonRespBean> callback);

    /**
     * 向IPC设置华为SDK平台信息
     */
    void setHwSdkConfigInfo(HwSdkConfigInfo hwSdkConfigInfo, Callback<BaseResult> callback);

    /**
     * 设置OSD配置
     */
    void setOsdConfigInfo(OsdConfigTemplate osdConfigTemplate, Callback<BaseResult> callback);

    /**
     * 向IPC设置视频配置
     */
    void setVideoConfigInfo(VideoConfigInfo videoConfigInfo, Callback<BaseResult> callback);

}
