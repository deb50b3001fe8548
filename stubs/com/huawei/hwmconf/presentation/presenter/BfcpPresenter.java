// Stand-in for the meeting SDK's presenter of the shared-screen (BFCP) page: shows the share area and toggles the meeting toolbar.
package com.huawei.hwmconf.presentation.presenter;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.BfcpView;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

public class BfcpPresenter {
    private static final String TAG = BfcpPresenter.class.getSimpleName();

    private BfcpView mBfcpView;

    public BfcpPresenter(BfcpView bfcpView) {
        mBfcpView = bfcpView;
    }

    public void onCreate(Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate ");
    }

    public void onCreateView() {
        TextView hint = new TextView(mBfcpView.getBfcpLayout().getContext());
        hint.setText("暂无共享内容");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        mBfcpView.getBfcpLayout().addView(hint);
    }

    public void showOrHideToolbar() {
        View root = mBfcpView.getBfcpLayout().getRootView();
        for (int id : new int[]{R.id.conf_audio_call_toolbar, R.id.bottom_tool_bar}) {
            View bar = root.findViewById(id);
            if (bar != null) {
                bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        HCLog.i(TAG, " onConfigurationChanged " + newConfig.orientation);
    }

    public void onDestroy() {
        mBfcpView.bfcpLayoutRemoveView();
    }
}
