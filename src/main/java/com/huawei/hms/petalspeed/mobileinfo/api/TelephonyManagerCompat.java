/*
 * Wraps the platform TelephonyManager to read, for each SIM slot, the serving cell, the neighbour
 * cells, signal strength, SIM identity, and whether an LTE link is running NR non-standalone. Each
 * SIMCard is mapped to a subscription id through SubscriptionTool, and on API 24 and above a
 * subscription-scoped manager is derived from the shared one. Cell data comes either from
 * getAllCellInfo or, on API 29 and above, from requestCellInfoUpdate on a single-thread executor.
 * collectCellInfo turns that list into main-cell, neighbour and signal callbacks, and when it
 * finds no registered cell the code falls back to a MyPhoneStateListener cell-location callback.
 * Signal listening is started per slot by setSignalListener and reset for all slots by
 * stopSignalListener, while carrier names are loaded lazily from a bundled JSON asset into a
 * shared map.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.huawei.hms.petalspeed.mobileinfo.SafeContextCompatProxy;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataCellInfo;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataNeighborCellInfo;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSignalStrength;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataSimInfo;
import com.huawei.hms.petalspeed.mobileinfo.MyPhoneStateListener;
import com.huawei.hms.petalspeed.mobileinfo.NetworkTypeUtils;
import com.huawei.hms.petalspeed.mobileinfo.SubscriptionTool;
import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.mobileinfo.telephonyz.ECellInfo;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.DeviceUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * telephony manager compat
 */
public class TelephonyManagerCompat {
    public static final String TAG = "TelephonyManagerCompat";

    /**
     * Matches an operator code of exactly five digits, which the code splits as three digits and
     * then the remainder. String.matches anchors the whole string, so "46001" passes while four-
     * or six-digit codes fail.
     */
    public static final String FIVE_DIGIT_CODE_REGEX = "\\d{5}";

    /**
     * Asset read by getCarrierName. It must hold a JSON array of arrays in which element 2 is the
     * operator code used as map key and element 1 is the carrier name.
     */
    public static final String CARRIER_NAME_FILE = "carrierName.json";

    /**
     * Substrings searched for in ServiceState.toString() by containNrStateInfo. If any one of them
     * is present, isNsaState reports NSA whenever the reflection path gave no answer.
     */
    public static String[] NR_STATE_MARKERS = new String[]{"nrState=CONNECTED", "nsaState=5", "nsaState=2",
        "mConfigRadioTech=20", "nrStatus=NOT_RESTRICTED", "isNrAvailable = true"};

    public final Context context;

    public final TelephonyManager telephonyManager;

    /**
     * Single worker thread on which requestCellInfoUpdate delivers its results. CellInfoListener
     * callbacks, and the dispatchCellInfo work they start, therefore run one at a time off the
     * caller's thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * key 国家代码+运营商代码
     * value 运营商名称
     */
    public final HashMap<String, String> carrierNames = new HashMap<>();

    /**
     * construction
     *
     * @param context context
     */
    public TelephonyManagerCompat(Context context) {
        this.context = context;
        // Shared manager for the default subscription. Per-slot work derives subscription-scoped
        // managers from it with createForSubscriptionId.
        this.telephonyManager = (TelephonyManager) SafeContextCompatProxy
            .getSystemService(context, Context.TELEPHONY_SERVICE);
    }

