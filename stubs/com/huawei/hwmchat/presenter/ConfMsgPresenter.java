// Stand-in for the meeting SDK's chat screen presenter: back closes the chat, the bar button offers the chat mute setting.
package com.huawei.hwmchat.presenter;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmchat.interactor.ConfMsgInteractorImpl;
import com.huawei.hwmchat.view.ConfMsgView;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmlogger.HCLog;

import java.util.Arrays;

public class ConfMsgPresenter {
    private static final String TAG = ConfMsgPresenter.class.getSimpleName();

    private ConfMsgView mView;

    private ConfMsgInteractorImpl mInteractor;

    public ConfMsgPresenter(ConfMsgView view, ConfMsgInteractorImpl interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void initDataWithIntent(Intent intent) {
        HCLog.i(TAG, " initDataWithIntent messages: " + mInteractor.getMessages().size());
    }

    public void onBackPressed() {
        mView.hideSoftBoard();
        mView.finishUi();
    }

    public void onMuteMessageBtnClicked() {
        boolean muted = mInteractor.isChatMuted();
        mView.showPopWindow(Arrays.asList(new PopWindowItem("允许聊天").setChecked(!muted),
                new PopWindowItem("全体禁言").setChecked(muted)), "聊天设置", (item, position) -> {
            mInteractor.setChatMuted(position == 1);
            mView.hidePopWindow();
            mView.showToast(position == 1 ? "已全体禁言" : "已允许聊天", Toast.LENGTH_SHORT, Gravity.CENTER);
        });
    }

    public void onDestroy() {
        mView.hidePopWindow();
        mView = null;
    }
}
