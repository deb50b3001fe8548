package com.huawei.hwmbiz.eventbus;

public class IsSupportASState {
    /**
     * Package-private, so classes in this package can change it without going through the
     * constructor.
     */
    boolean isSupportAs;

    public IsSupportASState(boolean isSupportAs) {
        this.isSupportAs = isSupportAs;
    }

    public boolean isSupportAs() {
        return isSupportAs;
    }
}
