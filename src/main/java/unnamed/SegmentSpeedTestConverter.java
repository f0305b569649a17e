package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;

/**
 * Converts segment speed test data between the plugin page's JSON and the SDK objects; the JSON
 * keys are the objects' property names, enums go by constant name.
 */
public final class SegmentSpeedTestConverter {
    private SegmentSpeedTestConverter() {
    }

    public static StartSegmentSpeedTestParam toStartParam(JSONObject json) {
        // Unknown keys are ignored and missing ones leave the defaults; a null json throws.
        return json.toJavaObject(StartSegmentSpeedTestParam.class);
    }

    public static JSONObject toJson(GetSegmentSpeedResult result) {
        // A bean converts to a JSONObject, hence the cast; a null result gives null.
        return (JSONObject) JSON.toJSON(result);
    }
}
