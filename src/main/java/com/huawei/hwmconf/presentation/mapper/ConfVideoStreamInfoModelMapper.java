/*
 * Converts video statistics into ConfVideoStreamInfoModel objects for display. The single-stream
 * transform copies separate send and receive values, and the list overload applies it to each
 * element. transformRTC walks an RTC dialog's local stats and then its remote stats through
 * transformRTCItem, which copies one direction's values into both the send and receive fields and
 * records that direction.
 */
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.conflogic.HwmRtcDialogStreamInfo;
import com.huawei.conflogic.HwmVideoStatsInfo;
import com.huawei.conflogic.HwmVideoStreamInfo;
import com.huawei.hwmconf.presentation.model.ConfVideoStreamInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ConfVideoStreamInfoModelMapper {

    private final static String TAG = ConfVideoStreamInfoModelMapper.class.getSimpleName();
    /**
     * 视频统计信息
     * @param streamInfo 视频码流信息
     * @return  转换后的视频数据
     */
    public ConfVideoStreamInfoModel transform(HwmVideoStreamInfo streamInfo) {
        // Null input returns null.
        if (streamInfo == null) {
            return null;
        }
        ConfVideoStreamInfoModel model = new ConfVideoStreamInfoModel();
        model.setName(streamInfo.getName());
        model.setUlVideoSendBitRate(streamInfo.getVideoSendBitRate());
        model.setUlVideoRecvBitRate(streamInfo.getVideoRecvBitRate());
        model.setfVideoSendDelay(streamInfo.getVideoSendDelay());
        model.setfVideoRecvDelay(streamInfo.getVideoRecvDelay());
        model.setfVideoSendJitter(streamInfo.getVideoSendJitter());
        model.setfVideoRecvJitter(streamInfo.getVideoRecvJitter());
        model.setUlSendFrameRate(streamInfo.getSendFrameRate());
        model.setUlRecvFrameRate(streamInfo.getRecvFrameRate());
        // Only an SRTP value of exactly 1 counts as true.
        model.setbIsSRTP(streamInfo.getIsSrtp() == 1);
        model.setfVideoSendLossFraction(streamInfo.getVideoSendLossFraction());
        model.setfVideoRecvLossFraction(streamInfo.getVideoRecvLossFraction());
        model.setAcEncodeName(streamInfo.getEncodeName());
        model.setAcDecodeName(streamInfo.getDecodeName());
        model.setUlBandwidth(streamInfo.getBandwidth());
        model.setUlDecSsrc(streamInfo.getDecSsrc());
        model.setAcEncoderProfile(streamInfo.getEncoderProfile());
        model.setAcDecoderProfile(streamInfo.getDecoderProfile());
        model.setAcEncoderSize(streamInfo.getEncoderSize());
        model.setAcDecoderSize(streamInfo.getDecoderSize());
        return model;
    }

    /**
     * Null or empty input gives an empty list; a null element becomes a null entry, because the
     * single-item transform returns null for it.
     */
    public List<ConfVideoStreamInfoModel> transform(List<HwmVideoStreamInfo> streamInfo) {
        List<ConfVideoStreamInfoModel> confVideoStreamInfoModels = new ArrayList<>();
        if (streamInfo == null || streamInfo.isEmpty()) {
            return confVideoStreamInfoModels;
        }
        for (HwmVideoStreamInfo videoStreamInfo : streamInfo) {
           confVideoStreamInfoModels.add(transform(videoStreamInfo));
        }
        return confVideoStreamInfoModels;
    }

    /**
     * streamInfo must be non-null. Local entries are added first with isRecv false, then remote
     * entries with true. Each loop stops at the smaller of the reported count and the list size,
     * and each element is cast to HwmVideoStatsInfo.
     */
    public List<ConfVideoStreamInfoModel> transformRTC(HwmRtcDialogStreamInfo streamInfo) {
        List<ConfVideoStreamInfoModel> confVideoStreamInfoModels = new ArrayList<>();
        for (int i = 0; i < streamInfo.getLocalVideoCount() && i < streamInfo.getLocalVideoStateInfo().size(); i++) {
            HwmVideoStatsInfo localVideoStateInfo = (HwmVideoStatsInfo) streamInfo.getLocalVideoStateInfo().get(i);
            confVideoStreamInfoModels.add(transformRTCItem(localVideoStateInfo, false));
        }
        for (int i = 0; i < streamInfo.getRemoteVideoCount() && i < streamInfo.getRemoteVideoStateInfo().size(); i++) {
            HwmVideoStatsInfo remoteVideoStateInfo = (HwmVideoStatsInfo) streamInfo.getRemoteVideoStateInfo().get(i);
            confVideoStreamInfoModels.add(transformRTCItem(remoteVideoStateInfo, true));
        }
        return confVideoStreamInfoModels;
    }

    /**
     * Returns null for null input, so the list built by transformRTC can contain null entries.
     */
    public ConfVideoStreamInfoModel transformRTCItem(HwmVideoStatsInfo videoStateInfo, boolean isRecv) {
        if (videoStateInfo == null) {
            return null;
        }
        ConfVideoStreamInfoModel model = new ConfVideoStreamInfoModel();
        model.setName(videoStateInfo.getName());
        model.setUlVideoSendBitRate(videoStateInfo.getBitRate());
        model.setUlVideoRecvBitRate(videoStateInfo.getBitRate());
        model.setfVideoSendDelay(videoStateInfo.getDelay());
        model.setfVideoRecvDelay(videoStateInfo.getDelay());
        model.setfVideoSendJitter(videoStateInfo.getJitter());
        model.setfVideoRecvJitter(videoStateInfo.getJitter());
        model.setUlSendFrameRate(videoStateInfo.getFrameRate());
        model.setUlRecvFrameRate(videoStateInfo.getFrameRate());
        // The RTC stats carry no SRTP value, so this path always reports false.
        model.setbIsSRTP(false);
        model.setfVideoSendLossFraction(videoStateInfo.getPacketLoss());
        model.setfVideoRecvLossFraction(videoStateInfo.getPacketLoss());
        model.setAcEncodeName(videoStateInfo.getCodecName());
        model.setAcDecodeName(videoStateInfo.getCodecName());
        // Bandwidth is filled from the bit rate, because the stats entry has no separate bandwidth
        // value.
        model.setUlBandwidth(videoStateInfo.getBitRate());
        model.setReceive(isRecv);
        // Width and height are joined with '*': for example, 640 and 360 give "640*360". The same
        // string fills both the encoder and decoder size.
        model.setAcEncoderSize(videoStateInfo.getWidth() + "*" + videoStateInfo.getHeight());
        model.setAcDecoderSize(videoStateInfo.getWidth() + "*" + videoStateInfo.getHeight());
        return model;
    }
}
