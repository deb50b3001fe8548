/*
 * Runs the sign-up screen: five text fields each re-check on every edit whether all are non-blank,
 * and the name and password fields also show or hide their clear icons. Requesting a code posts
 * the phone number, and on a success code it starts a one-second countdown in the handler. The
 * handler and the click logic share the times counter, and the send button stays blocked until the
 * countdown resets its text. Registering checks the fields in a fixed order, hashes the password,
 * form-encodes all values into one body and closes the screen when the server replies with the ok
 * code.
 */
package com.belmelor.video.acivity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RadioGroup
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
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_register.*
import okhttp3.MediaType

class RegisterActity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_register
    }


    override fun permission(): Boolean {
        return true
    }

    override fun initView() {
        // The button starts unselected, and checkNull selects it once all five fields are filled;
        // the phone prefill below runs before any watcher is attached, so it does not trigger
        // checkNull.
        register.isSelected = false
        phone = intent?.getStringExtra("phone") ?: ""
        register_phone.setText(phone)
        setOnclick(register_send_code, pwd_delete, delete, register, showPwd)
        // Checking male matches the default sex of 0; the listener is attached afterwards, so this
        // initial check does not run it.
        mRadioGroup.check(R.id.sex_m)
        setBackImg(R.drawable.ic_back)
        mRadioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.sex_m -> sex = 0
                R.id.sex_w -> sex = 1
            }
        })
        register_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNull()
            }

        })
        register_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNull()
            }

        })
        register_invate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNull()
            }

        })
        register_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNull()
                // The text is trimmed, so a name of only spaces still hides the clear icon.
                if (register_name.text.trim().isNotEmpty()) {
                    delete.visibility = View.VISIBLE
                } else {
                    delete.visibility = View.GONE
                }
            }

        })
        register_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkNull()
                if (register_pwd.text.trim().isNotEmpty()) {
                    pwd_delete.visibility = View.VISIBLE
                } else {
                    pwd_delete.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Marks the register button selected only when all five fields are non-blank after trimming;
     * every watcher calls it from onTextChanged, so it reads the text as it is after that edit.
     */
    private fun checkNull() {
        if (register_pwd.text.toString().trim().isNotEmpty()
                && register_name.text.toString().trim().isNotEmpty()
                && register_phone.text.toString().trim().isNotEmpty()
                && register_code.text.toString().trim().isNotEmpty()
                && register_invate.text.toString().trim().isNotEmpty()
        ) {
            register.isSelected = true
        } else {
            register.isSelected = false
        }
    }

    var sex: Int = 0//性别  0m 1w
    /**
     * Starts one above 60 because the handler decrements before it shows the value: the first tick
     * shows 60S, and the tick that reaches 0 resets straight to the get-code text, so the shown
     * values run from 60S down to 1S.
     */
    var times = 60 + 1
    var phone = ""
    override fun initData() {

    }

    /**
     * Drives the resend countdown through message 1 only, each message rescheduling the next one
     * second later.
     */
    @SuppressLint("HandlerLeak")
    var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Once the screen is finishing, views are left alone and no further message is queued,
            // which ends the loop.
            if (isFinishing) {
                return
            }
            if (msg?.what == 1) {
                times -= 1
                register_send_code.text = "${times}S"
                register_send_code.setBackground(getRoundRectDrawable(5, getColor(R.color.white), getColor(R.color.white), 1))
                // For example, at times 1 the decrement gives 0, so the button's background is
                // cleared, the counter goes back to 61 and the label becomes the get-code text
                // again.
                if (times <= 0) {
                    register_send_code.background = null
                    times = 60 + 1
                    register_send_code.text = getString(R.string.getcode)
                } else {
                    sendEmptyMessageDelayed(1, 1000)
                }

            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendCode() {
        val phone = register_phone?.text?.trim().toString()
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.post<String>("http://api.sample.example:8080/app/user/sendShortMessage")
                .tag(this)
                .params("phone", phone)
                .execute(object : StringCallback() {
                    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        showDialog()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dismissDialog()
                    }


                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        ToastUtils.showShort(getString(R.string.code_error))
                    }

                    override fun onSuccess(response: Response<String>?) {
                        val result = GsonUtils.fromJson<BaseResult>(response?.body(), BaseResult::class.java)
                        // Only a reply whose httpCode equals Constance.httpOk starts the
                        // countdown; an unparsable or non-ok reply just shows the error toast.
                        if (Constance.httpOk == result.httpCode) {
                            ToastUtils.showShort(getString(R.string.code_ok))
                            handler?.sendEmptyMessage(1)

                        } else
                            ToastUtils.showShort(getString(R.string.code_error))
                    }

                })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.register_send_code -> {
                // The label equals the get-code text only when no countdown is running, so taps
                // during the countdown are ignored and a second code request cannot start.
                if (getString(R.string.getcode) != register_send_code?.text?.toString()) {
                    return
                }
                // A missing field counts as empty through the ?: true fallback.
                if (register_phone?.text?.trim()?.isEmpty() ?: true) {
                    ToastUtils.showShort(getString(R.string.input_phone))
                    return
                }
                sendCode()
            }
            R.id.pwd_delete -> register_pwd?.setText("")
            R.id.delete -> register_name?.setText("")
            // register() checks every field again, whatever the button's selected state shows.
            R.id.register -> register()
            R.id.showPwd -> {
                // When selected, the password is shown as plain text; when unselected, it is
                // masked.
                showPwd?.isSelected = !showPwd.isSelected
                if (showPwd.isSelected) {
                    register_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance();
                } else {
                    register_pwd.transformationMethod = PasswordTransformationMethod.getInstance();
                }
            }
        }
    }

    /**
     * 注册
     */
    fun register() {
        // Fields are checked in this order: name, phone, code, invite and password; the first
        // blank one shows its own toast and stops the call.
        if (register_name?.text?.trim()?.isEmpty() ?: true) {
            ToastUtils.showShort(getString(R.string.input_name))
            return
        }
        phone = register_phone?.text?.trim().toString()
        phone?.apply {
            if (isEmpty()) {
                ToastUtils.showShort(getString(R.string.input_phone))
                return
            }
        }

        if (register_code?.text?.trim()?.isEmpty() ?: true) {
            ToastUtils.showShort(getString(R.string.input_code))
            return
        }
        if (register_invate?.text?.trim()?.isEmpty() ?: true) {
            ToastUtils.showShort(getString(R.string.input_inva))
            return
        }
        if (register_pwd?.text?.trim()?.isEmpty() ?: true) {
            ToastUtils.showShort(getString(R.string.input_pwd))
            return
        }
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["name"] = register_name?.text.toString()
        // Only the password is trimmed before MD5 hashing; the name, code and referral values are
        // sent as typed.
        params["password"] = MD5Util.getMD5Str(register_pwd.text.trim().toString())
        params["code"] = register_code?.text.toString()
        params["referralCode"] = register_invate?.text.toString()
        params["roleLevel"] = "0"
        params["sex"] = sex.toString()
        // Each value is URL-encoded as UTF-8 and joined as key=value&; the key order follows
        // HashMap iteration, not the order of insertion.
        val result = StringBuffer()
        for (key in params.keys) {
            result.append(key)
            result.append("=")
            result.append(URLEncoder.encode(params[key], "UTF-8"))
            result.append("&")
        }

        // Drops the trailing &, so "phone=1&sex=0&" becomes "phone=1&sex=0"; the map always holds
        // seven entries, so the buffer is never empty here.
        val body = result.substring(0, result.length - 1)

        //添加不带分隔符的上传，把数据全部放在body中
        OkGo.post<String>("http://api.sample.example:8080/app/user/signIn")
                .upString(body, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .tag(this)
                .execute(object : StringCallback() {
                    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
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
                        val result = GsonUtils.fromJson<BaseResult>(response?.body(), BaseResult::class.java)
                        // On the ok code the screen closes and a success toast appears; any other
                        // code shows the server's msg.
                        if (result.httpCode == Constance.httpOk) {
                            finish()
                            ToastUtils.showShort(getString(R.string.register_ok))
                        } else
                            ToastUtils.showShort(result.msg);
                    }

                })
    }

    /**
     * Clears queued countdown ticks and cancels requests tagged with this activity, so no callback
     * touches the views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeMessages(1)
        OkGo.getInstance().cancelTag(this)
    }

}
