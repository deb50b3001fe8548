/*
 * Declares an empty public type with no fields or methods, so its instances carry no data.
 */
package com.huawei.hwmconf.presentation.model;

public class JoinConfRouterParam {
}
