/*
 * Around-advice closure for ConfAudioCall clicks: run unpacks the saved state array (view, clicked
 * View, join point) and passes it to onClick_aroundBody0, which does the actual dispatch.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfAudioCall$AjcClosure1 extends AroundClosure {
    public ConfAudioCall$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfAudioCall.onClick_aroundBody0((ConfAudioCall) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
