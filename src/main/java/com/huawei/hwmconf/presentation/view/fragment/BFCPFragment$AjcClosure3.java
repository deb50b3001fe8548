package com.huawei.hwmconf.presentation.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BFCPFragment$AjcClosure3 extends AroundClosure {

    public BFCPFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0, 1 and 2 are the fragment, the clicked view and the join point.
        BFCPFragment.onClick_aroundBody2((BFCPFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
