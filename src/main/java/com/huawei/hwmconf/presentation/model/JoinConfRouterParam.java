package com.huawei.hwmconf.presentation.model;

/**
 * Has no fields or methods; it carries only its type.
 */
public class JoinConfRouterParam {
}
