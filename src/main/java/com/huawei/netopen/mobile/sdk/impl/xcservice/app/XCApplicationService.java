/*
 * Provides the app service over the XC channel: it queries the full app list and the app icon list
 * through the XC adapter, and it installs, uninstalls and upgrades apps through one shared
 * plugin-operation endpoint. Each Request object goes to the adapter first and falls back to the
 * inherited transport. A list query resets its status field to NULL and sends the request. The
 * listener then sets FAILURE or NEED_UPDATE before it hands off, and the deal methods read that
 * status to choose between staying silent, reporting -6, or delivering the list. The public entry
 * points create fresh accumulator lists for each call, and the success path fills them.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.app;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * Extends ApplicationService and reuses its injected members, such as appWrapper,
 * sharedPreferences and loginBeanUtil, while it replaces the request packets and the transport.
 */
public class XCApplicationService extends ApplicationService {
  private static final String TAG = XCApplicationService.class.getSimpleName();

  private final XCAdapter xcAdapter;

  /**
   * Outcome of the latest app-list request; it stays NULL while a request is pending, so
   * dealQueryAppListResult does nothing until a listener has set FAILURE or NEED_UPDATE.
   */
  private ActionStatus checkXcAppListAS = ActionStatus.NULL;

  /**
   * Same role for the icon-list request; queryXcImgList sets NO_UPDATE when it receives an empty
   * id list.
   */
  private ActionStatus checkXcImgAS = ActionStatus.NULL;

  @Inject
  public XCApplicationService(XCAdapter xcAdapter) {
    this.xcAdapter = xcAdapter;
  }

  /**
   * Runs on a successful app-list reply. It parses AppInfo entries with the inherited getAppList
   * and AppModule entries with AppWrapper, and it keeps only the infos whose id matches a module.
   * It appends both to the accumulators and then copies the install and upgrade flags onto each
   * module. A parse failure goes to the callback and ends the call; a null result returns without
   * any callback.
   */
  private void callbackQueryXcAllAppList(
      JSONObject result,
      Callback<List<AppInfo>> callback,
      List<AppInfo> allAppList,
      List<AppModule> allAppModules) {
    if (result == null) {
      return;
    }
    List<AppInfo> allAppInfoList;
    try {
      allAppInfoList = getAppList(result);
    } catch (ActionException e) {
      Logger.error(TAG, "callbackQueryXcAllAppList", e);
      callback.exception(e);
      return;
    }
    List<AppModule> appModules = AppWrapper.getAppList(result);
    List<AppInfo> appInfoList = new ArrayList<>();
    List<AppModule> modules = new ArrayList<>();
    // Each module adds every AppInfo with the same id, so modules [a,b] with infos [b,c,a] keep
    // [a,b] in module order; an info with no module is dropped.
    for (AppModule appModule : appModules) {
      modules.add(appModule);
      for (AppInfo appInfo : allAppInfoList) {
        if (!appModule.getAppId().equals(appInfo.getAppId())) {
          continue;
        }
        appInfoList.add(appInfo);
      }
    }
    allAppModules.addAll(modules);
    allAppList.addAll(appInfoList);
    // The first AppInfo with a matching id sets the flags and break stops there; a module with no
    // match keeps its own values.
    for (AppModule module : allAppModules) {
      for (AppInfo appInfo : allAppList) {
        if (appInfo.getAppId().equals(module.getAppId())) {
          module.setInstallStatus(appInfo.isInstallStatus());
          module.setNeedUpgrade(appInfo.isNeedUpgrade());
          break;
        }
      }
    }
    dealQueryAppListResult(callback, allAppList, allAppModules);
  }

  private void callbackQueryXcAllImgList(
      JSONObject result, List<AppImageInfo> allImgList, Callback<List<AppImageInfo>> callback) {
    allImgList.addAll(getAppImageList(result, true));
    dealQueryImgListResult(allImgList, callback);
  }

