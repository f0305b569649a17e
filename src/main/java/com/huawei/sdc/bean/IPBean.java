/*
 * Immutable IPv4 address packed into one int with the first dotted part in the top byte, offering
 * parsing, octet access, increment and dotted output. equals and hashCode both use only the packed
 * value, so equal addresses work as map keys.
 */
package com.huawei.sdc.bean;

public class IPBean {
    private final int value;

    public IPBean(String address) {
        // Exactly four parts are required: "192.168.1." splits into three because trailing empties
        // are dropped, and throws IllegalArgumentException; a non-numeric part makes parseInt
        // throw NumberFormatException.
        String[] octets = address.split("\\.");
        if (octets.length != 4)
            throw new IllegalArgumentException();

        value = 0
                | (Integer.parseInt(octets[0], 10) << 24 & 0xFF000000)
                | (Integer.parseInt(octets[1], 10) << 16 & 0x00FF0000)
                | (Integer.parseInt(octets[2], 10) << 8 & 0x0000FF00)
                | (Integer.parseInt(octets[3], 10) << 0 & 0x000000FF);
    }

    public IPBean(int ip) {
        this.value = ip;
    }

    public boolean equals(Object other) {
        return (other instanceof IPBean) && (value == ((IPBean) other).value);
    }

    /**
     * Index 0 is the lowest byte, that is the last dotted part: for 0xC0A8010A, getOctet(0) is 10
     * and getOctet(3) is 192; the 0xFF mask drops sign bits copied in by the arithmetic shift.
     */
    public int getOctet(int index) {
        if (index < 0 || index >= 4)
            throw new IndexOutOfBoundsException();
        return (value >> (index * 8)) & 0xFF;
    }

    public int getValue() {
        return value;
    }

    public int hashCode() {
        return value;
    }

    public IPBean next() {
        return new IPBean(value + 1);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Runs from octet 3 down to 0 so the output reads in dotted order, for example
        // 192.168.1.10.
        for (int i = 3; i >= 0; i--) {
            sb.append(getOctet(i));
            if (i != 0)
                sb.append(".");
        }
        return sb.toString();
    }
}
