/*
 * Resets a forgotten password by phone. The send-code button requests an SMS code and, on success,
 * starts a countdown; submit posts the phone, the code and the hashed new password. Both requests
 * share the StringCallback built by callback. That callback shows a progress dialog during the
 * request, toasts a network error on failure and passes the parsed BaseResult to a lambda on
 * success. A Handler drives the countdown by reposting message 1 every second. onDestroy removes
 * pending messages and cancels requests tagged with this activity.
 */
package com.belmelor.video.acivity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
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
import com.belmelor.video.utils.MD5Util

class FindPwdActity : BaseActivity() {
    /**
     * Starts at 61 because the first tick subtracts one before it displays, so the first text
     * shown is 60S.
     */
    var times = 60 + 1

    override fun contentLayoutId(): Int {
        return R.layout.activity_find_pwd
    }

    override fun initView() {
        findViewById<TextView>(R.id.back_text).text = "找回密码"
        findViewById<ImageView>(R.id.back_bt).setImageResource(R.drawable.ic_back)
        setOnclick(findViewById(R.id.send_code), findViewById(R.id.submit))
    }

    override fun initData() {
    }

    @SuppressLint("HandlerLeak")
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Ticking stops once the activity is finishing, so no message is reposted after the
            // screen closes.
            if (isFinishing || msg.what != 1) return
            val sendCode = findViewById<TextView>(R.id.send_code)
            times -= 1
            // When the count reaches 0, the button text goes back to the get-code string, which is
            // what the click check needs to allow sending again. The count also resets to 61 for
            // the next round.
            if (times <= 0) {
                sendCode.background = null
                times = 60 + 1
                sendCode.text = getString(R.string.getcode)
            } else {
                sendCode.text = "${times}S"
                sendCode.setBackground(getRoundRectDrawable(5, getColor(R.color.white), getColor(R.color.white), 1))
                // Each displayed tick posts the next one a second later. Texts 60S down to 1S show
                // in turn, and the following tick restores the button about a minute after the
                // first.
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.send_code -> {
                // The button text acts as a lock: presses are ignored while it shows a countdown
                // instead of the get-code text.
                if (getString(R.string.getcode) != findViewById<TextView>(R.id.send_code).text.toString()) return
                if (text(R.id.phone_et).isEmpty()) {
                    ToastUtils.showShort(getString(R.string.input_phone))
                    return
                }
                OkGo.post<String>("http://api.vendor.example:8080/app/user/sendShortMessage").tag(this)
                    .params("phone", text(R.id.phone_et))
                    .execute(callback {
                        if (it.httpCode == Constance.httpOk) {
                            ToastUtils.showShort(getString(R.string.code_ok))
                            // The countdown starts only after the server accepts the request.
                            handler.sendEmptyMessage(1)
                        } else {
                            ToastUtils.showShort(getString(R.string.code_error))
                        }
                    })
            }
            R.id.submit -> submit()
        }
    }

    fun submit() {
        if (text(R.id.phone_et).isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_phone))
            return
        }
        if (text(R.id.code_et).isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_code))
            return
        }
        if (text(R.id.pwd_et).isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_pwd))
            return
        }
        OkGo.post<String>("http://api.vendor.example:8080/app/user/changePassword").tag(this)
            .params("phone", text(R.id.phone_et))
            .params("code", text(R.id.code_et))
            .params("password", MD5Util.getMD5Str(text(R.id.pwd_et)))
            .execute(callback {
                ToastUtils.showShort(it.msg)
                if (it.httpCode == Constance.httpOk) finish()
            })
    }

    fun callback(onResult: (BaseResult) -> Unit) = object : StringCallback() {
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
            onResult(GsonUtils.fromJson(response?.body(), BaseResult::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        OkGo.getInstance().cancelTag(this)
    }
}