  /**
   * Both listener paths call this after setting the status. NULL returns without a callback and
   * FAILURE reports -6. Any other status refreshes the module cache, then sorts and delivers the
   * list.
   */
  private void dealQueryAppListResult(
      Callback<List<AppInfo>> callback, List<AppInfo> allAppList, List<AppModule> allAppModules) {
    if (ActionStatus.NULL == checkXcAppListAS) {
      return;
    }
    if (ActionStatus.FAILURE == checkXcAppListAS) {
      callback.exception(new ActionException("-6"));
      return;
    }
    Logger.info(TAG, "allAppList--size: %s", String.valueOf(allAppList.size()));
    appWrapper.refreshAllAppCache(allAppModules);
    // Sorts in place by appId ascending, so ids [c,a,b] come back as [a,b,c]; a pair the helper
    // reports as empty compares equal and keeps its order, because Collections.sort is stable.
    Collections.sort(
        allAppList,
        (o1, o2) -> {
          if (CommonUtil.isParamsEmpty(o1.getAppId(), o2.getAppId())) {
            return 0;
          }
          return o1.getAppId().compareTo(o2.getAppId());
        });
    callback.handle(allAppList);
  }

  /**
   * Mirrors dealQueryAppListResult for icons, with no caching or sorting.
   */
  private void dealQueryImgListResult(
      List<AppImageInfo> allImgList, Callback<List<AppImageInfo>> callback) {
    if (ActionStatus.NULL == checkXcImgAS) {
      return;
    }
    if (ActionStatus.FAILURE == checkXcImgAS) {
      callback.exception(new ActionException("-6"));
      return;
    }
    Logger.info(TAG, "allImgList--size: %s", String.valueOf(allImgList.size()));
    callback.handle(allImgList);
  }

  /**
   * isAllAppList picks the key set: true reads appId, iconDigest and icon, and false reads appID,
   * imageAbstract and image. An empty appList gives an empty list, and null array elements are
   * skipped with a warning. A JSON parse error is logged, and the method returns the entries built
   * before the error.
   */
  private List<AppImageInfo> getAppImageList(JSONObject result, boolean isAllAppList) {
    List<AppImageInfo> imgList = new ArrayList<>();
    String appList = JsonUtil.getParameter(result, "appList");
    if (StringUtils.isEmpty(appList)) {
      return imgList;
    }
    try {
      JSONArray jsonArray = JSONObject.parseArray(appList);
      int len = jsonArray.size();
      for (int i = 0; i < len; i++) {
        JSONObject object = jsonArray.getJSONObject(i);
        if (object == null) {
          Logger.warn(TAG, "queryAppImageList--appList has null element");
          continue;
        }
        AppImageInfo appImageInfo = new AppImageInfo();
        appImageInfo.setAppId(JsonUtil.getParameter(object, isAllAppList ? "appId" : "appID"));
        appImageInfo.setImageString(
            JsonUtil.getParameter(object, isAllAppList ? "iconDigest" : "imageAbstract"));
        appImageInfo.setImage(BitmapUtil.getImage(JsonUtil.getParameter(object, isAllAppList ? "icon" : "image")));
        imgList.add(appImageInfo);
      }
    } catch (JSONException e) {
      Logger.error(TAG, "getAppImageList is fail");
    }
    return imgList;
  }

  @Override
  public String getName() {
    return XCApplicationService.class.getName();
  }

  @ExceptionHandledAnnotation
  @Checked
  @Override
  public void installApp(String appId, String deviceId, Callback<InstallAppResult> callback) {
    super.installApp(appId, deviceId, callback);
  }

  /**
   * Starts an app-list query with fresh accumulators, so each call collects into its own lists.
   */
  @ExceptionHandledAnnotation
  @Checked
  @Override
  public void queryAllAppList(Callback<List<AppInfo>> callback) {
    queryXcAppList(callback, new ArrayList<>(), new ArrayList<>());
  }

  @ExceptionHandledAnnotation
  @Checked
  @Override
  public void queryAppImageList(List<String> appIdList, Callback<List<AppImageInfo>> callback) {
    // A null or empty id list is rejected with -5 before any request is sent.
    if (appIdList == null || appIdList.isEmpty()) {
      callback.exception(new ActionException("-5"));
    } else {
      queryXcImgList(appIdList, new ArrayList<>(), callback);
    }
  }

