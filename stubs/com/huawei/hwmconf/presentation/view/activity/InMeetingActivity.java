// Stand-in for the meeting SDK's meeting screen: shows the project's ConfAudioCall for the running meeting
// (and, in a video meeting, the shared-screen page above it) and answers its toolbar.
package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.model.AttendeeModel;
import com.huawei.hwmconf.presentation.view.component.ConfAudioCall;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.fragment.BFCPFragment;
import com.huawei.hwmconf.sdk.ConfApi;
import com.huawei.hwmconf.sdk.HWMConf;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class InMeetingActivity extends FragmentActivity implements ConfToolbarListener {
    private static final String TAG = InMeetingActivity.class.getSimpleName();

    private ConfAudioCall mConfAudioCall;
    private boolean mSpeakerOn = true;

    private ConfApi confApi() {
        return HWMConf.getInstance().getConfSdkApi().getConfApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfInfo confInfo = confApi().getConfInfo();
        if (confInfo == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.hwm_in_meeting_fragment);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, confInfo.isVideo() ? 1 : 0));
        mConfAudioCall = new ConfAudioCall(this);
        mConfAudioCall.setListener(this);
        mConfAudioCall.setAudioCallTitle(confInfo.getConfSubject());
        mConfAudioCall.setAudioConfId(confInfo.getConfId());
        mConfAudioCall.updateMicBtn(!confApi().isMicOn());
        mConfAudioCall.updateSpeakerBtn(mSpeakerOn, false);
        root.addView(mConfAudioCall, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        if (savedInstanceState == null && confInfo.isVideo()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hwm_in_meeting_fragment, BFCPFragment.newInstance()).commit();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.hwm_in_meeting_fragment);
    }

    @Override
    public void onClickLeave() {
        confApi().leaveConf();
        finish();
    }

    @Override
    public void onClickInvite() {
        IAddAttendeesHandle handle = ConfUI.getAddAttendeesHandle();
        ConfInfo confInfo = confApi().getConfInfo();
        if (handle == null || confInfo == null) {
            return;
        }
        handle.doAddAttendees(this, new ArrayList<>(), confInfo.getConfId(), !confInfo.isVideo(),
                new HwmCallback<List<AttendeeModel>>() {
                    @Override
                    public void onSuccess(List<AttendeeModel> attendees) {
                        HCLog.i(TAG, "invited " + attendees.size());
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.e(TAG, "invite failed " + retCode + " " + desc);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ConfUI.getAddAttendeesHandle() != null) {
            ConfUI.getAddAttendeesHandle().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClickMic() {
        confApi().setMicOn(!confApi().isMicOn());
        mConfAudioCall.updateMicBtn(!confApi().isMicOn());
    }

    @Override
    public void onClickSpeaker() {
        mSpeakerOn = !mSpeakerOn;
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setSpeakerphoneOn(mSpeakerOn);
        mConfAudioCall.updateSpeakerBtn(mSpeakerOn, false);
    }

    // the meeting runs on while the screen goes to the background
    @Override
    public void onClickExit() {
        moveTaskToBack(true);
    }

    @Override
    public void onBackPressed() {
        onClickExit();
    }

    @Override
    public void onClickShare() {
    }

    @Override
    public void onClickParticipant() {
    }

    @Override
    public void onClickTransVideo() {
    }

    @Override
    public void onClickQos() {
    }
}
