package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DevicePosition;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseObjectDirection;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureType;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Generated;

import javax.inject.Inject;

public class WiFiSimulationHelper {
    private static final String TAG = WiFiSimulationHelper.class.getName();

    private int minX;

    private int maxX;

    private int minY;

    private int maxY;

    private static final int IS_AP_RESULT_POSITION = 6;

    private static final int CANVAS_WIDE_OFFSET = 1000;

    private static final int HOUSE_OBJECT_DIRECTION_INDEX = 12;

    private static final int POINT_ONE_INDEX_X = 2;

    private static final int POINT_ONE_INDEX_Y = 3;

    private static final int POINT_TWO_INDEX_X = 6;

    private static final int POINT_TWO_INDEX_Y = 7;

    private static final int POINT_THREE_INDEX_X = 8;

    private static final int POINT_THREE_INDEX_Y = 9;

    private static final int POINT_FOUR_INDEX_X = 4;

    private static final int POINT_FOUR_INDEX_Y = 5;

    private static final int INITIAL_POINTS_ARRAY_SIZE = 4;

    private static final int MIN_HOUSE_DATA_LENGTH = 13;

    private static final int ROOM_NAME_INDEX = 17;

    private final Map<String, StructureType> typeHashMap = new HashMap<>();

    private static final int DEVICE_X_COORDINATE_INDEX = 2;

    private static final int DEVICE_Y_COORDINATE_INDEX = 3;

    private static final int DEVICE_SCORE_INDEX = 4;

    private static final int DEVICE_CATEGORY_INDEX = 5;

    private static final int MIN_DEVICE_DATA_LENGTH = 5;

    private static final int MIN_SIMULATION_RESULT_LENGTH = 6;

    private static final int Z_COORDINATE_INDEX = 2;

    private static final int EXTERIOR_INDEX = 5;

    private static final int G2P4_VALUE_INDEX = 3;

    private static final int G5_VALUE_INDEX = 4;

    private static final String X_COORDINATE = "x_coordinate";

    private static final String OLD_EXTERIOR = "yes";

    private static final String NEW_EXTERIOR = "true";

    @Inject
    @Generated
    public WiFiSimulationHelper() {
        typeHashMap.put("nonBearingWall".toLowerCase(Locale.ROOT), StructureType.NONBEARINGWALL);
        typeHashMap.put("bearingWall".toLowerCase(Locale.ROOT), StructureType.BEARINGWALL);
        typeHashMap.put("window".toLowerCase(Locale.ROOT), StructureType.WINDOW);
        typeHashMap.put("door".toLowerCase(Locale.ROOT), StructureType.DOOR);
        typeHashMap.put("sofa".toLowerCase(Locale.ROOT), StructureType.SOFA);
        typeHashMap.put("kitchen".toLowerCase(Locale.ROOT), StructureType.KITCHEN);
        typeHashMap.put("desk".toLowerCase(Locale.ROOT), StructureType.DESK);
        typeHashMap.put("teapoy".toLowerCase(Locale.ROOT), StructureType.TEAPOY);
        typeHashMap.put("toilets".toLowerCase(Locale.ROOT), StructureType.TOILETS);
        typeHashMap.put("bed".toLowerCase(Locale.ROOT), StructureType.BED);
        typeHashMap.put("tv".toLowerCase(Locale.ROOT), StructureType.TV);
        typeHashMap.put("TV_wall_center".toLowerCase(Locale.ROOT), StructureType.ONT);
        typeHashMap.put("room".toLowerCase(Locale.ROOT), StructureType.ROOM);
    }

    private List<Point> parsePoint(String[] each) {
        //集合坐标点
        int x1 = (int) StringSDKUtils.string2Float(each[POINT_ONE_INDEX_X]);
        int y1 = (int) StringSDKUtils.string2Float(each[POINT_ONE_INDEX_Y]);
        minX = Math.min(minX, x1);
        maxX = Math.max(maxX, x1);
        minY = Math.min(minY, y1);
        maxY = Math.max(maxY, y1);
        Point point1 = new Point(x1, y1);
        List<Point> points = new ArrayList<>(INITIAL_POINTS_ARRAY_SIZE);
        points.add(point1);
        int x2 = (int) StringSDKUtils.string2Float(each[POINT_TWO_INDEX_X]);
        int y2 = (int) StringSDKUtils.string2Float(each[POINT_TWO_INDEX_Y]);
        minX = Math.min(minX, x2);
        maxX = Math.max(maxX, x2);
        minY = Math.min(minY, y2);
        maxY = Math.max(maxY, y2);
        Point point2 = new Point(x2, y2);
        points.add(point2);
        int x3 = (int) StringSDKUtils.string2Float(each[POINT_THREE_INDEX_X]);
        int y3 = (int) StringSDKUtils.string2Float(each[POINT_THREE_INDEX_Y]);
        minX = Math.min(minX, x3);
        maxX = Math.max(maxX, x3);
        minY = Math.min(minY, y3);
        maxY = Math.max(maxY, y3);
        Point point3 = new Point(x3, y3);
        points.add(point3);
        int x4 = (int) StringSDKUtils.string2Float(each[POINT_FOUR_INDEX_X]);
        int y4 = (int) StringSDKUtils.string2Float(each[POINT_FOUR_INDEX_Y]);
        minX = Math.min(minX, x4);
        maxX = Math.max(maxX, x4);
        minY = Math.min(minY, y4);
        maxY = Math.max(maxY, y4);
        Point point4 = new Point(x4, y4);
        points.add(point4);
        return points;
    }

