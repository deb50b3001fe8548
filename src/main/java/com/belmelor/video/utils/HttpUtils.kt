package com.belmelor.video.utils

import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.belmelor.video.bean.BaseResult
import okhttp3.MediaType
import java.net.URLEncoder

object HttpUtils {

    var meetingId: String? = ""

    fun updataJoinMeeting(
        tag: Any, mid: String?, account: String?,
        password: String?, meetid: String?, meetname: String?,
        meetpassword: String?, meettype: String?, hostname: String, hostpassword: String, meetdate: String
    ) {
        val json = HashMap<String, String?>()
        json["id"] = mid ?: ""
        json["account"] = account ?: ""
        json["password"] = password ?: ""
        json["status"] = "1"
        json["creatorphone"] = UserData.getInstance().userinfo.phone
        json["meetid"] = meetid ?: ""
        json["meetname"] = meetname ?: ""
        json["meettype"] = meettype ?: ""
        json["meetpassword"] = meetpassword ?: ""
        json["userid"] = UserData.getInstance().userinfo.id ?: ""
        json["hostname"] = hostname
        json["hostpassword"] = hostpassword
        json["meetdate"] = meetdate
        // Build a form-urlencoded body "key=value&key=value" from the map
        val sb = StringBuffer()
        val set = json.keys
        for (key in set) {
            sb.append(key)
            sb.append("=")
            sb.append(URLEncoder.encode(json[key].toString(), "UTF-8"))
            sb.append("&")
        }
        val FormBody = sb.toString()
        val content = FormBody.substring(0, FormBody.length - 1);
        OkGo.post<String>("http://api.meeting.example:8080/app/meetAccount/updateMeetAccount")
            .upString(content, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val baseResult = GsonUtils.fromJson<BaseResult>(response?.body(), BaseResult::class.java)
                    if (baseResult.httpCode == "200") {
                        this@HttpUtils.meetingId = mid
                    }
                }
            })
    }


    fun syncMeetAccountByIdMeetID(tag: Any, id: String?, meetid: String?) {
        this@HttpUtils.meetingId = id
        OkGo.post<String>("http://api.meeting.example:8080/app/meetAccount/syncMeetAccountByIdMeetID")
            .params("id", id)
            .params("meetid", meetid)
            .params("userid", UserData.getInstance().userinfo.id ?: "")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                }
            })

    }

    fun resetMeetAccountByID(meetid: String?) {
        OkGo.post<String>("http://api.meeting.example:8080/app/meetAccount/resetMeetAccountByID")
            .params("id", meetid)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                }
            })
    }
}
