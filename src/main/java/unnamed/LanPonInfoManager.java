/*
 * Fetches LAN/PON physical information for one device through the SDK service, plugged into the
 * generic AbstractServiceManager. Callers get the single shared manager from getInstance; the
 * manager asks createEntry for one LanPonInfoTask per device id, and each task's fetch sends
 * queryLanPONPhysicalInfo and passes the SDK's list or ActionException straight on to the callback
 * it was handed.
 */
package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LanPonInfoManager get Lan or Pon Physical Info
 */

public class LanPonInfoManager
		extends AbstractServiceManager<List<LanPONPhysicalInfo>, LanPonInfoManager.LanPonInfoTask> {
	private static final String logTag = "LanPonInfoManager";

	/**
	 * Passed as the third BaseTask constructor argument; 60 * 1000 gives 60000 ms.
	 */
	private static final long CACHE_TIMEOUT_MS = 60 * 1000;

	/**
	 * Single-element list sent as the type filter on every query.
	 */
	private static final List<Integer> ponTypes = new ArrayList<>(Arrays.asList(1));

	private LanPonInfoManager() {
		super();
	}

	public static LanPonInfoManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	@Override
	protected LanPonInfoTask createEntry(String deviceId) {
		return new LanPonInfoTask(deviceId);
	}

	/**
	 * Holder class, so INSTANCE is built on the first getInstance call.
	 */
	private static class SingletonHolder {
		public static final LanPonInfoManager INSTANCE = new LanPonInfoManager();
	}

	/**
	 * 查询LAN/PON物理信息的任务
	 */
	protected class LanPonInfoTask
			extends AbstractServiceManager<List<LanPONPhysicalInfo>, LanPonInfoManager.LanPonInfoTask>.BaseTask {
		public LanPonInfoTask(String deviceId) {
			super(logTag, deviceId, CACHE_TIMEOUT_MS);
		}

		@Override
		protected void fetch(final AsyncRequest<List<LanPONPhysicalInfo>>.ResultCallback callback) {
			AppLogger.verbose(logTag, "invoke mControllerService.queryLanPONPhysicalInfo ");

			ModuleFactory.getSDKService().queryLanPONPhysicalInfo(mac, ponTypes,
					new com.huawei.netopen.mobile.sdk.Callback<List<LanPONPhysicalInfo>>() {
						@Override
						public void handle(List<LanPONPhysicalInfo> mLanPONPhysicalInfos) {
							AppLogger.verbose(logTag,
									"mControllerService.queryLanPONPhysicalInfo callback.");
							callback.handle(mLanPONPhysicalInfos);
						}

						@Override
						public void exception(ActionException exception) {
							// The caller is told of the failure before the error is logged.
							callback.exception(exception);
							AppLogger.error(logTag,
									"Fail to get queryLanPONPhysicalInfo, %s",
									exception.getErrorMessage());
						}
					});
		}
	}
}
