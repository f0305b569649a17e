/*
 * Error payload of a failed call, with code, msg and extendItem strings; PetalException returns
 * NOBODY when it holds none.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

public class PetalErrorBody {
    /**
     * Shared empty body whose fields start as null.
     */
    public static final PetalErrorBody NOBODY = new PetalErrorBody();
    public String code;
    public String extendItem;
    public String msg;

    public String getCode() {
        return this.code;
    }

    public String getExtendItem() {
        return this.extendItem;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtendItem(String extendItem) {
        this.extendItem = extendItem;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PetalErrorBody{code='");
        sb.append(this.code);
        sb.append('\'');
        sb.append(", msg='");
        sb.append(this.msg);
        sb.append('\'');
        sb.append(", extendItem='");
        sb.append(this.extendItem);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
