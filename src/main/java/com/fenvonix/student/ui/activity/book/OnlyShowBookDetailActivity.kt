/*
 * Shows a book's details on two swipeable pages, an introduction and a directory, hosted in a
 * ViewPager2 with two tab labels kept in step with the visible page. start() puts the ISBN into
 * the intent. mOnCreate wires up the back button, the pager and the tab taps, then asks the view
 * model to load details for that ISBN. Swipes and taps both go through setSelectedFragment to
 * restyle the labels, while startObserve only turns errors from the view model's LiveData into
 * toasts and logs.
 */
package com.fenvonix.student.ui.activity.book

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.databinding.ActivityOnlyShowBookDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class OnlyShowBookDetailActivity : Hilt_OnlyShowBookDetailActivity<ActivityOnlyShowBookDetailsBinding>() {
    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_ISBN = "keyISBN"

        @JvmStatic
        fun start(
            context: Context,
            isbn: String
        ) {
            val intent = Intent(context, OnlyShowBookDetailActivity::class.java)
            intent.putExtra(KEY_ISBN, isbn)
            context.startActivity(intent)
        }
    }


    /**
     * List order fixes the page positions: 0 is the introduction and 1 is the directory, matching
     * the indices used by the tab clicks and setSelectedFragment.
     */
    private val fragments = arrayListOf<Fragment>(
        BookDetailsIntroduceFragment.newInstance(),
        BookDetailsDirectoryFragment.newInstance()
    )

    private val fragmentAdapter: FragmentPagerAdapter = FragmentPagerAdapter(this, fragments)


    private val vm: OnlyShowBookDetailsViewModel by viewModels()

    /**
     * If the extra is missing or is not a String, the value falls back to "0", so a request is
     * still sent.
     */
    private val isbn: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ISBN) as? String ?: "0"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = vm
        binding.topBar.setLeftBackImgClick { finish() }

        binding.viewPager.apply {
            adapter = fragmentAdapter
            setCurrentItem(0)
            // Keeps every page alive off screen, so switching tabs never recreates a fragment.
            // With two fragments the limit is 2.
            offscreenPageLimit = fragmentAdapter.itemCount
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Handles swipes, so the labels follow the page even when no tab was tapped.
                    setSelectedFragment(position)
                }
            })
        }


        binding.tvIntroduce.setOnClickListener {
            // The styling is applied at once instead of waiting for the page callback, which may
            // apply the same style again with the same result.
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }

        binding.tvDirectory.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
        // The ISBN goes in as the view model's linkUuid argument, and the other two arguments are
        // fixed values.
        vm.getBookDetails("1", isbn, "")
    }

    override fun startObserve() {
        // Only error fields are handled here: tipErrorMsg is shown as it is, while errorMsg shows
        // a fixed message and its text is logged under the view model's TAG.
        vm.data.observe(this) {
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorMsg?.let { it1 ->
                toast("获取详情失败,请稍后重试")
                Log.e(vm.TAG, "调用评价借口详情失败$it1")
            }
        }
    }

    /**
     * Any position other than 0 is treated as the directory page.
     */
    private fun setSelectedFragment(pos: Int) {

        if (pos == 0) {
            binding.tvIntroduce.apply {
                this.typeface = Typeface.DEFAULT_BOLD
                this.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvDirectory.apply {
                this.typeface = Typeface.DEFAULT
                this.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        } else {
            binding.tvIntroduce.apply {
                this.typeface = Typeface.DEFAULT
                this.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }

            binding.tvDirectory.apply {
                this.typeface = Typeface.DEFAULT_BOLD
                this.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }

        }
    }
}
