/*
 * Holds account profile fields and three maps keyed by family id: families, ONT lists and PPPoE
 * entries. getFamilyIdByDeviceId resolves a device id to a family id by searching ONT macs through
 * findInMap first, then family macs. Matches ignore case, and an empty string means no match.
 */
package com.huawei.netopen.common.entity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * 记录当前登录用户名信息
 *
 */
@Getter
@Setter
public class UserBean {
	/**
	 *登录账号 
	 */
	private String account;
	
	/**
	 *密码 
	 */
	private String password;
	
	/**
	 *昵称
	 */
	private String nickName;
	
	/**
	 *手机号码
	 */
	private String phone;
	
	/**
	 *邮箱
	 */
	private String email;
	
	/**
	 * 开发者
	 */
	private boolean developer;
	
	/**
	 * 绑定
	 */
	private boolean binding;

	/**
	 * 默认账号
	 */
	private boolean defaultAccount;

	/**
	 * 默认密码
	 */
	private boolean defaultPassword;

	
	/**
	 * 绑定的家庭列表 key : familyId
	 */
	private Map<String, FamilyBean> bindFamilyMap; 
	
	/**
	 * ont 列表 key : familyId, value : ont列表
	 */	
	private Map<String, List<ONTBean>> bindONTMap;

	/**
	 * pppoe 信息 key : familyId, value : pppoe账号
	 */
	private Map<String, PPPoEBean> bindPPPoEMap;

	private String accountID;


	/**
	 * A blank deviceId returns an empty string at once. For example, if no ONT mac matches but a
	 * FamilyBean's mac equals the id ignoring case, that bean's familyId is returned. The first
	 * such entry in map iteration order wins.
	 */
	public String getFamilyIdByDeviceId(String deviceId) {
		if (StringUtils.isBlank(deviceId)) return "";

		String familyId = "";
		Map<String, List<ONTBean>> bindONTMap = this.getBindONTMap();
		if (null != bindONTMap) {
			// 从ont列表中查找
			familyId = findInMap(deviceId, bindONTMap);

		}
		if (StringUtils.isNotBlank(familyId)) return familyId;

		if (!StringUtils.isBlank(familyId)) return familyId;

		// 从bindFamilyMap中查找
		Map<String, FamilyBean> familyMap = this.getBindFamilyMap();
		if (null == familyMap) return familyId;

		for (Map.Entry<String, FamilyBean> entry : familyMap.entrySet()) {
			if (null != entry.getValue() //
					&& deviceId.equalsIgnoreCase(entry.getValue().getMac())) {
				familyId = entry.getValue().getFamilyId();
				break;
			}
		}
		return familyId;
	}

	/**
	 * Scans every ONT list without stopping, so when several ONTs share the mac, the last one
	 * visited sets the result. Null beans are skipped.
	 */
	private String findInMap(String deviceId, Map<String, List<ONTBean>> bindONTMap) {
		String familyId = "";
		Iterator<Map.Entry<String, List<ONTBean>>> itor = bindONTMap.entrySet().iterator();
		while (itor.hasNext()) {
			// ont列表
			List<ONTBean> list = itor.next().getValue();
			// 获取ontlist ： familyId
			for (ONTBean bean : list) {
				// 得到ont的属性
				if (null != bean && deviceId.equalsIgnoreCase(bean.getMac())) {
					familyId = bean.getFamilyId();
				}
			}
		}
		return familyId;
	}
}
