/*
 * Holds server type codes in an int buffer that wraps the caller's array.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.nio.IntBuffer;

public class ServerFilter {

    public IntBuffer serverTypes;

    public int[] getServerTypes() {
        if (serverTypes == null) {
            // With no types set, callers get an empty array rather than null.
            return new int[0];
        }
        return serverTypes.array();
    }

    public void setServerTypes(int[] serverTypes) {
        this.serverTypes = IntBuffer.wrap(serverTypes);
    }
}
