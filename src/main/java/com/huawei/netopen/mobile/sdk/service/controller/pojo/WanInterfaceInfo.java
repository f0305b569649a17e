/*
 * Holds a WAN connection type as an enum whose constants carry the exact text expected on the
 * wire, such as IP_Routed; Lombok generates the accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WanInterfaceInfo {

    @Getter
    public enum ConnectionType {
        /**
         * IP routed
         */
        IP_ROUTED("IP_Routed"),
        /**
         * IP bridge
         */
        IP_BRIDGED("IP_Bridged"),
        /**
         * PPPoE bridge
         */
        PPPOE_BRIDGED("PPPoE_Bridged"),
        /**
         * PPPoE routed mode
         */
        PPPOE_ROUTED("PPPoE_Routed");

        /**
         * Use getValue for the wire text: name() gives IP_ROUTED, while value gives IP_Routed.
         */
        String value;

        private ConnectionType(final String value) {
            this.value = value;
        }
    }

    /**
     * wan接入类型，可请求的范围为：[IP_Routed,IP_Bridged,PPPoE_Bridged,PPPoE_Routed]
     */
    private ConnectionType connectionType;
}
