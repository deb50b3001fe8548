// Stand-in for the meeting SDK's watch notice entry (one video stream watch indication), handed to BaseFragment.handleSvcWatchNotify.
package com.huawei.conflogic;

public class HwmSvcWatchInd {
}
