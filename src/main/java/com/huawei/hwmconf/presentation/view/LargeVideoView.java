/*
 * Declares what a large-video screen exposes: local and remote video containers as FrameLayouts,
 * the local container's layout params for reading and replacing, and a default remote image set
 * from a URL string. It also covers removal of the surface view and the conference name's text,
 * visibility and position.
 */
package com.huawei.hwmconf.presentation.view;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface LargeVideoView {
    FrameLayout getLocalVideoLayout();

    FrameLayout getRemoteVideoLayout();

    void setDefaultRemoteImg(String requestUrl);

    void setDefaultRemoteImgVisibility(int flag);

    void removeSurfaceView();

    void setConfName(String confName);

    void setNameVisibility(int flag);

    void updateNamePosition(boolean isDefaultVideo);

    Fragment getCurrentFragment();

    ViewGroup.LayoutParams getLocalVideoLayoutParams();

    void setLocalVideoLayoutParams(ViewGroup.LayoutParams lp);

    void setLocalVideoVisibility(int visibility);
}
