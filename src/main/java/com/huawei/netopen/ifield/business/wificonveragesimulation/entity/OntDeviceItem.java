/*
 * Serializable device list item with Lombok accessors: name, drawable name, score text, selection
 * state and an ont flag.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OntDeviceItem implements Serializable {
    private static final long serialVersionUID = -662553986009660649L;

    private String deviceName;

    private String drawableName;

    private String score;

    /**
     * Lombok names boolean accessors for this field isSelected() and setSelected().
     */
    private boolean isSelected;

    private boolean ont;

}
