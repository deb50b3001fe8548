/*
 * Maps a meeting-room info record into VmrInfoModel entries. transform builds the combined list in
 * this order: the personal room, used only when it has a conf id and status 0, then each specified
 * room that is non-null with a non-empty conf id, then a RANDOM_CONF_ID placeholder that is added
 * only when specified rooms are reported. transformSpecVmrInfo returns just the specified rooms,
 * and transformPersonalVmr just the personal room. Both use the private transform to copy each
 * specified room.
 */
package com.huawei.hwmconf.presentation.mapper;

import android.text.TextUtils;

import com.huawei.conflogic.HwmSpecifyVmrInfo;
import com.huawei.conflogic.HwmVmrInfo;
import com.huawei.hwmconf.presentation.model.VmrInfoModel;

import java.util.ArrayList;
import java.util.List;

public class VmrInfoModelMapper {
    /**
     * hwmVmrInfo must not be null. Example: a personal room with a conf id and status 0, plus a
     * count of 2 where one entry is null, gives PERSONAL_CONF_ID, PRIVATE_CONF_ID, RANDOM_CONF_ID.
     */
    public List<VmrInfoModel> transform(HwmVmrInfo hwmVmrInfo, String randomVmrSubject) {
        List<VmrInfoModel> vmrInfoModelList = new ArrayList<>();
        if(!TextUtils.isEmpty(hwmVmrInfo.getConfId()) && hwmVmrInfo.getVmrStatus() == 0){
            VmrInfoModel vmrInfoModel = new VmrInfoModel();
            vmrInfoModel.setConfId(hwmVmrInfo.getConfId());
            vmrInfoModel.setVmrId(hwmVmrInfo.getVmrId());
            vmrInfoModel.setChairmanPwd(hwmVmrInfo.getChairmanPwd());
            vmrInfoModel.setGuestPwd(hwmVmrInfo.getGuestPwd());
            // The personal entry gets a fixed maxParties of 0 and status 0, and its subject comes
            // from randomVmrSubject rather than from the source record.
            vmrInfoModel.setMaxParties(0);
            vmrInfoModel.setVmrStatus(0);
            vmrInfoModel.setType("PERSONAL_CONF_ID");
            vmrInfoModel.setSubject(randomVmrSubject);
            vmrInfoModel.setName(hwmVmrInfo.getName());
            vmrInfoModelList.add(vmrInfoModel);
        }
        if(hwmVmrInfo.getSpecVmrNum() > 0 && hwmVmrInfo.getSpecVmrInfo() != null) {
            // The loop runs getSpecVmrNum times and indexes the list by that count, skipping
            // entries that are null or have an empty conf id.
            for (int i = 0; i < hwmVmrInfo.getSpecVmrNum(); i++) {
                if (hwmVmrInfo.getSpecVmrInfo().get(i) != null && !TextUtils.isEmpty(hwmVmrInfo.getSpecVmrInfo().get(i).getConfId())) {
                    vmrInfoModelList.add(transform(hwmVmrInfo.getSpecVmrInfo().get(i)));
                }
            }
            // The placeholder has only its type set, and it is added even when every specified
            // entry was skipped.
            VmrInfoModel vmrInfoModel = new VmrInfoModel();
            vmrInfoModel.setType("RANDOM_CONF_ID");
            vmrInfoModelList.add(vmrInfoModel);
        }
        return vmrInfoModelList;
    }
    /**
     * Applies the same filter without the personal or random entry, and returns an empty list when
     * nothing passes.
     */
    public List<VmrInfoModel> transformSpecVmrInfo(HwmVmrInfo hwmVmrInfo) {
        List<VmrInfoModel> vmrInfoModelList = new ArrayList<>();
        if(hwmVmrInfo.getSpecVmrNum() > 0 && hwmVmrInfo.getSpecVmrInfo() != null) {
            for (int i = 0; i < hwmVmrInfo.getSpecVmrNum(); i++) {
                if (hwmVmrInfo.getSpecVmrInfo().get(i) != null && !TextUtils.isEmpty(hwmVmrInfo.getSpecVmrInfo().get(i).getConfId())) {
                    vmrInfoModelList.add(transform(hwmVmrInfo.getSpecVmrInfo().get(i)));
                }
            }
        }
        return vmrInfoModelList;
    }

    /**
     * Never returns null. When the personal room has no conf id or a non-zero status, the result
     * is a blank model with a null type and conf id.
     */
    public VmrInfoModel transformPersonalVmr(HwmVmrInfo hwmVmrInfo, String randomVmrSubject) {
        VmrInfoModel vmrInfoModel = new VmrInfoModel();
        if(!TextUtils.isEmpty(hwmVmrInfo.getConfId()) && hwmVmrInfo.getVmrStatus() == 0) {
            vmrInfoModel.setConfId(hwmVmrInfo.getConfId());
            vmrInfoModel.setVmrId(hwmVmrInfo.getVmrId());
            vmrInfoModel.setChairmanPwd(hwmVmrInfo.getChairmanPwd());
            vmrInfoModel.setGuestPwd(hwmVmrInfo.getGuestPwd());
            vmrInfoModel.setMaxParties(0);
            vmrInfoModel.setVmrStatus(0);
            vmrInfoModel.setType("PERSONAL_CONF_ID");
            vmrInfoModel.setSubject(randomVmrSubject);
            vmrInfoModel.setName(hwmVmrInfo.getName());
        }
        return vmrInfoModel;
    }

    /**
     * Unlike the personal entry, status and maxParties are copied from the source, and the subject
     * is set from the room's name.
     */
    private VmrInfoModel transform(HwmSpecifyVmrInfo hwmSpecifyVmrInfo) {
        VmrInfoModel vmrInfoModel = new VmrInfoModel();
        vmrInfoModel.setType("PRIVATE_CONF_ID");
        vmrInfoModel.setVmrId(hwmSpecifyVmrInfo.getVmrId());
        vmrInfoModel.setName(hwmSpecifyVmrInfo.getName());
        vmrInfoModel.setVmrStatus(hwmSpecifyVmrInfo.getVmrStatus());
        vmrInfoModel.setConfId(hwmSpecifyVmrInfo.getConfId());
        vmrInfoModel.setSubject(hwmSpecifyVmrInfo.getName());
        vmrInfoModel.setGuestPwd(hwmSpecifyVmrInfo.getGuestPwd());
        vmrInfoModel.setChairmanPwd(hwmSpecifyVmrInfo.getChairmanPwd());
        vmrInfoModel.setMaxParties(hwmSpecifyVmrInfo.getMaxParties());
        return vmrInfoModel;
    }

}
