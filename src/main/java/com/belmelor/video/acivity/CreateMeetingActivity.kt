/*
 * Starts a new consultation room from a pooled meeting account that arrives as the CreateMeeting
 * extra. Pressing start checks for a fast repeat click and an empty name, then asks for
 * permissions through permissionDialog. After that it shows a progress dialog and runs login and
 * then create in sequence. login signs the meeting SDK in with the account's credentials. create
 * opens the conference and, once it exists, reports the room details to the backend through
 * HttpUtils and closes the screen. The progress dialog is dismissed on each failure path and on
 * success.
 */
package com.belmelor.video.acivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cdu.base.activity.BaseActivity
import com.cdu.base.utils.ToolUtills
import com.huawei.hwmbiz.eventbus.LoginResult
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo
import com.huawei.hwmfoundation.callback.HwmCallback
import com.suke.widget.SwitchButton
import com.belmelor.video.R
import com.belmelor.video.bean.CreateMeeting
import com.belmelor.video.utils.HttpUtils
import com.belmelor.video.utils.MeetingUtils
import com.belmelor.video.utils.UserData
import java.io.Serializable
import java.util.Date

class CreateMeetingActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_create_meeting
    }

    override fun initView() {
        // The extra is read once here and captured by the click listener, so every press of start
        // reuses the same account. It is null if the intent carries no extra.
        var mCreateMeeting = intent.getSerializableExtra("mCreateMeeting")
        findViewById<TextView>(R.id.back_text).text = "创建咨询室"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)

        findViewById<TextView>(R.id.m_start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ToolUtills.isFastClick()) return

                var name = findViewById<EditText>(R.id.meeting_name).text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong("请输入咨询室名称")
                    return
                }

                permissionDialog(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        showDialog()
                        login(mCreateMeeting, name)
                    }
                })
            }
        })
    }

    fun login(serializableExtra: Serializable?, name: String) {
        // Without an account there is nothing to sign in with, so the code only closes the
        // progress dialog and shows no message.
        if (serializableExtra != null) {
            var mCreateMeeting = serializableExtra as CreateMeeting
            MeetingUtils.login(
                application,
                UserData.getInstance().userinfo.name ?: "",
                mCreateMeeting.account,
                mCreateMeeting.password,
                object : HwmCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult?) {
                        create(mCreateMeeting, name)
                    }

                    override fun onFailed(retCode: Int, desc: String?) {
                        // error code 12 is handled like a successful login
                        if (retCode == 12) {
                            create(mCreateMeeting, name)
                        } else {
                            dismissDialog()
                            ToastUtils.showLong(desc)
                        }
                    }

                })
        } else {
            dismissDialog()
        }
    }

    fun create(mCreateMeeting: CreateMeeting, name: String) {
        // "0" 视频, "1" 语音
        var meettype = if (findViewById<RadioGroup>(R.id.type_group).checkedRadioButtonId == R.id.type_voice) "1" else "0"
        MeetingUtils.createMeeting(
            name,
            meettype == "0",
            findViewById<SwitchButton>(R.id.switch_button_m).isChecked,
            findViewById<SwitchButton>(R.id.switch_button_c).isChecked,
            object : HwmCallback<ConfInfo> {
                override fun onSuccess(confInfo: ConfInfo?) {
                    dismissDialog()
                    // Records at the backend the account id and credentials together with the new
                    // conference's id, guest password and chair password, the type code, the host
                    // name and the current time formatted by TimeUtils. Null values from confInfo
                    // are passed as they are, except the chair password, which becomes empty.
                    HttpUtils.updateJoinMeeting(
                        this@CreateMeetingActivity, mCreateMeeting.id, mCreateMeeting.account, mCreateMeeting.password,
                        confInfo?.confId, name, confInfo?.confPwd, meettype,
                        UserData.getInstance().userinfo.name ?: "", confInfo?.confChairPwd ?: "", TimeUtils.date2String(Date())
                    )
                    finish()
                }

                override fun onFailed(retCode: Int, desc: String?) {
                    dismissDialog()
                    ToastUtils.showLong(desc)
                }

            })
    }

    override fun initData() {
    }
}
