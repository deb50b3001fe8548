/*
 * Carries one feedback submission as three serializable parts: the submitting user, the device,
 * and the problem text. Each part is its own nested class and is attached to the outer object
 * through a setter. Every nested class takes all of its values in the constructor and exposes them
 * only through getters, so a part cannot change once built; to change it, build a new part and set
 * it again. Any constructor argument that is null or an empty string is stored as null.
 */
package com.huawei.hwmbiz.feedback.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户上传反馈信息数据传输对象
 */
public class FeedbackDTO implements Serializable {
    /**
     * Fixed serialization version; changing it makes data serialized under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 310565859407738574L;

    /**
     * userInfo: 提交反馈的用户的基本信息
     */
    private UserInfo userInfo;

    /**
     * terminalInfo: 用户设备详情
     */
    private TerminalInfo terminalInfo;

    /**
     * description: 问题描述
     */
    private Description description;


    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 用户基本信息
     */
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = -8410658171669279373L;
        /**
         * name: 用户名
         */
        private String name;

        /**
         * account: 用户账号
         */
        private String account;

        /**
         * phone: 用户电话号码
         */
        private String phone;

        /**
         * email: 电子邮件
         */
        private String email;

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so each such argument leaves its
         * field null; for example new UserInfo("", "u1", null, null) keeps only the account, and
         * getName() then returns null rather than an empty string.
         */
        public UserInfo(String name, String account, String phone, String email) {
            if (!TextUtils.isEmpty(name)) {
                this.name = name;
            }
            if (!TextUtils.isEmpty(account)) {
                this.account = account;
            }
            if (!TextUtils.isEmpty(phone)) {
                this.phone = phone;
            }
            if (!TextUtils.isEmpty(email)) {
                this.email = email;
            }
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * 终端设备信息
     */
    public static class TerminalInfo implements Serializable {
        private static final long serialVersionUID = 7362895469280455479L;

        /**
         * type: OS类型
         */
        private String type;

        /**
         * model: 设备名称
         */
        private String model;

        /**
         * Same null-for-empty rule: new TerminalInfo("Android", "") keeps the type and leaves the
         * model null.
         */
        public TerminalInfo(String type, String model) {
            if (!TextUtils.isEmpty(type)) {
                this.type = type;
            }
            if (!TextUtils.isEmpty(model)) {
                this.model = model;
            }
        }

        public String getType() {
            return type;
        }

        public String getModel() {
            return model;
        }
    }

    /**
     * 问题描述信息
     */
    public static class Description implements Serializable {
        private static final long serialVersionUID = 1618048805104575164L;

        /**
         * summary: 摘要信息
         */
        private String summary;

        /**
         * detail: 详细信息
         */
        private String detail;

        /**
         * Summary and detail are checked separately, so a description with only detail text keeps
         * summary as null, and callers of getSummary() must handle null.
         */
        public Description(String summary, String detail) {
            if (!TextUtils.isEmpty(summary)) {
                this.summary = summary;
            }
            if (!TextUtils.isEmpty(detail)) {
                this.detail = detail;
            }
        }

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }
    }
}
