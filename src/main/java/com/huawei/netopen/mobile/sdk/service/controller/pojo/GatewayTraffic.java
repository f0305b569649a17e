package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * gateway traffic
 *
 */
public class GatewayTraffic implements Parcelable {
    public static final Parcelable.Creator<GatewayTraffic> CREATOR
            = new Parcelable.Creator<GatewayTraffic>() {

        public GatewayTraffic createFromParcel(Parcel in) {
            // Four longs are read in writeToParcel order: usTraffic, dsTraffic, upSpeed,
            // downSpeed. Reordering one side without the other would mislabel the traffic counters
            // as speeds, with no error raised.
            GatewayTraffic gatewayTraffic = new GatewayTraffic();
            gatewayTraffic.setUsTraffic(in.readLong());
            gatewayTraffic.setDsTraffic(in.readLong());
            gatewayTraffic.setUpSpeed(in.readLong());
            gatewayTraffic.setDownSpeed(in.readLong());
            return gatewayTraffic;
        }

        public GatewayTraffic[] newArray(int size) {
            return new GatewayTraffic[size];
        }
    };
    /**
     * US Traffic
     */
    private long usTraffic;
    /**
     * DS Traffic
     */
    private long dsTraffic;
    /**
     * Up Speed
     */
    private long upSpeed;
    /**
     * Down Speed
     */
    private long downSpeed;

    public long getDownSpeed() {
        return downSpeed;
    }

    public long getDsTraffic() {
        return dsTraffic;
    }

    public long getUpSpeed() {
        return upSpeed;
    }

    public long getUsTraffic() {
        return usTraffic;
    }

    /**
     * Set the Down Speed
     * @param downSpeed the Down Speed
     */
    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    /**
     * Set the DS Traffic
     * @param dsTraffic the DS Traffic
     */
    public void setDsTraffic(long dsTraffic) {
        this.dsTraffic = dsTraffic;
    }

    /**
     * Set the Up Speed
     * @param upSpeed the Up Speed
     */
    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
    }

    /**
     * Set the US Traffic
     * @param usTraffic the US Traffic
     */
    public void setUsTraffic(long usTraffic) {
        this.usTraffic = usTraffic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is fixed by createFromParcel. Adding a field means appending it in
        // both methods at the same position.
        dest.writeLong(this.usTraffic);
        dest.writeLong(this.dsTraffic);
        dest.writeLong(this.upSpeed);
        dest.writeLong(this.downSpeed);
    }
}
