/*
 * Data holder for the cloud's model-query reply, which HttpClientManager.httpSyn fills in. The
 * reply carries a refresh interval and a list of entries, and each entry describes one
 * downloadable model file by id, version, type, download URL and signature. Fields are public and
 * mutable with matching getters and setters. The evaluation service keys entries by type, names
 * saved files from version and type, and checks each file against its entry's version and sign.
 */
package com.huawei.hms.petalspeed.speedtest.evaluation.model.http;

import java.util.List;

/**
 * SpeedMapResponse获取云侧测速地图返回内容
 *
 */
public class SpeedMapResponse {

    /**
     * Stored as the refresh cycle; the service skips re-querying while the current
     * TimeUtil.getCurrentTimeSeconds value minus the stored refresh time stays below it, so it is
     * in the same unit.
     */
    public int refreshTime;

    /**
     * The service needs one entry of type 0 and one of type 1; if either is absent the local files
     * are judged not to match.
     */
    public List<SpeedMapItem> data;

    public List<SpeedMapItem> getData() {
        return data;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setData(List<SpeedMapItem> data) {
        this.data = data;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    @Override
    public String toString() {
        return "SpeedMapResponse{"
                + "refreshTime=" + refreshTime
                + ", data=" + data
                + '}';
    }

    public static class SpeedMapItem {
        public String id;

        public String version;

        /**
         * 0 selects model0 and 1 selects model1; the saved file name ends in -<type>.json, for
         * example -0.json.
         */
        public int type;

        public String url;

        /**
         * Passed with the matching saved file to FileSignatureChecker.verify; a failed check
         * counts that file as invalid.
         */
        public String sign;

        public String getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "SpeedMapItem{"
                    + "id='" + id + '\''
                    + ", version='" + version + '\''
                    + ", type=" + type
                    + ", url='" + url + '\''
                    + ", sign='" + sign
                    + '}';
        }
    }
}
