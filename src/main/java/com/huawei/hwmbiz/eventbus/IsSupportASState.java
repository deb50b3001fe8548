/*
 * Wraps one support flag, isSupportAs, fixed at construction and exposed by a getter.
 */
package com.huawei.hwmbiz.eventbus;

public class IsSupportASState {
    boolean isSupportAs;

    public IsSupportASState(boolean isSupportAs) {
        this.isSupportAs = isSupportAs;
    }

    public boolean isSupportAs() {
        return isSupportAs;
    }
}
