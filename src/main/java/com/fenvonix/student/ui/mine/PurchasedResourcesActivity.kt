/*
 * Shows three purchase-related fragment pages in a ViewPager2 under three tab labels, and keeps
 * the pager position and the label styling in step. The launching intent's option extra chooses
 * the first page shown, and roleType decides what the third page holds. Swipes, label clicks and
 * the initial setup all end in setSelectedFragment, which bolds the active label and greys the
 * other two.
 */
package com.fenvonix.student.ui.mine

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

@AndroidEntryPoint
class PurchasedResourcesActivity :
    Hilt_PurchasedResourcesActivity<ActivityPurchasedResourcesBinding>() {

    /**
     * Read once, on first use during mOnCreate; NONE skips locking because only the main thread
     * touches it.
     */
    private val currentItem: Int by lazy(LazyThreadSafetyMode.NONE) {
        // If the extra is missing or not an Int, the cast yields null and the page falls back to
        // 0, the ebook page.
        intent?.extras?.get(KEY_OPTION) as? Int ?: 0
    }
    private lateinit var fragmentAdapter: FragmentPagerAdapter

    override fun startObserve() {
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Role 2 gets a gift-pack list as the third page; every other role gets book orders. Pages
        // 0 and 1 are the same for all roles.
        val fragments = if (roleType == 2) {
            arrayListOf<BaseVmFragment>(
                EbookResourcesFragment.newInstance(),
                CourseOrderFragment.newInstance(),
                PurchasedResourcesGiftPackFragment.newInstance()
            )
        } else
            arrayListOf<BaseVmFragment>(
                EbookResourcesFragment.newInstance(),
                CourseOrderFragment.newInstance(),
                BookOrderFragment.newInstance()
            )

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        // Only roleType 1 shows 教材订单 here. Any other value, including 2, shows 福利包, so this check
        // is separate from the page choice above.
        binding.tvOther.text = if (roleType == 1) "教材订单" else "福利包"
        fragmentAdapter = FragmentPagerAdapter(this, fragments)
        binding.viewPager.adapter = fragmentAdapter
        // The callback is registered only afterwards, so the next line styles the labels for the
        // starting page itself.
        binding.viewPager.currentItem = currentItem
        setSelectedFragment(currentItem)
        // Restyles the labels when the user swipes, which bypasses the click handlers below.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
        // Label clicks smooth-scroll to fixed indices 0, 1 and 2, which match the order of the
        // fragments list.
        binding.tvCoursesOrder.setOnClickListener {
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
     * 根据位置切换标签的选中样式
     */
    private fun setSelectedFragment(pos: Int) {
        // Any value other than 0 or 1 falls to else. For example, an option of 5 passed to start
        // bolds the third label.
        when (pos) {
            0 -> {
                binding.tvEbook.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                }
                binding.tvCoursesOrder.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
                binding.tvOther.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
            1 -> {
                binding.tvEbook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
                binding.tvCoursesOrder.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                }
                binding.tvOther.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
            else -> {
                binding.tvEbook.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
                binding.tvCoursesOrder.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
                binding.tvOther.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                }
            }
        }
    }

    private val vm: PurchasedResourcesViewModel by viewModels()

    companion object {

        // The same key is written by start and read by currentItem, so both sides agree on it.
        private const val KEY_OPTION = "keyOption"

        // Callers pass the index of the page to open: 0 for ebooks, 1 for course orders and 2 for
        // the third tab.
        @JvmStatic
        fun start(context: Context, option: Int) {
            val intent = Intent(context, PurchasedResourcesActivity::class.java)
            intent.putExtra(KEY_OPTION, option)
            context.startActivity(intent)
        }
    }
}
