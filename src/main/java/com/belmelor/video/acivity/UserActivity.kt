/*
 * Shows the signed-in user's name and phone, opens a name-editing screen on tap, and logs the user
 * out after a confirmation dialog. initView reads the stored user info from UserData and wires the
 * click listeners, and onResume calls it again so that values edited elsewhere appear when the
 * screen returns. Logging out sends a request to the server. Only a reply whose httpCode equals
 * Constance.httpOk clears local user data and replaces this screen with the login screen; any
 * other code just shows the server's message.
 */
package com.belmelor.video.acivity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cdu.base.activity.BaseActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.belmelor.video.R
import com.belmelor.video.bean.BaseResult
import com.belmelor.video.utils.CommDialog
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.UserData

class UserActivity : BaseActivity() {

    override fun contentLayoutId(): Int {
        return R.layout.activity_user
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.back_text).text = "个人资料"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)
        // Marks the logout text as selected, so any selected-state styling in its layout applies.
        findViewById<TextView>(R.id.logout).isSelected = true
        // userinfo may be null; both text views are then given null and show empty.
        val userinfo = UserData.getInstance().userinfo;
        findViewById<TextView>(R.id.user_name).text = userinfo?.name
        findViewById<TextView>(R.id.user_phone).text = userinfo?.phone
        findViewById<TextView>(R.id.logout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only the confirm action's listener calls loginOut, so the request goes out only
                // after the user agrees.
                CommDialog.showDialog(this@UserActivity,"确定退出账号吗？","","确定",object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        loginOut()
                    }

                })
            }

        })
        findViewById<LinearLayout>(R.id.t1_name).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(activity, ChangeNameActivity::class.java))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Re-running initView on each resume repaints name and phone after ChangeNameActivity
        // returns. Setting the listeners again replaces them rather than adding more.
        initView()

    }

    fun loginOut() {
        OkGo.get<String>("http://api.meeting.example:8080/app/user/loginOut")
            .execute(object : StringCallback() {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    // onStart shows the progress dialog and onFinish dismisses it, so the dialog
                    // stays up for the whole request whether it succeeds or fails.
                    showDialog()
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showLong(getString(R.string.net_error))
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissDialog()
                }

                override fun onSuccess(response: Response<String>?) {
                    val baseResult = GsonUtils.fromJson<BaseResult>(response?.body(), BaseResult::class.java)
                    if (baseResult.httpCode == Constance.httpOk) {
                        // User data is cleared before LoginActivity starts, so anything that reads
                        // UserData after this point finds no old account.
                        UserData.getInstance().clearData()
                        ToastUtils.showLong(baseResult.msg)
                        startActivity(Intent(activity, LoginActivity::class.java))
                        finish()
                    } else {
                        ToastUtils.showLong(baseResult.msg)
                    }
                }
            })
    }
}
