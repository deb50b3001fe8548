/*
 * Holds the fragment and its join point so that UiHook's around advice can run the real onDestroy
 * body, onDestroy_aroundBody0, from run.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BFCPFragment$AjcClosure1 extends AroundClosure {

    public BFCPFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BFCPFragment.onDestroy_aroundBody0((BFCPFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
