/*
 * Shows one project's details on a read-only screen. The Project comes from the launching intent.
 * initView copies its fields into text views, formats the finish timestamp as a date, maps the
 * status code to a stage label and splits the comma-separated name lists into lines. initData does
 * nothing.
 */
package com.belmelor.video.acivity

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.cdu.base.activity.BaseActivity
import com.belmelor.video.R
import com.belmelor.video.bean.Project
import java.text.SimpleDateFormat

class ProjectDetailActity : BaseActivity() {
    override fun contentLayoutId(): Int {
        return R.layout.activity_project_detail
    }

    override fun initView() {
        val backText = findViewById<TextView>(R.id.back_text)
        backText.text = "项目详情"
        val backButton = findViewById<ImageView>(R.id.back_bt)
        backButton.setImageResource(R.drawable.ic_back)
        // The launcher must put a Project under the key "project". A missing extra or one of
        // another type makes this cast throw.
        val project=intent.getSerializableExtra("project") as Project
        val proName=findViewById<TextView>(R.id.pro_name)
        proName.text=project.name
        val bhao=findViewById<TextView>(R.id.bhao)
        bhao.text=project.number
        val faming=findViewById<TextView>(R.id.u_name)
        faming.text=project.faming
        val xinxing=findViewById<TextView>(R.id.xxing)
        xinxing.text=project.xinxing
        val waiguan=findViewById<TextView>(R.id.wguan)
        waiguan.text=project.waiguan
        // finishDate holds a timestamp in milliseconds, or nothing while the project is open
        var formatter = SimpleDateFormat("yyyy-MM-dd")
        // An empty or null finishDate leaves the time blank. Any other value must parse as a Long,
        // and the date uses the device's default time zone. For example, "86400000" shows as
        // 1970-01-02 in UTC.
        var dateString = if (TextUtils.isEmpty(project.finishDate)) "" else formatter.format(project.finishDate.toLong())
        val timeText=findViewById<TextView>(R.id.time)
        timeText.text=dateString
        // The constant is on the left, so a null status just matches nothing. Codes other than "0"
        // to "3" leave the progress view as the layout set it.
        if("0"==project.status){
            val progress=findViewById<TextView>(R.id.progress)
            progress.text="立案中"
        }else if("1"==project.status){
            val progress=findViewById<TextView>(R.id.progress)
            progress.text="项目处理"
        }else if("2"==project.status){
            val progress=findViewById<TextView>(R.id.progress)
            progress.text="案件处理"
        }else if("3"==project.status){
            val progress=findViewById<TextView>(R.id.progress)
            progress.text="结案"
        }
        // comma-separated names are shown one per line
        val userName=findViewById<TextView>(R.id.userName)
        // For example, "A,B" becomes "A" and "B" on separate lines.
        userName.text=project.userName.replace(",","\n")
        val iperName=findViewById<TextView>(R.id.iperName)
        iperName.text=project.iperName.replace(",","\n")
        val liuchengerName=findViewById<TextView>(R.id.liuchengerName)
        liuchengerName.text=project.liuchengerName.replace(",","\n")


    }

    /**
     * This is empty because initView already fills every view from the intent.
     */
    override fun initData() {

    }
}
