/*
 * Extends the common user bean with what a maintenance login returns: token, client ID, tenant
 * info, domain, forward route list and backup server address. Lombok generates its accessors, and
 * it has no behaviour of its own.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import com.huawei.netopen.common.entity.ForwardRouteBean;
import com.huawei.netopen.common.entity.UserBean;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaintenanceLoginBean extends UserBean {
	private String token;

	private String clientId;

    /**
     * 租户信息
     */
	private TenantInfo tenantInfo;

	private String domain;

	private List<ForwardRouteBean> frtList;

	private String backupServerIp;
}
