package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;
import lombok.Getter;

import unnamed.v8;

/**
 * 以太口信息
 *
 */
@Data
public class EthernetInfo {
    @v8(name = "No")
    String number;
    @v8(name = "Upstream")
    String upStream;
    @v8(name = "Enable")
    String enable;
    @v8(name = "Status", serializeUsing = StatusCodec.class, deserializeUsing = StatusCodec.class)
    Status status;
    @v8(name = "Speed")
    String speed;
    @v8(name = "Duplex", serializeUsing = DuplexCodec.class, deserializeUsing = DuplexCodec.class)
    Duplex duplex;
    @v8(name = "MaxBitRate")
    String maxBitRate;
    @v8(name = "SendPackets")
    String sendPackets;
    @v8(name = "RecvPackets")
    String recvPackets;
    @v8(name = "PoeEnable")
    String poeEnable;
    @v8(name = "MaxPower")
    String maxPower;
    @v8(name = "PowerPriority")
    String powerPriority;
    @v8(name = "PowerClass")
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
         * Matching is exact and case-sensitive, unlike the other pojo enums; "up" gives null. A
         * null argument also gives null, because the constant's value is the receiver of equals.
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
         * Matching is exact and case-sensitive; "full" or null gives null. The return type is
         * Object, so callers must cast.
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
