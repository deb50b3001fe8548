/*
 * Declares feedback operations: uploading crash and media trace logs, and submitting forwarded,
 * email or quick feedback. Each returns an RxJava Observable that emits a Boolean result.
 */
package com.huawei.hwmbiz.feedback;

import android.app.Activity;

import com.huawei.hwmbiz.feedback.model.FeedbackModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 反馈API
 *
 */
public interface FeedbackApi {
    /**
     * Takes a list of crash log file paths together with the crash stack text.
     */
    public Observable<Boolean> uploadCrashLog(List<String> filePaths, String crashStack);

    public Observable<Boolean> uploadMediaTraceLog(List<String> mediaTrace);

    // feedback
    public Observable<Boolean> submitForwardlyFeedback(FeedbackModel feedbackModel);

    public Observable<Boolean> submitEmailFeedback(Activity activity, String emailAddress);

    // support quick feedback
    public Observable<Boolean> submitQuickFeedback(String keyword, String errMsg);
}
