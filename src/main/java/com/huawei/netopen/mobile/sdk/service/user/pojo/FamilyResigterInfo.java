/*
 * Mutable holder for an account's family registration details: creator account, family id and
 * name, and whether the account has already joined a family. Values are set and read only through
 * the plain setters and getters shown.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 账号注册信息
 * 
 */
public class FamilyResigterInfo {
    
    private String creatorAccount;
    
    private String familyId;
    
    private String familyName;
    
    /**
     * Defaults to false until setJoinFamily is called. Its accessor pair is named isJoinFamily and
     * setJoinFamily, not after the field.
     */
    private boolean isJoinedFamily;
    
    /**
     * @return 创建者账号
     */
    public String getCreatorAccount() {
        return creatorAccount;
    }
    
    /**
     * @return 家庭id
     */
    public String getFamilyId() {
        return familyId;
    }
    
    /**
     * @return 家庭名称
     */
    public String getFamilyName() {
        return familyName;
    }
    
    /**
     * @return 是否已加入家庭 true：已加入，false：未加入
     */
    public boolean isJoinFamily() {
        return isJoinedFamily;
    }
    
    /**
     * @param creatorAccount 创建者账号
     */
    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }
    
    /**
     * @param familyId 家庭id
     */
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
    
    /**
     * 家庭名称
     * 
     * @param familyName
     */
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
    
    /**
     * @param isJoinedFamily 是否已加入家庭 true：已加入，false：未加入
     */
    public void setJoinFamily(boolean isJoinedFamily) {
        this.isJoinedFamily = isJoinedFamily;
    }
    
}
