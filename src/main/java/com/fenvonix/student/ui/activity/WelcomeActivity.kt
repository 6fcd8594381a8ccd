/*
 * Shows three welcome pages in a pager with the system bars hidden, and leaves for MainActivity
 * when the user taps the skip text or the open view inside a page item. Both exits write
 * isFirstOpen = false to the settings store, start MainActivity and then call finishAllActivity,
 * so a change to one exit must be made in the other as well. Each page change reported by the
 * pager goes to selectPosition. That method widens the current page's dot into a rectangle and
 * shrinks the other dots to circles. On the last page it hides the skip text and the dot row.
 */
package com.fenvonix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.fenvonix.student.R
import com.fenvonix.student.adapter.WelcomeAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.WelcomeBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityWelcomeBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>() {

    //欢迎页数据
    private val list: List<WelcomeBean> = listOf(
        WelcomeBean(1, R.mipmap.bg_welcome_1),
        WelcomeBean(1, R.mipmap.bg_welcome_2),
        WelcomeBean(2, R.mipmap.bg_welcome_3)
    )

    //ViewPager适配器
    private val welcomeAdapter: WelcomeAdapter by lazy {
        val welcomeAdapter = WelcomeAdapter()
        // The adapter reports child clicks only for registered ids, so without this the openView
        // branch below would never run.
        welcomeAdapter.addChildClickViewIds(R.id.openView)
        welcomeAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.openView -> {
                    // Stored before starting MainActivity, so the flag is written whichever exit
                    // the user takes.
                    KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
                    startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                    finishAllActivity()
                }
            }
        }
        welcomeAdapter
    }


    override fun mOnCreate(savedInstanceState: Bundle?) {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        //轮播图功能设置
        binding.vpRecycler.run {
            setAdapter(welcomeAdapter)
            welcomeAdapter.setNewInstance(list as MutableList<WelcomeBean>)
        }

        //跳过按钮
        binding.jumpText.setOnClickListener {
            // Same steps as the openView click in the adapter.
            KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finishAllActivity()
        }

        //滑动监听
        binding.vpRecycler.setOnPagerChangeListener { position ->
            //状态改变
            selectPosition(position)
        }
        //默认选中初始位置
        selectPosition(0)
    }

    /**
     * 根据指定的位置改变选中点与未选中点的样式
     */
    private fun selectPosition(position: Int) {
        //切换底部样式同时修改布局布局
        when (position) {
            // Page 0: dot1 becomes the 19x5 dp rectangle, and dot2 and dot3 are 5x5 dp circles.
            // Each dot gets new LayoutParams, which replace the old ones, so margins must be set
            // again every time. dot1 is first in the row and never gets a left margin.
            0 -> {
                binding.jumpText.visibility = View.VISIBLE
                binding.dotView.visibility = View.VISIBLE
                binding.dot1.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(19.dp2px, 5.dp2px)
                    binding.dot1.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
                }
                binding.dot2.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot2.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }
                binding.dot3.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot3.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }

            }
            1 -> {
                // Shown again because a swipe back from page 2 arrives here with both views still
                // GONE.
                binding.jumpText.visibility = View.VISIBLE
                binding.dotView.visibility = View.VISIBLE
                // Page 1: dot2 takes the wide rectangle and keeps its 12 dp left margin. dot1 and
                // dot3 return to circles.
                binding.dot2.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(19.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot2.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
                }
                binding.dot1.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    binding.dot1.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }
                binding.dot3.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot3.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }
            }
            2 -> {
                // Last page: the skip text and dot row are GONE. The dots are still restyled with
                // dot3 as the rectangle. Positions outside 0 to 2 match no branch and change
                // nothing.
                binding.jumpText.visibility = View.GONE
                binding.dotView.visibility = View.GONE
                binding.dot3.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot3.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
                }
                binding.dot2.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    layoutParams.leftMargin = 12.dp2px
                    binding.dot2.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }
                binding.dot1.run {
                    val layoutParams =
                        LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
                    binding.dot1.layoutParams = layoutParams
                    setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                }
            }
        }
    }

    /**
     * Returns a fixed label for this screen to the base activity.
     */
    override fun activityName(): String = "欢迎页面"
}
