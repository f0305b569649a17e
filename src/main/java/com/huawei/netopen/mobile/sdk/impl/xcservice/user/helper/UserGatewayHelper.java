/*
 * Sends gateway bind, register-and-bind, replace and rename requests to the XC REST service and
 * turns the replies into SDK callback results. Each process* method takes the outcome of an
 * earlier gateway login. A failed login yields an unsuccessful result at once. An ONT local token
 * sends straight away with an empty security code. Any other token first asks a controller service
 * for the ONT security code, and if that lookup throws, the request is still sent with an empty
 * code. Request bodies come from the two wrappers and go out through xcAdapter, and a successful
 * bind reloads the cached LoginBean's family map from the family-list endpoint before answering.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserGatewayWrapper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UdpStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class UserGatewayHelper
{
	private static final String TAG = UserGatewayHelper.class.getCanonicalName();

	/**
	 * Shared by the bind, register-and-bind and replace flows so their log lines match.
	 */
	public static final String LOG_CHECK_GATEWAY_FAILED = "checkGatewayPassword failed";

	public static final String LOG_ONT_SECURITY_CODE_EXCEPTION = "GetOntSecurityCode exception";

	public static final String LOG_LOCAL_TOKEN_TYPE_ONT = "LocalTokenType ONT";

	private static final String CHECKSN_INAVLID = "1"; // CHECKSN参数不合法

	/**
	 * Together with "1", "4" and "5", a failure value of udpStatus; callbackQueryGatewayStatus
	 * maps each of them to NOT_REGISTER just like the initial state.
	 */
	private static final String CHECK_PLATINFO_INVALID = "3";

	private static final String CHECK_ONTINFO_INVALID = "4";

	private static final String CHECK_KEY_INVALID = "5";

	private static final String STATUS_INIT = "0"; // 初始状态

	/**
	 * The only udpStatus value that callbackQueryGatewayStatus turns into NORMAL.
	 */
	private static final String STATUS_REGISTER_SUCCESS = "2"; // 注册成功

	/**
	 * Builds the JSON bodies for the bind, simple bind and replace requests.
	 */
	@NonNull
	private final UserGatewayWrapper userGatewayWrapper;

	/**
	 * Holds the LoginBean that the simple bind reads and that the bind and replace flows update
	 * after the server accepts them.
	 */
	@NonNull
	private final UserSDKCache userSDKCache;

	/**
	 * Read for the "account" value used in default nicknames, and written with LOCAL_USER_NAME and
	 * TEMP_MAC before bind and replace requests.
	 */
	@NonNull
	private final BaseSharedPreferences baseSharedPreferences;

	/**
	 * Used only to build the register-and-bind request body.
	 */
	@NonNull
	private final UserWrapper userWrapper;

	/**
	 * Used only to form the rename URL; every other request passes its relative path straight to
	 * xcAdapter.
	 */
	@NonNull
	private final RestUtil restUtil;

	@NonNull
	private final XCAdapter xcAdapter;

	/**
	 * Used only by the replace flow; the other process* methods take their controller service as a
	 * parameter.
	 */
	@NonNull
	private final BaseControllerService baseControllerService;

	/**
	 * Each argument is checked in parameter order before any field is assigned, so the first null
	 * one raises an IllegalArgumentException naming it and no half-built helper exists.
	 */
	@Inject
	public UserGatewayHelper(@NonNull UserGatewayWrapper userGatewayWrapper, @NonNull UserSDKCache userSDKCache,
			@NonNull BaseSharedPreferences baseSharedPreferences, @NonNull UserWrapper userWrapper,
			@NonNull RestUtil restUtil, @NonNull XCAdapter xcAdapter, @NonNull BaseControllerService baseControllerService)
	{
		if (userGatewayWrapper == null)
			throw new IllegalArgumentException("userGatewayWrapper is marked non-null but is null");
		if (userSDKCache == null)
			throw new IllegalArgumentException("userSDKCache is marked non-null but is null");
		if (baseSharedPreferences == null)
			throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
		if (userWrapper == null)
			throw new IllegalArgumentException("userWrapper is marked non-null but is null");
		if (restUtil == null)
			throw new IllegalArgumentException("restUtil is marked non-null but is null");
		if (xcAdapter == null)
			throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
		if (baseControllerService == null)
			throw new IllegalArgumentException("baseControllerService is marked non-null but is null");
		this.userGatewayWrapper = userGatewayWrapper;
		this.userSDKCache = userSDKCache;
		this.baseSharedPreferences = baseSharedPreferences;
		this.userWrapper = userWrapper;
		this.restUtil = restUtil;
		this.xcAdapter = xcAdapter;
		this.baseControllerService = baseControllerService;
	}

	/**
	 * Rebuilds the bean's family map, keyed by familyID in array order. An entry that raises
	 * JSONException is logged and skipped. A repeated familyID overwrites the earlier value but
	 * keeps its first position. The map is replaced even for an empty array, which clears earlier
	 * bindings.
	 */
	private void parseFamilyMapOfBean(LoginBean bean, JSONArray familyList)
	{
		Map<String, FamilyBean> tempFamilyMap = new LinkedHashMap<>();
		if (familyList.size() > 0)
		{
			for (int i = 0; i < familyList.size(); i++)
			{
				try
				{
					JSONObject familyJsonObj = familyList.getJSONObject(i);
					FamilyBean familyBean = new FamilyBean();
					familyBean.setFamilyId(JsonUtil.getParameter(familyJsonObj, "familyID"));
					familyBean.setFamilyName(JsonUtil.getParameter(familyJsonObj, "familyName"));
					familyBean.setState(GatewayInfo.ServiceState.createServiceState(JsonUtil.getParameter(familyJsonObj, "state")));
					familyBean.setAdminAccountId(JsonUtil.getParameter(familyJsonObj, "adminAccountId"));
					familyBean.setAdminAccount(JsonUtil.getParameter(familyJsonObj, "adminAccount"));
					familyBean.setMac(JsonUtil.getParameter(familyJsonObj, "mac"));
					tempFamilyMap.put(familyBean.getFamilyId(), familyBean);
					// A bean with no family id adopts the first entry's id; only index 0 is tried,
					// so if that entry fails to parse, no default is picked.
					if (StringUtils.isEmpty(bean.getFamilyId()) && i == 0)
						bean.setFamilyId(JsonUtil.getParameter(familyJsonObj, "familyID"));
				}
				catch (JSONException e)
				{
					Logger.error(TAG, "parseFamilyMapOfBean is fail");
				}
			}
		}
		bean.setBindFamilyMap(tempFamilyMap);
	}

	// CHECKSTYLE:OFF FLR 20:1
	private void sendReplaceGatewayReq(final String deviceID, final ReplaceGatewayParam replaceGatewayParam, final FamilyBean fb, final Callback<ReplaceGatewayResult> callback,
			String caKey)
	{
		// Both values are stored before the request is sent, so they stay set even if the replace
		// fails; a null admin account is saved as "".
		baseSharedPreferences.setString("TEMP_MAC", replaceGatewayParam.getDeviceMac());
		baseSharedPreferences.setString("LOCAL_USER_NAME", replaceGatewayParam.getGatewayAdminAccount() == null ? "" : replaceGatewayParam.getGatewayAdminAccount());
		sendReplaceGatewayReqInner(deviceID, replaceGatewayParam, fb, callback, caKey);
	}

	/**
	 * Runs synchronously and only ever calls handle. Example: udpStatus "4" becomes NOT_REGISTER,
	 * while "2" with an empty MAC becomes NOT_EXIST, because the MAC check below overrides
	 * whatever the switch chose.
	 */
	public void callbackQueryGatewayStatus(JSONObject object, Callback<ONTRegisterStatus> callback)
	{
		UdpStatus udpStatus;
		String udpStatusStr = JsonUtil.getParameter(object, "udpStatus");
		switch (udpStatusStr)
		{
			case STATUS_INIT:
				udpStatus = UdpStatus.NOT_REGISTER;
				break;
			case STATUS_REGISTER_SUCCESS:
				udpStatus = UdpStatus.NORMAL;
				break;
			case CHECKSN_INAVLID:
			case CHECK_PLATINFO_INVALID:
			case CHECK_ONTINFO_INVALID:
			case CHECK_KEY_INVALID:
				udpStatus = UdpStatus.NOT_REGISTER;
				break;
			// Unknown codes are treated as not registered but logged, so new server values show up
			// in the logs.
			default:
				udpStatus = UdpStatus.NOT_REGISTER;
				Logger.error(TAG, "Unknown udpStatus: %s", udpStatusStr);
				break;
		}

		String mac = JsonUtil.getParameter(object, "MAC");
		// An empty MAC means no gateway answered, which takes priority over any udpStatus code.
		if (StringUtils.isEmpty(mac))
		{
			udpStatus = UdpStatus.NOT_EXIST;
		}
		ONTRegisterStatus ONTRegisterStatus = new ONTRegisterStatus();
		ONTRegisterStatus.setMac(mac);
		ONTRegisterStatus.setUdpStatus(udpStatus);

		callback.handle(ONTRegisterStatus);
	}

	/**
	 * Walks the family map in its iteration order, so the list follows the server's family order
	 * from parseFamilyMapOfBean. The device id is the family's MAC. A null or empty map gives an
	 * empty list, never null.
	 */
	public List<UserBindedGateway> getUserBindedGatewayList(LoginBean bean)
	{
		List<UserBindedGateway> userBindedGateways = new ArrayList<>();
		Map<String, FamilyBean> bindFamilyMap = bean.getBindFamilyMap();
		if (bindFamilyMap != null && !bindFamilyMap.isEmpty())
		{
			for (Map.Entry<String, FamilyBean> item : bindFamilyMap.entrySet())
			{
				FamilyBean familyBean = item.getValue();
				UserBindedGateway userBindedGateway = new UserBindedGateway();
				userBindedGateway.setDeviceId(familyBean.getMac());
				userBindedGateway.setGatewayNickname(familyBean.getFamilyName());
				userBindedGateway.setManagerAccount(familyBean.getAdminAccount());
				userBindedGateway.setServiceState(familyBean.getState());

				userBindedGateways.add(userBindedGateway);
			}
		}

		return userBindedGateways;
	}

	public void processSendBindGatewayRequest(LoginGatewayResultInner loginResult, final SimpleBindGatewayParam simpleBindGatewayParam,
			final Callback<SimpleBindGatewayResult> callback, BaseControllerService controllerService)
	{
		// Read before branching so the immediate path and the asynchronous security-code path both
		// send with the same LoginBean reference.
		final LoginBean lb = userSDKCache.getLoginBean();
		if (loginResult.isSuccess())
		{
			if (LocalTokenManager.LocalTokenType.ONT == loginResult.getLocalTokenType())
			{
				Logger.info(TAG, "LocalTokenType.ONT");
				sendSampleBindGatewayReq(simpleBindGatewayParam, lb, callback, "");
				return;
			}
			else
			{
				controllerService.queryOntSecurityCode(loginResult.getLocalToken(), new Callback<String>()
				{
					@Override
					public void handle(String caKey)
					{
						sendSampleBindGatewayReq(simpleBindGatewayParam, lb, callback, caKey);
					}

					@Override
					public void exception(ActionException e)
					{
						Logger.info(TAG, "simpleBindGateway failed", e);
						sendSampleBindGatewayReq(simpleBindGatewayParam, lb, callback, "");

					}
				});
			}
		}
		else
		{
			Logger.error(TAG, "loginAssignedGateway failed");
			SimpleBindGatewayResult result = new SimpleBindGatewayResult();
			result.setSuccess(false);
			callback.handle(result);
		}
	}

	/**
	 * Same flow as processSendBindRequest, except a failed login is logged under
	 * LOG_CHECK_GATEWAY_FAILED. Here too a failed login is reported to the callback as an
	 * unsuccessful result.
	 */
	public void processSendBindRequest(LoginGatewayResultInner loginResult, final BindGatewayParam bindGatewayParam, final Callback<BindGatewayResult> callback,
			BaseControllerService controllerService)
	{
		// Unlike the simple bind, no LoginBean is read here; sendBindRequest reaches the cache
		// itself only after the server accepts the bind.
		if (loginResult.isSuccess())
		{
			if (LocalTokenManager.LocalTokenType.ONT == loginResult.getLocalTokenType())
			{
				Logger.info(TAG, LOG_LOCAL_TOKEN_TYPE_ONT);
				sendBindRequest(bindGatewayParam, "", callback);
				return;
			}
			else
			{
				controllerService.queryOntSecurityCode(loginResult.getLocalToken(), new Callback<String>()
				{
					@Override
					public void handle(String caKey)
					{
						sendBindRequest(bindGatewayParam, caKey, callback);
					}

					@Override
					public void exception(ActionException e)
					{
						Logger.info(TAG, LOG_ONT_SECURITY_CODE_EXCEPTION, e);
						sendBindRequest(bindGatewayParam, "", callback);
					}
				});
			}
		}
		else
		{
			Logger.error(TAG, LOG_CHECK_GATEWAY_FAILED);
			BindGatewayResult result = new BindGatewayResult();
			result.setSuccess(false);
			callback.handle(result);
		}
	}

	/**
	 * Same three-way branch as the other process methods; on success the result carries the MAC
	 * from bindGatewayParam, and the family map is not reloaded.
	 */
	public void processSendRegisterAndBindRequest(LoginGatewayResultInner loginResult, final RegisterParam registerParam, final BindGatewayParam bindGatewayParam,
			final Callback<BindGatewayResult> callback, BaseControllerService controllerService)
	{
		if (loginResult.isSuccess())
		{
			if (LocalTokenManager.LocalTokenType.ONT == loginResult.getLocalTokenType())
			{
				Logger.info(TAG, LOG_LOCAL_TOKEN_TYPE_ONT);
				sendRegisterAndBindGatewayReq(registerParam, bindGatewayParam, callback, "");
				return;
			}
			else
			{
				controllerService.queryOntSecurityCode(loginResult.getLocalToken(), new Callback<String>()
				{
					@Override
					public void handle(String caKey)
					{
						sendRegisterAndBindGatewayReq(registerParam, bindGatewayParam, callback, caKey);
					}

					@Override
					public void exception(ActionException e)
					{
						Logger.info(TAG, LOG_ONT_SECURITY_CODE_EXCEPTION, e);
						sendRegisterAndBindGatewayReq(registerParam, bindGatewayParam, callback, "");
					}
				});
			}
		}
		else
		{
			Logger.error(TAG, LOG_CHECK_GATEWAY_FAILED);
			BindGatewayResult result = new BindGatewayResult();
			result.setSuccess(false);
			callback.handle(result);
		}
	}

	/**
	 * Calls the injected baseControllerService for the security code instead of taking one as a
	 * parameter like the other process methods.
	 */
	public void processSendReplaceGatewayRequest(LoginGatewayResultInner loginResult, final String deviceId,
			final ReplaceGatewayParam replaceGatewayParam, final FamilyBean fb, final Callback<ReplaceGatewayResult> callback)
	{
		if (loginResult.isSuccess())
		{
			if (LocalTokenManager.LocalTokenType.ONT == loginResult.getLocalTokenType())
			{
				Logger.info(TAG, LOG_LOCAL_TOKEN_TYPE_ONT);
				sendReplaceGatewayReq(deviceId, replaceGatewayParam, fb, callback, "");
				return;
			}
			else
			{
				baseControllerService.queryOntSecurityCode(loginResult.getLocalToken(), new Callback<String>()
				{
					@Override
					public void handle(String caKey)
					{
						sendReplaceGatewayReq(deviceId, replaceGatewayParam, fb, callback, caKey);
					}

					@Override
					public void exception(ActionException e)
					{
						Logger.info(TAG, LOG_ONT_SECURITY_CODE_EXCEPTION, e);
						sendReplaceGatewayReq(deviceId, replaceGatewayParam, fb, callback, "");
					}
				});
			}
		}
		else
		{
			Logger.error(TAG, LOG_CHECK_GATEWAY_FAILED);
			ReplaceGatewayResult result = new ReplaceGatewayResult();
			result.setSuccess(false);
			callback.handle(result);
		}
	}

	/**
	 * Reloads the family list into the given bean. On success the callback always gets success
	 * true, even when parsing throws or familyList is absent. If familyList is absent, the bean's
	 * map is left unchanged. Only a transport error reaches callback.exception.
	 */
	public void refreshFamilyBean(final LoginBean loginBean, final Callback<BaseResult> callback)
	{
		xcAdapter.sendXCRequest("rest/app/family/v1/familylst", HttpMethod.GET, null, new Response.Listener<JSONObject>()
		{
			@Override
			public void onError(ActionException e)
			{
				Logger.error(TAG, "refreshFamilyBean failed", e);
				callback.exception(e);
			}

			@Override
			public void onSuccess(JSONObject response)
			{
				try
				{
					JSONArray familyList = response.getJSONArray("familyList");
					if (familyList != null)
						parseFamilyMapOfBean(loginBean, familyList);
				}
				catch (JSONException e)
				{
					Logger.error(TAG, "refreshFamilyBean failed");
				}
				BaseResult result = new BaseResult();
				result.setSuccess(true);
				callback.handle(result);
			}
		});
	}

	public void sendBindRequest(final BindGatewayParam bindGatewayParam, String caKey, final Callback<BindGatewayResult> callback)
	{
		// A null admin account is stored as "" so later reads of LOCAL_USER_NAME do not see a
		// stale account from an earlier bind.
		baseSharedPreferences.setString("LOCAL_USER_NAME", bindGatewayParam.getGatewayAdminAccount() == null ? "" : bindGatewayParam.getGatewayAdminAccount());
		String gatewayNickName = bindGatewayParam.getGatewayNickName();
		// An empty nickname is replaced with the saved account plus a suffix; for example, account
		// "user1" gives "user1's gateway".
		gatewayNickName = StringUtils.isEmpty(gatewayNickName) ? baseSharedPreferences.getString("account") + "'s gateway" : gatewayNickName;
		JSONObject object = userGatewayWrapper.sendBindRequestPacket(bindGatewayParam, caKey, gatewayNickName);
		xcAdapter.sendXCRequest("rest/app/family/v1/hosting/family", HttpMethod.POST, object, new Response.Listener<JSONObject>()
		{
			@Override
			public void onError(ActionException e)
			{
				Logger.error(TAG, "sendBindRequest failed", e);
				callback.exception(e);
			}

			@Override
			public void onSuccess(JSONObject response)
			{
				// The new family id goes to the refreshFamilyBean overload, so the bind callback
				// fires only after the family list has been reloaded into the cached bean.
				String familyID = JsonUtil.optString(response, "createFamilyID");
				refreshFamilyBean(bindGatewayParam.getDeviceMac(), familyID, callback);
			}
		});
	}

	public void sendRegisterAndBindGatewayReq(final RegisterParam registerParam, final BindGatewayParam bindGatewayParam, final Callback<BindGatewayResult> callback,
			String caKey)
	{
		// The result reports the device MAC from bindGatewayParam; the cached LoginBean and family
		// map are left untouched.
		JSONObject object = userWrapper.createRegisterAndBindGatewayPacket(registerParam, bindGatewayParam, caKey);
		xcAdapter.sendXCRequest("rest/app/consumer/v1/user?", HttpMethod.POST, object, new SendRegisterAndBindGatewayReqListener(bindGatewayParam, callback));
	}

	/**
	 * Protected so a subclass can change how the replace is sent; sendReplaceGatewayReq stores the
	 * preferences first and then delegates here.
	 */
	protected void sendReplaceGatewayReqInner(final String deviceID, final ReplaceGatewayParam replaceGatewayParam, final FamilyBean fb,
			final Callback<ReplaceGatewayResult> callback, String ontSecurityCode)
	{
		JSONObject object = userGatewayWrapper.sendReplaceGatewayReqInnerPacket(deviceID, replaceGatewayParam, fb, ontSecurityCode);
		xcAdapter.sendXCRequest("rest/app/family/v1/ont/action/replace", HttpMethod.PUT, object, new Response.Listener<JSONObject>()
		{
			@Override
			public void onError(ActionException e)
			{
				Logger.error(TAG, "", e);
				callback.exception(e);
			}

			@Override
			public void onSuccess(JSONObject response)
			{
				// The cache is updated before the callback runs, so a caller reading the LoginBean
				// inside handle already sees the new MAC in place of deviceID.
				userSDKCache.getLoginBean().replaceDeviceId(deviceID, replaceGatewayParam.getDeviceMac());
				ReplaceGatewayResult replaceGatewayResult = new ReplaceGatewayResult();
				replaceGatewayResult.setSuccess(true);
				// The new device id is simply the MAC of the replacement gateway.
				replaceGatewayResult.setNewDeviceId(replaceGatewayParam.getDeviceMac());
				callback.handle(replaceGatewayResult);
			}

		});
	}

	/**
	 * The result carries only the success flag; no device id is returned and the cache is not
	 * updated here.
	 */
	public void sendSampleBindGatewayReq(final SimpleBindGatewayParam simpleBindGatewayParam, final LoginBean lb, final Callback<SimpleBindGatewayResult> callback,
			String caKey)
	{
		JSONObject object = userGatewayWrapper.sendSampleBindGatewayReqPacket(simpleBindGatewayParam, lb, caKey);
		xcAdapter.sendXCRequest("rest/app/family/v1/family-ont/bind", HttpMethod.POST, object, new SendSampleBindGatewayReqListener(callback));
	}

	public void sendSetGatewayNicknameInner(final String familyId, final String newNickname, final Callback<SetGatewayNicknameResult> callback)
	{
		// Renames are keyed by family id, not by device MAC.
		JSONObject object = new JSONObject();
		object.put("familyID", familyId);
		object.put("familyName", newNickname);
		String url = restUtil.postUrl("rest/app/family/v1/name");
		xcAdapter.sendXCRequest(url, HttpMethod.PUT, object, new SendSetGatewayNicknameInnerListener(callback));
	}

	/**
	 * Sets the new family id before reloading, so parseFamilyMapOfBean keeps it instead of
	 * adopting the first listed family, as long as the id is not empty. If the reload fails, the
	 * bean keeps the new id, but the error is forwarded and the cache is not written back.
	 */
	public void refreshFamilyBean(final String deviceId, String familyID, final Callback<BindGatewayResult> callback)
	{
		final LoginBean lb = userSDKCache.getLoginBean();
		lb.setFamilyId(familyID);
		refreshFamilyBean(lb, new Callback<BaseResult>()
		{
			@Override
			public void handle(BaseResult result)
			{
				// The same bean, now updated, is put back into the cache before success is
				// reported.
				userSDKCache.setLoginBean(lb);
				BindGatewayResult bindGatewayResult = new BindGatewayResult();
				bindGatewayResult.setDeviceId(deviceId);
				bindGatewayResult.setSuccess(true);
				callback.handle(bindGatewayResult);
			}

			@Override
			public void exception(ActionException e)
			{
				callback.exception(e);
			}
		});
	}

	/**
	 * Declared static so the listener keeps only the bind parameters and callback, not the helper.
	 */
	private static class SendRegisterAndBindGatewayReqListener implements Response.Listener<JSONObject>
	{

		private final BindGatewayParam		bindGatewayParam;

		private final Callback<BindGatewayResult>	callback;

		public SendRegisterAndBindGatewayReqListener(BindGatewayParam bindGatewayParam, Callback<BindGatewayResult> callback)
		{
			this.bindGatewayParam = bindGatewayParam;
			this.callback = callback;
		}

		@Override
		public void onError(ActionException e)
		{
			callback.exception(e);
		}

		@Override
		public void onSuccess(JSONObject response)
		{
			BindGatewayResult bindGatewayResult = new BindGatewayResult();
			// The device id is taken from the request parameters because the server reply is not
			// read.
			bindGatewayResult.setDeviceId(bindGatewayParam.getDeviceMac());
			bindGatewayResult.setSuccess(true);
			callback.handle(bindGatewayResult);
		}
	}

	/**
	 * Maps any server reply to a bare success result; errors are logged and then forwarded.
	 */
	private static class SendSampleBindGatewayReqListener implements Response.Listener<JSONObject>
	{
		private final Callback<SimpleBindGatewayResult> callback;

		public SendSampleBindGatewayReqListener(Callback<SimpleBindGatewayResult> callback)
		{
			this.callback = callback;
		}

		@Override
		public void onError(ActionException e)
		{
			Logger.error(TAG, "", e);
			callback.exception(e);
		}

		@Override
		public void onSuccess(JSONObject response)
		{
			SimpleBindGatewayResult result = new SimpleBindGatewayResult();
			result.setSuccess(true);
			callback.handle(result);
		}
	}

	/**
	 * Like the simple-bind listener, but errors are forwarded without logging.
	 */
	private static class SendSetGatewayNicknameInnerListener implements Response.Listener<JSONObject>
	{
		private final Callback<SetGatewayNicknameResult> callback;

		public SendSetGatewayNicknameInnerListener(Callback<SetGatewayNicknameResult> callback)
		{
			this.callback = callback;
		}

		@Override
		public void onError(ActionException e)
		{
			callback.exception(e);
		}

		@Override
		public void onSuccess(JSONObject response)
		{
			SetGatewayNicknameResult result = new SetGatewayNicknameResult();
			result.setSuccess(true);
			callback.handle(result);
		}
	}

}
