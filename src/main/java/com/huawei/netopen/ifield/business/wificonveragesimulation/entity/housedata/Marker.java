/*
 * Holds one marker placed on a simulated house plan, linking a point, a device record and its
 * drawable icon, plus display size and selection, testing and marking flags; Lombok's @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.housedata;

import androidx.annotation.DrawableRes;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;

import java.io.Serializable;

import lombok.Data;

@Data
public class Marker implements Serializable {

    private static final long serialVersionUID = -7282895810687124263L;

    private Point point;

    @DrawableRes
    private int icon;

    private OntDeviceItem routerInfo;

    private int size;

    private boolean isSelect;

    private boolean isTesting;

    private boolean needMark;

    public Marker() {
    }

    /**
     * routerInfo must be non-null, because the icon is read from it here.
     */
    public Marker(Point point, OntDeviceItem routerInfo, int size) {
        this.point = point;
        this.routerInfo = routerInfo;
        // The icon is resolved once, from the device's drawable name and ONT flag; a later
        // setRouterInfo call does not update it.
        this.icon = OntDeviceUtil.getDeviceIconResId(BaseApplication.getInstance(),routerInfo.getDrawableName(), routerInfo.isOnt());
        this.size = size;
    }
}
