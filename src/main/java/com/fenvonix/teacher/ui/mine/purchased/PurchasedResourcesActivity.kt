/*
 * Shows the user's purchased orders as four swipeable pages with a row of four text tabs above
 * them, and keeps the bold, theme-coloured tab matched to the visible page. The first page shown
 * comes from an int extra that the companion's start method stores under KEY_OPTION. A swipe
 * reaches setSelectedFragment through the page-change callback. A tab tap calls setCurrentItem and
 * then setSelectedFragment directly. Because ViewPager2 also reports the new page to the callback,
 * a tap can apply the same styling twice, which does no harm because each call only sets fixed
 * values.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPurchasedResourcesBinding
import com.fenvonix.teacher.adapter.FragmentPagerAdapter
import com.drarero.interface1.PageName
import com.dylanc.longan.intentExtras
import com.cyronia.base.binding.BaseBindingActivity
import com.cyronia.base.binding.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description 已购资源
 */
@AndroidEntryPoint
@PageName("已购资源")
class PurchasedResourcesActivity : Hilt_PurchasedResourcesActivity<ActivityPurchasedResourcesBinding>() {
    private val vm by viewModels<PurchasedResourcesViewModel>()
    /**
     * Read from the launching intent under KEY_OPTION, falling back to 0 (the e-book page) when
     * the extra is absent.
     */
    private val currentItem: Int by intentExtras(KEY_OPTION, 0)

    private lateinit var fragmentAdapter: FragmentPagerAdapter
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The position in this list is the page index that the tab listeners and
        // setSelectedFragment hard-code: 0 e-books, 1 education resources, 2 physical books, 3
        // digital books. Reordering the list means changing those indices too.
        val list = arrayListOf<BaseBindingFragment<*>>(
            EpubBookOrderFragment.newInstance(), // 电子书
            CourseOrderFragment.newInstance(), // 教育资源
            BookOrderFragment.newInstance(),// 实体书
            DigitalBookOrderFragment.newInstance(),// 数字书
        )
        fragmentAdapter = FragmentPagerAdapter(this, list)
        binding.viewPager.adapter = fragmentAdapter
        // ViewPager2 clamps this value to the adapter's range, so an option of 7 opens page 3.
        binding.viewPager.currentItem = currentItem
        // The callback is registered only below, so the styling for the starting page has to be
        // applied here by hand.
        setSelectedFragment(currentItem)
        // Swipes change the page without going through any tab listener, so this callback is what
        // keeps the tabs in step with them.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        // The courses tab maps to index 1 even though it is set up before the e-book tab; the
        // mapping follows the fragment list, not the order of these listeners.
        binding.tvCoursesOrder.setOnClickListener {
            // The true argument animates the scroll to the target page.
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        binding.tvEbook.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }

        binding.tvBookOrder.setOnClickListener {
            binding.viewPager.setCurrentItem(2, true)
            setSelectedFragment(2)
        }
        binding.tvDigitalBookOrder.setOnClickListener {
            binding.viewPager.setCurrentItem(3, true)
            setSelectedFragment(3)
        }
    }

    /**
     * Each branch makes exactly one tab bold in the main theme colour and resets the other three
     * to the default typeface in black_99, so the look never depends on the previous selection.
     * For example, pos 2 highlights only tvBookOrder.
     */
    private fun setSelectedFragment(pos: Int) {
        // Only 0, 1 and 2 have their own branches, so any other value, including 3, falls into
        // else and highlights the digital book tab.
        when (pos) {
            0 -> {
                binding.tvEbook.typeface = Typeface.DEFAULT_BOLD
                binding.tvEbook.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEbook.context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT
                binding.tvCoursesOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvCoursesOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvBookOrder.typeface = Typeface.DEFAULT
                binding.tvBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvBookOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvDigitalBookOrder.typeface = Typeface.DEFAULT
                binding.tvDigitalBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvDigitalBookOrder.context,
                        R.color.black_99
                    )
                )
            }
            1 -> {
                binding.tvEbook.typeface = Typeface.DEFAULT
                binding.tvEbook.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEbook.context,
                        R.color.black_99
                    )
                )
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT_BOLD
                binding.tvCoursesOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvCoursesOrder.context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvBookOrder.typeface = Typeface.DEFAULT
                binding.tvBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvBookOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvDigitalBookOrder.typeface = Typeface.DEFAULT
                binding.tvDigitalBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvDigitalBookOrder.context,
                        R.color.black_99
                    )
                )
            }
            2 -> {
                binding.tvEbook.typeface = Typeface.DEFAULT
                binding.tvEbook.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEbook.context,
                        R.color.black_99
                    )
                )
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT
                binding.tvCoursesOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvCoursesOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvBookOrder.typeface = Typeface.DEFAULT_BOLD
                binding.tvBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvBookOrder.context,
                        R.color.app_color_main_theme
                    )
                )
                binding.tvDigitalBookOrder.typeface = Typeface.DEFAULT
                binding.tvDigitalBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvDigitalBookOrder.context,
                        R.color.black_99
                    )
                )
            }
            else -> {
                binding.tvEbook.typeface = Typeface.DEFAULT
                binding.tvEbook.setTextColor(
                    ContextCompat.getColor(
                        binding.tvEbook.context,
                        R.color.black_99
                    )
                )
                binding.tvCoursesOrder.typeface = Typeface.DEFAULT
                binding.tvCoursesOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvCoursesOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvBookOrder.typeface = Typeface.DEFAULT
                binding.tvBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvBookOrder.context,
                        R.color.black_99
                    )
                )
                binding.tvDigitalBookOrder.typeface = Typeface.DEFAULT_BOLD
                binding.tvDigitalBookOrder.setTextColor(
                    ContextCompat.getColor(
                        binding.tvDigitalBookOrder.context,
                        R.color.app_color_main_theme
                    )
                )
            }
        }
    }

    override fun startObserve() {

    }

    companion object {
        /**
         * The same key is used to write the extra in start and to read it through intentExtras, so
         * the two stay linked through this one constant.
         */
        private const val KEY_OPTION = "keyOption"
        @JvmStatic
        fun start(context: Context, option: Int) {
            // bundleOf stores the Int under KEY_OPTION, which is the typed extra that currentItem
            // later reads back.
            val bundle = bundleOf(KEY_OPTION to option)
            context.startActivity(
                Intent(context, PurchasedResourcesActivity::class.java)
                    .putExtras(bundle)
            )
        }
    }

}
