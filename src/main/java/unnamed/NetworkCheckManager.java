package unnamed;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;

/**
 * How the app reaches the gateway at the moment.
 */
public final class NetworkCheckManager {
    private static final NetworkCheckManager INSTANCE = new NetworkCheckManager();

    private NetworkCheckManager() {
    }

    public static NetworkCheckManager getInstance() {
        return INSTANCE;
    }

    /**
     * 0 through the cloud, 1 directly on the gateway's network (local login).
     */
    public int getLoginMode() {
        return CommonUtil2.isLocalLogin() ? 1 : 0;
    }
}
