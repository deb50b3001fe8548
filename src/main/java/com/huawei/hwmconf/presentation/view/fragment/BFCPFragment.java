/*
 * Shows the BFCP shared content in a FrameLayout and passes lifecycle, configuration and click
 * events on to a BfcpPresenter. newInstance must create the presenter, because every presenter
 * call is skipped while it is null. onDestroy and onClick do not run their logic directly. Each
 * builds an AspectJ join point and hands a closure to UiHook's around advice, and the closure then
 * calls the matching static aroundBody method with the fragment as its first argument. Any
 * Throwable from the advice is rethrown unchanged through rethrow$.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hwmconf.presentation.presenter.BfcpPresenter;
import com.huawei.hwmconf.presentation.view.BfcpView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmfoundation.hook.uiHook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// BFCP共享画面Fragment
public class BFCPFragment extends BaseFragment implements BfcpView, View.OnClickListener {
    /**
     * Join point descriptors for onDestroy and onClick, set once by ajc$preClinit in the static
     * initializer and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    // 日志的TAG
    private static final String TAG = BFCPFragment.class.getSimpleName();

    /**
     * Set only by setPresenter, so a fragment built through its no-argument constructor alone
     * keeps it null, and each use is null-checked.
     */
    private BfcpPresenter mBfcpPresenter;

    // BFCP画面
    private FrameLayout bfcpLayout;

    static {
        ajc$preClinit();
    }

    // 初始化onDestroy和onClick的切点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("BFCPFragment.java", BFCPFragment.class);
        // The signature strings are the modifiers ("1" is the public flag), name, declaring type,
        // parameter types, parameter names, exceptions and return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.huawei.hwmconf.presentation.view.fragment.BFCPFragment",
                "", "", "", "void"), 89);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.fragment.BFCPFragment",
                "android.view.View", "v", "", "void"), 98);
    }

    /**
     * 创建实例
    */
    public static BFCPFragment newInstance() {
        // The presenter is set before the fragment is returned, so onCreate and onCreateView can
        // forward to it.
        BFCPFragment newFragment = new BFCPFragment();
        newFragment.setPresenter();
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        if (mBfcpPresenter != null) {
            mBfcpPresenter.onCreate(savedInstanceState);
        }
    }

    public void setPresenter() {
        mBfcpPresenter = new BfcpPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HCLog.i(TAG, " bfcp enter createView ");
        View view = inflater.inflate(R.layout.conf_fragment_bfcp_layout, container, false);
        bfcpLayout = view.findViewById(R.id.bfcp_background_view);
        // Taps on the background come back to onClick, which toggles the toolbar through the
        // presenter.
        bfcpLayout.setOnClickListener(this);
        // Replaces BaseFragment's default marker of -2 with -1 once the view exists.
        setIsPositionChanged(-1);
        if (mBfcpPresenter != null) {
            mBfcpPresenter.onCreateView();
        }
        return view;
    }

    @Override
    public void onResume() {
        HCLog.i(TAG, " enter onResume ");
        super.onResume();
    }

    @Override
    public void onPause() {
        HCLog.i(TAG, "enter onPause ");
        super.onPause();
    }

    @Override
    public void onStop() {
        HCLog.i(TAG, "enter onStop ");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        HCLog.i(TAG, "enter onDestroyView ");
        super.onDestroyView();
    }

    /**
     * Real onDestroy body, reached when the advice proceeds through BFCPFragment$AjcClosure1:
     * Fragment.onDestroy runs first, then the presenter is told.
     */
    static final void onDestroy_aroundBody0(BFCPFragment fragment, JoinPoint joinPoint) {
        HCLog.i(TAG, " enter onDestroy " + fragment);
        fragment.super$onDestroy();
        if (fragment.mBfcpPresenter != null) {
            fragment.mBfcpPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            UiHook hook = UiHook.aspectOf();
            // The order must match the indices read in BFCPFragment$AjcClosure1.run: the fragment
            // at 0 and the join point at 1.
            Object[] args = {this, joinPoint};
            hook.aroundJoinPageClosePoint(new BFCPFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; its return type only lets this be written as a throw
            // statement.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody2(BFCPFragment fragment, View view, JoinPoint joinPoint) {
        // Only the background view toggles the toolbar; clicks from any other view id are ignored.
        if (view.getId() == R.id.bfcp_background_view) {
            if (fragment.mBfcpPresenter != null) {
                // BFCP 显示/隐藏工具栏
                fragment.mBfcpPresenter.showOrHideToolbar();
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            UiHook hook = UiHook.aspectOf();
            // Fragment, view and join point go at indices 0, 1 and 2, matching
            // BFCPFragment$AjcClosure3.run.
            Object[] args = {this, view, joinPoint};
            hook.aroundJoinClickPoint(new BFCPFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBfcpPresenter != null) {
            mBfcpPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void startMultiStreamScanRequest() {
        // Only logs; this fragment sends no multi-stream scan request.
        HCLog.i(TAG, "[SvcConf_Key_Log]  coreLogInfo WLBFCPFragment startMultiStreamScanRequest");
        // 无需进行处理
    }

    @Override
    public void bfcpLayoutRemoveView() {
        // bfcpLayout stays null until onCreateView has run.
        if (bfcpLayout != null) {
            bfcpLayout.removeAllViews();
        }
    }

    @Override
    public FrameLayout getBfcpLayout() {
        return bfcpLayout;
    }

    @Override
    public Fragment getCurrentFragment() {
        // getActivity is null when the fragment is detached. Otherwise the cast requires the host
        // to be InMeetingActivity and throws ClassCastException for any other activity.
        if (getActivity() != null) {
            return ((InMeetingActivity) getActivity()).getCurrentFragment();
        }
        return null;
    }

    // 不声明受检异常而重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without being declared or
        // wrapped.
        throw (T) thrown;
    }

    private void super$onDestroy() {
        // Gives the static onDestroy_aroundBody0 a way to reach Fragment.onDestroy, since a static
        // method cannot call super.
        super.onDestroy();
    }
}
