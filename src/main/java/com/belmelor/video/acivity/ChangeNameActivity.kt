/*
 * Lets the signed-in user edit their display name. initView pre-fills the field from the cached
 * Userinfo and routes the save button through BaseActivity's click handling to save(). save()
 * posts the trimmed name with the user's id through OkGo, with a progress dialog shown for the
 * length of the request. On a success code the new name is written back through UserData, which
 * also persists it, and the screen closes.
 */
package com.belmelor.video.acivity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.UserData

class ChangeNameActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_change_name
    }

    override fun initView() {
        findViewById<TextView>(R.id.back_text).text = "修改姓名"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)
        // The ?. leaves the field empty when no user is cached, instead of throwing.
        findViewById<EditText>(R.id.name_et).setText(UserData.getInstance().userinfo?.name)
        setOnclick(findViewById(R.id.save))
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.save) save()
    }

    fun save() {
        // Input made only of spaces trims to empty and is rejected below, before any request is
        // sent.
        val name = findViewById<EditText>(R.id.name_et).text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_name))
            return
        }
        OkGo.post<String>("http://api.vendor.example:8080/app/user/updateUser").tag(this)
            .params("id", UserData.getInstance().userinfo?.id)
            .params("name", name)
            .execute(object : StringCallback() {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>) {
                    super.onStart(request)
                    showDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissDialog()
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showLong(getString(R.string.net_error))
                }

                override fun onSuccess(response: Response<String>?) {
                    // The server's msg is toasted whatever the code, so a failed update also shows
                    // the server's reason.
                    val result = GsonUtils.fromJson(response?.body(), BaseResult::class.java)
                    ToastUtils.showShort(result.msg)
                    if (result.httpCode == Constance.httpOk) {
                        // Assigning through the setter, rather than only changing the object in
                        // place, is what stores the updated Userinfo to preferences. The name set
                        // here is the trimmed input captured above.
                        UserData.getInstance().userinfo = UserData.getInstance().userinfo.apply { this.name = name }
                        finish()
                    }
                }
            })
    }
}
