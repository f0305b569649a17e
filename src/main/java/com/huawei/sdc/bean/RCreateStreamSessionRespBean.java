/*
 * Holds the reply to creating a stream session: an int session ID and a nested TransProtocol with
 * the stream's IP, separate video, audio and meta ports, stream type, video and audio encode types
 * and audio sample rate. Every field has a plain getter and setter and none is checked.
 */
package com.huawei.sdc.bean;

public class RCreateStreamSessionRespBean {
    /**
     * Defaults to 0 when the reply carries no session ID.
     */
    private int sessionId;
    /**
     * Null until set, so callers must check it before reading ports or IP.
     */
    private TransProtocol transProtocol;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public TransProtocol getTransProtocol() {
        return transProtocol;
    }

    public void setTransProtocol(TransProtocol transProtocol) {
        this.transProtocol = transProtocol;
    }

    /**
     * Non-static inner class, so an instance can only be made through an enclosing
     * RCreateStreamSessionRespBean.
     */
    public class TransProtocol {
        /**
         * The three ports are independent ints with no range check; an absent port reads as 0.
         */
        private int videoPort;
        private int audioPort;
        private int metaPort;
        private String ip;
        /**
         * streamType and both encode types are numeric codes; nothing here maps them to names.
         */
        private int streamType;
        private int videoEncodeType;
        private int audioEncodeType;
        private int audioSamRate;

        public int getVideoPort() {
            return videoPort;
        }

        public void setVideoPort(int videoPort) {
            this.videoPort = videoPort;
        }

        public int getAudioPort() {
            return audioPort;
        }

        public void setAudioPort(int audioPort) {
            this.audioPort = audioPort;
        }

        public int getMetaPort() {
            return metaPort;
        }

        public void setMetaPort(int metaPort) {
            this.metaPort = metaPort;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public int getVideoEncodeType() {
            return videoEncodeType;
        }

        public void setVideoEncodeType(int videoEncodeType) {
            this.videoEncodeType = videoEncodeType;
        }

        public int getAudioEncodeType() {
            return audioEncodeType;
        }

        public void setAudioEncodeType(int audioEncodeType) {
            this.audioEncodeType = audioEncodeType;
        }

        public int getAudioSamRate() {
            return audioSamRate;
        }

        public void setAudioSamRate(int audioSamRate) {
            this.audioSamRate = audioSamRate;
        }
    }


}
