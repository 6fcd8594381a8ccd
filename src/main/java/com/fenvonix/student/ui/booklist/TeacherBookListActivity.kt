/*
 * Shows a teacher's book lists in a two-page pager, with created lists at position 0 and collected
 * lists at position 1. The starting page comes from an extra that startForPos passes, and it
 * defaults to 0. The labels are restyled when the pager selects a page or when a label is tapped.
 * The view model's book-list request runs on create and again on every restart, and its result
 * feeds the observer that writes list counts into the two labels.
 */
package com.fenvonix.student.ui.booklist

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityTeacherBookListBinding
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeacherBookListActivity : Hilt_TeacherBookListActivity<ActivityTeacherBookListBinding>() {

    private val vm: TeacherBookListViewModel by viewModels()

    /**
     * The extra is read as an Int, so a missing or non-Int value falls back to page 0.
     */
    private val openPos: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_OPEN_FLAG) as? Int ?: 0
    }

    private lateinit var fragmentAdapter: FragmentPagerAdapter

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        // 初始化状态栏
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            init()
        }

        // List order fixes the page positions that setSelectedFragment and the label click
        // handlers rely on: index 0 is created, index 1 is collected.
        val fragmentList = arrayListOf(
            CreatedBookListFragment.newInstance(),
            CollectBookListFragment.newInstance()
        )
        fragmentAdapter = FragmentPagerAdapter(this, fragmentList)
        binding.viewPager.apply {
            adapter = fragmentAdapter
        }

        // The page-change callback is registered only after currentItem is set, so the starting
        // label style is applied directly here.
        setSelectedFragment(openPos)
        binding.viewPager.currentItem = openPos
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
        binding.apply {
            tvMyCreate.setOnClickListener {
                viewPager.setCurrentItem(0, true)
                setSelectedFragment(0)
            }
            tvMyCollect.setOnClickListener {
                viewPager.setCurrentItem(1, true)
                setSelectedFragment(1)
            }
        }
        vm.getUserAllBooklist(KtSettings.getDefaultParamMap())
    }


    /**
     * 页签选择事件
     */
    private fun setSelectedFragment(pos: Int) {
        // A position other than 0 or 1 leaves both labels as they were.
        when (pos) {
            0 -> {
                binding.tvMyCreate.apply {
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvMyCollect.apply {
                    setTypeface(Typeface.DEFAULT)
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
            1 -> {
                binding.tvMyCollect.apply {
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvMyCreate.apply {
                    setTypeface(Typeface.DEFAULT)
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Requests the lists again so the counts take in changes made while the activity was
        // stopped.
        vm.getUserAllBooklist(KtSettings.getDefaultParamMap())
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // A result without a success value is ignored, and the previous labels stay. For
            // example, three created lists give "创建的书单(3)".
            val result = it.success ?: return@observe
            // Only non-empty lists show a count; an empty list shows the bare label.
            binding.tvMyCreate.text = if (result.createBooklist.isNotEmpty())
                "创建的书单(${result.createBooklist.size})" else "创建的书单"
            binding.tvMyCollect.text = if (result.collectBooklist.isNotEmpty())
                "我收藏的书单(${result.collectBooklist.size})" else "我收藏的书单"
        }
    }

    companion object {
        private const val KEY_OPEN_FLAG = "OPEN_FLAG"

        @JvmStatic
        fun startForPos(context: Context, pos: Int) {
            // Passes pos as the OPEN_FLAG extra that openPos reads when the activity starts.
            context.startActivity<TeacherBookListActivity>(KEY_OPEN_FLAG to pos)
        }
    }
}
