// Stand-in for the base library's BaseActivity (not served by any registry): title bar, content, permissions, loading dialog.
package com.cdu.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cdu.base.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private Dialog mDialog;

    public abstract int contentLayoutId();

    public abstract void initView();

    public abstract void initData();

    public boolean permission() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        getLayoutInflater().inflate(contentLayoutId(), (ViewGroup) findViewById(R.id.base_content));
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        if (permission()) requestPermissions();
        initView();
        initData();
    }

    private void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String p : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
    }

    public void hiddenTitleBar() {
        findViewById(R.id.base_title_bar).setVisibility(View.GONE);
    }

    public void setBackImg(int res) {
        ((ImageView) findViewById(R.id.back_bt)).setImageResource(res);
    }

    public void setOnclick(View... views) {
        for (View v : views) v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mDialog.setContentView(new ProgressBar(this));
            mDialog.setCancelable(false);
        }
        if (!isFinishing() && !mDialog.isShowing()) mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public GradientDrawable getRoundRectDrawable(int radius, int fillColor, int strokeColor, int strokeWidth) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius * density);
        d.setColor(fillColor);
        d.setStroke((int) (strokeWidth * density), strokeColor);
        return d;
    }

    public Activity getActivity() {
        return this;
    }

    public void permissionDialog(View.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle("权限说明")
                .setMessage("咨询室需要使用相机和麦克风权限，用于视频和语音通话。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    requestPermissions();
                    listener.onClick(null);
                }).show();
    }
}
