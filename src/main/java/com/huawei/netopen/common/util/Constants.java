/*
 * Holds shared constant values in nested static classes: named numbers, on/off flags stored as the
 * strings "1" and "0", bind-type and status codes, HTTP status values, and a pool size, retry
 * count and token keep time. No member holds mutable state. Every field is a compile-time
 * constant, so callers read the values directly and no instance is needed.
 */
package com.huawei.netopen.common.util;

/**
 * To add data of this class we need to consider the following points. <br>1>No instance of the class
 * required.<br> 2>Prepare the constructor as a private constructor here.<br> 3>For static
 * variable,assign values here only.<br>
 */
public final class Constants {

    /**
     * The file name is fixed, so every caller that uses it refers to the same file name.
     */
    public static final String IMAGE_FILE_NAME = "feedback_image_temp.zip";

    /**
     * If this is passed as the connect timeout to CommonUtil.openConnection, getValidTimeOut
     * replaces it with 5000, because 30000 is above the 1000–5000 range it allows.
     */
    public static final int TIMEOUT = 30000;

    private Constants() {
    }

    /**
     * 数字常量
     */
    public static final class NumConstants {

        /**
         * Each NUM_ name spells its own value, so changing a value without renaming it would make
         * every call site misleading. The list is not sorted, so search for a value before adding
         * a duplicate.
         */
        public static final int NUM_10 = 10;

        public static final int NUM_100 = 100;

        public static final int NUM_149 = 149;

        public static final int NUM_161 = 161;

        /**
         * 255 is 2^8 − 1, the largest value an unsigned 8-bit byte can hold.
         */
        public static final int MAX_INT_8_BYTE = 255;

        public static final int NUM_32 = 32;

        public static final int NUM_60 = 60;

        public static final int NUM_120 = 120;

        public static final int NUM_116 = 116;

        public static final int NUM_25 = 25;

        public static final int NUM_1 = 1;

        public static final int NUM_2 = 2;

        public static final int NUM_3 = 3;

        public static final int NUM_4 = 4;

        public static final int NUM_5 = 5;

        public static final int NUM_6 = 6;

        public static final int NUM_7 = 7;

        public static final int NUM_8 = 8;

        public static final int NUM_9 = 9;

        /**
         * This fits in an int, but int arithmetic overflows once it is multiplied by 22 or more:
         * 100000000 × 22 = 2,200,000,000, which is above Integer.MAX_VALUE (2,147,483,647).
         */
        public static final int NUM_100000000 = 100000000;

        public static final int NUM_999 = 999;

        public static final int NUM_601 = 601;

        public static final int NUM_11 = 11;

        public static final int NUM_12 = 12;

        public static final int NUM_13 = 13;

        public static final int NUM_14 = 14;

        public static final int NUM_15 = 15;

        public static final int NUM_16 = 16;

        public static final int NUM_17 = 17;

        public static final int NUM_18 = 18;

        public static final int NUM_19 = 19;

        public static final int NUM_20 = 20;

        public static final int NUM_21 = 21;

        public static final int NUM_22 = 22;

        public static final int NUM_23 = 23;

        public static final int NUM_24 = 24;

        public static final int NUM_26 = 26;

        public static final int NUM_27 = 27;

        public static final int NUM_28 = 28;

        public static final int NUM_29 = 29;

        public static final int NUM_30 = 30;

        public static final int NUM_40 = 40;

        public static final int NUM_34 = 34;

        public static final int NUM_36 = 36;

        public static final int NUM_38 = 38;

        public static final int NUM_42 = 42;

        public static final int NUM_44 = 44;

        public static final int NUM_46 = 46;

        public static final int NUM_48 = 48;

        public static final int NUM_50 = 50;

        public static final int NUM_52 = 52;

        public static final int NUM_54 = 54;

        public static final int NUM_55 = 55;

        public static final int NUM_56 = 56;

        public static final int NUM_64 = 64;

        public static final int NUM_96 = 96;

        public static final int NUM_104 = 104;

        public static final int NUM_108 = 108;

        public static final int NUM_112 = 112;

        public static final int NUM_124 = 124;

        public static final int NUM_128 = 128;

        public static final int NUM_140 = 140;

        public static final int NUM_136 = 136;

        public static final int NUM_153 = 153;

        public static final int NUM_157 = 157;

        public static final int NUM_165 = 165;

        public static final int NUM_185 = 185;

        public static final int NUM_183 = 183;

        public static final int NUM_184 = 184;

        public static final int NUM_132 = 132;

        public static final int NUM_1000 = 1000;

        public static final int NUM_2000 = 2000;

        public static final int NUM_2048 = 2048;

        /**
         * 1024 and the 2048 above are 2^10 and 2^11.
         */
        public static final int NUM_1024 = 1024;

        public static final int NUM_196 = 196;

        public static final int NUM_192 = 192;

        public static final int NUM_188 = 188;

        public static final int NUM_189 = 189;

        public static final int NUM_187 = 187;

        private NumConstants() {
        }
    }

    public static final class PppoeStatus {
        /**
         * Status codes are strings, so compare them with equals rather than ==.
         */
        public static final String SUCCESS = "0";

        public static final String FAILED = "1";
    }

    public static final class InternetAccessRight {
        public static final String RIGHT_ON = "ON";

        public static final String RIGHT_OFF = "OFF";
    }

    public static final class SPEEDUP {

        /**
         * SPEEDUP, WIFI and Channel all use "1" for on and "0" for off. Because the values are
         * equal, comparing against another group's constant still matches.
         */
        public static final String ENABLE = "1";

        public static final String DISABLED = "0";

    }

    public static final class WIFI {
        public static final String ENABLE = "1";

        public static final String DISABLED = "0";
    }

    public static final class Channel {

        public static final String ENABLE = "1";

        public static final String DISABLED = "0";
    }

    public static final class BINDTYPE {

        /**
         * The bind types are the strings "1", "2" and "3", not ints.
         */
        public static final String PHONE = "1";

        public static final String EMAIL = "2";

        public static final String ACCOUNT = "3";
    }

    public static final class BlackCause {
        public static final String MANUAL = "0";

        public static final String PARENTCONTROL = "1";
    }

    public static final class Common {
        /**
         * The mask is always six asterisks, whatever the length of the text it stands for.
         */
        public static final String SENSITIVE_INFO_REPLACEMENT = "******";

        public static final String TERMINATE_CALLBACK = "terminateCallback";

        public static final int EXCUTE_THREAD_POOL_SIZE = 10;

        /**
         * 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which is five days. The first four factors
         * multiply as int to 432000, and the 1000L factor makes the result a long.
         */
        public static final long KEEP_LOCAL_TOKEN_TIMEMILLS = 5 * 24 * 60 * 60 * 1000L;
    }

    public static final class HttpStatus {

        /**
         * These codes are strings, while CommonUtil.isHTTPSuccessCode takes an int. STATUS_OK must
         * be parsed to 200 before it can be checked against the 200–299 range.
         */
        public static final String STATUS_OK = "200";

        public static final String NOT_FOUND = "404";

        private HttpStatus() {
        }
    }

    public static final class MultiPack {

        public static final String SUPPORT_MULTI_PACK = "1";
    }

    public static final class HwOkhttp {

        public static final int TOTAL_TRY_TIMES = 3;

        /**
         * Unlike HttpStatus, this is an int. isHTTPSuccessCode(500) returns false because 500 is
         * above 299.
         */
        public static final int SERVER_ERROR = 500;
    }
}
