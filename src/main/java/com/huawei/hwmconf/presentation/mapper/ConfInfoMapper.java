/*
 * Copies a conference's ID, subject and passwords into a ConfInfoModel. A null input yields an
 * empty model, not null.
 */
package com.huawei.hwmconf.presentation.mapper;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.model.ConfInfoModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

public class ConfInfoMapper {

    public ConfInfoModel transform(ConfInfo confInfo) {
        ConfInfoModel confInfoModel = new ConfInfoModel();
        if (confInfo != null) {
            // Prefers the VMR conference ID whenever it is non-empty, and otherwise falls back to
            // the plain conference ID.
            confInfoModel.setConfId(TextUtils.isEmpty(confInfo.getVmrConferenceId())
                    ? confInfo.getConfId() : confInfo.getVmrConferenceId());
            confInfoModel.setConfSubject(confInfo.getConfSubject());
            confInfoModel.setConfChairPwd(confInfo.getConfChairPwd());
            // The guest password comes from getConfPwd.
            confInfoModel.setConfGuestPwd(confInfo.getConfPwd());
            confInfoModel.setAudiencePwd(confInfo.getAudienceJoinPwd());
        }
        return confInfoModel;
    }

}
