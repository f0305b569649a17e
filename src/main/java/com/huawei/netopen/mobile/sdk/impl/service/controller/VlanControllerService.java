/*
 * Public implementation of IVlanControllerService. Each operation is forwarded unchanged to
 * VlanControllerDelegate, together with the injected ControllerDelegateService, which the delegate
 * uses as the BaseDelegateService for the transmission URL and for sending. Input checks and
 * callback reporting all happen in the delegate. getName and getDescription identify the service.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.IVlanControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EdgeOnuIsolateParam;

import java.util.List;

import lombok.NonNull;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

public class VlanControllerService implements IVlanControllerService {
    @NonNull
    private final
    VlanControllerDelegate vlanControllerDelegate;

    @NonNull
    private final
    ControllerDelegateService controllerDelegateService;

    @Inject
    public VlanControllerService(@NonNull VlanControllerDelegate vlanControllerDelegate,
            @NonNull ControllerDelegateService controllerDelegateService) {
        // Null dependencies are rejected at construction, so both fields are non-null for every
        // forwarded call.
        if (vlanControllerDelegate == null) {
            throw new IllegalArgumentException("vlanControllerDelegate is marked non-null but is null");
        }
        if (controllerDelegateService == null) {
            throw new IllegalArgumentException("controllerDelegateService is marked non-null but is null");
        }
        this.vlanControllerDelegate = vlanControllerDelegate;
        this.controllerDelegateService = controllerDelegateService;
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public void queryEdgeOnuIsolate(String deviceId, String interfaceType, Callback<List<EdgeOnuIsolateParam>> callback) {
        // Passing controllerDelegateService is what ties the delegate's request to this service,
        // because the delegate itself keeps no service reference.
        vlanControllerDelegate.queryEdgeOnuIsolate(deviceId, interfaceType, callback, controllerDelegateService);
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public void setEdgeOnuIsolateStatus(String deviceId, EdgeOnuIsolateParam edgeOnuIsolateRequestParam, Callback<BaseResult> callback) {
        vlanControllerDelegate.setEdgeOnuIsolateStatus(deviceId, edgeOnuIsolateRequestParam, callback, controllerDelegateService);
    }

    @Override
    public String getName() {
        // The class literal is used rather than getClass(), so a subclass still reports this
        // class's fully qualified name.
        return VlanControllerService.class.getName();
    }

    @Override
    public String getDescription() {
        return "Vlan Controller Service";
    }
}
