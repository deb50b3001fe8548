/*
 * Empty implementation of QRCodeInteractor with no state or behaviour.
 */
package com.huawei.hwmconf.presentation.interactor;

public class QRCodeInteractorImpl implements QRCodeInteractor {
}
