/*
 * Declares an empty mapper class with no fields or methods.
 */
package com.huawei.hwmconf.presentation.mapper;

public class ConfItemModelMapper {
}
