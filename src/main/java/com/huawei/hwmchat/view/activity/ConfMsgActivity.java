/*
 * Runs the in-conference chat screen. It creates a presenter with its interactor, sends it back
 * presses, the confirm action and the launching intent, and provides the view callbacks the
 * presenter uses to close the screen, return to the meeting, show popups and toasts, and hide the
 * keyboard. restoreView either closes the screen when no conference is active or sets the chat
 * fragment, and initView attaches that fragment only if it is already set. The popup builder is
 * kept in a field so that hidePopWindow can dismiss it later.
 */
package com.huawei.hwmchat.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmchat.interactor.ConfMsgInteractorImpl;
import com.huawei.hwmchat.presenter.ConfMsgPresenter;
import com.huawei.hwmchat.view.ConfMsgView;
import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.RecallManager;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.List;

@CloudlinkRouter(value = "cloudlink://hwmeeting/conf?action=confmsg")
public class ConfMsgActivity extends BaseActivity implements ConfMsgView {

    private static final String TAG = ConfMsgActivity.class.getSimpleName();

    /**
     * Created in setPresenter and set to null in destroy. Every call on it checks for null first,
     * so back presses and confirm clicks after destroy do nothing.
     */
    private ConfMsgPresenter mConfMsgPresenter;

    /**
     * Holds the popup that was shown last, so hidePopWindow can dismiss it.
     */
    private PopupWindowBuilder mPopupWindow = null;

    /**
     * Set only by restoreFragments, either from saved state or as a new instance. It stays null if
     * restoreView closes the screen first.
     */
    private ChatFragment mChatFragment;

    /**
     * Anchor view for popups, found in initView.
     */
    private View mFragmentLayout;

    @Override
    public int bindLayout() {
        // Adjust-pan keeps the window from resizing when the keyboard opens, and always-hidden
        // keeps the keyboard closed when the screen is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.conf_activity_confmsg_layout;
    }

    @Override
    public void initParamsFromIntent(Bundle params) {
    }

    @Override
    public void initView() {
        // Keeps the screen awake while chatting. destroy releases this.
        LayoutUtil.setKeepScreenOn(this);
        mFragmentLayout = findViewById(R.id.fragment_layout);
        // After recreation the recovered fragment is already added, so the isAdded check stops it
        // from being added a second time.
        if (mChatFragment != null && !mChatFragment.isAdded()) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .add(R.id.fragment_layout, mChatFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the presenter, and super is never called. With no presenter, the
        // press is ignored.
        if (mConfMsgPresenter != null) {
            mConfMsgPresenter.onBackPressed();
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        HCLog.i(TAG, " restoreView ");
        // 255 表示当前不在会议中
        if (HWMConf.getInstance().getConfSdkApi().getConfApi().getConfStatus() == 255
                && !RecallManager.getInstance().isRecall()) {
            HCLog.i(TAG, " restoreView not is not in conf finish ");
            finishUi();
            return;
        }

        restoreFragments(savedInstanceState);
    }

    @Override
    public void initNavigation() {
        // The title comes from the permission module's resources. The second argument is left
        // empty.
        initNavigationBar(getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat), "");
    }

    @Override
    public void initData() {
        if (mConfMsgPresenter != null) {
            // The presenter reads its starting data from the launching intent.
            mConfMsgPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    public void setPresenter() {
        mConfMsgPresenter = new ConfMsgPresenter(this, new ConfMsgInteractorImpl());
    }

    @Override
    protected void onSureClicked() {
        if (mConfMsgPresenter != null) {
            // The confirm button toggles muting of chat messages through the presenter.
            mConfMsgPresenter.onMuteMessageBtnClicked();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that restoreFragments reads, so a recreated screen keeps its one
        // chat fragment.
        if (mChatFragment != null && mChatFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "ChatFragment", mChatFragment);
        }
    }

    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // onSaveInstanceState saves the fragment under "ChatFragment"; without it a new
            // fragment is created below.
            mChatFragment = (ChatFragment) fragmentManager.getFragment(savedInstanceState, "ChatFragment");
        }

        if (mChatFragment == null) {
            HCLog.i(TAG, " restoreFragments mChatFragment is null ");
            mChatFragment = ChatFragment.newInstance();
        }
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void finishUi() {
        if (mChatFragment != null) {
            // Hides the keyboard before finishing, so it does not stay on screen after the
            // activity closes.
            mChatFragment.hideSoftBoard();
        }

        super.finish();
        // Replaces the default exit transition with the close animations.
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim);
    }

    /**
     * 返回到会中界面
     */
    @Override
    public void goRouteInMeetingActivity() {
        Intent intent = new Intent(ConfMsgActivity.this, InMeetingActivity.class);
        // Only marks the intent with the return-to-conference action. The chat screen itself is
        // not finished here.
        intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showPopWindow(List<PopWindowItem> options, String headStr, PopupWindowItemCallBack callBack) {
        // No popup is built while the activity is finishing.
        if (!isFinishing()) {
            mPopupWindow = new PopupWindowBuilder(this);
            // A full-screen popup with a header, check marks and a darkened background, shown at
            // the bottom of the fragment container.
            mPopupWindow.setItemList(options)
                    .setPopupWindowItemCallBack(callBack)
                    .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setmHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHasHeadLayout(true)
                    .setHeadStr(headStr)
                    .setHasRootLayout(true)
                    .setOutsideDark(true)
                    .setRightMark(true)
                    .showAtLocation(mFragmentLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void showToast(String msg, int duration, int gravity) {
        ToastBuilder.getInstance()
                .setmContextReference(Utils.getApp())
                .setmText(msg)
                .setmDuration(duration)
                .setmGravity(gravity)
                .showToast();
    }

    @Override
    public void hidePopWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismissPop();
            // Cleared after dismissing, so a second hidePopWindow call does nothing.
            mPopupWindow = null;
        }
    }

    @Override
    public void hideSoftBoard() {
        if (mChatFragment != null) {
            mChatFragment.hideSoftBoard();
        }
    }

    @Override
    public void destroy() {
        HCLog.i(TAG, " start onDestroy  task no: " + getTaskId());
        // Matches the setKeepScreenOn call in initView.
        LayoutUtil.releaseScreenOn(this);
        if (mConfMsgPresenter != null) {
            mConfMsgPresenter.onDestroy();
            // Cleared so that later guarded calls are ignored.
            mConfMsgPresenter = null;
        }
    }
}
