/*
 * Maps the six numbered parameters of a sharing-stream message onto a ConfDataStreamInfoModel for
 * display.
 */
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.hwmconf.presentation.model.ConfDataStreamInfoModel;
import com.huawei.meeting.ConfExtendAsParamMsg;

public class ConfDataStreamInfoModelMapper {

    private final static String TAG = ConfDataStreamInfoModelMapper.class.getSimpleName();

    /**
     * 共享流统计数据
     * @param confMsg 共享数据
     * @return  转换后数据
     */
    public ConfDataStreamInfoModel transform(ConfExtendAsParamMsg confMsg) {
        // Null input returns null.
        if (confMsg == null) {
            return null;
        }
        ConfDataStreamInfoModel model = new ConfDataStreamInfoModel();
        // Parameters 1, 3, 4, 5 and 6 are stored as strings by concatenating with an empty string;
        // parameter 2 is stored without conversion.
        model.setFrameRate(confMsg.getUlParam1() + "");
        model.setByteRate(confMsg.getUlParam2());
        model.setWidth(confMsg.getUlParam3() + "");
        model.setHeight(confMsg.getUlParam4() + "");
        model.setCodecVersion(confMsg.getUlParam5() + "");
        model.setCodecType(confMsg.getUlParam6() + "");
        // Joins parameters 3 and 4 with '*': for example, 1280 and 720 become "1280*720".
        model.setResolution(confMsg.getUlParam3() + "*" + confMsg.getUlParam4());
        return model;
    }

}
