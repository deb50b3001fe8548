/*
 * Defines a single action whose work runs when actionPerformed is called.
 */
package com.huawei.hwmbiz.impl;

public interface IAction {
    void actionPerformed();
}
