/*
 * Pairs an email and an SMS notification status as separate fields; each starts null and changes
 * only through its own setter.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * 通知配置
 * 
 */
public class NotificationConfig {
    private NotificationStatus email;

    private NotificationStatus sms;

	public NotificationStatus getEmail() {
		return email;
	}

	public NotificationStatus getSms() {
		return sms;
	}

	public void setEmail(NotificationStatus email) {
		this.email = email;
	}

	public void setSms(NotificationStatus sms) {
		this.sms = sms;
	}
}
