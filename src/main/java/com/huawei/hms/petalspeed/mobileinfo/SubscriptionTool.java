/*
 * Resolves, for the default data SIM or a given slot, the subscription id, slot index, current and
 * preferred network type, line number and subscriber id. Each lookup branches on the API level,
 * using public SubscriptionManager and TelephonyManager calls where they exist and reflection
 * otherwise, with long-typed signatures on API 21. Handled reflection failures are logged and
 * reported through return values: -1 for ids, 0 for network types, an empty string for text and
 * null for a SIMCard. getNetworkTypeBySubId links to NetworkTypeUtils, falling back to a listener
 * wait of up to one second when no synchronous reading is available.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.huawei.hms.petalspeed.mobileinfo.api.MobileInfoManager;
import com.huawei.hms.petalspeed.mobileinfo.bean.MobileNetworkType;
import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.mobileinfo.utils.SystemTool;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Resolves subscription ids, slots and network types across API levels, using reflection for
 * hidden methods before API 29 (before API 30 for the subscription ids of a slot).
 */
public class SubscriptionTool {
    public static final String TAG = "SubscriptionTool";

    /**
     * getPreferredNetworkType also reads this name with the subId appended, for the
     * per-subscription setting.
     */
    public static final String PREFERRED_NETWORK_MODE_KEY = "preferred_network_mode";

    //本类中获取到的 SubscriptionId 无效别名
    public static final int INVALID_SUBSCRIPTION_ID = -1;

