/*
 * Sends meeting-account changes to the server and keeps, in meetingId, the account id last used.
 * updateJoinMeeting posts a hand-built form body and sets meetingId to mid only after the server
 * answers with Constance.httpOk. syncMeetAccountByIdMeetID sets meetingId before its request is
 * sent, whatever the result. resetMeetAccountByID posts only an id and ignores the reply. The
 * first two read UserData.getInstance().userinfo directly, so user info must be stored before
 * either runs.
 */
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

    fun updateJoinMeeting(
        tag: Any, mid: String?, account: String?,
        password: String?, meetid: String?, meetname: String?,
        meetpassword: String?, meettype: String?, hostname: String, hostpassword: String, meetdate: String
    ) {
        // Null string arguments become empty strings, so every key appears in the body; status is
        // always sent as 1.
        val params = HashMap<String, String?>()
        params["id"] = mid ?: ""
        params["account"] = account ?: ""
        params["password"] = password ?: ""
        params["status"] = "1"
        params["creatorphone"] = UserData.getInstance().userinfo.phone
        params["meetid"] = meetid ?: ""
        params["meetname"] = meetname ?: ""
        params["meettype"] = meettype ?: ""
        params["meetpassword"] = meetpassword ?: ""
        params["userid"] = UserData.getInstance().userinfo.id ?: ""
        params["hostname"] = hostname
        params["hostpassword"] = hostpassword
        params["meetdate"] = meetdate
        // Build a form-urlencoded body "key=value&key=value" from the map
        val sb = StringBuffer()
        // HashMap gives no fixed key order, so the field order in the body can vary. Each value is
        // URL-encoded as UTF-8 and followed by an ampersand.
        for (key in params.keys) {
            sb.append(key)
            sb.append("=")
            sb.append(URLEncoder.encode(params[key].toString(), "UTF-8"))
            sb.append("&")
        }
        val formBody = sb.toString()
        // Drops the trailing ampersand, so a=1&b=2& becomes a=1&b=2. The map always holds 13
        // entries, so formBody is never empty here.
        val content = formBody.substring(0, formBody.length - 1)
        OkGo.post<String>("http://api.meeting.example:8080/app/meetAccount/updateMeetAccount")
            .upString(content, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val baseResult = GsonUtils.fromJson<BaseResult>(response?.body(), BaseResult::class.java)
                    if (baseResult.httpCode == Constance.httpOk) {
                        // meetingId changes only on an OK reply, so a failed update keeps the
                        // previous id.
                        this@HttpUtils.meetingId = mid
                    }
                }
            })
    }


    fun syncMeetAccountByIdMeetID(tag: Any, id: String?, meetid: String?) {
        // Set before the request is sent, so meetingId holds id even if the sync fails.
        meetingId = id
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
