/*
 * Hosts a two-page ViewPager2: created booklists on page 0 and collected booklists on page 1. Two
 * text tabs act as page switchers and show each list's size. The page to open first comes from an
 * intent extra set by startForPos. Tab styling is kept in step with the current page from three
 * places: the initial position, swipe callbacks and tab clicks. The booklist is fetched when the
 * activity is created and again on every restart, so the counts reflect changes made on other
 * screens.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserBookListBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("教师书单")
@AndroidEntryPoint
class UserBookListActivity : Hilt_UserBookListActivity<ActivityUserBookListBinding>() {

    private val vm by viewModels<TeacherBookListViewModel>()

    private lateinit var fragmentAdapter: FragmentPagerAdapter

    /**
     * Falls back to page 0, the created tab, when the extra is missing.
     */
    private val openPos by intentExtras(KEY_OPEN_FLAG, 0)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        val list = arrayListOf(
            CreatedBookListFragment.newInstance(),
            CollectBookListFragment.newInstance()
        )
        fragmentAdapter = FragmentPagerAdapter(this, list)
        binding.viewPager.adapter = fragmentAdapter
        // The page callback is registered only after currentItem is set, so the initial page would
        // not be styled by it; styling is applied directly here instead.
        setSelectedFragment(openPos)
        binding.viewPager.currentItem = openPos
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
        // The onPageSelected callback also restyles after setCurrentItem, so the direct call here
        // repeats the same styling.
        binding.tvMyCreate.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvMyCollect.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
        // The request result arrives through the vm.data observer set up in startObserve, which
        // fills in the tab counts.
        vm.getUserAllBooklist(AppSettings.defaultParamMap)
    }

    /**
     * Refetches on return to this activity, so counts changed by another screen are updated.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getUserAllBooklist(AppSettings.defaultParamMap)
    }

    /**
     * Each branch bolds the selected tab in the theme colour and resets the other tab. Any
     * position other than 0 or 1, such as an extra of 2, leaves both tabs unchanged.
     */
    private fun setSelectedFragment(pos: Int) = when(pos) {
        0 -> {
            binding.tvMyCreate.run {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvMyCollect.run {
                typeface = Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
            }
        }
        1 -> {
            binding.tvMyCollect.run {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvMyCreate.run {
                typeface = Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
            }
        }
        else -> {}
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // Results without a success payload are ignored, so the labels keep their previous
            // text.
            it.success?.run {
                // Only non-empty lists show a count; an empty list shows the bare label.
                binding.tvMyCreate.text = if (createBooklist.isNotEmpty())
                    "创建的书单(${createBooklist.size})" else "创建的书单"
                binding.tvMyCollect.text = if (collectBooklist.isNotEmpty())
                    "我收藏的书单(${collectBooklist.size})" else "我收藏的书单"
            }
        }
    }

    companion object {
        private const val KEY_OPEN_FLAG = "OPEN_FLAG"

        @JvmStatic
        fun startForPos(context: Context, pos: Int) {
            context.startActivity(
                Intent(
                    context,
                    UserBookListActivity::class.java
                ).putExtras(bundleOf(KEY_OPEN_FLAG to pos))
            )
        }
    }
}