    /**
     * get default simCard.
     */
    @Nullable
    public static SIMCard getSimCard(Context context) {
        if (context == null) {
            return null;
        }
        // The SIM is found through the default data subscription, so having no default data
        // subscription means no SIMCard.
        int subId = getDefaultDataSubId(context);
        if (subId < 0) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the public static getSlotIndex gives the slot directly.
            return SIMCard.getInstance(SubscriptionManager.getSlotIndex(subId));
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int slotId = (int) Class.forName("android.telephony.SubscriptionManager")
                        .getDeclaredMethod("getSlotIndex", int.class)
                        .invoke(null, subId);
                return SIMCard.getInstance(slotId);
            } else {
                Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
                // The hidden getSlotId takes a long on API 21 and an int on the other levels below
                // 26, so the signature is chosen by exact level.
                int slotId = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                        ? (int) clazz.getDeclaredMethod("getSlotId", long.class)
                        .invoke(null, (long) subId)
                        : (int) clazz.getDeclaredMethod("getSlotId", int.class)
                        .invoke(null, subId);
                return SIMCard.getInstance(slotId);
            }
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            LogManager.i(TAG, "getDefaultSlotId:  reflect failed !!");
        }
        return null;
    }

    /**
     * @return 默认数据卡的subId，获取失败时返回-1
     */
    public static int getDefaultDataSubId(Context context) {
        if (context == null) {
            return INVALID_SUBSCRIPTION_ID;
        }
        // Only checked for presence; every branch below uses static calls, so a missing service
        // ends the lookup with -1.
        SubscriptionManager sm =
                (SubscriptionManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (sm == null) {
            return INVALID_SUBSCRIPTION_ID;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
            if (subId >= 0) {
                return subId;
            }
        } else {
            try {
                Method subIdMethod = null;
                // From API 24 only getDefaultDataSubscriptionId is looked up; earlier levels try
                // getDefaultDataSubId first and fall back to it when it is absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    subIdMethod = Class.forName("android.telephony.SubscriptionManager").getDeclaredMethod("getDefaultDataSubscriptionId");
                } else {
                    Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
                    try {
                        subIdMethod = clazz.getDeclaredMethod("getDefaultDataSubId");
                    } catch (NoSuchMethodException e) {
                        subIdMethod = clazz.getDeclaredMethod("getDefaultDataSubscriptionId");
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 the id comes back as a long and is narrowed to int after the sign
                    // check.
                    long subId = (long) subIdMethod.invoke(null);
                    if (subId >= 0L) {
                        return (int) subId;
                    }
                } else {
                    int subId = (int) subIdMethod.invoke(null);
                    if (subId >= 0) {
                        return subId;
                    }
                }
            } catch (ClassNotFoundException
                    | NoSuchMethodException
                    | IllegalAccessException
                    | InvocationTargetException e) {
                LogManager.i(TAG, "getDefaultSlotId:  reflect failed !!");
            }
        }
        // Reached when the id is negative or a reflective step failed.
        return INVALID_SUBSCRIPTION_ID;
    }

    /**
     * Returns the subscription id for slotIndex, or -1 when the SIM there is not ready or no id is
     * found, or, when READ_PHONE_STATE is granted on API 22 and later, when the id has no active
     * subscription info.
     */
    public static int getSubIdForSlot(Context context, int slotIndex) {
        if (context == null) {
            return INVALID_SUBSCRIPTION_ID;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 返回值未被使用
            SubscriptionManager.isValidSubscriptionId(0);
            SubscriptionManager.isUsableSubscriptionId(0);
        }
        SubscriptionManager sm =
                (SubscriptionManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (sm == null) {
            return INVALID_SUBSCRIPTION_ID;
        }
        TelephonyManager tm = (TelephonyManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Stays -1 when the pre-O reflective read fails; -1 is below SIM_STATE_UNKNOWN, so the
            // readiness check then lets the lookup continue.
            int simState = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                simState = tm.getSimState(slotIndex);
            } else {
                try {
                    // Invoked with a null receiver, so the hidden method is called as a static
                    // one.
                    simState = (int) sm.getClass().getMethod("getSimStateForSlotIndex", int.class).invoke(null, slotIndex);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    LogManager.i(TAG, "invoke getSimStateForSlotIndex method failed !");
                }
            }
            // Any readable state other than ready, such as absent or locked, rejects the slot.
            if (simState >= TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_READY) {
                return INVALID_SUBSCRIPTION_ID;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int[] subIds = sm.getSubscriptionIds(slotIndex);
            if (subIds == null || subIds.length == 0) {
                return INVALID_SUBSCRIPTION_ID;
            }
            // When several ids are assigned to the slot, only the first is used.
            return subIds[0];
        }

        int subId = INVALID_SUBSCRIPTION_ID;
        try {
            Object result = sm.getClass().getDeclaredMethod("getSubId", int.class).invoke(null, slotIndex);
            if (result == null) {
                return INVALID_SUBSCRIPTION_ID;
            }
            // The hidden getSubId returns long[] on API 21 and int[] later, and the first entry is
            // taken.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                long[] subIds = (long[]) result;
                subId = (int) subIds[0];
            } else {
                int[] subIds = (int[]) result;
                subId = subIds[0];
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogManager.d(TAG, "getSubId get subId failed !!");
        }
        // Without READ_PHONE_STATE, or below API 22, the id is returned unverified; with it, an id
        // that has no active subscription info becomes -1.
        if(SafeContextCompatProxy.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (sm.getActiveSubscriptionInfo(subId) == null) {
                return INVALID_SUBSCRIPTION_ID;
            }
        }
        return subId;
    }

    /**
     * Returns a TelephonyManager network-type code, or 0 when none could be read.
     */
    public static int getNetworkTypeBySubId(Context context, int subId) {
        if (context == null || subId < 0) {
            return 0;
        }
        int prefNetworkType = 0;
        TelephonyManager telephonyManager =
                (TelephonyManager) SafeContextCompatProxy.getSystemService(context, Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return prefNetworkType;
        }
        // Without READ_PHONE_STATE the synchronous reading is skipped, and below API 24
        // getNetworkTypeLegacy always gives 0; in both cases the listener fallback runs and may
        // block up to one second.
        if (SafeContextCompatProxy.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            prefNetworkType = SubscriptionTool.getNetworkTypeLegacy(telephonyManager, subId);
        }
        if (prefNetworkType == 0) { // 如上获取不成功则尝试异步方式获取
            prefNetworkType = NetworkTypeUtils.getNetworkTypeAsync(telephonyManager, subId);
        }
        return prefNetworkType;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int getDataNetworkType(@NonNull TelephonyManager telephonyManager, int subId) {
        if (subId < 0) {
            return 0;
        }
        // Returns 0 from API 29, where getNetworkTypeLegacy calls getNetworkTypeQ instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return 0;
        }
        try {
            // Looks up the hidden per-subscription overload on the manager's runtime class.
            Method getDataNetworkType = telephonyManager.getClass()
                    .getDeclaredMethod("getDataNetworkType", int.class);
            return (int) getDataNetworkType.invoke(telephonyManager, subId);
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            LogManager.i(TAG, "getNetworkTypeN: invoke  TelephonyManager.getDataNetworkType by reflect failed!!");
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @RequiresPermission(value = Manifest.permission.READ_PHONE_STATE)
    public static int getNetworkTypeQ(@NonNull TelephonyManager telephonyManager, int subId) {
        if (subId < 0) {
            return 0;
        }
        // Bound to subId so the argument-free getters below report that subscription.
        telephonyManager = telephonyManager.createForSubscriptionId(subId);
        // Tries the network, data and voice types in turn and returns the first positive code; if
        // the first two are 0, the voice result is returned as it is, even when that is 0.
        int result = telephonyManager.getNetworkType();
        if (result > 0) {
            return result;
        }
        result = telephonyManager.getDataNetworkType();
        if (result > 0) {
            return result;
        }
        result = telephonyManager.getVoiceNetworkType();
        return result;
    }

    @Deprecated
    @RequiresPermission(value = Manifest.permission.READ_PHONE_STATE)
    public static int getNetworkTypeLegacy(@NonNull TelephonyManager telephonyManager, int subId) {
        if (subId < 0) {
            return 0;
        }
        // Branches on API level: 29 and later go to getNetworkTypeQ, 24 to 28 go to
        // getDataNetworkType, and older levels give 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getNetworkTypeQ(telephonyManager, subId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getDataNetworkType(telephonyManager, subId);
        }
        return 0;
    }

    @NonNull
    public static MobileNetworkType getPreferredNetworkType(@NonNull Context context, int subId) {
        // A 5G default network short-circuits the settings lookup, so 5G is returned whatever the
        // stored preference says.
        MobileNetworkType defaultNetworkType = MobileInfoManager.getInstance().getConnectivityManagerCompat().getDefaultNetworkType();
        if (defaultNetworkType == MobileNetworkType.NETWORK_TYPE_5G) {
            return defaultNetworkType;
        }
        // The first key is the name followed by the id, for example preferred_network_mode2 for
        // subId 2.
        try {
            //尝试按subId查询，若查询失败则尝试不带subId的设置，再失败则读取系统属性；
            return NetworkTypeMapper.toMobileNetworkType(
                    Settings.Global.getInt(context.getContentResolver(), PREFERRED_NETWORK_MODE_KEY + subId));
        } catch (Settings.SettingNotFoundException e) {
            LogManager.i(TAG, "getSettingPreferredKeyWithSubId: SettingNotFoundException  happened !!");
            try {
                return NetworkTypeMapper.toMobileNetworkType(
                        Settings.Global.getInt(context.getContentResolver(), PREFERRED_NETWORK_MODE_KEY));
            } catch (Settings.SettingNotFoundException e1) {
                LogManager.i(TAG, "getSettingPreferredKeyWithSubId: SettingNotFoundException  happened !!");
                // -1 is passed as the conversion fallback when the property cannot be turned into
                // an integer.
                return NetworkTypeMapper.toMobileNetworkType(StringUtil.stringToInteger(
                        SystemTool.getSystemProp("ro.telephony.default_network"),
                        -1));
            }
        }
    }

    @RequiresPermission(value = Manifest.permission.READ_PHONE_STATE)
    public static String getPhoneNumber(TelephonyManager telephonyManager, int subId) {
        if (telephonyManager == null || subId < 0) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the per-subscription manager's public getter is used; earlier levels
            // call the hidden getLine1Number(int).
            return telephonyManager.createForSubscriptionId(subId).getLine1Number();
        }
        try {
            Method getLine1NumberMethod = telephonyManager.getClass()
                    .getDeclaredMethod("getLine1Number", int.class);
            return (String) getLine1NumberMethod.invoke(telephonyManager, subId);
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            LogManager.d(TAG, "getImsi:  getImsi by reflect failed");
        }
        return "";
    }

    /**
     * Returns an empty string from API 29 on, and below API 21, without querying anything.
     */
    public static String getImsi(TelephonyManager telephonyManager, int subId) {
        String imsi = "";
        if (telephonyManager == null || subId < 0) {
            return imsi;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return imsi;
            } else {
                Method subIdMethod = null;
                // API 22 to 28 call getSubscriberId(int); API 21 needs the long overload.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    subIdMethod = telephonyManager.getClass().getDeclaredMethod("getSubscriberId", int.class);
                    imsi = (String) subIdMethod.invoke(telephonyManager, subId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    subIdMethod = telephonyManager.getClass().getDeclaredMethod("getSubscriberId", long.class);
                    imsi = (String) subIdMethod.invoke(telephonyManager, (long) subId);
                } else {
                    return imsi;
                }
            }
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            LogManager.d(TAG, "getImsi:  getImsi by reflect failed , message: " + e.getMessage());
        }
        return imsi;
    }

}
