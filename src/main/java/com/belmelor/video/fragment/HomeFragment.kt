/*
 * Runs the home screen: it loads a banner carousel and the user's current consultation room, and
 * it starts the create, join and rejoin flows. Each flow chains HTTP requests and meeting SDK
 * calls. A button tap calls createOrAddMeeting, which stores an account and password in
 * mCreateMeeting. getMeetingList then checks for an active room (status "1") and opens the create
 * or join screen, shows the existing room, or logs in and joins for the card's join button.
 * initData refreshes the banner and room card, mCreateMeeting and content are shared across
 * callbacks, and every OkGo request is tagged with the fragment so onDestroy can cancel them.
 */
package com.belmelor.video.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cdu.base.utils.ToolUtills
import com.huawei.hwmbiz.eventbus.LoginResult
import com.huawei.hwmfoundation.callback.HwmCallback
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.ms.banner.Banner
import com.ms.banner.holder.BannerViewHolder
import com.belmelor.video.R
import com.belmelor.video.acivity.CreateMeetingActivity
import com.belmelor.video.acivity.JoinActivity
import com.belmelor.video.acivity.MainActivity
import com.belmelor.video.acivity.MeetingDetailActivity
import com.belmelor.video.acivity.WebActivity
import com.belmelor.video.bean.BannerDto
import com.belmelor.video.bean.BannerItem
import com.belmelor.video.bean.CreateMeeting
import com.belmelor.video.bean.CreateResult
import com.belmelor.video.bean.GetMeetingResult
import com.belmelor.video.bean.MeetingData
import com.belmelor.video.utils.CommDialog
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.HttpUtils
import com.belmelor.video.utils.MeetingUtils
import com.belmelor.video.utils.UserData
import java.io.Serializable

class HomeFragment : Fragment() {

    /**
     * Host activity that owns the loading dialog. It is assigned in onViewCreated, and every use
     * goes through ?. so calls made before that are no-ops.
     */
    var mActivity: MainActivity? =null
    /**
     * Account and password returned by createOrAddMeeting. getMeetingList forwards it to the next
     * screen as an extra, and login reads the credentials from it, so it must be set before either
     * runs.
     */
    var mCreateMeeting: CreateMeeting? = null
    /**
     * Last room returned by getMeetingInfoByUserId. Both getMeetingList and initData overwrite it,
     * and the card click passes it to the detail screen, possibly as null if no fetch has
     * succeeded yet.
     */
    var content: MeetingData? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the layout root's layout_* attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData only starts requests and does not touch mActivity, so running it before the
        // cast below does not matter; its callbacks fire later.
        initData()
        // The host must be MainActivity; any other host makes this cast throw.
        mActivity= activity as MainActivity
        getView()!!.findViewById<LinearLayout>(R.id.l).setOnClickListener {

            // When ToolUtills.isFastClick() returns true the tap is dropped, which keeps repeated
            // taps from starting duplicate request chains; the other handlers use the same guard.
            if (ToolUtills.isFastClick()){
                return@setOnClickListener
            }
            // Create flow: type "1" is sent, and if no room is active the result is
            // CreateMeetingActivity.
            createOrAddMeeting(false,false);
        }

