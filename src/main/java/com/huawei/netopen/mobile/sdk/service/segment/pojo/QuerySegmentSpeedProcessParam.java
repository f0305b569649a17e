/*
 * Carries the parameters for querying segment speed-test progress: a task ID and a fastjson array
 * of indexes, held as package-visible fields with plain accessors and no JSON annotations.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import com.alibaba.fastjson.JSONArray;

public class QuerySegmentSpeedProcessParam {

    JSONArray indexList;

    String taskId;

    public JSONArray getIndexList() {
        return indexList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setIndexList(JSONArray indexList) {
        this.indexList = indexList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