    @VisibleForTesting
    protected StructureData parseData(String[] each) {
        StructureData structureData = new StructureData();
        structureData.setId(each[0]);
        String structureType = each[1];
        StructureType type = typeHashMap.get(structureType.toLowerCase(Locale.ROOT));
        structureData.setType(type);
        structureData.setDirection(HouseObjectDirection.createHouseObjectDirection(each[HOUSE_OBJECT_DIRECTION_INDEX]));
        List<Point> points = parsePoint(each);
        structureData.setPoints(points);
        if (each.length > ROOM_NAME_INDEX) {
            structureData.setRoomName(each[ROOM_NAME_INDEX]);
        }
        return structureData;
    }

    public SimulationResult parseDeviceResult(String text) {
        ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
        SimulationResult simulationResult = new SimulationResult();
        List<DevicePosition> devicePositionList = new ArrayList<>();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String[] split = line.replaceAll("\"", "").split(",");
                if (!"device".equals(split[0]) && split.length >= MIN_DEVICE_DATA_LENGTH) {
                    DevicePosition devicePosition = new DevicePosition();
                    devicePosition.setDeviceType(split[0]);
                    devicePosition.setXCoordinate(StringSDKUtils.string2Float(split[DEVICE_X_COORDINATE_INDEX]));
                    devicePosition.setYCoordinate(StringSDKUtils.string2Float(split[DEVICE_Y_COORDINATE_INDEX]));
                    devicePosition.setScore(StringSDKUtils.str2int(split[DEVICE_SCORE_INDEX], 0));
                    if (split.length == MIN_DEVICE_DATA_LENGTH + 1) {
                        devicePosition.setOnt("ONT".equals(split[DEVICE_CATEGORY_INDEX]));
                    }
                    devicePositionList.add(devicePosition);
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "failed to parseDeviceResult: IOException");
        }
        simulationResult.setDevicePositions(devicePositionList);
        return simulationResult;
    }

    public HouseData parseHouseData(String type) {
        if (type == null) {
            return new HouseData();
        }

        minX = 0;
        minY = 0;
        maxX = 0;
        maxY = 0;

        HouseData houseData = new HouseData();
        List<StructureData> structureDataList = new LinkedList<>();
        houseData.setStructureDataList(structureDataList);

        try (ByteArrayInputStream in = new ByteArrayInputStream(type.getBytes(StandardCharsets.UTF_8))) {
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String each;
                while ((each = bufferedReader.readLine()) != null) {
                    String[] split = each.split(",");
                    if (split.length <= MIN_HOUSE_DATA_LENGTH || "id".equals(split[0])) {
                        continue;
                    }
                    String structureType = split[1];
                    if (typeHashMap.containsKey(structureType.toLowerCase(Locale.ROOT))
                            && (typeHashMap.get(structureType.toLowerCase(Locale.ROOT)) != StructureType.ONT)) {
                        structureDataList.add(parseData(split));
                    }
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "parseHouseData error: IOException");
        }
        houseData.setMinPoint(new Point(minX - CANVAS_WIDE_OFFSET, minY - CANVAS_WIDE_OFFSET));
        houseData.setMaxPoint(new Point(maxX + CANVAS_WIDE_OFFSET, maxY + CANVAS_WIDE_OFFSET));
        return houseData;
    }

    public SimulationResult parseSimulationResult(String type) {
        try (ByteArrayInputStream in = new ByteArrayInputStream(type.getBytes(StandardCharsets.UTF_8));
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String each;
            float g2p4MinValue = 0;
            float g2p4MaxValue = 0;
            float g5MinValue = 0;
            float g5MaxValue = 0;
            List<SimulationData> simulationData = new ArrayList<>();
            while ((each = bufferedReader.readLine()) != null) {
                String[] split = each.split(",");
                if (split.length < MIN_SIMULATION_RESULT_LENGTH || X_COORDINATE.equals(split[0])) {
                    continue;
                }
                SimulationData data = new SimulationData();
                data.setXCoordinate(StringSDKUtils.string2Float(split[0]));
                data.setYCoordinate(StringSDKUtils.string2Float(split[1]));
                data.setZCoordinate(StringSDKUtils.string2Float(split[Z_COORDINATE_INDEX]));
                data.setExterior(OLD_EXTERIOR.equals(split[EXTERIOR_INDEX]) || NEW_EXTERIOR.equals(split[EXTERIOR_INDEX]));
                float g2p4Value = StringSDKUtils.string2Float(split[G2P4_VALUE_INDEX]);
                float g5Value = StringSDKUtils.string2Float(split[G5_VALUE_INDEX]);
                if (simulationData.isEmpty()) {
                    g2p4MinValue = g2p4Value;
                    g2p4MaxValue = g2p4Value;
                    g5MinValue = g5Value;
                    g5MaxValue = g5Value;
                }
                g2p4MinValue = Math.min(g2p4MinValue, g2p4Value);
                g2p4MaxValue = Math.max(g2p4MaxValue, g2p4Value);
                g5MinValue = Math.min(g5MinValue, g5Value);
                g5MaxValue = Math.max(g5MaxValue, g5Value);
                data.setG2P4Value(g2p4Value);
                data.setG5Value(g5Value);
                simulationData.add(data);
            }
            SimulationResult result = new SimulationResult();
            result.setDataList(simulationData);
            result.setG2P4MinValue(g2p4MinValue);
            result.setG2P4MaxValue(g2p4MaxValue);
            result.setG5MinValue(g5MinValue);
            result.setG5MaxValue(g5MaxValue);
            return result;
        } catch (IOException e) {
            Logger.error(TAG, "failed to parse SimulationResult: IOException");
        }
        return new SimulationResult();
    }
}
