/*
 * Runs the login screen, which has two modes chosen by isShowPwdlogin: phone plus password, and
 * phone plus SMS code. The two text watchers keep the login button enabled only while both fields
 * hold non-blank text, and showLoginView redraws the shared pwd_et field whenever the mode
 * changes. Asking for a code goes through checkRegister, then sendCode, and a successful send
 * starts a 60-second countdown that the handler draws on the sendCode label. A successful pwdLogin
 * or codeLogin stores the user and token, opens MainActivity and finishes this screen.
 */
package com.belmelor.video.acivity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.cdu.base.activity.BaseActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.belmelor.video.R
import com.belmelor.video.bean.BaseResult
import com.belmelor.video.bean.LoginDto
import com.belmelor.video.utils.CommDialog
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.MD5Util
import com.belmelor.video.utils.UserData

class LoginActivity: BaseActivity() {

    /**
     * Mode flag: true means password login and false means code login. The watcher, showLoginView
     * and login all read it to decide how pwd_et is treated.
     */
    var isShowPwdlogin = true

    override fun contentLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
    }

    override fun initView() {
        hiddenTitleBar()
        val accountLogin = findViewById<TextView>(R.id.acount_login)
        // Marks the password tab as selected before the first mode redraw; showLoginView sets this
        // again along with the code tab.
        accountLogin.isSelected = isShowPwdlogin
        // Each of these ten ids has a matching branch in onClick.
        setOnclick(
            findViewById(R.id.acount_login),
            findViewById(R.id.login_xieyi),
            findViewById(R.id.findPwd),
            findViewById(R.id.sendCode),
            findViewById(R.id.pwd_delete),
            findViewById(R.id.name_delete),
            findViewById(R.id.showPwd),
            findViewById(R.id.login),
            findViewById(R.id.register),
            findViewById(R.id.code_login), )
        // Runs before the watchers are attached, so clearing pwd_et here does not fire them; the
        // login button keeps its layout state until the first edit.
        showLoginView()
        findViewById<EditText>(R.id.pwd_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit of the password/code field, including the setText("") calls made
            // by showLoginView and the pwd_delete button.
            override fun afterTextChanged(editable: Editable?) {
                if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isNotEmpty()) {
                    findViewById<ImageView>(R.id.pwd_delete).visibility = View.VISIBLE
                    // The show-password eye only makes sense in password mode, so code mode keeps
                    // it hidden even when text is present.
                    if (isShowPwdlogin) {
                        findViewById<ImageView>(R.id.showPwd).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.showPwd).visibility = View.GONE
                    }
                } else {
                    findViewById<ImageView>(R.id.pwd_delete).visibility = View.GONE
                    findViewById<ImageView>(R.id.showPwd).visibility = View.GONE
                }
                // Login is enabled only when both trimmed fields are non-blank; the user_name
                // watcher repeats this rule so an edit to either field updates the button.
                if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isNotEmpty()) {
                    if (findViewById<EditText>(R.id.user_name).text.toString().trim().isNotEmpty()) {
                        findViewById<TextView>(R.id.login).isEnabled = true
                        findViewById<TextView>(R.id.login).isSelected = true
                    } else {
                        findViewById<TextView>(R.id.login).isEnabled = false
                        findViewById<TextView>(R.id.login).isSelected = false
                    }
                } else {
                    findViewById<TextView>(R.id.login).isEnabled = false
                    findViewById<TextView>(R.id.login).isSelected = false
                }
            }
        })
        findViewById<EditText>(R.id.user_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors the password watcher: toggles the name clear button and re-evaluates the
            // same two-field enable rule for login.
            override fun afterTextChanged(editable: Editable?) {
                if (findViewById<EditText>(R.id.user_name).text.toString().trim().isNotEmpty()) {
                    findViewById<ImageView>(R.id.name_delete).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.name_delete).visibility = View.GONE
                }
                if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isNotEmpty()) {
                    if (findViewById<EditText>(R.id.user_name).text.toString().trim().isNotEmpty()) {
                        findViewById<TextView>(R.id.login).isEnabled = true
                        findViewById<TextView>(R.id.login).isSelected = true
                    } else {
                        findViewById<TextView>(R.id.login).isEnabled = false
                        findViewById<TextView>(R.id.login).isSelected = false
                    }
                } else {
                    findViewById<TextView>(R.id.login).isEnabled = false
                    findViewById<TextView>(R.id.login).isSelected = false
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every OkGo request tagged with this activity, so no callback touches views after
        // destroy, and stops any countdown still queued.
        OkGo.getInstance().cancelTag(this)
        handler.removeMessages(1)
    }

    /**
     * Redraws the field and tabs for the current isShowPwdlogin and resets the code countdown. The
     * onClick branches set the flag before calling this.
     */
    fun showLoginView() {
        findViewById<TextView>(R.id.acount_login).isSelected = isShowPwdlogin
        findViewById<TextView>(R.id.code_login).isSelected = !isShowPwdlogin
        // Clearing the shared field stops a typed password from being reused as a code, or the
        // reverse. Once the watchers exist, this also hides the clear and eye icons and disables
        // login.
        findViewById<EditText>(R.id.pwd_et).setText("")
        if (isShowPwdlogin) {
            findViewById<TextView>(R.id.code_login).paint.setFakeBoldText(false)
            findViewById<TextView>(R.id.acount_login).paint.setFakeBoldText(true)
            findViewById<TextView>(R.id.sendCode).visibility = View.GONE
            findViewById<TextView>(R.id.findPwd).visibility = View.VISIBLE
            if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isNotEmpty()) {
                findViewById<ImageView>(R.id.showPwd).visibility = View.VISIBLE
            }
            findViewById<EditText>(R.id.pwd_et).hint = getString(R.string.input_pwd)
            findViewById<EditText>(R.id.pwd_et).setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(
                    R.mipmap.login_pwd_ic
                ), null, null, null
            )
        } else {
            findViewById<TextView>(R.id.code_login).paint.setFakeBoldText(true)
            findViewById<TextView>(R.id.acount_login).paint.setFakeBoldText(false)
            findViewById<EditText>(R.id.pwd_et).setCompoundDrawablesRelativeWithIntrinsicBounds(
                getDrawable(R.mipmap.login_code), null, null, null
            )
            findViewById<TextView>(R.id.sendCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.findPwd).visibility = View.GONE
            findViewById<ImageView>(R.id.showPwd).visibility = View.GONE
            findViewById<EditText>(R.id.pwd_et).hint = getString(R.string.input_code)
        }
        // Switching mode cancels a running countdown: pending ticks are dropped, the label goes
        // back to getcode and times returns to its idle value, so checkRegister accepts taps
        // again.
        handler.removeMessages(1)
        findViewById<TextView>(R.id.sendCode).setText(getString(R.string.getcode))
        findViewById<TextView>(R.id.sendCode).background = null
        times = 61
    }

    /**
     * Countdown seconds for the sendCode label. 61 is the idle value; each tick decrements it
     * before drawing, so the first tick shows 60S.
     */
    var times = 61

    // Counts the resend timer on sendCode down once per second.
    var handler: Handler = object : Handler() {
        // Tick logic. From times = 61, ticks show 60S down to 1S, re-posting themselves one second
        // apart. The 61st tick drops times to 0, resets it to 61 and restores the getcode label,
        // which is what checkRegister tests to allow a new request.
        override fun handleMessage(msg: Message?) {
            // Skips drawing once the activity is finishing, which also ends the chain because no
            // further message is posted.
            if (isFinishing) {
                return
            }
            if (msg != null) {
                if (msg.what == 1) {
                    times -= 1
                    if (times > 0) {
                        findViewById<TextView>(R.id.sendCode).setText("${times}S")
                        findViewById<TextView>(R.id.sendCode).background = getRoundRectDrawable(5, getColor(R.color.white), getColor(R.color.white), 1)
                        sendEmptyMessageDelayed(1,1000)
                    } else {
                        times = 61
                        findViewById<TextView>(R.id.sendCode).setText(getString(R.string.getcode))
                        findViewById<TextView>(R.id.sendCode).background = null
                    }
                }
            }

        }
    }

    /**
     * Posts the trimmed phone number to request an SMS code. Only checkRegister calls it, and only
     * after the account check has answered.
     */
    fun sendCode() {
        OkGo.post<String>("http://api.vendor.example:8080/app/user/sendShortMessage").tag(this)
            .params("phone", findViewById<EditText>(R.id.user_name).text.toString().trim())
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
                    // The body is parsed into BaseResult, and only its httpCode decides the
                    // outcome; any value other than Constance.httpOk is shown as a code error.
                    var baseResult = GsonUtils.fromJson(response?.body(), BaseResult::class.java)
                    if (baseResult.httpCode == Constance.httpOk) {
                        // Resets before the immediate first tick, so the countdown always starts
                        // at 60 even if an earlier one was interrupted.
                        times = 61
                        handler.sendEmptyMessage(1)
                        ToastUtils.showShort(getString(R.string.code_ok))
                    } else {
                        ToastUtils.showShort(getString(R.string.code_error))
                    }
                }
            })
    }

    /**
     * Dispatches the clicks for the ten views registered in initView.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.pwd_delete -> {
                findViewById<EditText>(R.id.pwd_et).setText("")
            }
            R.id.name_delete -> {
                findViewById<EditText>(R.id.user_name).setText("")
            }
            R.id.showPwd -> {
                // The eye's selected state holds the visibility choice: selected shows the
                // password as plain text and unselected masks it.
                findViewById<ImageView>(R.id.showPwd).isSelected =
                    !findViewById<ImageView>(R.id.showPwd).isSelected
                if (findViewById<ImageView>(R.id.showPwd).isSelected) {
                    findViewById<EditText>(R.id.pwd_et).transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    findViewById<EditText>(R.id.pwd_et).transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            R.id.acount_login -> {
                isShowPwdlogin = true
                showLoginView()
                // Code mode forces plain text, so returning to password mode puts back the masking
                // that the eye's selected state asks for.
                if (findViewById<ImageView>(R.id.showPwd).isSelected) {
                    findViewById<EditText>(R.id.pwd_et).transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    findViewById<EditText>(R.id.pwd_et).transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            R.id.code_login -> {
                isShowPwdlogin = false
                showLoginView()
                // Codes are shown unmasked whatever the eye state is.
                findViewById<EditText>(R.id.pwd_et).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            R.id.findPwd -> {
                startActivity(Intent(this@LoginActivity, FindPwdActity::class.java))
            }
            R.id.login -> {
                // Both login and register require the privacy-policy checkbox; without it a toast
                // is shown and nothing else happens.
                if (!findViewById<CheckBox>(R.id.mCheckBox).isChecked) {
                    ToastUtils.showShort("请勾选同意用户隐私政策")
                    return
                }
                login()
            }
            R.id.sendCode -> {
                checkRegister()
            }
            R.id.register -> {
                if (!findViewById<CheckBox>(R.id.mCheckBox).isChecked) {
                    ToastUtils.showShort("请勾选同意用户隐私政策")
                    return
                }
                startActivity(Intent(this@LoginActivity, RegisterActity::class.java))
            }
            R.id.login_xieyi -> {
                var intent = Intent(getActivity(), WebActivity::class.java)
                intent.putExtra("title", "用户隐私政策")
                intent.putExtra("url", "http://www.vendor.example/privacy.html")
                startActivity(intent)
            }
        }
    }

    /**
     * Validates the fields in order, phone first and then the mode's second field, with one toast
     * per failure. It then picks the request by mode, so an empty phone is reported before an
     * empty password or code.
     */
    fun login() {
        if (findViewById<EditText>(R.id.user_name).text.toString().trim().isEmpty()) {
            ToastUtils.showLong(getString(R.string.input_phone))
            return
        }
        if (isShowPwdlogin) {
            if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isEmpty()) {
                ToastUtils.showLong(getString(R.string.input_pwd))
                return
            }
            pwdLogin()
        } else {
            if (findViewById<EditText>(R.id.pwd_et).text.toString().trim().isEmpty()) {
                ToastUtils.showLong(getString(R.string.input_code))
                return
            }
            codeLogin()
        }
    }

    /**
     * Entry point for the sendCode button: the account is checked first, and an SMS is requested
     * only when the check does not report success.
     */
    fun checkRegister() {
        // While a countdown runs, the label reads like "42S" and not getcode, so taps are ignored
        // until the handler or showLoginView restores it.
        if (getString(R.string.getcode) != findViewById<TextView>(R.id.sendCode).text.toString())return
        if (findViewById<EditText>(R.id.user_name).text.toString().trim().isEmpty()) {
            ToastUtils.showLong(getString(R.string.input_phone))
            return
        }
        OkGo.post<String>("http://api.vendor.example:8080/app/user/checkAccount").tag(this)
            .params("phone", findViewById<EditText>(R.id.user_name).text.toString().trim())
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
                    var baseResult = GsonUtils.fromJson(response?.body(), BaseResult::class.java)
                    // A success code from this account check is handled as an unregistered phone:
                    // a dialog offers registration with the phone prefilled and sends no SMS. Any
                    // other code, such as the account existing, goes on to sendCode.
                    if (baseResult.httpCode == Constance.httpOk) {
                        CommDialog.showDialog(
                            getActivity(),
                            getString(R.string.phone_not_register), "", getString(R.string.go_register),
                            object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    var intent = Intent(getActivity(), RegisterActity::class.java)
                                    intent.putExtra("phone", findViewById<EditText>(R.id.user_name).text.toString().trim())
                                    startActivity(intent)
                                }
                            }
                        )
                    } else {
                        sendCode()
                    }
                }
            })
    }

    /**
     * Password login. The trimmed password is hashed with MD5Util.getMD5Str before sending, so the
     * server receives the hash, not the typed text.
     */
    fun pwdLogin() {
        OkGo.post<String>("http://api.vendor.example:8080/app/user/login").tag(this)
            .params("phone"     , findViewById<EditText>(R.id.user_name).text.toString().trim())
            .params("password"  , MD5Util.getMD5Str(findViewById<EditText>(R.id.pwd_et).text.toString().trim()))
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
                    var result = GsonUtils.fromJson(response?.body(), LoginDto::class.java)
                    // On success the user data and token are stored before MainActivity starts.
                    // finish() removes this screen from the back stack.
                    if (result.httpCode == Constance.httpOk) {
                        UserData.getInstance().setUserData(result.content)
                        // A null token is stored as an empty string, so the preference key is
                        // always written after a successful login.
                        SPUtils.getInstance().put(UserData.tokenkey, result.content.token ?: "")
                        startActivity(Intent(getActivity(), MainActivity::class.java))
                        finish()
                    } else if (result.httpCode == Constance.http201) {
                        CommDialog.showDialog(
                            getActivity(),
                            getString(R.string.phone_not_register), "", getString(R.string.go_register),
                            object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    var intent = Intent(getActivity(), RegisterActity::class.java)
                                    intent.putExtra("phone", findViewById<EditText>(R.id.user_name).text.toString().trim())
                                    startActivity(intent)
                                }
                            }
                        )
                    } else {
                        // Other codes show the server's own message text.
                        ToastUtils.showLong(result.msg)
                    }
                }
            })
    }

    /**
     * Code login. The code is sent as trimmed plain text, and a successful reply is handled
     * exactly as in pwdLogin.
     */
    fun codeLogin() {
        OkGo.post<String>("http://api.vendor.example:8080/app/user/loginUseCode").tag(this)
            .params("phone"     , findViewById<EditText>(R.id.user_name).text.toString().trim())
            .params("code"      , findViewById<EditText>(R.id.pwd_et).text.toString().trim())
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
                    var result = GsonUtils.fromJson(response?.body(), LoginDto::class.java)
                    if (result.httpCode == Constance.httpOk) {
                        UserData.getInstance().setUserData(result.content)
                        SPUtils.getInstance().put(UserData.tokenkey, result.content.token ?: "")
                        startActivity(Intent(getActivity(), MainActivity::class.java))
                        finish()
                    } else if (result.httpCode == Constance.http201) {
                        // Unlike pwdLogin, a 201 here shows the server message and opens
                        // registration directly, without the confirmation dialog and without
                        // passing the phone number.
                        ToastUtils.showLong(result.msg)
                        startActivity(Intent(getActivity(), RegisterActity::class.java))
                    } else {
                        ToastUtils.showLong(result.msg)
                    }
                }
            })
    }
}
