/*
 * Lets the user type a consultation room number and join the matching meeting, using the account
 * passed in as the "mCreateMeeting" extra. A start tap goes through a permission dialog into
 * login, then getMeetid looks up the meeting id over HTTP using the typed number, and join hands
 * that id to MeetingUtils.joinMeeting. The progress dialog opened before login stays up across
 * these asynchronous steps and is closed by whichever callback ends the chain.
 */
package com.belmelor.video.acivity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cdu.base.activity.BaseActivity
import com.cdu.base.utils.ToolUtills
import com.huawei.hwmbiz.eventbus.LoginResult
import com.huawei.hwmfoundation.callback.HwmCallback
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.suke.widget.SwitchButton
import com.belmelor.video.R
import com.belmelor.video.bean.CreateMeeting
import com.belmelor.video.bean.CreateResult
import com.belmelor.video.utils.CommDialog
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.HttpUtils
import com.belmelor.video.utils.MeetingUtils
import com.belmelor.video.utils.UserData
import java.io.Serializable

class JoinActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_join
    }

    override fun initView() {
        // Read once as an untyped Serializable and cast only inside login, so a missing extra is
        // handled there.
        var mCreateMeeting = intent.getSerializableExtra("mCreateMeeting")
        findViewById<TextView>(R.id.back_text).text = "加入咨询室"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)

        findViewById<TextView>(R.id.m_start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Drops repeated taps so one tap cannot start two login chains.
                if (ToolUtills.isFastClick()) return

                var meeting_no = findViewById<EditText>(R.id.meeting_no)
                var number = meeting_no.text.toString()
                // Input that is blank after trimming, such as "   ", stops here and never reaches
                // the network.
                if (android.text.TextUtils.isEmpty((number.trim()))) {
                    ToastUtils.showLong("请输入咨询室ID")
                    return
                }

                // The progress dialog opens only when permissionDialog invokes this listener;
                // every later terminal branch must dismiss it.
                permissionDialog(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        showDialog()
                        login(mCreateMeeting)
                    }
                })
            }
        })

        findViewById<EditText>(R.id.meeting_no).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var meeting_no = findViewById<EditText>(R.id.meeting_no)
                var number = meeting_no.text
                // Selection only restyles the button; empty input is still rejected by the click
                // handler.
                findViewById<TextView>(R.id.m_start).setSelected(number.trim().length > 0)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Called only from login's callbacks: sends the trimmed room number as creatorphone and, when
     * httpCode equals Constance.httpOk, passes the reply's content to join with the original
     * meeting.
     */
    fun getMeetid(mCreateMeeting: CreateMeeting) {
        OkGo.get<String>("http://api.meeting.example:8080/api/meetAccount/getMeetidByCreatorphone")
            .params("creatorphone", findViewById<EditText>(R.id.meeting_no).text.toString().trim())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    // A missing body becomes the text "null", so createResult can be null and the
                    // call falls into the else branch.
                    var createResult = GsonUtils.fromJson<CreateResult>(
                        response?.body()
                            .toString(), CreateResult::class.java
                    )
                    if (createResult?.httpCode.equals(Constance.httpOk)) {
                        join(createResult.content, mCreateMeeting)
                    } else {
                        // A non-OK reply ends the chain, showing the server's msg in a dialog
                        // whose button only closes it.
                        dismissDialog()
                        CommDialog.showDialog(
                            getActivity(),
                            createResult?.msg,
                            "",
                            "确定",
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {}
                            })
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // Network or HTTP failures also end the chain, with a generic message instead
                    // of server text.
                    dismissDialog()
                    CommDialog.showDialog(
                        getActivity(),
                        "",
                        "请稍后再试",
                        "确定",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {}
                        })
                }
            })
    }

    /**
     * First step: logs in with the extra's account and password under the current user's name, or
     * an empty name when it is null.
     */
    fun login(serializableExtra: Serializable?) {
        if (serializableExtra != null) {
            var mCreateMeeting = serializableExtra as CreateMeeting
            MeetingUtils.login(
                application,
                UserData.getInstance().userinfo.name ?: "",
                mCreateMeeting.account,
                mCreateMeeting.password,
                object : HwmCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult?) {
                        getMeetid(mCreateMeeting)
                    }

                    override fun onFailed(retCode: Int, desc: String?) {
                        // error code 12 is handled like a successful login
                        if (retCode == 12) {
                            getMeetid(mCreateMeeting)
                        } else {
                            dismissDialog()
                            ToastUtils.showLong(desc)
                        }
                    }

                })
        } else {
            // With no extra there is no account, so the dialog from the click handler is closed
            // and nothing else happens.
            dismissDialog()
        }
    }

    /**
     * The meeting id comes from the lookup result, while mCreateMeeting.id identifies the
     * passed-in record; both switches are read at call time.
     */
    fun join(content: CreateMeeting?, mCreateMeeting: CreateMeeting) {
        MeetingUtils.joinMeeting(
            getActivity(),
            UserData.getInstance().userinfo.name,
            findViewById<SwitchButton>(R.id.switch_button_m).isChecked,
            findViewById<SwitchButton>(R.id.switch_button_c).isChecked,
            content?.meetid,
            mCreateMeeting.id,
            object : HwmCancelableCallBack<Void> {
                override fun onCancel() {
                    dismissDialog()
                }

                override fun onSuccess(result: Void?) {
                    dismissDialog()
                    // The dialog is already dismissed here, so a null getActivity() only skips the
                    // sync and finish.
                    if (getActivity() == null) {
                        return
                    }
                    // Reports the record id paired with the joined meeting id through HttpUtils,
                    // then closes this screen.
                    HttpUtils.syncMeetAccountByIdMeetID(getActivity(), mCreateMeeting.id, content?.meetid)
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
