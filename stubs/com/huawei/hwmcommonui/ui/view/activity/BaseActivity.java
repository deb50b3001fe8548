// Stand-in for the meeting SDK's base screen: runs the template steps in order on create and destroy; a simple bar (title and one button calling onSureClicked) above the layout.
package com.huawei.hwmcommonui.ui.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseActivity extends FragmentActivity {
    private LinearLayout mNavBar;

    public abstract int bindLayout();

    public abstract void initParamsFromIntent(Bundle params);

    public abstract void initView();

    public abstract void restoreView(Bundle savedInstanceState);

    public abstract void initNavigation();

    public abstract void initData();

    public abstract void setPresenter();

    public abstract void destroy();

    protected void onSureClicked() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter();
        initParamsFromIntent(getIntent().getExtras());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mNavBar = new LinearLayout(this);
        mNavBar.setBackgroundColor(Color.WHITE);
        mNavBar.setGravity(Gravity.CENTER_VERTICAL);
        mNavBar.setPadding(32, 24, 32, 24);
        mNavBar.setVisibility(View.GONE);
        root.addView(mNavBar);
        getLayoutInflater().inflate(bindLayout(), root, true);
        setContentView(root);
        restoreView(savedInstanceState);
        initView();
        initNavigation();
        initData();
    }

    protected void initNavigationBar(String title, String sureText) {
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        TextView sure = new TextView(this);
        sure.setText(sureText.isEmpty() ? "设置" : sureText);
        sure.setTextColor(Color.BLACK);
        sure.setOnClickListener(v -> onSureClicked());
        mNavBar.removeAllViews();
        mNavBar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        mNavBar.addView(sure);
        mNavBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }
}
