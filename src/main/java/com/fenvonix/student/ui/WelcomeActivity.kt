/*
 * Runs a three-page welcome pager that hides the system bars and sends the user on to
 * MainActivity. There are two exits: the skip text, and the adapter's openView child. Each one
 * stores isFirstOpen as false in settingsKv, starts MainActivity, then calls finishAllActivity.
 * Page changes call selectPosition, which makes the current page's dot a 19x5 dp rectangle and the
 * other dots 5x5 dp circles spaced 12 dp apart.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenvonix.student.R
import com.fenvonix.student.adapter.WelcomeAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.WelcomeBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityWelcomeBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>() {

    /**
     * The page order must match the cases in selectPosition: index 2, the only type-2 entry, is
     * the page that hides the skip text and dots.
     */
    private val list = listOf(
        WelcomeBean(type = 1, imgId = R.mipmap.bg_welcome_1),
        WelcomeBean(type = 1, imgId = R.mipmap.bg_welcome_2),
        WelcomeBean(type = 2, imgId = R.mipmap.bg_welcome_3),
    )

    /**
     * Created lazily, on first access in mOnCreate. The openView id must be registered with
     * addChildClickViewIds before clicks on it reach setOnItemChildClickListener.
     */
    private val welcomeAdapter: WelcomeAdapter by lazy {
        WelcomeAdapter().apply {
            addChildClickViewIds(R.id.openView)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.openView -> {
                        // This exit repeats the skip-text exit step for step, so a change to the
                        // first-open flag has to be made in both places.
                        KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
                        startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                        finishAllActivity()
                    }
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .apply {
                hideBar(BarHide.FLAG_HIDE_BAR)
            }.init()
        // The adapter is attached before its data is set.
        binding.vpRecycler.apply {
            adapter = welcomeAdapter
        }
        // The adapter is handed this same list object through a cast to MutableList, not a copy.
        welcomeAdapter.setNewInstance(list as MutableList<WelcomeBean>)
        binding.jumpText.setOnClickListener {
            KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
            startActivity(Intent(this, MainActivity::class.java))
            finishAllActivity()
        }
        // The listener receives the newly selected page index and restyles the indicator for it.
        binding.vpRecycler.setOnPagerChangeListener {
            selectPosition(it)
        }
        // Styles the indicator for the first page when the screen opens, before any page change is
        // reported.
        selectPosition(0)
    }

    private fun selectPosition(position: Int) {
        // Density converts dp to pixels, and toInt truncates. At density 3.0, 19 dp gives 57 px, 5
        // dp gives 15 px and 12 dp gives 36 px. At 2.75, 5 dp is 13.75, which becomes 13 px.
        val scale = context.resources.displayMetrics.density
        // Each case rebuilds all three dots' layout params. Only which dot gets the 19 dp
        // rectangle changes. Positions outside 0..2 leave the views as they were.
        when (position) {
            0 -> {
                binding.jumpText.isVisible = true
                binding.dotView.isVisible = true
                // The first dot has no left margin, so the row starts flush.
                val layoutParams1 = LinearLayout.LayoutParams(
                    (scale * 19).toInt(), (scale * 5).toInt()
                )
                binding.dot1.layoutParams = layoutParams1
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
                val layoutParams2 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                layoutParams2.leftMargin = (scale * 12).toInt()
                binding.dot2.layoutParams = layoutParams2
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                val layoutParams3 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                layoutParams3.leftMargin = (scale * 12).toInt()
                binding.dot3.layoutParams = layoutParams3
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
            }
            1 -> {
                binding.jumpText.isVisible = true
                binding.dotView.isVisible = true
                val layoutParams1 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                binding.dot1.layoutParams = layoutParams1
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                val layoutParams2 = LinearLayout.LayoutParams(
                    (scale * 19).toInt(), (scale * 5).toInt()
                )
                layoutParams2.leftMargin = (scale * 12).toInt()
                binding.dot2.layoutParams = layoutParams2
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
                val layoutParams3 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                layoutParams3.leftMargin = (scale * 12).toInt()
                binding.dot3.layoutParams = layoutParams3
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
            }
            2 -> {
                // On the last page the skip text and dot row are set to GONE, so the openView exit
                // remains.
                binding.jumpText.isGone = true
                binding.dotView.isGone = true
                val layoutParams1 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                binding.dot1.layoutParams = layoutParams1
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                val layoutParams2 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                layoutParams2.leftMargin = (scale * 12).toInt()
                binding.dot2.layoutParams = layoutParams2
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
                val layoutParams3 = LinearLayout.LayoutParams(
                    (scale * 5).toInt(), (scale * 5).toInt()
                )
                layoutParams3.leftMargin = (scale * 12).toInt()
                binding.dot3.layoutParams = layoutParams3
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)
            }
        }
    }

    /**
     * Returns a fixed name string to the base activity.
     */
    override fun activityName() = "欢迎页面"
}
