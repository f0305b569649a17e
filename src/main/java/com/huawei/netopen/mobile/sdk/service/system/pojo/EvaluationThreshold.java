/*
 * Holds sixteen float thresholds, grouped by a measurement prefix (wifiSta signal intensity, link
 * negorate, externap uplink negorate, ap repeater signal intensity), with Good and Poor levels
 * and, for the wifiSta groups, a VeryPoor level. The values move in two forms. fastjson binds each
 * field to an upper-case key through the @JSONField name on its getter and on its setter.
 * Android's Parcel carries all sixteen as bare floats through writeToParcel and the protected
 * Parcel constructor, which is reached through CREATOR. The parcel form holds no field names and
 * no count, so the write order and the read order must stay identical.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class EvaluationThreshold implements Parcelable
{
    /**
     * Android finds this field by its exact name CREATOR when it unparcels the object, so the
     * field must stay public and static and be typed to this class.
     */
    public static final Parcelable.Creator<EvaluationThreshold> CREATOR = new Parcelable.Creator<EvaluationThreshold>()
    {
        @Override
        public EvaluationThreshold createFromParcel(Parcel source)
        {
            // Delegates to the protected constructor, which reads the sixteen floats in the order
            // writeToParcel wrote them.
            return new EvaluationThreshold(source);
        }

        @Override
        public EvaluationThreshold[] newArray(int size)
        {
            // Returns an array of nulls of the requested length, which the framework fills when it
            // unparcels an array of this type.
            return new EvaluationThreshold[size];
        }
    };

    /**
     * Only the two wifiSta groups have a third VeryPoor level; every other group has just Good and
     * Poor, so code that walks the levels must not assume three per group.
     */
    private float wifiStaSignalIntensity2p4gGood;

    private float wifiStaSignalIntensity2p4gPoor;

    private float wifiStaSignalIntensity2p4gVeryPoor;

    private float wifiStaSignalIntensity5gGood;

    private float wifiStaSignalIntensity5gPoor;

    private float wifiStaSignalIntensity5gVeryPoor;

    /**
     * The link negorate group has four values, a Good and Poor pair for each of 2p4g and 5g.
     */
    private float linkNegorate2p4gGood;

    private float linkNegorate2p4gPoor;

    private float linkNegorate5gGood;

    private float linkNegorate5gPoor;

    /**
     * The externap uplink negorate pair exists for 5g only; it has no 2p4g counterpart in the JSON
     * keys or in the parcel.
     */
    private float externapUplinkNegorate5gGood;

    private float externapUplinkNegorate5gPoor;

    /**
     * The ap repeater group closes the parcel layout and takes positions thirteen to sixteen in
     * both writeToParcel and the Parcel constructor.
     */
    private float apRepeaterSignalIntensity2p4gGood;

    private float apRepeaterSignalIntensity2p4gPoor;

    private float apRepeaterSignalIntensity5gGood;

    private float apRepeaterSignalIntensity5gPoor;

    /**
     * Public no-argument constructor that gives fastjson, which binds by reflection, an instance
     * to fill through the setters; until a setter runs, each float holds Java's default of 0.0f.
     */
    public EvaluationThreshold()
    {
    }

    /**
     * The JSONField keys on getters and setters must match each other and the remote field names,
     * or a threshold silently stays at 0.0f.
     */
    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_2P4G_GOOD")
    public float getApRepeaterSignalIntensity2p4gGood()
    {
        return apRepeaterSignalIntensity2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_2P4G_POOR")
    public float getApRepeaterSignalIntensity2p4gPoor()
    {
        return apRepeaterSignalIntensity2p4gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_5G_GOOD")
    public float getApRepeaterSignalIntensity5gGood()
    {
        return apRepeaterSignalIntensity5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_5G_POOR")
    public float getApRepeaterSignalIntensity5gPoor()
    {
        return apRepeaterSignalIntensity5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_EXTERNAP_UPLINK_NEGORATE_5G_GOOD")
    public float getExternapUplinkNegorate5gGood()
    {
        return externapUplinkNegorate5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_EXTERNAP_UPLINK_NEGORATE_5G_POOR")
    public float getExternapUplinkNegorate5gPoor()
    {
        return externapUplinkNegorate5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_2P4G_GOOD")
    public float getLinkNegorate2p4gGood()
    {
        return linkNegorate2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_2P4G_POOR")
    public float getLinkNegorate2p4gPoor()
    {
        return linkNegorate2p4gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_5G_GOOD")
    public float getLinkNegorate5gGood()
    {
        return linkNegorate5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_5G_POOR")
    public float getLinkNegorate5gPoor()
    {
        return linkNegorate5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_GOOD")
    public float getWifiStaSignalIntensity2p4gGood()
    {
        return wifiStaSignalIntensity2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_POOR")
    public float getWifiStaSignalIntensity2p4gPoor()
    {
        return wifiStaSignalIntensity2p4gPoor;
    }

    /**
     * The VeryPoor key follows the same prefix with a VERY_POOR suffix, and its setter must carry
     * the identical name for parsing to reach this field.
     */
    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_VERY_POOR")
    public float getWifiStaSignalIntensity2p4gVeryPoor()
    {
        return wifiStaSignalIntensity2p4gVeryPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_GOOD")
    public float getWifiStaSignalIntensity5gGood()
    {
        return wifiStaSignalIntensity5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_POOR")
    public float getWifiStaSignalIntensity5gPoor()
    {
        return wifiStaSignalIntensity5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_VERY_POOR")
    public float getWifiStaSignalIntensity5gVeryPoor()
    {
        return wifiStaSignalIntensity5gVeryPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_2P4G_GOOD")
    public void setApRepeaterSignalIntensity2p4gGood(float apRepeaterSignalIntensity2p4gGood)
    {
        this.apRepeaterSignalIntensity2p4gGood = apRepeaterSignalIntensity2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_2P4G_POOR")
    public void setApRepeaterSignalIntensity2p4gPoor(float apRepeaterSignalIntensity2p4gPoor)
    {
        this.apRepeaterSignalIntensity2p4gPoor = apRepeaterSignalIntensity2p4gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_5G_GOOD")
    public void setApRepeaterSignalIntensity5gGood(float apRepeaterSignalIntensity5gGood)
    {
        this.apRepeaterSignalIntensity5gGood = apRepeaterSignalIntensity5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_AP_REPEATER_SIGNAL_INTENSITY_5G_POOR")
    public void setApRepeaterSignalIntensity5gPoor(float apRepeaterSignalIntensity5gPoor)
    {
        this.apRepeaterSignalIntensity5gPoor = apRepeaterSignalIntensity5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_EXTERNAP_UPLINK_NEGORATE_5G_GOOD")
    public void setExternapUplinkNegorate5gGood(float externapUplinkNegorate5gGood)
    {
        this.externapUplinkNegorate5gGood = externapUplinkNegorate5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_EXTERNAP_UPLINK_NEGORATE_5G_POOR")
    public void setExternapUplinkNegorate5gPoor(float externapUplinkNegorate5gPoor)
    {
        this.externapUplinkNegorate5gPoor = externapUplinkNegorate5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_2P4G_GOOD")
    public void setLinkNegorate2p4gGood(float linkNegorate2p4gGood)
    {
        this.linkNegorate2p4gGood = linkNegorate2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_2P4G_POOR")
    public void setLinkNegorate2p4gPoor(float linkNegorate2p4gPoor)
    {
        this.linkNegorate2p4gPoor = linkNegorate2p4gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_5G_GOOD")
    public void setLinkNegorate5gGood(float linkNegorate5gGood)
    {
        this.linkNegorate5gGood = linkNegorate5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_LINK_NEGORATE_5G_POOR")
    public void setLinkNegorate5gPoor(float linkNegorate5gPoor)
    {
        this.linkNegorate5gPoor = linkNegorate5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_GOOD")
    public void setWifiStaSignalIntensity2p4gGood(float wifiStaSignalIntensity2p4gGood)
    {
        this.wifiStaSignalIntensity2p4gGood = wifiStaSignalIntensity2p4gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_POOR")
    public void setWifiStaSignalIntensity2p4gPoor(float wifiStaSignalIntensity2p4gPoor)
    {
        this.wifiStaSignalIntensity2p4gPoor = wifiStaSignalIntensity2p4gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_2P4G_VERY_POOR")
    public void setWifiStaSignalIntensity2p4gVeryPoor(float wifiStaSignalIntensity2p4gVeryPoor)
    {
        this.wifiStaSignalIntensity2p4gVeryPoor = wifiStaSignalIntensity2p4gVeryPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_GOOD")
    public void setWifiStaSignalIntensity5gGood(float wifiStaSignalIntensity5gGood)
    {
        this.wifiStaSignalIntensity5gGood = wifiStaSignalIntensity5gGood;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_POOR")
    public void setWifiStaSignalIntensity5gPoor(float wifiStaSignalIntensity5gPoor)
    {
        this.wifiStaSignalIntensity5gPoor = wifiStaSignalIntensity5gPoor;
    }

    @JSONField(name = "HOME_INSIGHT_SUBSCRIBER_ASSESS_WIFI_STA_SIGNAL_INTENSITY_5G_VERY_POOR")
    public void setWifiStaSignalIntensity5gVeryPoor(float wifiStaSignalIntensity5gVeryPoor)
    {
        this.wifiStaSignalIntensity5gVeryPoor = wifiStaSignalIntensity5gVeryPoor;
    }

    /**
     * Returns 0 because the object holds only floats and no file descriptors, so
     * CONTENTS_FILE_DESCRIPTOR does not apply.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes sixteen floats of 4 bytes each, with no tag or count, giving a 16 × 4 = 64 byte
     * payload; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The wifiSta values go first: 2p4g Good, Poor and VeryPoor, then the same three for 5g.
        // They match reads one to six in the constructor.
        dest.writeFloat(this.wifiStaSignalIntensity2p4gGood);
        dest.writeFloat(this.wifiStaSignalIntensity2p4gPoor);
        dest.writeFloat(this.wifiStaSignalIntensity2p4gVeryPoor);
        dest.writeFloat(this.wifiStaSignalIntensity5gGood);
        dest.writeFloat(this.wifiStaSignalIntensity5gPoor);
        dest.writeFloat(this.wifiStaSignalIntensity5gVeryPoor);
        dest.writeFloat(this.linkNegorate2p4gGood);
        dest.writeFloat(this.linkNegorate2p4gPoor);
        dest.writeFloat(this.linkNegorate5gGood);
        dest.writeFloat(this.linkNegorate5gPoor);
        // Positions eleven and twelve hold the 5g-only externap pair. A field added here needs its
        // read at the same position in the constructor, or every later value shifts into the wrong
        // field.
        dest.writeFloat(this.externapUplinkNegorate5gGood);
        dest.writeFloat(this.externapUplinkNegorate5gPoor);
        dest.writeFloat(this.apRepeaterSignalIntensity2p4gGood);
        dest.writeFloat(this.apRepeaterSignalIntensity2p4gPoor);
        dest.writeFloat(this.apRepeaterSignalIntensity5gGood);
        dest.writeFloat(this.apRepeaterSignalIntensity5gPoor);
    }

    /**
     * Reads the floats back in writeToParcel's exact order. Nothing in the stream identifies a
     * field, so a reordered read still loads without error but puts values into the wrong fields.
     */
    protected EvaluationThreshold(Parcel in)
    {
        // The first read pairs with the first write; being off by one position shifts every later
        // threshold by one field.
        this.wifiStaSignalIntensity2p4gGood = in.readFloat();
        this.wifiStaSignalIntensity2p4gPoor = in.readFloat();
        this.wifiStaSignalIntensity2p4gVeryPoor = in.readFloat();
        this.wifiStaSignalIntensity5gGood = in.readFloat();
        this.wifiStaSignalIntensity5gPoor = in.readFloat();
        this.wifiStaSignalIntensity5gVeryPoor = in.readFloat();
        this.linkNegorate2p4gGood = in.readFloat();
        this.linkNegorate2p4gPoor = in.readFloat();
        this.linkNegorate5gGood = in.readFloat();
        this.linkNegorate5gPoor = in.readFloat();
        this.externapUplinkNegorate5gGood = in.readFloat();
        this.externapUplinkNegorate5gPoor = in.readFloat();
        this.apRepeaterSignalIntensity2p4gGood = in.readFloat();
        this.apRepeaterSignalIntensity2p4gPoor = in.readFloat();
        this.apRepeaterSignalIntensity5gGood = in.readFloat();
        this.apRepeaterSignalIntensity5gPoor = in.readFloat();
    }
}
