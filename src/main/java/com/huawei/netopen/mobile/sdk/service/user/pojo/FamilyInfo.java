package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭信息
 */
public class FamilyInfo {
    private String familyID;
    
    private String familyName;
    
    private String createAccount;
    
    private String createAccountId;
    
    private String adminAccount;
    
    private String state;
    
    private String mac;
    
    private String model;
    
    private List<MemberInfo> memberInfoList;
    
    public FamilyInfo() {
        
    }
    
    /**
     * Builds the object from a server JSON reply. A null argument leaves every field null,
     * including memberInfoList, so callers must null-check the list.
     */
    public FamilyInfo(JSONObject json) {
        if (null == json) {
            return;
        }
        familyID = JsonUtil.optString(json, "familyID");
        familyName = JsonUtil.optString(json, "familyName");
        createAccount = JsonUtil.optString(json, "createAccount");
        createAccountId = JsonUtil.optString(json, "createAccountId");
        adminAccount = JsonUtil.optString(json, "adminAccount");
        // The JSON key is "serviceManageState", not "state"; renaming either side breaks the
        // mapping.
        state = JsonUtil.optString(json, "serviceManageState");
        mac = JsonUtil.optString(json, "mac");
        model = JsonUtil.optString(json, "model");
        // The list is created before the member block, so any non-null JSON yields at least an
        // empty list, even with no "familyAccountRsp" key.
        memberInfoList = new ArrayList<>();
        if (json.containsKey("familyAccountRsp")) {
            // If "familyAccountRsp" is present but holds a non-object or null value, getJSONObject
            // can return null and this line throws. Only a missing "nameList" is tolerated.
            JSONArray array = json.getJSONObject("familyAccountRsp").getJSONArray("nameList");
            if (null == array) {
                // A missing "nameList" ends construction with an empty member list; all scalar
                // fields were already set above, so returning early loses nothing.
                return;
            }
            for (int i = 0; i < array.size(); i++) {
                // Each array element becomes one MemberInfo in server order; a null element is
                // passed through to MemberInfo as is.
                memberInfoList.add(new MemberInfo(array.getJSONObject(i)));
            }
        }
    }
    
    /**
     * @return the adminAccount
     */
    public String getAdminAccount() {
        return adminAccount;
    }
    
    /**
     * @return the createAccount
     */
    public String getCreateAccount() {
        return createAccount;
    }
    
    /**
     * @return the createAccountId
     */
    public String getCreateAccountId() {
        return createAccountId;
    }
    
    /**
     * @return the familyID
     */
    public String getFamilyID() {
        return familyID;
    }
    
    /**
     * @return the familyName
     */
    public String getFamilyName() {
        return familyName;
    }
    
    /**
     * @return the mac
     */
    public String getMac() {
        return mac;
    }
    
    /**
     * @return the memberInfoList
     */
    public List<MemberInfo> getMemberInfoList() {
        // Returns the live list, not a copy, so callers that modify it change this object.
        return memberInfoList;
    }
    
    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }
    
    /**
     * @return the state
     */
    public String getState() {
        return state;
    }
    
    /**
     * @param adminAccount the adminAccount to set
     */
    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }
    
    /**
     * @param createAccount the createAccount to set
     */
    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }
    
    /**
     * @param createAccountId the createAccountId to set
     */
    public void setCreateAccountId(String createAccountId) {
        this.createAccountId = createAccountId;
    }
    
    /**
     * @param familyID the familyID to set
     */
    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }
    
    /**
     * @param familyName the familyName to set
     */
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
    
    /**
     * @param mac the mac to set
     */
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    /**
     * @param memberInfoList the memberInfoList to set
     */
    public void setMemberInfoList(List<MemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }
    
    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }
    
    /**
     * @param state the state to set
     */
    public void setState(String state) {
        this.state = state;
    }
    
}
