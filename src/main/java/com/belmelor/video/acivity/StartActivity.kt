/*
 * Shows the start layout for one second, then opens the main screen if the stored token is
 * non-empty, or the login screen otherwise. It then finishes itself, so going back does not return
 * here.
 */
package com.belmelor.video.acivity

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cdu.base.activity.BaseActivity
import com.belmelor.video.R
import com.belmelor.video.utils.UserData
import kotlinx.android.synthetic.main.activity_start.*

class StartActivity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initView() {
        logo.postDelayed({

            // An empty or null token counts as not logged in.
            if (!TextUtils.isEmpty(UserData.getInstance().token)) {
                ActivityUtils.startActivity(Intent(this, MainActivity::class.java))
            } else {
                ActivityUtils.startActivity(Intent(this, LoginActivity::class.java))
            }
            finish()
        }, 1000)
    }

    override fun initData() {
    }


}
