/*
 * Marker interface for QR-code screen logic; it declares no methods.
 */
package com.huawei.hwmconf.presentation.interactor;

public interface QRCodeInteractor {
}
