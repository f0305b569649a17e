/*
 * Wraps the integer transaction id of a Wi-Fi estimate so it can be passed as a Parcelable and
 * turned into a JSON object with the single key txId.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WifiEstimateTransaction implements Parcelable, IJSONObject {
    /**
     * Defaults to 0 until setTxId is called. The parcel carries it as one int, written by
     * writeToParcel and read back by CREATOR through the no-argument constructor and the setter.
     */
    private int txId;

    public static final Parcelable.Creator<WifiEstimateTransaction> CREATOR =
            new Parcelable.Creator<WifiEstimateTransaction>() {
        @Override
        public WifiEstimateTransaction createFromParcel(Parcel source) {
            WifiEstimateTransaction estimateTransaction = new WifiEstimateTransaction();
            estimateTransaction.setTxId(source.readInt());
            return estimateTransaction;
        }

        @Override
        public WifiEstimateTransaction[] newArray(int size) {
            return new WifiEstimateTransaction[size];
        }
    };

    public int getTxId() {
        return txId;
    }

    public void setTxId(int txId) {
        this.txId = txId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("txId", txId);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(txId);
    }
}
