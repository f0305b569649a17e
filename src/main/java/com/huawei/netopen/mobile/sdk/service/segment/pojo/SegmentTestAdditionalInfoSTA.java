/*
 * Station variant of the segment-test device info, which adds download and upload link speeds, an
 * RSSI string, a radio type and an uplink type as plain accessor fields. It overrides neither
 * writeToParcel nor the parcel constructor and declares no CREATOR of its own. Parcelling it
 * therefore writes only the inherited mac and deviceType.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public class SegmentTestAdditionalInfoSTA extends SegmentTestAdditionalInfo {

    /**
     * Link speeds and RSSI are kept as strings exactly as supplied, and no parsing or unit
     * handling happens here.
     */
    private String downloadLinkSpeed;

    private String rssi;

    private SegmentTestDeviceRadioType segmentTestDeviceRadioType;

    private SegmentTestDeviceUpLinkType segmentTestDeviceUpLinkType;

    private String uploadLinkSpeed;

    public String getDownloadLinkSpeed() {
        return downloadLinkSpeed;
    }

    public String getRssi() {
        return rssi;
    }

    public SegmentTestDeviceRadioType getSegmentTestDeviceRadioType() {
        return segmentTestDeviceRadioType;
    }

    public SegmentTestDeviceUpLinkType getSegmentTestDeviceUpLinkType() {
        return segmentTestDeviceUpLinkType;
    }

    public String getUploadLinkSpeed() {
        return uploadLinkSpeed;
    }

    public void setDownloadLinkSpeed(String downloadLinkSpeed) {
        this.downloadLinkSpeed = downloadLinkSpeed;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType segmentTestDeviceRadioType) {
        this.segmentTestDeviceRadioType = segmentTestDeviceRadioType;
    }

    public void setSegmentTestDeviceUpLinkType(SegmentTestDeviceUpLinkType segmentTestDeviceUpLinkType) {
        this.segmentTestDeviceUpLinkType = segmentTestDeviceUpLinkType;
    }

    public void setUploadLinkSpeed(String uploadLinkSpeed) {
        this.uploadLinkSpeed = uploadLinkSpeed;
    }
}
