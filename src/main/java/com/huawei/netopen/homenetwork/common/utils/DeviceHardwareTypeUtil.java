/*
 * Maps a device's hardware type name to a numeric index, then to a blue or gray drawable.
 * getTypeIndex matches the name against the display strings of HardwareType, ignoring case, and
 * returns that entry's index, or 0 when nothing matches. getDeviceIcon feeds that index into
 * getBlueIcon or getGrayIcon. The TYPE_ and ICON_ constants share the values 1 to 9, which is what
 * lets an enum index select a switch case. Indices 0 and 10 to 16 have no case and fall to the
 * unknown-device drawables.
 */
package com.huawei.netopen.homenetwork.common.utils;

import com.huawei.wefttr.assistant.R;

import org.apache.commons.lang3.StringUtils;

public class DeviceHardwareTypeUtil {



    /**
     * These indices cover the first nine enum entries. They must stay equal to the matching ICON_
     * values below, because getDeviceIcon passes an enum index straight into the icon switches.
     */
    private static final int TYPE_DESKTOP = 1;

    private static final int TYPE_MOBILE_PHONE = 2;

    private static final int TYPE_TABLET = 3;

    private static final int TYPE_SET_TOP_BOX = 4;

    private static final int TYPE_TV = 5;

    private static final int TYPE_AP = 6;

    private static final int TYPE_CAMERA = 7;

    private static final int TYPE_EREADER = 8;

    private static final int TYPE_MEDIA_PLAYER = 9;



    /**
     * Switch labels for the icon lookups. For example, ICON_TV is 5, the same as TYPE_TV, so the
     * name "TV" resolves to the TV drawable.
     */
    private static final int ICON_DESKTOP = 1;

    private static final int ICON_MOBILE_PHONE = 2;

    private static final int ICON_TABLET = 3;

    private static final int ICON_SET_TOP_BOX = 4;

    private static final int ICON_TV = 5;

    private static final int ICON_AP = 6;

    private static final int ICON_CAMERA = 7;

    private static final int ICON_EREADER = 8;

    private static final int ICON_MEDIA_PLAYER = 9;



    /**
     * Pairs each display name with its index. getTypeIndex compares input against the name, so
     * changing a name changes which input strings are recognised.
     */
    public enum HardwareType {
        DESKTOP("Desktop", TYPE_DESKTOP),
        MOBILE_PHONE("Mobile Phone", TYPE_MOBILE_PHONE),
        TABLET("Tablet", TYPE_TABLET),
        SET_TOP_BOX("Set Top Box", TYPE_SET_TOP_BOX),
        TV("TV", TYPE_TV),
        AP("AP", TYPE_AP),
        CAMERA("Camera", TYPE_CAMERA),
        EREADER("eReader", TYPE_EREADER),
        MEDIA_PLAYER("Media Player", TYPE_MEDIA_PLAYER),

        /**
         * Entries from 10 upward have a recognised name but no icon case, so they get the unknown
         * icon.
         */
        PLUG_IN_MODEM("Plug-in Modem", 10),
        WRIST_WATCH("Wristwatch", 11),
        GAMES_CONSOLE("Games Console", 12),
        GLASSES("Glasses", 13),
        WIRELESS_HOTSPOT("Wireless Hotspot", 14),
        EMBEDDED_NETWORK_MODULE("Embedded Network Module", 15),
        OTHER("Other", 16);

        private final String type;

        private final int index;



        HardwareType(final String type, final int index) {
            this.type = type;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getType() {
            return type;
        }
    }



    /**
     * Scans the enum in declaration order and stops at the first name equal to the input, ignoring
     * case. For example, "mobile phone" gives 2 and "Laptop" gives 0; null or empty input also
     * gives 0. It is an instance method, so callers need an instance.
     */
    public int getTypeIndex(String customType) {
        int index = 0;
        if (!StringUtils.isEmpty(customType)) {
            for (HardwareType type : HardwareType.values()) {
                if (customType.equalsIgnoreCase(type.getType())) {
                    index = type.getIndex();
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Empty or null input skips the lookup and picks the unknown drawable directly. A non-empty
     * unmatched name reaches the same drawable through the default case with index 0. For example,
     * "Wristwatch" gives index 11, which also falls to the default case.
     */
    public int getDeviceIcon(String customType, boolean blue) {
        int id;
        if (!StringUtils.isEmpty(customType)) {
            int index = getTypeIndex(customType);
            if (blue) {
                id = getBlueIcon(index);
            } else {
                id = getGrayIcon(index);
            }
        } else {
            if (blue) {
                id = (R.drawable.device_unknown);
            } else {
                id = (R.drawable.device_unknown_gray);
            }

        }
        return id;
    }

    /**
     * Gray variants; any index outside 1 to 9 yields the gray unknown drawable.
     */
    private static int getGrayIcon(int typeIndex) {
        int id;
        switch (typeIndex) {
            case ICON_DESKTOP:
                id = R.drawable.img_computer;
                break;
            case ICON_MOBILE_PHONE:
                id = R.drawable.phone_gray;
                break;
            case ICON_TABLET:
                id = R.drawable.device_tablet_gray;
                break;
            case ICON_SET_TOP_BOX:
                id = R.drawable.device_settopbox_gray;
                break;
            case ICON_TV:
                id = R.drawable.device_tv_gray;
                break;
            case ICON_AP:
                id = R.drawable.device_ap_gray;
                break;
            case ICON_CAMERA:
                id = R.drawable.device_camera_gray;
                break;
            case ICON_EREADER:
                id = R.drawable.device_ereader_gray;
                break;
            case ICON_MEDIA_PLAYER:
                id = R.drawable.device_media_player_gray;
                break;
            default:
                id = (R.drawable.device_unknown_gray);
                break;
        }
        return id;
    }

    /**
     * Blue variants, public so a caller already holding an index can skip getTypeIndex; any index
     * outside 1 to 9 yields the blue unknown drawable.
     */
    public static int getBlueIcon(int typeIndex) {
        int id;
        switch (typeIndex) {
            case ICON_DESKTOP:
                id = R.drawable.blue_pc;
                break;
            case ICON_MOBILE_PHONE:
                id = R.drawable.blue_phone;
                break;
            case ICON_TABLET:
                id = R.drawable.device_tablet;
                break;
            case ICON_SET_TOP_BOX:
                id = R.drawable.device_settopbox;
                break;
            case ICON_TV:
                id = R.drawable.device_tv;
                break;
            case ICON_AP:
                id = R.drawable.device_ap;
                break;
            case ICON_CAMERA:
                id = R.drawable.device_camera;
                break;
            case ICON_EREADER:
                id = R.drawable.device_ereader;
                break;
            case ICON_MEDIA_PLAYER:
                id = R.drawable.device_media_player;
                break;
            default:
                id = (R.drawable.device_unknown);
                break;
        }
        return id;
    }
}
