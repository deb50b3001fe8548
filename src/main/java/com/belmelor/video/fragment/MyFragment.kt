/*
 * Profile tab that shows the current user and a list of projects loaded from the server by user
 * id. getData requests the user's details when the view is created and on each pull-to-refresh. On
 * success it fills projectAdapter, repaints the header and writes the returned content back into
 * UserData. onResume repaints the header from UserData alone, so changes stored by other screens,
 * such as a new name, show up without a network call. Tapping the user header opens UserActivity.
 */
package com.belmelor.video.fragment

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.belmelor.video.R
import com.belmelor.video.acivity.UserActivity
import com.belmelor.video.adapter.ProjectAdapter
import com.belmelor.video.bean.LoginDto
import com.belmelor.video.bean.Userinfo
import com.belmelor.video.utils.Constance
import com.belmelor.video.utils.UserData

class MyFragment : Fragment() {

    /**
     * Created once per fragment instance and attached again to the RecyclerView each time
     * onViewCreated runs.
     */
    val projectAdapter = ProjectAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with a null parent, so the layout parameters on the root of fragment_my are not
        // resolved against a container.
        return inflater.inflate(R.layout.fragment_my, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getData()
            }
        })

        view.findViewById<ConstraintLayout>(R.id.userinfo_root)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    startActivity(Intent(activity, UserActivity::class.java))
                }
            })

        view.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = projectAdapter
        // Runs after the adapter is attached, so a successful reply always has a list to fill.
        getData()
    }

    override fun onResume() {
        super.onResume()
        setUserData(UserData.getInstance().userinfo)
    }

    fun getData() {
        // The id is read from UserData at call time, so the request targets whichever user is
        // stored then.
        OkGo.get<String>("http://api.meeting.example:8080/app/user/getUserDetail")
            .params("id", UserData.getInstance().userinfo?.id)
            .execute(object : StringCallback() {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }

                override fun onFinish() {
                    super.onFinish()
                    // onFinish runs after both success and error, so the refresh spinner stops
                    // either way. view is null if the fragment's view was destroyed before the
                    // reply, and the safe calls then skip the reset.
                    view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)?.isRefreshing = false
                }

                override fun onSuccess(response: Response<String>?) {
                    val loginDto = GsonUtils.fromJson<LoginDto>(response?.body(), LoginDto::class.java)
                    // A code other than Constance.httpOk leaves the list, the header and UserData
                    // unchanged; only the spinner is reset.
                    if (loginDto.httpCode == Constance.httpOk) {
                        val projects = loginDto?.content?.projects
                        projectAdapter.setData(projects)
                        setUserData(loginDto?.content?.userInfo)
                        // Storing content after painting the header means a later onResume
                        // repaints from this fresh copy.
                        UserData.getInstance().setUserData(loginDto.content)
                    }
                }
            })
    }

    fun setUserData(user: Userinfo?) {
        // A network reply can arrive after the view is destroyed, so this returns before touching
        // any widget.
        if (view == null) {
            return
        }
        view!!.findViewById<TextView>(R.id.username).text = user?.name
        view!!.findViewById<TextView>(R.id.phone).text = user?.phone
        // A null user and an empty referral code both hide the VIP line. With a referralCode of
        // AB12, the line is shown as the fixed prefix followed by AB12.
        if (TextUtils.isEmpty(user?.referralCode)) {
            view!!.findViewById<TextView>(R.id.vip_info).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.vip_info).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.vip_info).text = "VIP推荐码:" + user?.referralCode
        }
    }
}
