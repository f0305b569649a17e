package com.huawei.hms.petalspeed.speedtest.listener;

import com.huawei.hms.petalspeed.speedtest.ServerFilter;
import com.huawei.hms.petalspeed.speedtest.SpeedTestServer;

import java.io.IOException;
import java.util.List;

/**
 * 推荐服务器管理器
 */
public interface ServerManager {
    /**
     * 获得待测速用的测速服务器列表
     *
     * @param serverNum 获取的服务器个数
     * @param timeoutMs HTTP请求超时时间
     * @return 测试服务器列表
     * @throws IOException IOException
     */
    List<SpeedTestServer> getServer(int serverNum, int timeoutMs)
        throws IOException;

    /**
     * 获得待测速用的指定类型的测速服务器列表
     *
     * @param identifier 获取的服务器标识
     * @param serverNum 获取的服务器个数
     * @param timeoutMs HTTP请求超时时间
     * @return 测试服务器列表
     * @throws IOException IOException
     */
    List<SpeedTestServer> getServer(String identifier, int serverNum, int timeoutMs)
        throws IOException;

    /**
     * 获得指定类型的回源Server
     *
     * @return 测试服务器列表
     * @throws IOException IOException
     */
    SpeedTestServer getBestServer() throws IOException;

    /**
     * 设置过滤器
     *
     * @param serverFilter serverFilter
     */
    void setServerFilter(ServerFilter serverFilter);
}
