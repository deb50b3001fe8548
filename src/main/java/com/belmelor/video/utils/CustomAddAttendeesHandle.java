/*
 * Hooks into the conference's attendee-adding step. doAddAttendees keeps the caller's callback in
 * a field so that onActivityResult, which runs later, can reach it; doAddAttendees must therefore
 * run before the result arrives.
 */
package com.belmelor.video.utils;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.model.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.List;

public class CustomAddAttendeesHandle implements IAddAttendeesHandle {
    /**
     * Null until the first doAddAttendees call; each later call replaces the earlier callback.
     */
    private HwmCallback<List<AttendeeModel>> callback;

    @Override
    public void doAddAttendees(Activity activity, List<AttendeeModel> attendeeModels, String conflId,
            boolean isAudioOnly, HwmCallback<List<AttendeeModel>> hwmCallback) {
        callback = hwmCallback;
    }

    @Override
    public void dealContactSelect(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5000 gets past this check, and every other result returns at once.
        if (requestCode != 5000) {
            return;
        }
        if (callback != null) {
        }
    }
}