        getView()!!.findViewById<ConstraintLayout>(R.id.meeting_root).setOnClickListener {

            if (ToolUtills.isFastClick()){
                return@setOnClickListener
            }

            // The room card opens the detail screen with whatever content was last fetched.
            val intent = Intent(activity, MeetingDetailActivity::class.java)
            intent.putExtra("content", content as Serializable?)
            startActivity(intent)
        }
        getView()!!.findViewById<TextView>(R.id.join_m).setOnClickListener {

            if (ToolUtills.isFastClick()){
                return@setOnClickListener
            }
            // The button acts only while it shows the join label; in the in-session state its text
            // differs and the tap does nothing.
            if ("加入"==getView()!!.findViewById<TextView>(R.id.join_m).text){
                // isHomeJoin true means an active room leads to login and join, while no active
                // room only hides the card.
                createOrAddMeeting(false,true)
                // 稍后刷新咨询室信息
                getView()!!.findViewById<TextView>(R.id.join_m).postDelayed({ initData()
                },2000)
            }


        }
        // Join flow, gated behind an informational dialog.
        getView()!!.findViewById<LinearLayout>(R.id.r).setOnClickListener {

            if (ToolUtills.isFastClick()){
                return@setOnClickListener
            }
           CommDialog.showDialog(activity,
                "您是否已获取咨询室ID？","如未获取，请联系12345678900", "知道了",
                object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        if (ToolUtills.isFastClick()){
                            return
                        }
                        // Join flow: type "2" is sent, and if no room is active the result is
                        // JoinActivity.
                        createOrAddMeeting(true,false)
                    }

                })


        }
        getView()!!.findViewById<Banner>(R.id.banner).setOnBannerClickListener { data, position ->

            if (ToolUtills.isFastClick()){
                return@setOnBannerClickListener
            }
            // Every page in the banner list is expected to be a BannerItem; the cast throws
            // otherwise.
            var item=data?.get(position) as BannerItem
            item?.let {
                // Items whose type is "0" are display-only; any other type opens WebActivity with
                // the item's title and url.
                if (it.type == "0"){
                    return@setOnBannerClickListener
                }
                val intent=Intent(activity, WebActivity::class.java)
                intent.putExtra("title", it.title)
                intent.putExtra("url", it.url)
                startActivity(intent)
            }

        }
    }
    /**
     * Sends type "2" when isJoin is true and "1" otherwise, e.g. createOrAddMeeting(true,false)
     * sends "2". The loading dialog shown first is dismissed on each failure path here, or later
     * by getMeetingList, login or join.
     */
    fun createOrAddMeeting(isJoin: Boolean,isHomeJoin: Boolean){

        mActivity?.showDialog()
        val type = if (isJoin) "2" else "1";
        OkGo.get<String>("http://api.meetingapp.example:8080/app/meetAccount/createOrAddMeeting")
            .tag(this)
            .params("userId", UserData.getInstance().userinfo.id)
            .params("type", type)
            .execute(object : StringCallback() {
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    mActivity?.dismissDialog()
                    // Network failures end the chain with a generic message; no retry is made.
                    ToastUtils.showLong(getString(R.string.net_error))
                }
                override fun onSuccess(response: Response<String>?) {
                    val createResult =
                        GsonUtils.fromJson(response?.body(), CreateResult::class.java)
                                // Only a success code continues; any other code shows the server's
                                // msg in a dialog.
                                if (Constance.httpOk.equals(createResult.httpCode)) {
                                    createResult.content?.let {
                                        mCreateMeeting = it
                                        // login needs both values, so a missing account or
                                        // password stops the chain before any room lookup.
                                        if (TextUtils.isEmpty(mCreateMeeting?.account) || TextUtils.isEmpty(mCreateMeeting?.password)) {
                                            mActivity?.dismissDialog()
                                            ToastUtils.showLong("咨询账号或者密码为空")
                                            return
                                        }

                                        // The dialog stays visible on purpose; getMeetingList, or
                                        // the login and join steps after it, dismiss it.
                                        getMeetingList(isJoin,isHomeJoin)
                                    }
                                        ?: run {
                                            // A success code with no content ends silently, with
                                            // only the dialog dismissed.
                                            mActivity?.dismissDialog()
                                        }


                                } else {
                                    mActivity?.dismissDialog()
                                    CommDialog.showDialog(context,
                                        "操作失败", createResult.msg, "知道了",
                                        object : View.OnClickListener {
                                            // Empty listener: the button only closes the dialog.
                                            override fun onClick(v: View?) {

                                            }

                                        })



                                }



                                }


            })
    }
    /**
     * Decides the next step from the user's room. If there is no active room, the card is hidden
     * and the create or join screen opens, unless isHomeJoin. If a room is active and isHomeJoin,
     * it logs in and joins. Otherwise it warns that a room must be ended first and then shows the
     * card. For example, status "1" with isHomeJoin false gives the warning dialog.
     */
    fun getMeetingList(isJoin: Boolean,isHomeJoin: Boolean){
        OkGo.get<String>("http://api.meetingapp.example:8080/app/meetAccount/getMeetInfoByUserId")
            .tag(this)
            .params("userid", UserData.getInstance().userinfo.id)
            .execute(object : StringCallback() {

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // Errors only dismiss the dialog, without any message.
                    mActivity?.dismissDialog()
                }

                override fun onSuccess(response: Response<String>?) {
                val getMeetingResult =
                    GsonUtils.fromJson(response?.body(), GetMeetingResult::class.java)
                    if (Constance.httpOk.equals(getMeetingResult?.httpCode)) {
                        content = getMeetingResult?.content
                        // A null content or any status other than "1" counts as no active room.
                        if (content == null || "1" != content?.status) {

                            mActivity?.dismissDialog()
                            view!!.findViewById<ConstraintLayout>(R.id.meeting_root).visibility = View.GONE
                             // The card join button with no active room ends here; only the card
                             // is hidden.
                             if (isHomeJoin){
                                 return
                             }
                            if (isJoin){

                                val intent=Intent(activity, JoinActivity::class.java)
                                // mCreateMeeting is non-null here because createOrAddMeeting set
                                // it before calling this method.
                                intent.putExtra("mCreateMeeting", mCreateMeeting as Serializable?)
                                startActivity(intent)
                            }else{
                                val intent=Intent(activity, CreateMeetingActivity::class.java)
                                intent.putExtra("mCreateMeeting", mCreateMeeting as Serializable?)
                                startActivity(intent)

                            }
                        } else {
                           if (isHomeJoin){
                               // The dialog stays up through login and join, which dismiss it on
                               // every outcome.
                               login(content)
                               return
                           }
                           mActivity?.dismissDialog()

                            CommDialog.showDialog(context,
                                "操作失败", "您还有咨询未退出，请先结束该咨询", "知道了",
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // The card is filled only after the user acknowledges the
                                        // warning, using the same rendering as initData.
                                        view!!.findViewById<ConstraintLayout>(R.id.meeting_root).visibility = View.VISIBLE
                                        // A meettype of "0" shows the video icon; any other value,
                                        // including null, shows the phone icon.
                                        if ("0" == content?.meettype) {
                                            view!!.findViewById<ImageView>(R.id.ic).setImageResource(R.drawable.tcz_video_ic)
                                        } else {
                                            view!!.findViewById<ImageView>(R.id.ic).setImageResource(R.drawable.tcz_phone)
                                        }
                                        view!!.findViewById<TextView>(R.id.title).text = content?.meetname
                                        view!!.findViewById<TextView>(R.id.name).text = "咨询室主持人:" + content?.hostname
                                        // When MeetingUtils.meeting is true the button shows the
                                        // in-session label, unselected and grey, so its click
                                        // handler ignores it; otherwise it shows the join label
                                        // and is selectable.
                                        if (MeetingUtils.meeting) {
                                            view!!.findViewById<TextView>(R.id.join_m).text = "咨询中"
                                            view!!.findViewById<TextView>(R.id.join_m).isSelected = false
                                            view!!.findViewById<TextView>(R.id.join_m).setTextColor(Color.parseColor("#A4A9B0"))
                                        } else {
                                            view!!.findViewById<TextView>(R.id.join_m).isSelected = true
                                            view!!.findViewById<TextView>(R.id.join_m).text = "加入"
                                            view!!.findViewById<TextView>(R.id.join_m).setTextColor(Color.parseColor("#004529"))
                                        }
                                    }

                                })




                        }

                    } else {
                        // On a non-success code the server's msg is shown as a toast.
                        ToastUtils.showLong(getMeetingResult?.msg)
                        mActivity?.dismissDialog()
                    }

                }


            })

    }
    /**
     * Logs in with the user's name, or an empty string when it is null, and the credentials from
     * mCreateMeeting. On success it continues to join with the same content.
     */
    fun login(content:MeetingData?){


        MeetingUtils.login(activity?.application,UserData.getInstance().userinfo.name?:"",mCreateMeeting?.account,mCreateMeeting?.password,object :HwmCallback<LoginResult>{
            override fun onSuccess(result: LoginResult?) {
               join(content)
            }

            override fun onFailed(retCode: Int, desc: String?) {

                // A failure with code 12 also proceeds to join; any other code ends the chain with
                // the SDK's description as a toast.
                if( retCode== 12){
                    join(content)

                }else{
                    mActivity?.dismissDialog()
                    ToastUtils.showLong(desc)
                }

            }

        })
    }
   fun join(content:MeetingData?){

       // Joins by the room's meetname, meetid and id, with both boolean flags passed as true.
       // Success, failure and cancel each dismiss the dialog.
       MeetingUtils.joinMeeting(activity, content?.meetname,true,true, content?.meetid,content?.id,object : HwmCancelableCallBack<Void> {
           override fun onSuccess(result: Void?) {
               mActivity?.dismissDialog()
               //成功后同步请求
               if (activity==null){
                   return
               }
               HttpUtils.syncMeetAccountByIdMeetID(activity!!,content?.id,content?.meetid)

           }

           override fun onFailed(retCode: Int, desc: String?) {
               mActivity?.dismissDialog()
               ToastUtils.showLong(desc)
           }

           override fun onCancel() {
               mActivity?.dismissDialog()
           }


       })
    }

    /**
     * Starts two independent requests, one for the banner and one for the room card, with no
     * ordering between their callbacks. Neither request shows the loading dialog.
     */
    fun initData(){

        // A finishing host skips the refresh entirely.
        if (activity?.isFinishing == true){
            return
        }
        // Without user info there is no id to query, so no request is made.
        if (UserData.getInstance().userinfo==null){
            return
        }
        OkGo.get<String>("http://api.meetingapp.example:8080/app/carousel/getCarouselList")
            .tag(this)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (activity?.isFinishing == true){
                        return
                    }
                    LogUtils.e("onSuccess", response?.body())
                    val bannerDto =
                        GsonUtils.fromJson(response?.body(), BannerDto::class.java)
                    if (Constance.httpOk.equals(bannerDto.httpCode)) {
                        // Pages advance every 5000 ms, and each BannerItem becomes a
                        // center-cropped ImageView.
                        view!!.findViewById<Banner>(R.id.banner).setAutoPlay(true).setDelayTime(5000).setPages(bannerDto.content,object : BannerViewHolder<BannerItem> {
                            override fun createView(context: Context?, position: Int, data: BannerItem?): View {
                                val imageView = ImageView(context)
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // The placeholder is shown until the item's image loads.
                                Glide.with(activity!!).load(data?.image)
                                    .placeholder(R.drawable.hone_banner_default).into(imageView);
                                return imageView
                            }

                        }).start()


                    }
                }


            })
        // There is no onError override, so a failed request leaves the card in its previous state.
        OkGo.get<String>("http://api.meetingapp.example:8080/app/meetAccount/getMeetInfoByUserId")
            .tag(this)
            .params("userid", UserData.getInstance().userinfo.id)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {

                    val getMeetingResult =GsonUtils.fromJson(
                        response?.body(),
                        GetMeetingResult::class.java
                    )
                    if (Constance.httpOk.equals(getMeetingResult?.httpCode)) {
                        content = getMeetingResult?.content
                        // Uses the same active-room test as getMeetingList.
                        if (content == null || "1" != content?.status) {

                            view!!.findViewById<ConstraintLayout>(R.id.meeting_root).visibility = View.GONE

                        } else {
                            //赋值 显示 隐藏
                            view!!.findViewById<ConstraintLayout>(R.id.meeting_root).visibility = View.VISIBLE
                            if ("0" == content?.meettype) {
                                view!!.findViewById<ImageView>(R.id.ic).setImageResource(R.drawable.tcz_video_ic)
                            } else {
                                view!!.findViewById<ImageView>(R.id.ic).setImageResource(R.drawable.tcz_phone)
                            }
                            view!!.findViewById<TextView>(R.id.title).text = content?.meetname
                            view!!.findViewById<TextView>(R.id.name).text = "咨询室主持人:" + content?.hostname
                            // Uses the same button states as the dialog path in getMeetingList.
                            if (MeetingUtils.meeting) {
                                view!!.findViewById<TextView>(R.id.join_m).text = "咨询中"
                                view!!.findViewById<TextView>(R.id.join_m).isSelected = false
                                view!!.findViewById<TextView>(R.id.join_m).setTextColor(Color.parseColor("#A4A9B0"))
                            } else {
                                view!!.findViewById<TextView>(R.id.join_m).isSelected = true
                                view!!.findViewById<TextView>(R.id.join_m).text = "加入"
                                view!!.findViewById<TextView>(R.id.join_m).setTextColor(Color.parseColor("#004529"))
                            }


                        }
                    }



                }


            })

    }

    override fun onResume() {
        super.onResume()
        // On first display onViewCreated and onResume both call initData, so two refreshes run at
        // once and a third follows 2000 ms later.
        initData()
       view!!.findViewById<Banner>(R.id.banner).postDelayed({initData()},2000)

    }

    /**
     * Cancels every request tagged with this fragment, so their callbacks are not delivered after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消以tag做标记的请求
        OkGo.getInstance().cancelTag(this);
    }
}
