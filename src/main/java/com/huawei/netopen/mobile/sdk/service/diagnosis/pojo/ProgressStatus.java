package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * 进展状态
 */
public enum ProgressStatus {
	/** 进展状态 - 成功 */
	SUCCESSED("Succeed"),
	/** 进展状态 - 失败  */
	FAILED("Failed"),
	/** 进展状态 - 进行中  */
	PROCESSING("Processing");
	
	/**
	 * Holds the external text form; note that SUCCESSED maps to "Succeed", not to its own name.
	 */
	private String value;
	
	private ProgressStatus(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}