    /**
     * 读取指定卡槽主小区的信号强度
     *
     * @param context 上下文
     * @param simCard sim卡槽
     * @return 信号强度，获取失败时为null
     */
    @Nullable
    private DataSignalStrength readSignalStrength(Context context, SIMCard simCard) {
        // Reads the main-cell signal for one slot synchronously. The slot's subscription and
        // network type are looked up, and the registered cell is found by collectCellInfo, whose
        // main and neighbour callbacks are no-ops here. Returns null for a null argument, a
        // negative sub id, a missing manager or fine-location permission, or when no registered
        // cell is found.
        if (context == null || simCard == null) {
            return null;
        }
        // The lambda passed to collectCellInfo writes through this holder, because captured locals
        // must be effectively final.
        AtomicReference<DataSignalStrength> record = new AtomicReference<>(null);
        int subIdFromPhoneId = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex);
        if (subIdFromPhoneId < 0) {
            return null;
        }
        int cardType = SubscriptionTool.getNetworkTypeBySubId(context, subIdFromPhoneId);
        TelephonyManager manager = (TelephonyManager) SafeContextCompatProxy
            .getSystemService(context, Context.TELEPHONY_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Scopes the manager to this slot's subscription so that later calls act on it.
                // Below API 24 the default-subscription manager is used as is.
                manager = manager.createForSubscriptionId(subIdFromPhoneId);
            }
            if (SafeContextCompatProxy
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                List<CellInfo> cellInfo = manager.getAllCellInfo();
                // Besides computing the signal, collectCellInfo also clears this slot's
                // cell-location callback.
                collectCellInfo(simCard, manager, subIdFromPhoneId, cardType, cellInfo, mainCell -> {
                }, list -> {
                }, dataSignalStrength -> record.set(dataSignalStrength));
            }
        }
        return record.get();
    }

    /**
     * Plain, case-sensitive substring test that stops at the first marker found. With no marker
     * present it returns false.
     */
    private boolean containNrStateInfo(String signalStrengthInfo) {
        for (String marker : NR_STATE_MARKERS) {
            if (signalStrengthInfo.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备的当前的射频技术。
     *
     * @param serviceState service state
     * @return 当前射频技术，获取失败时为-1
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static int getConfigRadioTech(ServiceState serviceState) {
        // Calls the static getConfigRadioTechnology(ServiceState) of a vendor class through
        // reflection. Because the class or method may be absent, those failures are caught. -1
        // means "no answer", either for null input or a failed reflective call, and isNsaState
        // then falls back to string markers.
        if (serviceState == null) {
            return -1;
        }
        int radioTech = -1;
        try {
            Class<?> serviceStateExClass = Class.forName("com.huawei.android.telephony.ServiceStateEx");
            Method getConfigRadioTechnology;
            getConfigRadioTechnology = serviceStateExClass.getDeclaredMethod("getConfigRadioTechnology",
                ServiceState.class);
            // The target passed to invoke is null because the method is called as static. The
            // returned Integer is unboxed into radioTech.
            radioTech = (Integer) getConfigRadioTechnology.invoke(null, serviceState);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
            LogManager.i(TAG, "getConfigRadioTechnology method invoke by  reflect  failed !!");
        }
        LogManager.d(TAG, "networkTypeOnHw: getConfigRadioTechnology invoked and the result: " + radioTech);
        return radioTech;
    }

    /**
     * 获取设备的IMSI
     */
    private String getImsi(TelephonyManager manager, int subId) {
        // Returns an empty string for a null manager, a negative sub id, or any run on API 29 and
        // above. On API 22 to 28 it calls getSubscriberId(int) by reflection. On API 21 the same
        // method takes a long, so the sub id is widened. Below API 21, or when reflection fails,
        // the empty string is kept.
        if (manager == null || subId < 0) {
            return "";
        }
        String imsi = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Method getSubscriberId = manager.getClass().getDeclaredMethod("getSubscriberId", int.class);
                imsi = (String) getSubscriberId.invoke(manager, subId);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method getSubscriberId = manager.getClass().getDeclaredMethod("getSubscriberId", long.class);
                imsi = (String) getSubscriberId.invoke(manager, (long) subId);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogManager.d(TAG, "getImsi:  getImsi by reflect failed , message: " + e.getMessage());
        }
        return imsi;
    }

    /**
     * 获取运营商代码对应的运营商名称
     */
    @Nullable
    private String getCarrierName(String operator) {
        // Returns null for an empty code. The asset is parsed only while the map is empty, so the
        // first successful call fills it and later calls are plain lookups. A failure before any
        // entry is stored leaves the map empty, and the next call reads the asset again.
        if (StringUtil.isEmpty(operator)) {
            return null;
        }
        if (carrierNames.isEmpty()) {
            try {
                // Lines are concatenated without newlines before parsing. JSON treats the dropped
                // line breaks between tokens as insignificant whitespace.
                StringBuilder carrierData = new StringBuilder();
                try (InputStream inputStream = context.getAssets().open(CARRIER_NAME_FILE);
                     BufferedReader bufferedReader = new BufferedReader(
                         new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    String temp;
                    while ((temp = bufferedReader.readLine()) != null) {
                        carrierData.append(temp);
                    }
                }
                JSONArray allCarriers = new JSONArray(carrierData.toString());
                int length = allCarriers.length();
                for (int i = 0; i < length; i++) {
                    // Each entry maps its element 2 to its element 1. A later entry with the same
                    // code overwrites an earlier one.
                    JSONArray carrier = (JSONArray) allCarriers.get(i);
                    carrierNames.put(carrier.getString(2), carrier.getString(1));
                }
            } catch (IOException | JSONException e) {
                LogManager.i(TAG, "getCarrierName:" + "  read carrier resource failed!!!");
            }
        }
        return carrierNames.get(operator);
    }

    /**
     * pick the cell-info of the given sim card
     *
     * @param target target
     * @param cells  cell-info
     * @return sim card cell-info
     */
    @Nullable
    private List<CellInfo> filterCellsForSim(@NonNull SIMCard target, @NonNull List<CellInfo> cells) {
        // Splits a flat cell list holding two subscriptions' cells. Each registered cell opens a
        // group for the next slot index, and the unregistered cells after it join that group.
        // Example: [R, N, N, R, N] gives slot 0 [R, N, N] and slot 1 [R, N]. Cells before the
        // first registered one, or after a third, are skipped by the range check. Null is returned
        // when the target slot got no group, so the result depends on list order.
        HashMap<SIMCard, List<CellInfo>> cellGroup = new HashMap<>();
        int lastSimId = -1;
        for (CellInfo cellInfo : cells) {
            if (cellInfo.isRegistered()) {
                lastSimId++;
                cellGroup.put(SIMCard.getInstance(lastSimId), new ArrayList<>());
            }
            if (lastSimId < 0 || lastSimId > 1) {
                /* not a sim card slot */
                continue;
            }
            List<CellInfo> ssd = cellGroup.get(SIMCard.getInstance(lastSimId));
            if (ssd == null) {
                continue;
            }
            ssd.add(cellInfo);
        }
        return cellGroup.get(target);
    }

    /**
     * unregister an call back for MyPhoneStateListener
     *
     * @param simCard sim card
     */
    private void unregisterListener(SIMCard simCard) {
        // Detaches only the cell-location callback from the slot's listener; the cast fixes which
        // overload receives null. Nothing here stops the listener itself.
        MyPhoneStateListener listener = MyPhoneStateListener
            .getInstance(context, simCard);
        if (listener == null) {
            return;
        }
        listener.setCellLocationCallback((MyPhoneStateListener.Callback2) null);
    }

    /**
     * fetch cell
     *
     * @param simCard         target
     * @param subId           sub id
     * @param networkType     network type
     * @param mainCellInfo    main cell-info callback holder
     * @param neighborCellDto neighbor cell-info callback holder
     */
    private void fetchCellInfo(SIMCard simCard, int subId, int networkType, @NonNull IDataCallback<DataCellInfo>
        mainCellInfo, @NonNull IDataCallback<List<DataNeighborCellInfo>> neighborCellDto) {
        // Fallback for when the cell list yields no registered cell. On API 24 and above it sets a
        // cell-location callback on the slot's listener and starts listening on a
        // subscription-scoped manager, so the result arrives later. Below API 24 nothing is
        // delivered.
        MyPhoneStateListener psl = MyPhoneStateListener.getInstance(context, simCard);
        if (psl == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            psl.setCellLocationCallback(location -> {
                int netMode;
                int activeNetwork = networkType;
                // With an unknown network type, the type is chosen from the location class: a
                // GsmCellLocation becomes EDGE with MODE_250, and anything else becomes CDMA with
                // MODE_210. Otherwise the mode comes from ConnectivityManagerCompat's mapping of
                // the given type.
                if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    if (location instanceof GsmCellLocation) {
                        netMode = ConnectivityManagerCompat.MODE_250;
                        activeNetwork = TelephonyManager.NETWORK_TYPE_EDGE;
                    } else {
                        netMode = ConnectivityManagerCompat.MODE_210;
                        activeNetwork = TelephonyManager.NETWORK_TYPE_CDMA;
                    }
                } else {
                    netMode = MobileInfoManager.getInstance().getConnectivityManagerCompat()
                        .getNetworkModeFromTelephonyType(activeNetwork);
                }
                // The ECellInfo picked for the network type parses the location into a
                // DataCellInfo. Its actual network and mode are then overwritten with the values
                // chosen above.
                ECellInfo eMethod = ECellInfo.fromNetworkType(activeNetwork);
                DataCellInfo targetCell = eMethod.parseCellLocation(location);
                targetCell.setActualNetwork(activeNetwork);
                targetCell.setNetworkMode(netMode);
                mainCellInfo.callback(targetCell);
                // A cell location carries no neighbour data, so the neighbour callback receives
                // null rather than an empty list.
                neighborCellDto.callback(null);
            });
            psl.startListening(telephonyManager.createForSubscriptionId(subId));
        }
    }

    /**
     * notify the signal-strength changed
     *
     * @param simCard          sim card
     * @param subId            subId
     * @param signalStrengths  signal strengths holder
     * @param signalStrength   signal strength
     */
    private void notifySignalStrength(SIMCard simCard, int subId,
                                      IDataCallback<List<DataSignalStrength>> signalStrengths,
                                      SignalStrength signalStrength) {
        // Runs for each signal-strength change that the listener reports. It builds a
        // DataSignalStrength from the platform reading using the slot's current sub id and network
        // type. When fine location is granted, it attaches the registered cell's signal from
        // getAllCellInfo as a substitute. It then delivers a one-element list. Nothing is
        // delivered for a null reading or a null build result.
        if (signalStrength == null) {
            return;
        }
        int subIdFromPhoneId = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex);
        int cardType = SubscriptionTool.getNetworkTypeBySubId(context, subIdFromPhoneId);
        DataSignalStrength dss = ECellInfo.buildDataSignalStrength(context, cardType, signalStrength, subIdFromPhoneId);
        if (dss != null) {
            TelephonyManager manager = (TelephonyManager) SafeContextCompatProxy
                .getSystemService(context, Context.TELEPHONY_SERVICE);
            if (manager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager = manager.createForSubscriptionId(subId);
                }
                if (SafeContextCompatProxy
                    .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    List<CellInfo> cellInfo = manager.getAllCellInfo();
                    // Only the signal callback does work: it sets the cell-based reading as the
                    // substitute on the captured dss. collectCellInfo runs synchronously, so this
                    // happens before the list below is delivered.
                    collectCellInfo(simCard, manager, subId, cardType,
                        cellInfo, mainCell -> {

                        }, list -> {

                        },
                        dataSignalStrength -> dss.setSubstitute(dataSignalStrength));
                }
            }
            // Arrays.asList gives a fixed-size list, so receivers cannot add or remove elements.
            signalStrengths.callback(Arrays.asList(new DataSignalStrength[]{dss}));
        }
    }

    /**
     * Continuation of the API 29 path in getMainCellInfoAsyn, run on the executor thread. It tries
     * the fresh cell list first and falls back to the cell-location listener when collectCellInfo
     * reports no usable registered cell. No signal callback is passed, so only cell data is
     * delivered.
     */
    private void dispatchCellInfo(SIMCard simCard, TelephonyManager manager, int subId, int cardType,
                                  IDataCallback<DataCellInfo> mainCellInfo,
                                  IDataCallback<List<DataNeighborCellInfo>> neighborCellDto,
                                  List<CellInfo> cellInfos) {
        if (collectCellInfo(simCard, manager, subId, cardType, cellInfos, mainCellInfo,
            neighborCellDto, null)) {
            return;
        }
        fetchCellInfo(simCard, subId, cardType, mainCellInfo, neighborCellDto);
    }

    /**
     * For one subscription, requires API 26 or above, a legacy network type of LTE, and a
     * coarse-location grant before asking isNsaOnSubscription. Any failed check, or a negative sub
     * id, yields false. The manager comes from the given context rather than the instance field.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private boolean hasNsaCapability(Context context, int subId) {
        if (context == null || subId < 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) SafeContextCompatProxy
            .getSystemService(context, Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            // 异常
            return false;
        }
        int networkTypeFromSubId = SubscriptionTool.getNetworkTypeLegacy(telephonyManager, subId);
        if (networkTypeFromSubId != TelephonyManager.NETWORK_TYPE_LTE) {
            return false;
        }
        boolean post10;
        post10 = SafeContextCompatProxy
            .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!post10) {
            return false;
        }
        return isNsaOnSubscription(telephonyManager, subId);
    }

    /**
     * Two-stage test on a subscription-scoped manager. On API 29 and above, when the DeviceUtil
     * device check passes, a non-negative getConfigRadioTech result decides the answer by
     * comparison with NETWORK_TYPE_NR. Otherwise the ServiceState text is scanned for
     * NR_STATE_MARKERS. A null ServiceState yields false, and any Throwable while formatting or
     * scanning is logged and yields false.
     */
    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isNsaState(@NonNull TelephonyManager telephonyManager) {
        ServiceState serviceState = telephonyManager.getServiceState();
        boolean isHuaweiMobile = DeviceUtil.isHuaweiMobile();
        /* 华为设备对获取NR方式做区分处理 */
        if (isHuaweiMobile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            /* 如果是华为的设备，且存在方法，再试试此方法 */
            int configRadioTech = getConfigRadioTech(serviceState);
            // -1 marks a failed reflective call, so only non-negative values are taken as an
            // answer.
            if (configRadioTech >= 0) {
                return configRadioTech == TelephonyManager.NETWORK_TYPE_NR;
            }
        }
        /* 对其他设备做兼容 */
        if (serviceState != null) {
            try {
                String serviceStateString = serviceState.toString();
                return containNrStateInfo(serviceStateString);
            } catch (Throwable t) {
                LogManager.w(TAG, "adjust NetworkType is nr or not " + " failed !!! ");
                return false;
            }
        }
        return false;
    }

    /**
     * collection cell information, callback signal strength if exist.
     *
     * @param simCard         sim card for callback
     * @param manager         telephony manager
     * @param subId           subId, must be a valid value
     * @param cardType        cardType
     * @param cells           all cell-info
     * @param mainCellInfo    main cell-info holder, required
     * @param neighborCellDto neighbor cell-info holder, required
     * @param signalStrength  signal-strength, optional
     * @return true for send cell-info success, false for failed!
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private boolean collectCellInfo(SIMCard simCard, TelephonyManager manager,
                                    int subId, int cardType, List<CellInfo> cells,
                                    @NonNull IDataCallback<DataCellInfo> mainCellInfo,
                                    @NonNull IDataCallback<List<DataNeighborCellInfo>> neighborCellDto,
                                    @Nullable IDataCallback<DataSignalStrength> signalStrength) {
        // Turns a raw cell list into callbacks and reports whether it managed to. It first clears
        // the slot's cell-location callback, then rejects an unknown card type or an empty or null
        // list. It narrows the list to the target slot when more than one cell is registered,
        // takes the registered cell as main and every other cell as a neighbour. It returns false,
        // without calling any data callback, when no registered cell remains; callers use that to
        // fall back to fetchCellInfo.
        unregisterListener(simCard);
        if (cardType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            return false;
        }
        if (cells == null || cells.isEmpty()) {
            return false;
        }
        int size = 0;
        for (CellInfo cell : cells) {
            if (cell.isRegistered()) {
                size++;
            }
        }
        // Two or more registered cells mean the list mixes both SIMs' cells, and filterCellsForSim
        // keeps only this slot's group. With a single registered cell the whole list is used, and
        // all unregistered cells become neighbours.
        if (size > 1) {
            // 适用于双卡在同一网络下，需要区分
            cells = filterCellsForSim(simCard, cells);
        }
        // cell不为空
        if (cells == null) {
            // filterCellsForSim returns null when this slot got no group. The empty list then
            // finds no main cell, so the method returns false.
            cells = new ArrayList<>();
        }

        CellInfo mainCellInfoT = null;
        List<CellInfo> neighbors = new ArrayList<>();
        // At most one registered cell remains here: either the only one in the list or the one
        // heading the slot's group.
        for (CellInfo ci : cells) {
            if (ci.isRegistered()) {
                mainCellInfoT = ci;
                continue;
            }
            neighbors.add(ci);
        }
        if (mainCellInfoT == null) {
            return false;
        }

        DataCellInfo mainCell = ECellInfo.buildDataCellInfo(context, mainCellInfoT, cardType, subId);
        mainCellInfo.callback(mainCell);
        DataSignalStrength signalData = ECellInfo.buildCellSignalStrength(
            context, mainCellInfoT, cardType, subId);
        // The main-cell signal is always built, but it is delivered only when a signal callback
        // was passed.
        if (signalStrength != null) {
            signalStrength.callback(signalData);
        }
        List<DataNeighborCellInfo> neighborCellInfos = new ArrayList<>();
        for (CellInfo neighbor : neighbors) {
            // Null entries are skipped. Each neighbour is paired with its own signal reading,
            // built with the main card type and sub id.
            if (neighbor == null) {
                continue;
            }
            DataSignalStrength neighborSignal = ECellInfo.buildCellSignalStrength(context,
                neighbor, cardType, subId);
            DataCellInfo neighborCell = ECellInfo.buildDataCellInfo(context,
                neighbor, cardType, subId);
            neighborCellInfos.add(new DataNeighborCellInfo(neighborCell, neighborSignal));
        }
        // On success the neighbour callback always runs, with an empty list when the main cell
        // stood alone.
        neighborCellDto.callback(neighborCellInfos);
        return true;
    }

    /**
     * Returns the line-1 number for a subscription: directly through a scoped manager on API 29
     * and above, otherwise via reflection on getLine1Number(int). A null manager, a negative sub
     * id or any Throwable gives an empty string; the platform call itself may also return null.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private String getPhoneNumber(TelephonyManager manager, int subId) {
        if (manager == null || subId < 0) {
            return "";
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return manager.createForSubscriptionId(subId).getLine1Number();
            }
            Method getLine1Number = manager.getClass().getDeclaredMethod("getLine1Number", int.class);
            return (String) getLine1Number.invoke(manager, subId);
        } catch (Throwable e) {
            LogManager.d(TAG, "getImsi:  getImsi by reflect failed");
        }
        return "";
    }

    /**
     * Scopes the manager to subId before isNsaState reads its ServiceState. A null manager gives
     * false.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    private boolean isNsaOnSubscription(TelephonyManager telephonyManager, int subId) {
        if (telephonyManager == null) {
            return false;
        }
        return isNsaState(telephonyManager.createForSubscriptionId(subId));
    }

    /**
     * 判断网络对应的是否是NR_NSA
     *
     * @param subId       卡槽
     * @param networkType 网络类型
     * @return 是否为NR_NSA
     */
    public boolean isNetworkNsa(int subId, int networkType) {
        // The cheapest check runs first: any type but LTE gives false without touching
        // permissions. After that, READ_PHONE_STATE and coarse location must be granted and API 26
        // reached before the instance manager is scoped to subId.
        if (networkType != TelephonyManager.NETWORK_TYPE_LTE) {
            return false;
        }
        boolean permitRead = SafeContextCompatProxy
            .checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (!permitRead) {
            return false;
        }
        boolean post10 = SafeContextCompatProxy
            .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!post10) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return isNsaOnSubscription(telephonyManager, subId);
    }

    /**
     * {@link CellInfo} 实体参数匹配
     *
     * @param manager         telephony manager
     * @param targetTechnique target 网络枚举值 {@link ECellInfo}
     * @param cellInfo        {@link CellInfo} 实体
     * @param isMainCell      是否检测主小区
     * @return 检测匹配结果
     */
    public boolean isCellMatchingOperator(TelephonyManager manager, int targetTechnique,
                                          CellInfo cellInfo, boolean isMainCell) {
        // Checks that a cell's type agrees with targetTechnique, and for a registered main cell,
        // that its MNC equals the digits after the MCC in the network operator code. A type
        // mismatch, or a target mapping to TYPE_OTHER, gives false. Unregistered cells, or calls
        // with isMainCell false, pass once the type agrees.
        if (cellInfo == null || manager == null) {
            // 参数非法
            return false;
        }
        ECellInfo technique = ECellInfo.fromNetworkType(targetTechnique);
        if (technique == ECellInfo.TYPE_OTHER) {
            return false;
        }
        String mnc = "";
        if (cellInfo instanceof CellInfoGsm) {
            if (technique != ECellInfo.TYPE_GSM) {
                return false;
            }
            // %02d pads one-digit values, so an MNC of 1 becomes "01" and can be compared with the
            // text after "460" in "46001".
            mnc = String.format(Locale.ROOT, "%02d",
                ((CellInfoGsm) cellInfo).getCellIdentity().getMnc());
        } else if (cellInfo instanceof CellInfoCdma) {
            if (technique != ECellInfo.TYPE_CDMA) {
                return false;
            }
            // The CDMA identity is not read; the constant "03" is what gets compared below.
            mnc = "03";
        } else if (cellInfo instanceof CellInfoWcdma) {
            if (technique != ECellInfo.TYPE_WCDMA) {
                return false;
            }
            mnc = String.format(Locale.ROOT, "%02d",
                ((CellInfoWcdma) cellInfo).getCellIdentity().getMnc());
        } else if (cellInfo instanceof CellInfoLte) {
            if (technique != ECellInfo.TYPE_LTE) {
                return false;
            }
            mnc = String.format(Locale.ROOT, "%02d",
                ((CellInfoLte) cellInfo).getCellIdentity().getMnc());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (cellInfo instanceof CellInfoTdscdma) {
                if (technique != ECellInfo.TYPE_TD_SCDMA) {
                    return false;
                }
                mnc = ((CellInfoTdscdma) cellInfo).getCellIdentity().getMncString();
            } else if (cellInfo instanceof CellInfoNr) {
                if (technique != ECellInfo.TYPE_NR) {
                    return false;
                }
                mnc = ((CellIdentityNr) (((CellInfoNr) cellInfo).getCellIdentity())).getMncString();
            }
        }
        if (cellInfo.isRegistered() && isMainCell) {
            if (StringUtil.isEmpty(mnc)) {
                return false;
            }
            // Example: network operator "46001" passes the five-digit check, and substring(3)
            // yields "01". That must equal mnc exactly, so an unpadded "1" would not match.
            String netOperator = manager.getNetworkOperator();
            if (StringUtil.isEmpty(mnc) || !netOperator.matches(FIVE_DIGIT_CODE_REGEX)) {
                return false;
            }
            String dataOperator = netOperator.substring(3);
            return StringUtil.isEqual(mnc, dataOperator);
        }
        return true;
    }

    /**
     * Runs the NSA checks on the default data subscription. A negative id from SubscriptionTool
     * yields false.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public boolean defaultNetworkIsNsa(Context context) {
        return hasNsaCapability(context, SubscriptionTool.getDefaultDataSubId(context));
    }

    /**
     * phoneId is treated as a slot index and mapped to its subscription id before the same checks
     * run.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public boolean slotNetworkIsNsa(Context context, int phoneId) {
        return hasNsaCapability(context, SubscriptionTool.getSubIdForSlot(context, phoneId));
    }

    /**
     * get default sim-card.
     *
     * @return sim card, may be null
     */
    @Nullable
    public SIMCard getDefaultSimcard() {
        return SubscriptionTool.getSimCard(context);
    }

    /**
     * 获取主小区信息，最多等待2秒
     *
     * @return 主小区实体，超时时可能为null
     */
    @Nullable
    public DataCellInfo getMainCellInfo() {
        // Blocking wrapper over getMainCellInfoAsyn. The latch counts down only in the main-cell
        // callback, so the call waits up to two seconds and returns whatever was set by then. On
        // API 24 to 28 the async call delivers on this thread before the wait. When it returns
        // without calling back, as with a null card, missing permissions or API below 24, the full
        // two seconds pass and null is returned.
        SIMCard simCard = SubscriptionTool
            .getSimCard(context);
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<DataCellInfo> cell = new AtomicReference<>();
        getMainCellInfoAsyn(simCard, c -> {
            cell.set(c);
            latch.countDown();
        }, c -> {
        });
        try {
            boolean timeout = !latch.await(2L, TimeUnit.SECONDS);
            LogManager.d(TAG, "getMainCellInfo: await timeout?:   " + timeout);
        } catch (InterruptedException e) {
            LogManager.d(TAG, "getMainCellInfo: get main cell info failed !!!");
        }
        return cell.get();
    }

    /**
     * 获取主小区及邻小区信息，异步方法.
     *
     * @param simCard        sim card
     * @param mainCellInfo   主cell callback
     * @param neighborCellDto neighbor cell dto callback
     */
    public void getMainCellInfoAsyn(SIMCard simCard, @NonNull IDataCallback<DataCellInfo> mainCellInfo,
                                    @NonNull IDataCallback<List<DataNeighborCellInfo>> neighborCellDto) {
        // A null card, or a missing fine-location or phone-state permission, returns silently with
        // no callback. A negative sub id or an unknown network type calls both callbacks with null
        // and clears the cell-location callback.
        if (simCard == null) {
            return;
        }
        boolean permitLocation = SafeContextCompatProxy
            .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        boolean permitRead = SafeContextCompatProxy.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (!permitLocation || !permitRead) {
            return;
        }
        int subId = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex); // subId
        int cardType = SubscriptionTool.getNetworkTypeLegacy(telephonyManager, subId);
        if (subId < 0 || cardType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            mainCellInfo.callback(null);
            neighborCellDto.callback(null);

            unregisterListener(simCard);
            return;
        }
        // API 29 and above requests a fresh scan and handles it on executor via dispatchCellInfo.
        // API 24 to 28 reads getAllCellInfo synchronously on the caller's thread, with the same
        // listener fallback. Below API 24 nothing is delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelephonyManager tm = telephonyManager.createForSubscriptionId(subId);
            tm.requestCellInfoUpdate(executor, new CellInfoListener(
                cellInfos -> dispatchCellInfo(simCard, tm, subId, cardType, mainCellInfo,
                    neighborCellDto, cellInfos)));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TelephonyManager tm = telephonyManager.createForSubscriptionId(subId);
            List<CellInfo> cellInfo = tm.getAllCellInfo();
            if (collectCellInfo(simCard, tm, subId, cardType, cellInfo,
                mainCellInfo, neighborCellDto, null)) {
                return;
            }
            fetchCellInfo(simCard, subId, cardType, mainCellInfo, neighborCellDto);
        }
    }

    /**
     * 获取信号强度方法
     *
     * @return signal strength
     */
    @Nullable
    public DataSignalStrength getSignalData(long timeout, TimeUnit unit) {
        // The primary reading comes from NetworkTypeUtils for the default data subscription. A
        // second, cell-list reading for the default SIM card is attached as its substitute only
        // when both exist. A null primary gives null even if the second reading exists.
        int subId = SubscriptionTool.getDefaultDataSubId(context);
        DataSignalStrength signalStrength = NetworkTypeUtils.getSignalStrength(context, subId);
        DataSignalStrength secondSignal = readSignalStrength(context, getDefaultSimcard());
        if (signalStrength != null && secondSignal != null) {
            signalStrength.setSubstitute(secondSignal);
        }
        return signalStrength;
    }

    /**
     * 获取SIM卡基础信息
     *
     * @param simCard sim卡id {@link SIMCard} 枚举
     * @return 基础信息实体
     */
    @NonNull
    public DataSimInfo getSimInfo(SIMCard simCard) {
        // Always returns an object. Each early exit leaves it with its defaults: a null card, API
        // below 22, a missing phone-state permission, no SubscriptionManager, no active
        // subscription in the slot, or a negative id.
        DataSimInfo info = new DataSimInfo();
        if (simCard == null) {
            return info;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return info;
        }
        // The permission checked is READ_PHONE_STATE, which the subscription-info and phone-number
        // queries below require.
        boolean permitLocation = SafeContextCompatProxy.checkSelfPermission(context,
            Manifest.permission.READ_PHONE_STATE);
        if (!permitLocation) {
            return info;
        }
        TelephonyManager telephonyManager = this.telephonyManager;
        SubscriptionManager manager = (SubscriptionManager) SafeContextCompatProxy.getSystemService(context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (manager == null) {
            return info;
        }
        SubscriptionInfo subInfo = manager.getActiveSubscriptionInfoForSimSlotIndex(simCard.slotIndex);
        if (subInfo == null) {
            return info;
        }
        int subscriptionId = subInfo.getSubscriptionId();
        if (subscriptionId < 0) {
            return info;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            telephonyManager = this.telephonyManager.createForSubscriptionId(subscriptionId);
        }
        String carrierId = "";
        // 获取对应卡槽的运营商ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the serving operator code from ServiceState is preferred. When
            // it is empty or not five digits, getNetworkOperator of the scoped manager is used
            // instead.
            ServiceState serviceState = telephonyManager.getServiceState();
            if (serviceState != null) {
                carrierId = serviceState.getOperatorNumeric();
            }
        }
        if (StringUtil.isEmpty(carrierId) || !carrierId.matches(FIVE_DIGIT_CODE_REGEX)) {
            carrierId = telephonyManager.getNetworkOperator();
        }

        // The name is looked up before the code is validated. An empty code, or one missing from
        // the asset, gives null.
        String carrierName = getCarrierName(carrierId);
        if (!StringUtil.isEmpty(carrierId) && carrierId.matches(FIVE_DIGIT_CODE_REGEX)) {
            // Example: "46011" gives MCC 460 and MNC 11 and marks the info active. A parse failure
            // becomes -1, which leaves MCC, MNC and active unset.
            int mcc = StringUtil.stringToInteger(carrierId.substring(0, 3), -1);
            int mnc = StringUtil.stringToInteger(carrierId.substring(3), -1);
            if (mcc >= 0 && mnc >= 0) {
                info.setMcc(mcc);
                info.setMnc(mnc);
                info.setActive(true);
            }
            if (carrierName != null) {
                info.setOperatorName(carrierName);
                info.setSimCarrierName(carrierName);
            }
        } else {
            // Without a usable operator code, the SIM's own MCC and MNC build one for the name
            // lookup: 460 and 1 format as "460" + "01" = "46001". MCC, MNC and the active flag
            // stay unset on this path.
            int mcc = subInfo.getMcc();
            int mnc = subInfo.getMnc();
            String operator = String.format(Locale.ROOT, "%03d", mcc)
                + String.format(Locale.ROOT, "%02d", mnc);
            carrierName = getCarrierName(operator);
            if (carrierName != null) {
                info.setOperatorName(carrierName);
                info.setSimCarrierName(carrierName);
            }
        }

        // ICCID, IMSI and number are set for every subscription that gets this far, and each may
        // be empty according to the helpers above.
        info.setIccid(subInfo.getIccId());
        info.setImsi(getImsi(telephonyManager, subscriptionId));
        info.setPhoneNum(getPhoneNumber(telephonyManager, subscriptionId));
        return info;
    }

    /**
     * 设置信号强度变更监听，结果见 返回结果的信号强度
     *
     * @param simCard 卡槽id
     * @param list    异步回调
     */
    public void setSignalListener(@NonNull SIMCard simCard, IDataCallback<List<DataSignalStrength>> list) {
        // Installs a signal-strength callback on the slot's listener that routes each change
        // through notifySignalStrength. It then starts listening on a subscription-scoped manager
        // on API 24 and above, or on the shared one below that. It does nothing when the slot has
        // no listener or no subscription. The sub id is captured once, at registration time.
        MyPhoneStateListener psl = MyPhoneStateListener
            .getInstance(context, simCard);
        if (psl == null) {
            return;
        }
        int subId = SubscriptionTool.getSubIdForSlot(context, simCard.slotIndex);
        if (subId < 0) {
            return;
        }
        psl.setSignalStrengthCallback(signalStrength ->
            notifySignalStrength(simCard, subId, list, signalStrength));
        TelephonyManager realTm = telephonyManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            realTm = telephonyManager.createForSubscriptionId(subId);
        }
        psl.startListening(realTm);
    }

    /**
     * 关闭信号强弱监听，需要在适当的地方调用
     */
    public void stopSignalListener() {
        // Walks every SIMCard value and calls resetAndListen with the shared manager on each
        // listener that exists; slots without one are skipped.
        for (SIMCard simCard : SIMCard.values()) {
            MyPhoneStateListener psl = MyPhoneStateListener
                .getInstance(context, simCard);
            if (psl == null) {
                continue;
            }
            psl.resetAndListen(telephonyManager);
        }
    }

    /**
     * 回调方法
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static class CellInfoListener extends TelephonyManager.CellInfoCallback {
        /**
         * Mutable target for delivered lists; setCallback can replace or clear it after the
         * request is made.
         */
        public IDataCallback<List<CellInfo>> callback;

        public CellInfoListener(IDataCallback<List<CellInfo>> callback) {
            this.callback = callback;
        }

        public void setCallback(IDataCallback<List<CellInfo>> callback) {
            this.callback = callback;
        }

        @Override
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        public void onCellInfo(@NonNull List<CellInfo> list) {
            // Reading the field once into a local means a setCallback(null) between the null check
            // and the call cannot cause a NullPointerException.
            IDataCallback<List<CellInfo>> current = callback;
            if (current != null) {
                current.callback(list);
            }
        }
    }
}
