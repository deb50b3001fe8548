// Stand-in for the meeting SDK's data-sharing page of the meeting screen (BFCPFragment names its log tag after it).
package com.huawei.hwmconf.presentation.view.fragment;

public class DataFragment extends BaseFragment {
}
