/*
 * A mutable bean holding an address and a type, with accessors generated by Lombok.
 */
package com.huawei.netopen.common.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * RouteModle
 * 路由实体类
 */
@Getter
@Setter
public class ForwardRouteBean {
    private String address;

    private String type;
}
