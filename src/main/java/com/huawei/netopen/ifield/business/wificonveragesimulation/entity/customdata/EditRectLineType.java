/*
 * Lombok data pair linking one rectangle side with a solid-line flag.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import lombok.Data;

@Data
public class EditRectLineType {

    RectLineLocationType rectLineLocationType;

    boolean solidLine;

}
