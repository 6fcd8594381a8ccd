/*
 * Shows the user's orders in a swipeable pager that holds one page, the digital-book order list.
 * Callers open it through start, which puts the starting page index in the launch intent, and
 * mOnCreate reads it back to choose that page.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.ActivityUserOrderBinding
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的订单
 *
 */
@PageName("我的订单")
@AndroidEntryPoint
class UserOrderActivity : Hilt_UserOrderActivity<ActivityUserOrderBinding>() {

    companion object {
        /**
         * Key shared by start and the currentItem delegate. If they differ, the index is lost and
         * the default 0 is used.
         */
        private const val KEY_OPTION = "keyOption"

        @JvmStatic
        fun start(context: Context, option: Int) {
            val bundle = bundleOf(KEY_OPTION to option)
            context.startActivity(Intent(context, UserOrderActivity::class.java).putExtras(bundle))
        }

    }

    private lateinit var fragmentAdapter: FragmentPagerAdapter

    private val vm: UserOrderViewModel by viewModels()

    /**
     * 当前应该显示页面
     */
    private val currentItem by intentExtras(KEY_OPTION, 0)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "我的订单"
        binding.topBar.setLeftBackImgClick { finish() }

        // The order of this list sets the meaning of the option index callers pass: 0 is the
        // digital-book order page.
        val list =
            arrayListOf(
                DigitalBookOrderFragment.newInstance(),// 电子教辅
            )

        fragmentAdapter = FragmentPagerAdapter(this, list)

        binding.viewPager.adapter = fragmentAdapter

        // Runs after the adapter is attached, so the index refers to the pages in list.
        binding.viewPager.setCurrentItem(currentItem)

        binding.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    override fun startObserve() {

    }

}
