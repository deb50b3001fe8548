/*
 * Defines AspectJ advice that intercepts Activity and fragment lifecycle methods, click handlers,
 * and methods annotated @TimeConsume or @Throttle. The page open and page close advice reports the
 * running object's class name to UiHookDispatcher before the original method proceeds. The click
 * advice also resolves the clicked View's resource entry name. Timed methods are measured with
 * wall-clock time and logged, and throttled methods are skipped when ThrottleUtil rejects the
 * call.
 */
package com.huawei.hwmfoundation.hook.uiHook;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.throttle.ThrottleUtil;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class UiHook {
    private static final String TAG = UiHook.class.getSimpleName();

    // The singleton member the AspectJ weaver adds; the woven-style callers reach the advice through aspectOf().
    private static final UiHook ajc$perSingletonInstance = new UiHook();

    public static UiHook aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Pointcut("execution(@com.huawei.hwmfoundation.hook.annotation.TimeConsume * *(..))")//方法切入点,凡是注解了@TimeConsume 的方法 * 所有返回值 *所有方法名 .. 所有参数
    public void TimeConsumeBehavior() {

    }


    @Pointcut("execution(@com.huawei.hwmfoundation.hook.annotation.Throttle * *(..))")//方法切入点,凡是注解了@Throttle 的方法 * 所有返回值 *所有方法名 .. 所有参数
    public void ThrottleClick() {

    }


    /**
     * activity on create point cut
     */
    @Pointcut("execution(* android.app.Activity+.onCreate(..))")
    public void activityOnCreatePointcut() {
    }

    @Pointcut("execution(* android.app.Activity+.onDestroy(..))")
    public void activityOnDestroyPointcut() {
    }

    @Pointcut("execution(* android.app.Fragment+.onCreate(..))")
    public void fragmentOnCreatePointcut() {
    }

    @Pointcut("execution(* android.app.Fragment+.onDestroy(..))")
    public void fragmentOnDestroyPointcut() {
    }

    @Pointcut("execution(* android.support.v4.app.Fragment+.onCreate(..))")
    public void fragmentV4OnCreatePointcut() {
    }

    @Pointcut("execution(* android.support.v4.app.Fragment+.onDestroy(..))")
    public void fragmentV4OnDestroyPointcut() {
    }

    @Pointcut("execution(* com.huawei.hwmtv.view.fragment.BaseFragment+.onCreate(..))")
    public void fragmentBaseOnCreatePointcut() {
    }

    @Pointcut("execution(* com.huawei.hwmtv.view.fragment.BaseFragment+.onDestroy(..))")
    public void fragmentBaseOnDestroyPointcut() {
    }

    /**
     * Matches any method named onClick in woven code, whatever its class or parameters, so the
     * click advice has to cope with arguments that are not Views.
     */
    @Pointcut("execution(* onClick(..))")
    public void viewClickPointcut() {
    }

    @Pointcut("execution(* onBackClick(..))")
    public void viewBackClickPointcut() {
    }

    @Pointcut("execution(* onItemClick(..))")
    public void viewItemClickPointcut() {
    }

    /**
     * Dispatches before proceeding, so the page start is reported even if onCreate then throws.
     */
    @Around("activityOnCreatePointcut() || fragmentBaseOnCreatePointcut() ")
    public Object aroundJoinPageOpenPoint(final ProceedingJoinPoint point) throws Throwable {
        if (null == point) {
            return null;
        }

        // getThis is the executing instance, so the runtime subclass name is reported, for example
        // a concrete Activity rather than android.app.Activity.
        String className = point.getThis().getClass().getName();

        UiHookDispatcher.dispatchPageStart(className);

        return point.proceed();
    }

    @Around("activityOnDestroyPointcut() || fragmentOnDestroyPointcut() || fragmentV4OnDestroyPointcut() || fragmentBaseOnDestroyPointcut()")
    public Object aroundJoinPageClosePoint(final ProceedingJoinPoint point) throws Throwable {
        if (null == point) {
            return null;
        }

        String className = point.getThis().getClass().getName();

        UiHookDispatcher.dispatchPageClose(className);

        return point.proceed();
    }

    @Around("viewClickPointcut() || viewItemClickPointcut() || viewBackClickPointcut()")
    public Object aroundJoinClickPoint(final ProceedingJoinPoint point) throws Throwable {
        if (null == point) {
            return null;
        }

        Object target = point.getThis();
        // getThis is null when the matched onClick is static, so an empty class name is used then.
        String className = target != null ? target.getClass().getName() : "";

        Object[] args = point.getArgs();
        // Only the first argument is checked. With the standard onItemClick(AdapterView, View,
        // int, long) signature, that is the AdapterView, so the list's id is reported, not the
        // row's.
        if (args.length >= 1) {
            Object objButton = args[0];
            if (objButton instanceof View) {
                View buttonView = (View)objButton;
                int id = buttonView.getId();// 获取按钮的id

                try {
                    // getResourceEntryName throws NotFoundException when the id is not a resource,
                    // for example View.NO_ID (-1) on a view without an id. The click is then
                    // logged, not dispatched, and the handler still runs.
                    String resName = buttonView.getResources().getResourceEntryName(id);// 获取按钮的名字
                    UiHookDispatcher.dispatchViewClick(className, resName);
                } catch (Resources.NotFoundException e) {
                    HCLog.e(TAG, "viewClick " + e.toString());
                }
            }
        }

        return point.proceed();
    }

    @Around("TimeConsumeBehavior()")
    public Object wavePointcutAround(ProceedingJoinPoint point) throws Throwable {
        if (null == point) {
            return null;
        }

        //获取方法签名，用于获取方法上的注解
        MethodSignature methodSignature = (MethodSignature)point.getSignature();
        // getDeclaringType is the class that declares the method, so an inherited annotated method
        // reports its superclass name.
        String methodClassName = methodSignature.getDeclaringType().getSimpleName();//获取方法所在类的简写名称
        String methodName = methodSignature.getName();//获取该方法的方法名

        TimeConsume methodAnnotation = methodSignature.getMethod().getAnnotation(TimeConsume.class);
        String methodComment = methodAnnotation.value();//获取方法注解上的值

        // Example: a start of 1000 and a stop of 1250 log 250ms. If proceed throws, nothing is
        // logged and the exception propagates.
        long start = System.currentTimeMillis();//开始时间
        Object result = point.proceed();//执行获取返回值
        //执行方法，以下是打印时间
        long stop = System.currentTimeMillis();//结束时间
        Log.e(TAG, String.format("%s类中%s方法执行%s功能,耗时：%dms", methodClassName, methodName, methodComment,
            (stop - start) ));
        return result;
    }


    @Around("ThrottleClick()")
    public Object throttleClickAround(ProceedingJoinPoint point) throws Throwable {
        if (null == point) {
            return null;
        }
        //获取方法签名
        MethodSignature methodSignature = (MethodSignature)point.getSignature();
        String methodClassName = methodSignature.getDeclaringType().getName();//获取方法所在类的全名
        String methodName = methodSignature.getName();//获取该方法的方法名
        // The class name and method name are joined with no separator, for example com.a.Foo and
        // onTap give com.a.FooonTap. Overloads of one method therefore share a throttle key.
        String eventName = methodClassName + methodName;
        // A rejected call skips the method body and returns null to its caller.
        if(ThrottleUtil.isInvalideEvent(eventName)) {
            // 如果点击时间间隔较小，则不支持点击事件
            return null;
        } else {
            return point.proceed();
        }
    }
}
