/*
 * Shows a two-page pager holding a paper style book fragment and a digital style book fragment,
 * with one tappable label above each page. The page to open first comes from an int extra that
 * `start` puts on the intent. Page changes from swiping and from label taps both go through
 * `setSelectedFragment`, which bolds, colours and enlarges the label of the active page and dims
 * the other one.
 */
package com.fenvonix.teacher.ui.book.style

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.ActivityUserStyleBookBinding
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_99000000
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("用户样书")
@AndroidEntryPoint
class UserStyleBookActivity : Hilt_UserStyleBookActivity<ActivityUserStyleBookBinding>() {
    /**
     * Read from the launch extras under KEY_OPTION, and 0 (the paper page) when the extra is
     * absent. A value other than 0 or 1 takes the `else` branch of `setSelectedFragment` and
     * leaves both labels plain.
     */
    private val currentItem by intentExtras(KEY_OPTION, 0)

    private lateinit var fragmentAdapter: FragmentPagerAdapter

    override fun startObserve() {}

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        val fragments = arrayListOf(
            UserPaperStyleBookFragment.newInstance(),
            UserDigitalStyleBookFragment.newInstance()
        )
        fragmentAdapter = FragmentPagerAdapter(this, fragments)
        binding.viewPager.adapter = fragmentAdapter
        // Page order follows the `fragments` list, so 0 is the paper page and 1 is the digital
        // page.
        binding.viewPager.setCurrentItem(currentItem)

        // The page callback is registered only after the starting page is set, so the starting
        // label is styled here directly.
        setSelectedFragment(currentItem)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        // A tap scrolls with animation and restyles at once. When the page then changes,
        // `onPageSelected` restyles again with the same values.
        binding.tvPaperBook.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }

        binding.tvDigitalBook.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
    }

    /**
     * For example, pos 1 makes the digital label bold at 18 in `color_main_color_blue` and sets
     * the paper label to normal weight at 16 in `color_99000000`. The `textSize` values are in sp.
     */
    private fun setSelectedFragment(pos: Int) {
        when (pos) {
            0 -> {
                binding.tvPaperBook.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(color_main_color_blue)
                    textSize = 18f
                }

                binding.tvDigitalBook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(color_99000000)
                    textSize = 16f
                }
            }

            1 -> {
                binding.tvPaperBook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(color_99000000)
                    textSize = 16f
                }

                binding.tvDigitalBook.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(color_main_color_blue)
                    textSize = 18f
                }
            }

            else -> {
                binding.tvPaperBook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(color_99000000)
                    textSize = 16f
                }

                binding.tvDigitalBook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(color_99000000)
                    textSize = 16f
                }
            }
        }
    }

    companion object {
        private const val KEY_OPTION = "keyOption"

        /**
         * `option` is the starting page index that `currentItem` reads back.
         */
        @JvmStatic
        fun start(context: Context, option: Int) {
            val bundle = bundleOf(KEY_OPTION to option)
            val intent = Intent(context, UserStyleBookActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
