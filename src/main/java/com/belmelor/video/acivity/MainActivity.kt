/*
 * Hosts two tab fragments in one container, adding both at startup and switching by hiding and
 * showing rather than replacing, so each keeps its state while hidden.
 */
package com.belmelor.video.acivity

import android.view.View
import android.widget.TextView
import com.cdu.base.activity.BaseActivity
import com.gyf.barlibrary.ImmersionBar
import com.belmelor.video.R
import com.belmelor.video.fragment.HomeFragment
import com.belmelor.video.fragment.MyFragment

class MainActivity : BaseActivity() {
    var homeFragment=HomeFragment()
    var myFragment=MyFragment()
    override fun contentLayoutId(): Int {
        return R.layout.activity_main
    }
    override fun permission(): Boolean {
        return true
    }
    override fun initView() {
        hiddenTitleBar()
        findViewById<TextView>(R.id.home_bt).isSelected=true
        // Both fragments share home_content; myFragment is then hidden so only the home tab shows,
        // matching home_bt's selection.
        supportFragmentManager.beginTransaction().add(R.id.home_content,homeFragment,
            "HomeFragment").commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().add(R.id.home_content,myFragment,
            "MyFragment").commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(myFragment).commitAllowingStateLoss()
    }

    override fun initData() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()

    }
    fun home(v:View){
        findViewById<TextView>(R.id.home_my_bt).isSelected=false
        findViewById<TextView>(R.id.home_bt).isSelected=false
        (v as TextView).isSelected=true
        // The tag picks the tab: "0" shows homeFragment, "1" shows myFragment, any other tag
        // leaves both hidden; a non-TextView or non-String tag throws on these casts.
        var tag= v.getTag() as String

        // Hiding both first leaves exactly one visible after a recognised tag.
        supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().hide(myFragment).commitAllowingStateLoss()
        when(tag){
            "0"->{
                supportFragmentManager.beginTransaction().show(homeFragment).commitAllowingStateLoss()
            }
            "1"->{
                supportFragmentManager.beginTransaction().show(myFragment).commitAllowingStateLoss()
            }
        }
    }
}
