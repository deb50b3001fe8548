/*
 * Shows one meeting passed as the "content" extra and lets the user join it. The join button leads
 * through a permission dialog into login with the meeting's own account, then
 * MeetingUtils.joinMeeting; the progress dialog opened in login is closed by the callback that
 * ends the chain.
 */
package com.belmelor.video.acivity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cdu.base.activity.BaseActivity
import com.cdu.base.utils.ToolUtills
import com.huawei.hwmbiz.eventbus.LoginResult
import com.huawei.hwmfoundation.callback.HwmCallback
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack
import com.belmelor.video.R
import com.belmelor.video.bean.MeetingData
import com.belmelor.video.utils.HttpUtils
import com.belmelor.video.utils.MeetingUtils
import com.belmelor.video.utils.UserData
import java.text.SimpleDateFormat
import java.util.Locale

class MeetingDetailActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_meeting_detail
    }

    override fun initView() {
        findViewById<TextView>(R.id.back_text).text = "咨询室详情"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)
        // Without the extra the fields keep their layout values and join gets no listener.
        var content = intent.getSerializableExtra("content")
        if (content != null) {
            var meeting = content as MeetingData
            // "1" gets the voice icon; any other value, including null, gets the video icon.
            if (meeting.meettype.equals("1")) {
                findViewById<ImageView>(R.id.t_type).setImageResource(R.drawable.tcz_voice_ic_detail)
            } else {
                findViewById<ImageView>(R.id.t_type).setImageResource(R.drawable.tcz_video_ic_detail)
            }

            // Non-empty text is parsed as epoch milliseconds in the default time zone; non-numeric
            // text makes toLong throw.
            if (!TextUtils.isEmpty(meeting.meetdate)) {
                findViewById<TextView>(R.id.meeting_time).text = TimeUtils.millis2String(
                    meeting.meetdate.toLong(),
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                )
            }
            findViewById<TextView>(R.id.meeting_user_name).text = meeting.meetname
            findViewById<TextView>(R.id.meeting_host_name).text = "咨询室主持人：${meeting.hostname}"
            findViewById<TextView>(R.id.text_meeting_id_no).text = meeting.creatorphone
            findViewById<TextView>(R.id.text_host_pwd_no).text = meeting.hostpassword
            findViewById<TextView>(R.id.text_user_pwd_text).text = meeting.meetpassword
            findViewById<TextView>(R.id.join).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (ToolUtills.isFastClick()) return

                // Rechecked at click time because the enabled state below is set only once.
                if (MeetingUtils.meeting){
                    return
                }
                    permissionDialog(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            login(meeting)
                        }
                    })
                }
            })
        }
        // Computed once in initView, so the button does not follow later changes to
        // MeetingUtils.meeting.
        findViewById<TextView>(R.id.join).isEnabled = !MeetingUtils.meeting
        findViewById<TextView>(R.id.join).isSelected = !MeetingUtils.meeting
    }
    /**
     * Unlike JoinActivity, the dialog opens here, and the account comes from the meeting itself.
     */
    fun login(content: MeetingData?) {
        showDialog()
        MeetingUtils.login(
            application,
            UserData.getInstance().userinfo.name ?: "",
            content?.account,
            content?.password,
            object : HwmCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    join(content)
                }

                override fun onFailed(retCode: Int, desc: String?) {
                    // error code 12 is handled like a successful login
                    if (retCode == 12) {
                        join(content)
                    } else {
                        dismissDialog()
                        ToastUtils.showLong(desc)
                    }
                }

            })
    }
    /**
     * The meeting name is passed where JoinActivity passes the user's name, and the two flags
     * JoinActivity takes from switches are fixed to true.
     */
    fun join(content: MeetingData?) {
        MeetingUtils.joinMeeting(
            getActivity(),
            content?.meetname,
            true,
            true,
            content?.meetid,
            content?.id,
            object : HwmCancelableCallBack<Void> {
                override fun onCancel() {
                    dismissDialog()
                }

                override fun onSuccess(result: Void?) {
                    // This check runs before dismissDialog, so when getActivity() is null this
                    // callback leaves the dialog open.
                    if (getActivity() == null) {
                        return
                    }
                    dismissDialog()
                    // Syncs the record id with the joined meeting id before closing the screen.
                    HttpUtils.syncMeetAccountByIdMeetID(getActivity(), content?.id, content?.meetid)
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
