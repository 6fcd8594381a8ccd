/*
 * Shows the details of one book in two swipeable tabs, an introduction and a directory, for an
 * ISBN passed in through the launching intent. start packs the ISBN into a nested bundle, and
 * mOnCreate unpacks it, wires the pager and the tab labels, then asks the view model to load the
 * details. startObserve turns load failures into toasts. Tab clicks and page swipes both go
 * through setSelectedFragment, so the label styling follows the current page.
 */
package com.fenvonix.student.mvvm.ui.book

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOnlyShowBookDetailsBinding
import com.fenvonix.student.mvvm.adapter.FragmentPagerAdapter
import com.fenvonix.student.mvvm.vm.OnlyShowBookDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**描述: 仅用于展示书籍详情
 *
 */
@AndroidEntryPoint
class OnlyShowBookDetailActivity:Hilt_OnlyShowBookDetailActivity<ActivityOnlyShowBookDetailsBinding>() {
    companion object {
        const val KEY_ISBN = "keyISBN"
        const val EXT_BUNDLE = "extBundle"
        @JvmStatic
        fun start(context: Context, isbn: String) {
            val intent = Intent(context,OnlyShowBookDetailActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_ISBN to isbn))
            context.startActivity(intent)
        }
    }

    /**
     * This stays null when the intent has no EXT_BUNDLE. If the bundle lacks KEY_ISBN, it becomes
     * an empty string instead, which is non-null, so the details request still runs.
     */
    private var ISBN:String? = null

    private val vm: OnlyShowBookDetailsViewModel by viewModels()

    /**
     * Order matters: index 0 is the introduction and index 1 is the directory, matching the
     * positions used by the tab clicks and setSelectedFragment.
     */
    private val fragments: ArrayList<Fragment> =
        arrayListOf(
            BookDetailsIntroduceFragment.newInstance(),
            BookDetailsDirectoryFragment.newInstance(),
        )

    private val fragmentAdapter = FragmentPagerAdapter(this, fragments)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(EXT_BUNDLE)?.apply {
            ISBN = this.getString(KEY_ISBN, "")
        }

        binding.vm = vm

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // Setting the limit to the item count (2) keeps both pages created while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = fragmentAdapter.itemCount
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        binding.tvIntroduce.setOnClickListener {
            // The styling is applied here directly and again by onPageSelected once the scroll
            // lands; repeating it gives the same result.
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvDirectory.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        // The details request is sent only when an ISBN was read from the intent.
        ISBN?.apply {
            vm.getBookDetails(userId, roleType, schoolId, "1", ISBN!!, "")
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.run {
                success?.let {

                }
                // A tip message is shown as given, while an error shows a fixed message and logs
                // the raw error.
                tipErrorMsg?.let { toast(it) }
                errorMsg?.let {
                    toast("获取详情失败,请稍后重试")
                    Log.e(vm.TAG, "调用评价借口详情失败${it}")
                }
            }
        }
    }

    /**
     * 设置选中状态
     */
    private fun setSelectedFragment(pos: Int) {
        // Any position other than 0 styles the directory tab as selected; for example, pos 1 makes
        // tvDirectory bold in the theme color and tvIntroduce plain grey.
        if (pos == 0) {
            binding.tvIntroduce.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            binding.tvDirectory.apply {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
        } else {
            binding.tvIntroduce.apply {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
            binding.tvDirectory.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
        }
    }
}
