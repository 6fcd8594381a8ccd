/*
 * Shows a book's details for an ISBN taken from the launching Intent, split across two pages: an
 * introduction and a directory. A ViewPager2 hosts both pages. Swiping the pager or tapping either
 * tab label moves to that page and highlights the matching label. After setup the activity asks
 * the view model for the book's details and observes its data to show error toasts. Launching
 * through start puts the ISBN extra in place; without it the ISBN falls back to "0".
 */
package com.fenvonix.student.ui.book.paper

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
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.student.databinding.ActivityOnlyShowBookDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlyShowBookDetailActivity : Hilt_OnlyShowBookDetailActivity<ActivityOnlyShowBookDetailsBinding>() {
    
    /**
     * The order sets the page positions: 0 is the introduction and 1 is the directory, matching
     * the indices used by the label clicks and setSelectedFragment.
     */
    private val fragments = arrayListOf<Fragment>(
        BookDetailsIntroduceFragment.newInstance(),
        BookDetailsDirectoryFragment.newInstance()
    )
    
    private val fragmentAdapter = FragmentPagerAdapter(this, fragments)
    
    private val vm by viewModels<OnlyShowBookDetailsViewModel>()
    
    /**
     * The ISBN extra is read once, on first use, without synchronization; a missing or non-String
     * extra yields "0".
     */
    private val isbn by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_ISBN) as? String) ?: "0"
    }
    
    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_ISBN = "keyISBN"
        
        @JvmStatic
        fun start(context: Context, isbn: String) {
            val starter = Intent(context, OnlyShowBookDetailActivity::class.java)
            starter.putExtra(KEY_ISBN, isbn)
            context.startActivity(starter)
        }
    }
    
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = vm
        binding.lifecycleOwner = this
    
        binding.topBar.setLeftBackImgClick {
            finish()
        }
    
        binding.viewPager.run {
            adapter = fragmentAdapter
            currentItem = 0
            // Keeping as many pages offscreen as there are items (two) keeps both fragments alive
            // rather than rebuilding them on each switch.
            offscreenPageLimit = fragmentAdapter.itemCount
        
            // onPageSelected fires for swipes and for setCurrentItem calls, so the label styling
            // follows the visible page in every case.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setSelectedFragment(position)
                }
            })
        }
        
        binding.run {
            tvIntroduce.setOnClickListener {
                viewPager.setCurrentItem(0, true)
                // Restyles at once; the page callback restyles again with the same position, which
                // gives the same result.
                setSelectedFragment(0)
            }
            
            tvDirectory.setOnClickListener {
                viewPager.setCurrentItem(1, true)
                setSelectedFragment(1)
            }
        }
        
        // Fetches the details for this ISBN; the results arrive through vm.data, observed in
        // startObserve.
        vm.getBookDetails("1",isbn,"")
    }
    
    override fun startObserve() {
        // An emission can carry tipErrorMsg, shown as is, and errorMsg, which shows a fixed
        // failure toast and logs the raw message.
        vm.data.observe(this) {
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorMsg?.let { it1 ->
                toast("获取详情失败,请稍后重试")
                Log.e(vm.TAG,"调用评价借口详情失败"+it1)
            }
        }
    }
    
    /**
     * Any position other than 0 counts as the directory page, e.g. pos 1 bolds tvDirectory in the
     * theme color and sets tvIntroduce to plain black_99.
     */
    private fun setSelectedFragment(pos: Int) {
        if (pos == 0) {
            binding.tvIntroduce.run {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            
            binding.tvDirectory.run {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
        } else {
            binding.tvIntroduce.run {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
            
            binding.tvDirectory.run {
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
