/*
 * Base for the meeting fragments. It stores a position-change marker and answers the SwitchPager
 * queries with true for both edges and for notZoom. Its video hooks do nothing until a subclass
 * overrides them.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.support.v4.app.Fragment;

import com.huawei.conflogic.HwmSvcWatchInd;
import com.huawei.hwmconf.presentation.view.component.SwitchPager;

import java.util.List;

// Fragment基类
public class BaseFragment extends Fragment implements SwitchPager {
    // 画面位置变化标记，默认值为-2
    private int isPositionChanged = -2;

    /**
     * 获取界面是否改变
     * @return int
     */
    public int getIsPositionChanged() {
        return isPositionChanged;
    }

    /**
     * 设置界面是否改变
     * @param isPositionChanged int 界面是否改变
     */
    public void setIsPositionChanged(int isPositionChanged) {
        // The value is not checked. BFCPFragment sets -1 when its view is created.
        this.isPositionChanged = isPositionChanged;
    }

    @Override
    public boolean leftEdge() {
        return true;
    }

    @Override
    public boolean rightEdge() {
        return true;
    }

    @Override
    public boolean notZoom() {
        return true;
    }

    public void startMultiStreamScanRequest() {
        // 无需进行处理
    }

    /**
     * 恢复视频窗口
     */
    public void restoreView() {
        // 无需进行处理
    }

    /**
     * 业务处理watch notify
     * @param watchInds List<HwmSvcWatchInd> watch通知列表
     */
    public void handleSvcWatchNotify(List<HwmSvcWatchInd> watchInds) {
        // 无需进行处理
    }
}
