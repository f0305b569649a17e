package com.huawei.netopen.homenetwork.common.entity;

/**
 * Wi-Fi quality of an AP.
 */
public class ApWiFiQuality {

    /**
     * The mac.
     */
    private String mac;

    /**
     * The name.
     */
    private String name;

    /**
     * The ap type.
     */
    private String apType;

    /**
     * ap信道
     */
    private String channel;

    /**
     * The wi fi quality.
     */
    private WiFiQuality wiFiQuality;

    /** The traffic volume. */
    private float trafficVolume;

    /**
     * Gets the ap type.
     *
     * @return the ap type
     */
    public String getApType() {
        return apType;
    }

    /**
     * Gets the channel.
     *
     * @return the channel
     */
    public String getChannel() {
        // The channel is kept exactly as the string it was given and is never parsed.
        return channel;
    }

    /**
     * Gets the mac.
     *
     * @return the mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the traffic volume.
     *
     * @return the traffic volume
     */
    public float getTrafficVolume() {
        // This is 0 when setTrafficVolume was never called.
        return trafficVolume;
    }

    /**
     * Gets the Wi-Fi quality.
     *
     * @return the Wi-Fi quality
     */
    public WiFiQuality getWiFiQuality() {
        // Null for an instance built by either constructor until setWiFiQuality is called.
        return wiFiQuality;
    }

    /**
     * Sets the ap type.
     *
     * @param apType the new ap type
     */
    public void setApType(final String apType) {
        this.apType = apType;
    }

    /**
     * Sets the channel.
     *
     * @param channel the new channel
     */
    public void setChannel(final String channel) {
        this.channel = channel;
    }

    /**
     * Sets the mac.
     *
     * @param mac the new mac
     */
    public void setMac(final String mac) {
        this.mac = mac;
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Sets the traffic volume.
     *
     * @param trafficVolume the new traffic volume
     */
    public void setTrafficVolume(final float trafficVolume) {
        this.trafficVolume = trafficVolume;
    }

    /**
     * Sets the Wi-Fi quality.
     *
     * @param wifiQuality the new Wi-Fi quality
     */
    public void setWiFiQuality(final WiFiQuality wifiQuality) {
        this.wiFiQuality = wifiQuality;
    }

    /**
     * Instantiates a new ap Wi-Fi quality.
     *
     * @param mac mac
     * @param name name
     * @param apType apType
     * @param channel channel
     */
    public ApWiFiQuality(final String mac, final String name, final String apType, final String channel) {
        // Wi-Fi quality and traffic volume are not set here. They stay null and 0 until their
        // setters are called.
        this.mac = mac;
        this.name = name;
        this.apType = apType;
        this.channel = channel;
    }

    /**
     * Instantiates a new ap Wi-Fi quality.
     */
    public ApWiFiQuality() {
    }
}
