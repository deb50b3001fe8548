/*
 * Hands out the per-meeting helpers, each built on first request with the same in-meeting view and
 * then reused. All callers of one instance therefore share one helper of each kind and the state
 * it holds. No helper exists until it is asked for. This class has no method that clears or
 * destroys helpers, so cleanup such as DeviceHelper.destroy is done through the helpers
 * themselves.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;

public class InMeetingHelperImpl implements InMeetingHelper {
    private static final String TAG = InMeetingHelperImpl.class.getSimpleName();

    /**
     * Passed unchanged to every helper constructor.
     */
    private InMeetingView mInMeetingView;

    private DataConfHelper mDataConfHelper;

    private ConfHelper mConfHelper;

    private CallHelper mCallHelper;

    private ShareHelper mShareHelper;

    private DeviceHelper mDeviceHelper;

    private CommonHelper mCommonHelper;

    private ChatHelper mChatHelper;

    public InMeetingHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public DataConfHelper getDataConfHelper() {
        if (mDataConfHelper == null) {
            mDataConfHelper = new DataConfHelperImpl(mInMeetingView);
        }
        return mDataConfHelper;
    }

    @Override
    public ConfHelper getConfHelper() {
        if (mConfHelper == null) {
            mConfHelper = new ConfHelperImpl(mInMeetingView);
        }
        return mConfHelper;
    }

    @Override
    public CallHelper getCallHelper() {
        if (mCallHelper == null) {
            mCallHelper = new CallHelperImpl(mInMeetingView);
        }
        return mCallHelper;
    }

    @Override
    public ShareHelper getShareHelper() {
        if (mShareHelper == null) {
            mShareHelper = new ShareHelperImpl(mInMeetingView);
        }
        return mShareHelper;
    }

    /**
     * Creating DeviceHelperImpl registers nothing with the SDK; callers still need addListener.
     */
    @Override
    public DeviceHelper getDeviceHelper() {
        if (mDeviceHelper == null) {
            mDeviceHelper = new DeviceHelperImpl(mInMeetingView);
        }
        return mDeviceHelper;
    }

    @Override
    public CommonHelper getCommonHelper() {
        if (mCommonHelper == null) {
            mCommonHelper = new CommonHelperImpl(mInMeetingView);
        }
        return mCommonHelper;
    }

    @Override
    public ChatHelper getChatHelper() {
        if(mChatHelper == null){
            mChatHelper = new ChatHelperImpl(mInMeetingView);
        }
        return mChatHelper;
    }
}
