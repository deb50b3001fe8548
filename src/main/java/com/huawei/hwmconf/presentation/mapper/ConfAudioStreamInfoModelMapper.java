/*
 * Turns audio statistics from the conference engine into lists of ConfAudioStreamInfoModel.
 * transform handles a HwmAudioStreamInfo, which carries separate send and receive figures, and
 * wraps its single model in a one-element list. transformRTC walks an RTC dialog's local stats and
 * then its remote stats through transformRTCItem, which copies one direction's figures into both
 * the send and receive fields and records which direction the entry is.
 */
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.conflogic.HwmAudioStatsInfo;
import com.huawei.conflogic.HwmAudioStreamInfo;
import com.huawei.conflogic.HwmRtcDialogStreamInfo;
import com.huawei.hwmconf.presentation.model.ConfAudioStreamInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ConfAudioStreamInfoModelMapper {

    private final static String TAG = ConfAudioStreamInfoModelMapper.class.getSimpleName();
    /**
     * 音频统计信息
     * @param streamInfo 音频码流信息
     * @return 转换后list集合
     */
    public List<ConfAudioStreamInfoModel> transform(HwmAudioStreamInfo streamInfo) {
        // Null input returns null rather than an empty list, so callers must check for it.
        if (streamInfo == null) {
            return null;
        }
        List<ConfAudioStreamInfoModel> confAudioStreamInfoModels = new ArrayList<>();
        ConfAudioStreamInfoModel model = new ConfAudioStreamInfoModel();
        model.setUlSendBitRate(streamInfo.getSendBitRate());
        model.setUlRecvBitRate(streamInfo.getRecvBitRate());
        model.setfSendLossFraction(streamInfo.getSendNetLossFraction());
        model.setfRecvLossFraction(streamInfo.getRecvNetLossFraction());
        model.setfSendDelay(streamInfo.getSendDelay());
        model.setfRecvDelay(streamInfo.getRecvDelay());
        model.setfSendJitter(streamInfo.getSendJitter());
        model.setfRecvJitter(streamInfo.getRecvJitter());
        model.setAcEncodeProtocol(streamInfo.getEncodeProtocol());
        model.setAcDecodeProtocol(streamInfo.getDecodeProtocol());
        // Only an SRTP value of exactly 1 counts as true; any other value gives false.
        model.setbIsSRTP(streamInfo.getIsSrtp() == 1);
        confAudioStreamInfoModels.add(model);
        return confAudioStreamInfoModels;
    }

    /**
     * streamInfo must be non-null. Local entries come first with isRecv false, then remote entries
     * with true. Each loop is bounded by the smaller of the reported count and the list size: a
     * count of 3 with 2 listed entries yields 2 models. Every list element is cast to
     * HwmAudioStatsInfo.
     */
    public List<ConfAudioStreamInfoModel> transformRTC(HwmRtcDialogStreamInfo streamInfo) {
        List<ConfAudioStreamInfoModel> confAudioStreamInfoModels = new ArrayList<>();
        for (int i = 0; i < streamInfo.getLocalAudioCount() && i < streamInfo.getLocalAudioStateInfo().size(); i++) {
            HwmAudioStatsInfo localAudioStateInfo = (HwmAudioStatsInfo) streamInfo.getLocalAudioStateInfo().get(i);
            confAudioStreamInfoModels.add(transformRTCItem(localAudioStateInfo, false));
        }
        for (int i = 0; i < streamInfo.getRemoteAudioCount() && i < streamInfo.getRemoteAudioStateInfo().size(); i++) {
            HwmAudioStatsInfo remoteAudioStateInfo = (HwmAudioStatsInfo) streamInfo.getRemoteAudioStateInfo().get(i);
            confAudioStreamInfoModels.add(transformRTCItem(remoteAudioStateInfo, true));
        }
        return confAudioStreamInfoModels;
    }

    /**
     * A stats entry holds a single value per metric, so bit rate, loss, delay, jitter and codec
     * all fill both the send and receive fields, and isRecv records the real direction. The SRTP
     * flag is not set, and audioStatsInfo must be non-null.
     */
    public ConfAudioStreamInfoModel transformRTCItem(HwmAudioStatsInfo audioStatsInfo, boolean isRecv) {
        ConfAudioStreamInfoModel model = new ConfAudioStreamInfoModel();
        model.setUlSendBitRate(audioStatsInfo.getBitRate());
        model.setUlRecvBitRate(audioStatsInfo.getBitRate());
        model.setfSendLossFraction(audioStatsInfo.getPacketLoss());
        model.setfRecvLossFraction(audioStatsInfo.getPacketLoss());
        model.setfSendDelay(audioStatsInfo.getDelay());
        model.setfRecvDelay(audioStatsInfo.getDelay());
        model.setfSendJitter(audioStatsInfo.getJitter());
        model.setfRecvJitter(audioStatsInfo.getJitter());
        model.setAcEncodeProtocol(audioStatsInfo.getCodecName());
        model.setAcDecodeProtocol(audioStatsInfo.getCodecName());
        model.setReceive(isRecv);
        return model;
    }
}
