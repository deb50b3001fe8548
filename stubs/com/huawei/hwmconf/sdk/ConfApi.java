// Stand-in for the meeting SDK's conference service: meetings live in a registry in memory (shared by the
// whole process), the running meeting of this app and its mic/camera choices in this object.
package com.huawei.hwmconf.sdk;

import android.app.Application;
import android.content.Intent;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.cloudlink.router.routermap.RouterBinding_1593421165225;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;
import com.huawei.hwmfoundation.callback.HwmCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ConfApi {
    public interface ConfListener {
        void onConfEnded(ConfInfo confInfo);
    }

    private static final Map<String, ConfInfo> CONFS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private final List<ConfListener> listeners = new ArrayList<>();
    private ConfInfo confInfo;
    private boolean micOn;
    private boolean cameraOn;

    public void addConfListener(ConfListener listener) {
        listeners.add(listener);
    }

    public void createConf(String subject, boolean isVideo, boolean openMic, boolean openCamera,
            HwmCallback<ConfInfo> callback) {
        if (!HWMBizSdk.getLoginApi().isLogin()) {
            callback.onFailed(2, "未登录");
            return;
        }
        ConfInfo info = new ConfInfo();
        String confId;
        do {
            confId = String.valueOf(100000000 + RANDOM.nextInt(900000000));
        } while (CONFS.containsKey(confId));
        info.setConfId(confId);
        info.setConfSubject(subject);
        info.setMediaType(isVideo ? 2 : 1);
        info.setConfPwd(String.valueOf(100000 + RANDOM.nextInt(900000)));
        info.setConfChairPwd(String.valueOf(100000 + RANDOM.nextInt(900000)));
        info.setConfStartTime(String.valueOf(System.currentTimeMillis()));
        CONFS.put(confId, info);
        enter(info, openMic, openCamera);
        callback.onSuccess(info);
    }

    public void joinConfById(String confId, boolean openMic, boolean openCamera, HwmCallback<Void> callback) {
        ConfInfo info = CONFS.get(confId);
        if (!HWMBizSdk.getLoginApi().isLogin()) {
            callback.onFailed(2, "未登录");
        } else if (info == null) {
            callback.onFailed(3, "咨询室不存在");
        } else {
            enter(info, openMic, openCamera);
            callback.onSuccess(null);
        }
    }

    private void enter(ConfInfo info, boolean openMic, boolean openCamera) {
        confInfo = info;
        micOn = openMic;
        cameraOn = openCamera;
        Application app = HWMBizSdk.getApplication();
        String screen = (String) new RouterBinding_1593421165225().bind().get("cloudlink://hwmeeting/conf?action=inmeeting");
        app.startService(new Intent(app, HWForegroundService.class));
        app.startActivity(new Intent().setClassName(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void leaveConf() {
        ConfInfo ended = confInfo;
        if (ended == null) {
            return;
        }
        confInfo = null;
        HWMBizSdk.getApplication().stopService(new Intent(HWMBizSdk.getApplication(), HWForegroundService.class));
        for (ConfListener listener : listeners) {
            listener.onConfEnded(ended);
        }
    }

    public ConfInfo getConfInfo() {
        return confInfo;
    }

    // 255: not in a meeting, 0: in a meeting
    public int getConfStatus() {
        return confInfo == null ? 255 : 0;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }
}
