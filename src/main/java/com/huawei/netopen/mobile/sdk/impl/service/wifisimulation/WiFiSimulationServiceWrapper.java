/*
 * Builds the JSON bodies for the Wi-Fi simulation requests and keeps no instance state, so one
 * wrapper can serve any number of calls. The paging, house-model and device-query packets copy
 * fields from their parameter objects into a fresh JSONObject. The start packet begins as a JSON
 * round trip of the whole parameter bean. Its gridSize is then normalised, and the house is sent
 * either by houseUid alone or by houseArea plus houseModelData. houseModelData is a Base64-encoded
 * CSV text that unpackHouseData builds from the house's structure list, with one row per structure
 * under a fixed header line.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryStringParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationDevicesParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor_ = @Inject)
public class WiFiSimulationServiceWrapper {
    private static final String HOUSE_UID_KEY = "houseUid";

    private static final String HOUSE_TYPE_KEY = "houseType";

    @VisibleForTesting
    protected static final String FILE_TYPE = "fileType";

    private static final String OFFSET_KEY = "offset";

    private static final String LIMIT_KEY = "limit";

    private static final String FILTER_KEY = "filter";

    private static final String SCENARIO_BUSINESS_VALUE = "scenario::business";

    private static final String HOUSE_AREA_KEY = "houseArea";

    @VisibleForTesting
    protected static final String HOUSE_MODEL_DATA_KEY = "houseModelData";

    private static final String GRID_SIZE = "gridSize";

    private static final String FIX_COLOR = "0";

    /**
     * Material code written for every structure that is not a bearing wall, rooms included.
     */
    private static final int DOOR_MATERIAL = 19;

    private static final int BEARING_WALL_MATERIAL = 7;

    private static final int FIX_HEIGHT = 3000;

    private static final Character COMMA = ',';

    private static final String DOCUMENT_HEAD =
            "id,type,x1,y1,x2,y2,x3,y3,x4,y4,height,height-ground,color,containted,material,isView,name";

    private static final String BEARING_WALL = "bearingWall";

    private static final String ROOM = "room";

    private static final String DOOR = "door";

    private static final int POINT_INDEX_TWO = 2;

    private static final int POINT_INDEX_THREE = 3;

    /**
     * Type names written into the CSV type column; a StructureType without an entry here is
     * appended by StringBuilder as the text null.
     */
    private static final Map<StructureType, String> STRUCTURE_TYPE_STRING_MAP = new HashMap<>();

    static {
        STRUCTURE_TYPE_STRING_MAP.put(StructureType.BEARINGWALL, BEARING_WALL);
        STRUCTURE_TYPE_STRING_MAP.put(StructureType.ROOM, ROOM);
        STRUCTURE_TYPE_STRING_MAP.put(StructureType.DOOR, DOOR);
    }

    /**
     * Always returns the same text, ,3000,0,0,0,, which unpackHouseData places between the last
     * coordinate pair and the material code of every row.
     */
    private static String generateInvalidData() {
        StringBuilder invalidData = new StringBuilder();
        invalidData.append(COMMA).append(FIX_HEIGHT).append(COMMA).append(FIX_COLOR).append(COMMA)
                .append(FIX_COLOR).append(COMMA).append(FIX_COLOR).append(COMMA).append(COMMA);
        return invalidData.toString();
    }

    /**
     * Prefixes each coordinate with a comma, so (12, 34) gives ,12,34, and four calls fill the
     * eight coordinate columns after the type.
     */
    private static String generatePointString(int pointX, int pointY) {
        return COMMA + String.valueOf(pointX) + COMMA + String.valueOf(pointY);
    }

    /**
     * Needs a non-null structure list and at least four points per structure, since indexes 0 to 3
     * are read without checks; an empty list yields just the header line.
     */
    private static String unpackHouseData(HouseData houseData) {
        List<StructureData> structureDataList = houseData.getStructureDataList();
        StringBuilder allStructureData = new StringBuilder(DOCUMENT_HEAD);
        allStructureData.append(System.lineSeparator());
        // Row ids start at 1 and follow list order.
        int count = 0;
        for (StructureData structureData : structureDataList) {
            count++;
            // Points are written in the order 0, 3, 1, 2. For a door named Kitchen with points
            // (0,0), (10,0), (10,5), (0,5), the first row is
            // 1,door,0,0,0,5,10,0,10,5,3000,0,0,0,,19,1,Kitchen, and a bearing wall would carry 7
            // instead of 19.
            allStructureData.append(count)
                    .append(COMMA)
                    .append(STRUCTURE_TYPE_STRING_MAP.get(structureData.getType()))
                    .append(generatePointString(structureData.getPoints().get(0).getPointX(),
                            structureData.getPoints().get(0).getPointY()))
                    .append(generatePointString(structureData.getPoints().get(POINT_INDEX_THREE).getPointX(),
                            structureData.getPoints().get(POINT_INDEX_THREE).getPointY()))
                    .append(generatePointString(structureData.getPoints().get(1).getPointX(),
                            structureData.getPoints().get(1).getPointY()))
                    .append(generatePointString(structureData.getPoints().get(POINT_INDEX_TWO).getPointX(),
                            structureData.getPoints().get(POINT_INDEX_TWO).getPointY()))
                    .append(generateInvalidData())
                    .append(StructureType.BEARINGWALL.equals(structureData.getType()) ? BEARING_WALL_MATERIAL
                            : DOOR_MATERIAL)
                    .append(COMMA)
                    .append(1)
                    .append(COMMA)
                    .append(structureData.getRoomName())
                    .append(System.lineSeparator());
        }
        // The whole text, header and line separators included, is encoded as one Base64 string.
        return Base64Util.encode(allStructureData.toString());
    }

    /**
     * createPacketWithQueryStringParam
     *
     * @param limit   limit
     * @param offset  offset
     * @param groupBy query filter
     * @return JSONObject
     */
    public JSONObject createPacketWithQueryStringParam(int limit, int offset, QueryStringParam groupBy) {
        JSONObject data = new JSONObject();
        data.put(LIMIT_KEY, limit);
        data.put(OFFSET_KEY, offset);
        // The filter key is left out entirely when no query filter is given; otherwise its text
        // comes from groupBy.toQueryString.
        if (groupBy != null) {
            data.put(FILTER_KEY, groupBy.toQueryString());
        }
        return data;
    }

    /**
     * createQueryHouseModelPacket
     *
     * @param queryHouseModelParam queryHouseModelParam
     * @return JSONObject
     */
    public JSONObject createQueryHouseModelPacket(QueryHouseModelParam queryHouseModelParam) {
        JSONObject params = new JSONObject();
        params.put(HOUSE_UID_KEY, queryHouseModelParam.getHouseId());
        // houseType and fileType must be set, since getValue is called on each; the house id goes
        // out under the houseUid key.
        params.put(HOUSE_TYPE_KEY, queryHouseModelParam.getHouseType().getValue());
        params.put(FILE_TYPE, queryHouseModelParam.getFileType().getValue());
        return params;
    }

    /**
     * createQueryWiFiSimulationDevicesPacket
     *
     * @param queryWiFiSimulationDevicesParam queryWiFiSimulationDevicesParam
     * @return JSONObject
     */
    public JSONObject createQueryWiFiSimulationDevicesPacket(
            QueryWiFiSimulationDevicesParam queryWiFiSimulationDevicesParam) {
        JSONObject params = new JSONObject();
        params.put(OFFSET_KEY, queryWiFiSimulationDevicesParam.getOffset());
        params.put(LIMIT_KEY, queryWiFiSimulationDevicesParam.getLimit());
        // Only business queries carry a filter, the fixed scenario::business value; other queries
        // send just offset and limit.
        if (queryWiFiSimulationDevicesParam.isBusiness()) {
            params.put(FILTER_KEY, SCENARIO_BUSINESS_VALUE);
        }
        return params;
    }

    /**
     * createStartWiFiSimulationV2Packet
     *
     * @param startWiFiSimulationParamV2 startWiFiSimulationParamV2
     * @return JSONObject
     */
    public JSONObject createStartWiFiSimulationV2Packet(StartWiFiSimulationParamV2 startWiFiSimulationParamV2)
            throws JSONException {
        // Serialising and reparsing the bean gives a new JSONObject holding its serialised fields,
        // which the steps below then override or remove.
        JSONObject params = FastJsonAdapter.parseObject(JSON.toJSONString(startWiFiSimulationParamV2));
        // setScale with ROUND_UNNECESSARY throws ArithmeticException when the grid size needs more
        // than one decimal place, for example 0.25; 0.5 stays 0.5 and 2 becomes 2.0 before the
        // float conversion.
        params.put(GRID_SIZE, new BigDecimal(String.valueOf(startWiFiSimulationParamV2.getGridSize().getValue()))
                .setScale(1, BigDecimal.ROUND_UNNECESSARY).floatValue());
        // With a houseUid, houseArea is removed from the serialised copy and houseModelData is
        // never built, so houseData may be absent. Without one, houseData must be present for
        // unpackHouseData.
        if (StringUtils.isNotEmpty(startWiFiSimulationParamV2.getHouseUid())) {
            params.remove(HOUSE_AREA_KEY);
            params.put(HOUSE_UID_KEY, startWiFiSimulationParamV2.getHouseUid());
        } else {
            params.put(HOUSE_AREA_KEY, startWiFiSimulationParamV2.getHouseArea());
            params.put(HOUSE_MODEL_DATA_KEY, unpackHouseData(startWiFiSimulationParamV2.getHouseData()));
        }
        return params;
    }
}
