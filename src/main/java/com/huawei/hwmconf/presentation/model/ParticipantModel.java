/*
 * Represents one conference participant: identity fields (number, display name, org, account, user
 * and participant IDs, third account), role and state flags, device and media types, camera state
 * and an untyped extension object. Equality and hashing depend on number alone. Two instances with
 * the same number act as one entry in hash-based collections whatever their other fields hold,
 * while instances without a number match only themselves. getPinyin derives a lowercase key from
 * the display name, and toString prints a summary with number and name passed through StringUtil
 * helpers.
 */
package com.huawei.hwmconf.presentation.model;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.hwmfoundation.utils.StringUtil;

public class ParticipantModel {
    private boolean isSelf;
    private boolean isMute;
    private boolean isHandup;
    private boolean isChairMan;
    private int confState;
    private String number;
    private String displayName;
    private boolean isSameGradeMcu;
    private boolean isBroadcast;
    private boolean isShare;
    private int clientDeviceType;
    private int mediaType;
    private String orgId;
    private String accountId;
    private int userId;
    private int cameraState;
    private String participantId;
    private boolean isSpeaking;
    /**
     * Payload of any type; nothing in this class reads or checks it.
     */
    private Object extension;
    /**
     * Stored as an int; getIsAnonymousUser treats only the value 1 as anonymous.
     */
    private int isAnonymous;
    private String thirdAccount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass instead of instanceof means an instance of a subclass never
        // equals a ParticipantModel, even when both have the same number.
        if (o == null || getClass() != o.getClass()) return false;
        ParticipantModel model = (ParticipantModel) o;
        // Participants without a number are never considered equal
        return number != null && number.equals(model.number);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: by number, and by identity without one.
        return number != null ? number.hashCode() : super.hashCode();
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isHandup() {
        return isHandup;
    }

    public void setHandup(boolean handup) {
        isHandup = handup;
    }

    public boolean isChairMan() {
        return isChairMan;
    }

    public void setChairMan(boolean chairMan) {
        isChairMan = chairMan;
    }

    public boolean isSameGradeMcu() {
        return isSameGradeMcu;
    }

    public void setSameGradeMcu(boolean sameGradeMcu) {
        isSameGradeMcu = sameGradeMcu;
    }

    public int getConfState() {
        return confState;
    }

    public void setConfState(int confState) {
        this.confState = confState;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Changing number changes equals and hashCode, so it must not be changed while the instance is
     * in a HashSet or is a HashMap key, or later lookups will miss it.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public String getPinyin() {
        // Converts displayName with an empty separator, so the pinyin syllables run together, then
        // lowercases the result using the default locale.
        return Pinyin.toPinyin(displayName, "").toLowerCase();
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setClientDeviceType(int clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
    }

    public int getClientDeviceType() {
        return clientDeviceType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }

    public boolean getIsAnonymousUser() {
        // Only the value 1 counts as anonymous; 0, 2 or any other stored value returns false.
        return isAnonymous == 1;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    @Override
    public String toString() {
        // cameraState and isAnonymous are printed as raw ints; mediaType, orgId, accountId,
        // participantId, isSpeaking, extension and thirdAccount are left out.
        return "ParticipantModel{" +
                "isSelf=" + isSelf +
                ", isMute=" + isMute +
                ", isHandup=" + isHandup +
                ", isChairMan=" + isChairMan +
                ", confState=" + confState +
                ", number='" + StringUtil.formatString(number) + '\'' +
                ", displayName='" + StringUtil.formatName(displayName) + '\'' +
                ", isSameGradeMcu=" + isSameGradeMcu +
                ", isBroadcast=" + isBroadcast +
                ", clientDeviceType=" + clientDeviceType +
                ", userId=" + userId +
                ", cameraState=" + cameraState +
                ", isAnonymous=" + isAnonymous +
                ", isShare=" + isShare +
                '}';
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getCameraState() {
        return cameraState;
    }

    public void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }
}
