package com.huawei.netopen.mobile.sdk.service;

/** All service types should extend this */
public interface Service {
    // Name of the service
    public String getName();
    // Description of the service in short phrase
    public String getDescription();
}
