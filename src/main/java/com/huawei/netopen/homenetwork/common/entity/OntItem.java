/*
 * Holds one device entry: its device id, display nickname and family id, a checked flag that can
 * change, and an admin flag fixed at construction.
 */
package com.huawei.netopen.homenetwork.common.entity;

import org.apache.commons.lang3.StringUtils;

public class OntItem {
    private String deviceId;

    private String nickName;

    private String familyId;

    private boolean isCheckedFlag;

    private final boolean isOntAdmin;

    public OntItem(String id, String nick, String familyId, boolean isChecked, boolean isOntAdmin) {
        this.deviceId = id;
        this.nickName = nick;
        this.familyId = familyId;
        // StringUtils.isEmpty is true for null or "", so a missing nickname falls back to the id;
        // for example, id "SN1" with nick "" gives nickName "SN1". setNickName does not apply this
        // fallback.
        if (StringUtils.isEmpty(nick)) {
            this.nickName = id;
        }
        this.isCheckedFlag = isChecked;
        this.isOntAdmin = isOntAdmin;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isAdmin() {
        return isOntAdmin;
    }

    public boolean isChecked() {
        return isCheckedFlag;
    }

    public void setChecked(boolean isChecked) {
        this.isCheckedFlag = isChecked;
    }

    public void setDeviceId(String serialNumber) {
        this.deviceId = serialNumber;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setNickName(String nickname) {
        this.nickName = nickname;
    }
}