  private void queryXcAppList(
      Callback<List<AppInfo>> callback, List<AppInfo> allAppList, List<AppModule> allAppModules) {
    // Reset before sending, so the deal method does not act on the status left by an earlier call
    // while this one is pending.
    checkXcAppListAS = ActionStatus.NULL;
    // The header carries clientId and token from the injected preferences and the family id of the
    // current login bean; a null login bean would raise NullPointerException here.
    Map<String, String> header = new HashMap<>();
    header.put("clientId", sharedPreferences.getString("clientId"));
    header.put("token", sharedPreferences.getString("token"));
    header.put("familyID", loginBeanUtil.getLoginBean().getFamilyId());
    JSONObject packet = appWrapper.createQueryAllAppListPacket();
    xcAdapter.sendXCRequest("rest/app/plugin/v1/app-list", HttpMethod.GET, packet,
        new Response.Listener<JSONObject>() {
          @Override
          public void onError(ActionException e) {
            // FAILURE must be set before the deal method runs so that it reports -6 instead of
            // returning silently.
            checkXcAppListAS = ActionStatus.FAILURE;
            dealQueryAppListResult(callback, allAppList, allAppModules);
          }

          @Override
          public void onSuccess(JSONObject result) {
            // NEED_UPDATE must be set before the handler runs, because dealQueryAppListResult
            // delivers only when the status is neither NULL nor FAILURE.
            checkXcAppListAS = ActionStatus.NEED_UPDATE;
            callbackQueryXcAllAppList(result, callback, allAppList, allAppModules);
          }
        }, header);
  }

  private void queryXcImgList(
      List<String> appIdList, List<AppImageInfo> allImgList, Callback<List<AppImageInfo>> callback) {
    if (appIdList.isEmpty()) {
      checkXcImgAS = ActionStatus.NO_UPDATE;
      return;
    }
    checkXcImgAS = ActionStatus.NULL;
    JSONObject packet = appWrapper.createQueryAppImageListPacket(appIdList);
    // Unlike the app-list query, this POST passes no extra header.
    xcAdapter.sendXCRequest("rest/app/plugin/v1/app-icon-list/action/query", HttpMethod.POST, packet,
        new Response.Listener<JSONObject>() {
        @Override
        public void onError(ActionException e) {
          checkXcImgAS = ActionStatus.FAILURE;
          dealQueryImgListResult(allImgList, callback);
        }

        @Override
        public void onSuccess(JSONObject result) {
          checkXcImgAS = ActionStatus.NEED_UPDATE;
          callbackQueryXcAllImgList(result, allImgList, callback);
        }
      });
  }

  @Override
  protected void sendInstallAppReq(
      String appId, String deviceId, Callback<InstallAppResult> callback) {
    // Install, uninstall and upgrade all post to the same endpoint; only the operation word and
    // the service number differ (3002 install, 3004 uninstall, 3003 upgrade).
    JSONObject packet = appWrapper.createOperateAppPacketSafe(appId, deviceId, "install");
    sendRequest(new Request<>(this, Request.Method.POST, "rest/app/plugin/v1/manuallyoperateplugin", packet,
        callback).addServiceNumber(3002));
  }

  @Override
  public void sendRequest(Request<?> request) {
    // The adapter gets the first chance; when its sendRequest returns true the request counts as
    // handled, otherwise the inherited transport sends it.
    if (xcAdapter.sendRequest(request)) {
      return;
    }
    super.sendRequest(request);
  }

  @Override
  protected void sendUninstallAppReq(
      String appId, String deviceId, Callback<UnInstallAppResult> callback) {
    JSONObject packet = appWrapper.createOperateAppPacketSafe(appId, deviceId, "uninstall");
    sendRequest(new Request<>(this, Request.Method.POST, "rest/app/plugin/v1/manuallyoperateplugin", packet,
        callback).addServiceNumber(3004));
  }

  @Override
  protected void sendUpgradeAppReq(
      String appId, String deviceId, Callback<UpgradeAppResult> callback) {
    JSONObject packet = appWrapper.createOperateAppPacketSafe(appId, deviceId, "update");
    sendRequest(new Request<>(this, Request.Method.POST, "rest/app/plugin/v1/manuallyoperateplugin", packet,
        callback).addServiceNumber(3003));
  }

  @Override
  public String getDescription() {
    return "XC Application Service";
  }

  /**
   * Status values for a list query; the deal methods test only NULL and FAILURE, so NO_UPDATE and
   * NEED_UPDATE both let them deliver.
   */
  private enum ActionStatus {
    FAILURE,
    NO_UPDATE,
    NULL,
    NEED_UPDATE
  }
}
