/*
 * Keeps per-device local login tokens in shared preferences under two JSON-object keys:
 * "local_token_map", which saveLocalTokenOne rewrites with one entry so it holds only the last
 * saved device, and "local_token_map_all", a history keyed by device id that saveLocalTokenAll
 * merges into. Readers parse the stored string and fall back to an empty entity when the string or
 * id is blank, the id is absent or parsing throws JSONException. A separate boolean flag records
 * whether login is local, and checkNearWay combines it with the current token.
 */
package com.huawei.netopen.common.util;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LocalInfoEntity;
import com.huawei.netopen.common.entity.LocalTokenEntity;

import java.util.Iterator;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@SuppressWarnings("PMD.TooManyMethods")
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class LocalTokenManager {
    private static final String LOCAL_TOKEN_MAP = "local_token_map";

    public static final String IS_LOCAL_LOGIN = "is_local_login";

    private static final String TAG = LocalTokenManager.class.getSimpleName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * Walks the keys and compares each with equals, so matching is exact and case-sensitive;
     * callers never get null, only an empty entity on any miss.
     */
    private LocalTokenEntity getLocalTokenEntity(String userId) {
        String localTokenMapStr = baseSharedPreferences.getString(LOCAL_TOKEN_MAP);

        if (StringUtils.isBlank(localTokenMapStr) || StringUtils.isBlank(userId)) {
            return new LocalTokenEntity();
        }
        try {
            JSONObject localTokenMapJson = FastJsonAdapter.parseObject(localTokenMapStr);
            Iterator localTokenMapIterator = localTokenMapJson.keySet().iterator();

            while (localTokenMapIterator.hasNext()) {
                String ont = localTokenMapIterator.next().toString();
                if (userId.equals(ont)) {
                    JSONObject json = FastJsonAdapter.parseObject(JsonUtil.optString(localTokenMapJson, ont));
                    return new LocalTokenEntity(json);
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getLocalTokenEntity failed");
        }
        return new LocalTokenEntity();
    }

    /**
     * Returns the first constant whose name ends with username, e.g. "NAL" gives KERNAL and "ONT"
     * gives ONT; a name matching neither falls back to ONT.
     */
    public static LocalTokenType getTokenType(String username) {
        for (LocalTokenType localTokenType : LocalTokenType.values()) {
            if (localTokenType.name().endsWith(username)) {
                return localTokenType;
            }
        }
        return LocalTokenType.ONT;
    }

    private void saveLocalTokenAll(String userId, LocalInfoEntity localInfoEntity) {
        try {
            // Stamping here means every history save, including refreshLocalLoginTime, updates the
            // entry's time.
            localInfoEntity.setTimeStamp(System.currentTimeMillis());
            String localInfoMapStr = baseSharedPreferences.getString("local_token_map_all");
            // A blank stored value starts a fresh map; otherwise other devices' entries are kept
            // and only userId's entry is replaced.
            JSONObject localInfoMapJson = StringUtils.isBlank(localInfoMapStr) ? new JSONObject() : FastJsonAdapter.parseObject(localInfoMapStr);
            localInfoMapJson.put(userId, localInfoEntity.toJSONObject());
            baseSharedPreferences.setString("local_token_map_all", localInfoMapJson.toString());
        } catch (JSONException e) {
            Logger.error(TAG, "saveLocalTokenAll failed");
        }
    }

    private void saveLocalTokenOne(String userId, LocalTokenEntity localTokenEntity) {
        localTokenEntity.setTimeStamp(System.currentTimeMillis());
        // A new object is written over the key, so any earlier device's entry in local_token_map
        // is dropped.
        JSONObject localTokenEntityJson = new JSONObject();
        localTokenEntityJson.put(userId, localTokenEntity.toJSONObject());
        baseSharedPreferences.setString(LOCAL_TOKEN_MAP, localTokenEntityJson.toString());
    }

    /**
     * Both conditions must hold: the token for userName must pass StringUtils.isNotBlank, and the local-login flag
     * must be set.
     */
    public boolean checkNearWay(String userName) {
        return StringUtils.isNotBlank(getLocalToken(userName)) && isLocalLogin();
    }

    /**
     * Removes the current-token map and two other keys; the history under local_token_map_all and
     * the local-login flag stay.
     */
    public void clear() {
        baseSharedPreferences.remove("LOCAL_USER_PWD");
        baseSharedPreferences.remove("local_token");
        baseSharedPreferences.remove(LOCAL_TOKEN_MAP);
    }

    public LocalInfoEntity getHistoryLocalInfoEntity(final String ont) {
        return getLocalInfoEntity(ont);
    }

    /**
     * Same lookup as getLocalTokenEntity but over the history map, returning an empty
     * LocalInfoEntity on a blank map or id, a missing id or a JSON error.
     */
    public LocalInfoEntity getLocalInfoEntity(String ont) {
        String localInfoMapStr = baseSharedPreferences.getString("local_token_map_all");
        if (StringUtils.isBlank(localInfoMapStr) || StringUtils.isBlank(ont)) {
            return new LocalInfoEntity();
        }
        try {
            JSONObject localInfoMapJson = FastJsonAdapter.parseObject(localInfoMapStr);
            Iterator localInfoMapIterator = localInfoMapJson.keySet().iterator();

            while (localInfoMapIterator.hasNext()) {
                String ontStr = localInfoMapIterator.next().toString();
                if (ont.equals(ontStr)) {
                    JSONObject json = FastJsonAdapter.parseObject(JsonUtil.optString(localInfoMapJson, ontStr));
                    return new LocalInfoEntity(json);
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getLocalInfoEntity failed");
        }
        return new LocalInfoEntity();
    }

    public String getLocalToken(String ont) {
        return getLocalTokenEntity(ont).getLocalToken();
    }

    public boolean isLocalLogin() {
        return baseSharedPreferences.isTrue(IS_LOCAL_LOGIN, false);
    }

    public void refreshLocalLoginTime(String ont) {
        // If ont has no history entry, this stores an empty LocalInfoEntity carrying only the new
        // time stamp.
        saveLocalTokenAll(ont, getHistoryLocalInfoEntity(ont));
    }

    public void removeLocalToken(String ont) {
        try {
            String localInfoMapStr = baseSharedPreferences.getString("local_token_map_all");
            JSONObject localInfoMapJson = FastJsonAdapter.parseObject(localInfoMapStr);
            // Only the history entry goes; a token for ont in local_token_map is left in place.
            localInfoMapJson.remove(ont);
            baseSharedPreferences.setString("local_token_map_all", localInfoMapJson.toString());
        } catch (JSONException e) {
            Logger.error(TAG, "removeLocalToken failed");
        }
    }

    public void saveLocalInfo(String ont) {
        // Copies token and type from the history entry into local_token_map, making ont the
        // current device; a missing entry copies the empty entity's values.
        LocalTokenEntity localTokenEntity = getLocalInfoEntity(ont);
        saveLocalTokenOne(ont, new LocalTokenEntity(localTokenEntity.getLocalToken(), localTokenEntity.getLocalTokenType()));
    }

    public void setLocalLoginStatus(boolean loginStatus) {
        baseSharedPreferences.setBoolean(IS_LOCAL_LOGIN, loginStatus);
    }

    /**
     * Writes the token as current and adds it, with userName, to the history; each entry gets its
     * own time stamp.
     */
    public void saveLocalInfo(String ont, LocalTokenEntity localTokenEntity, String userName) {
        saveLocalTokenOne(ont, localTokenEntity);
        saveLocalTokenAll(ont, new LocalInfoEntity(localTokenEntity.getLocalToken(), localTokenEntity.getLocalTokenType(), userName));
    }

    public enum LocalTokenType {
        /**
         * (The Optical Network Terminal Device) 光猫
         */
        ONT,
        /**
         * 内核
         */
        KERNAL
    }
}
