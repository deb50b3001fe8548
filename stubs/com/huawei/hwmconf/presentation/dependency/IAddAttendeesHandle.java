// Stand-in for the meeting SDK's hook through which the app picks people to invite.
package com.huawei.hwmconf.presentation.dependency;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hwmconf.presentation.model.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.List;

public interface IAddAttendeesHandle {
    void doAddAttendees(Activity activity, List<AttendeeModel> attendeeModels, String conflId,
            boolean isAudioOnly, HwmCallback<List<AttendeeModel>> hwmCallback);

    void dealContactSelect(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
