/*
 * Holds what a user submits as feedback, built by one of three constructors that fill different
 * sets of fields. The first is an issue report with description, image paths, contact phone and
 * anonymity. The second is a keyword and content pair that also composes the description. The
 * third holds only the log-upload flag. Fields the chosen constructor does not set stay null or
 * false, and only feedbackDesc can be set afterwards.
 */
package com.huawei.hwmbiz.feedback.model;

import com.huawei.hwmfoundation.utils.StringUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class FeedbackModel implements Serializable {
    private static final long serialVersionUID = 2376308736276224995L;
    private String feedbackDesc;

    private String keyword;

    private String content;

    // 用户描述
    private String userDesc;

    // 图片路径
    private List<String> imagesPath;

    // 是否需要上传日志
    private boolean needUploadLog;

    // 是否匿名上传反馈
    private boolean isAnonymous;

    // 联系方式
    private String phone;

    /**
     * 问题反馈用的构造函数
     *
     * @param userDesc      用户描述
     * @param imagesPath    图片路径
     * @param needUploadLog 是否需要上传日志
     * @param phone         联系方式
     * @param isAnonymous   是否匿名
     */
    public FeedbackModel(String userDesc, List<String> imagesPath, boolean needUploadLog, String phone, boolean isAnonymous) {
        this.userDesc = userDesc;
        this.imagesPath = imagesPath;
        this.needUploadLog = needUploadLog;
        this.phone = phone;
        this.isAnonymous = isAnonymous;
    }

    public FeedbackModel(String keyword, String content, boolean upload) {
        this.keyword = keyword;
        this.content = content;
        // Composes the description from both inputs; for example keyword "crash" and content "app
        // closes" give "Content:app closes\n Keywords:crash", and a null input appears as the text
        // "null".
        this.userDesc = "Content:" + content + "\n Keywords:" + keyword;
        this.needUploadLog = upload;
    }

    public FeedbackModel(boolean needUploadLog) {
        this.needUploadLog = needUploadLog;
    }

    public String getKeyword() {
        return keyword;
    }

    public String optUserDesc() {
        return userDesc;
    }

    public List<String> optImagesPath() {
        // A null image list yields a new empty LinkedList on every call, so items added to that
        // result are not kept in this model.
        return imagesPath == null ? new LinkedList<>() : imagesPath;
    }

    public boolean isNeedUploadLog() {
        return needUploadLog;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        // Logs the image count rather than the paths, and routes the phone number through
        // StringUtil.formatString instead of printing it directly.
        return "FeedbackModel{" +
            "userDesc='" + userDesc + '\'' +
            ", imagesSize=" + (imagesPath == null ? 0 : imagesPath.size()) +
            ", needUploadLog=" + needUploadLog +
            ", phone='" + StringUtil.formatString(phone) + '\'' +
            ", keyword='" + keyword + '\'' +
            ", content='" + content + '\'' +
            ", isAnonymous=" + isAnonymous +
            '}';
    }
}
