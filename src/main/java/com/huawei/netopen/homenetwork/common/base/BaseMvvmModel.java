package com.huawei.netopen.homenetwork.common.base;

/**
 * MVVM-M 层基类（业务逻辑）
 *
 */
public abstract class BaseMvvmModel {
}
