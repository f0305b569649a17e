/*
 * Holds one Ethernet port's state as mapped to and from JSON by fastjson, with each field bound to
 * a capitalised key such as "No" or "MaxBitRate". Lombok's @Data supplies the accessors, equals,
 * hashCode and toString. Most values stay as raw strings. Only the status and duplex fields become
 * enums, through the codec classes named on their annotations, and the nested enums carry the
 * exact wire text for each constant.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;
import lombok.Getter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 以太口信息
 *
 */
@Data
public class EthernetInfo {
    @JSONField(name = "No")
    String number;
    @JSONField(name = "Upstream")
    String upStream;
    @JSONField(name = "Enable")
    String enable;
    @JSONField(name = "Status", serializeUsing = StatusCodec.class, deserializeUsing = StatusCodec.class)
    Status status;
    @JSONField(name = "Speed")
    String speed;
    @JSONField(name = "Duplex", serializeUsing = DuplexCodec.class, deserializeUsing = DuplexCodec.class)
    Duplex duplex;
    @JSONField(name = "MaxBitRate")
    String maxBitRate;
    @JSONField(name = "SendPackets")
    String sendPackets;
    @JSONField(name = "RecvPackets")
    String recvPackets;
    @JSONField(name = "PoeEnable")
    String poeEnable;
    @JSONField(name = "MaxPower")
    String maxPower;
    @JSONField(name = "PowerPriority")
    String powerPriority;
    @JSONField(name = "PowerClass")
    String powerClass;

    public enum Status {
        UP("Up"),
        DOWN("Down"),
        ERROR("Error");

        @Getter
        String value;

        Status(String status) {
            this.value = status;
        }

        /**
         * The match on the wire text is case-sensitive, so "up" finds nothing. An unknown or null
         * value returns null instead of throwing.
         */
        public static Object getStatusByValue(String value) {
            for (Status status : values()) {
                if (status.getValue().equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }

    public enum Duplex {
        HALF("Half"),
        FULL("Full"),
        AUTO("Auto");

        @Getter
        String value;

        Duplex(String status) {
            this.value = status;
        }

        /**
         * Same lookup as for status: an exact text match, or null when nothing matches.
         */
        public static Object getDuplexByValue(String value) {
            for (Duplex duplex : values()) {
                if (duplex.getValue().equals(value)) {
                    return duplex;
                }
            }
            return null;
        }
    }
}
