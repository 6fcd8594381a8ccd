/*
 * Shows a three-page pager of purchased resources: e-books, course orders, and a third page that
 * depends on roleType. The start helper passes the initial page index as an intent extra, which is
 * read lazily into currentItem. mOnCreate builds the fragment list, connects it to the pager and
 * wires the three tab labels. Both swipes and label clicks go through setSelectedFragment, which
 * restyles the labels so only the active one is highlighted.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.databinding.ActivityPurchasedResourcesBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的-资源
 */
@AndroidEntryPoint
class PurchasedResourcesActivity : Hilt_PurchasedResourcesActivity<ActivityPurchasedResourcesBinding>() {

    private val vm: PurchasedResourcesViewModel by viewModels()

    companion object {
        // Extra key written by start and read by currentItem; both must use this same constant.
        private const val KEY_OPTION = "keyOption"

        @JvmStatic
        fun start(context: Context, option: Int) {
            // option is the page index to open: 0 e-books, 1 course orders, 2 the third page.
            val intent = Intent(context, PurchasedResourcesActivity::class.java).putExtra(KEY_OPTION, option)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when extras are absent, the key is missing or the value is not an Int;
     * start(ctx, 1) yields 1. NONE is enough because only mOnCreate reads it.
     */
    private val currentItem by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_OPTION) as? Int ?: 0
    }
    private lateinit var fragmentAdapter: FragmentPagerAdapter

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // roleType 2 gets the gift-pack page third, any other value gets the book-order page. Both
        // lists hold three pages, so the fixed indices 0 to 2 used by the label clicks below exist
        // either way.
        val fragmentList: ArrayList<BaseVmFragment> = if (roleType == 2) arrayListOf(
            EbookResourcesFragment.newInstance(),
            CourseOrderFragment.newInstance(),
            PurchasedResourcesGiftPackFragment.newInstance()
        ) else arrayListOf(
            EbookResourcesFragment.newInstance(),
            CourseOrderFragment.newInstance(),
            BookOrderFragment.newInstance()
        )
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.tvOther.text = if (roleType == 1) "教材订单" else "福利包"
        fragmentAdapter = FragmentPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = fragmentAdapter
        /**设置当前的item*/
        binding.viewPager.setCurrentItem(currentItem)
        // The page callback is registered only after this point, so the initial setCurrentItem
        // never reaches it. The starting label style must be applied by hand here, or the labels
        // keep their layout styling.
        setSelectedFragment(currentItem)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the label highlight in step when the user swipes between pages.
                setSelectedFragment(position)
            }
        })
        binding.tvCoursesOrder.setOnClickListener {
            // Styles the label right away; the page callback may apply the same style again, which
            // just sets identical values.
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
        binding.tvEbook.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvOther.setOnClickListener {
            binding.viewPager.setCurrentItem(2, true)
            setSelectedFragment(2)
        }

    }

    /**
     * 切换fragment
     * @param pos
     */
    private fun setSelectedFragment(pos: Int) {
        // Only 0 and 1 have their own branches, so any other pos, such as 2 or an out-of-range
        // option, highlights tvOther. black_cc with bold marks the active label, and black_99 with
        // normal weight marks the inactive ones.
        when (pos) {
            0 -> {
                binding.tvEbook.typeface = Typeface.DEFAULT_BOLD
                binding.tvEbook.setTextColor(ContextCompat.getColor(binding.tvEbook.context, R.color.black_cc))
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT
                binding.tvCoursesOrder.setTextColor(ContextCompat.getColor(binding.tvCoursesOrder.context, R.color.black_99))
                binding.tvOther.typeface = Typeface.DEFAULT
                binding.tvOther.setTextColor(ContextCompat.getColor(binding.tvOther.context, R.color.black_99))
            }
            1 -> {
                binding.tvEbook.typeface = Typeface.DEFAULT
                binding.tvEbook.setTextColor(ContextCompat.getColor(binding.tvEbook.context, R.color.black_99))
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT_BOLD
                binding.tvCoursesOrder.setTextColor(ContextCompat.getColor(binding.tvCoursesOrder.context, R.color.black_cc))
                binding.tvOther.typeface = Typeface.DEFAULT
                binding.tvOther.setTextColor(ContextCompat.getColor(binding.tvOther.context, R.color.black_99))
            }
            else -> {
                binding.tvEbook.typeface = Typeface.DEFAULT
                binding.tvEbook.setTextColor(ContextCompat.getColor(binding.tvEbook.context, R.color.black_99))
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT
                binding.tvCoursesOrder.setTextColor(ContextCompat.getColor(binding.tvCoursesOrder.context, R.color.black_99))
                binding.tvOther.typeface = Typeface.DEFAULT_BOLD
                binding.tvOther.setTextColor(ContextCompat.getColor(binding.tvOther.context, R.color.black_cc))
            }
        }
    }

    override fun startObserve() {
    }

}
