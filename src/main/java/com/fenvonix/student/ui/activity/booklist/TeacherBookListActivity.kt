/*
 * Shows the created and collected book lists as two pages of a ViewPager2, with two text tabs
 * whose bold and colour styling follows the selected page. The starting page comes from an Int
 * extra written by startForPos. mOnCreate builds the pager, applies that page and then asks the
 * view model for the lists. startObserve writes the returned list sizes into the tab labels, and
 * onRestart asks again so the labels are refreshed.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityTeacherBookListBinding
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 *- 老师书单页
 */
@AndroidEntryPoint
class TeacherBookListActivity : Hilt_TeacherBookListActivity<ActivityTeacherBookListBinding>() {

    /**
     * Shared between the requests in mOnCreate and onRestart and the observer in startObserve.
     */
    private val vm by viewModels<TeacherBookListViewModel>()

    private lateinit var fragmentAdapter: FragmentPagerAdapter

    //默认选中页
    private val openPos by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra falls back to 0, the created page.
        intent?.extras?.get(KEY_OPEN_FLAG) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
        }.init()

        // Insertion order fixes the page positions: 0 is the created list and 1 is the collected
        // list. setSelectedFragment and both tab click handlers rely on this order.
        val fragments = arrayListOf<BaseVmFragment<*>>()
        fragments.add(CreatedBookListFragment.newInstance())
        fragments.add(CollectBookListFragment.newInstance())

        fragmentAdapter = FragmentPagerAdapter(this, fragments)
        binding.viewPager.adapter = fragmentAdapter

        // The page change callback is registered only after currentItem is set, so the initial
        // page never reaches onPageSelected and must be styled here.
        setSelectedFragment(openPos)
        binding.viewPager.currentItem = openPos
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        // The explicit call restyles the tabs at once. The registered callback then applies the
        // same style again when the page settles.
        binding.tvMyCreate.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvMyCollect.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        vm.getUserAllBooklist(KtSettings.defaultParamMap)
    }

    /**
     * Any position other than 0 or 1 matches no branch and leaves both tabs styled as they were.
     */
    private fun setSelectedFragment(pos: Int) {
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
        // Runs each time the activity returns after being stopped, so the counts are fetched
        // again.
        vm.getUserAllBooklist(KtSettings.defaultParamMap)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // A null success result leaves both labels unchanged.
            it.success?.run {
                // The label shows the count when the list is non-empty. An empty result shows the
                // label without a count.
                binding.tvMyCreate.text = if (this.createBooklist.isNotEmpty())
                    "创建的书单(${this.createBooklist.size})" else "创建的书单"
                binding.tvMyCollect.text = if (this.collectBooklist.isNotEmpty())
                    "我收藏的书单(${this.collectBooklist.size})" else "我收藏的书单"
            }
        }
    }

    companion object {
        private const val KEY_OPEN_FLAG = "OPEN_FLAG"

        /**
         * pos 默认选中页
         */
        @JvmStatic
        fun startForPos(context: Context, pos: Int) {
            // The position is stored under KEY_OPEN_FLAG and read back lazily by openPos.
            val intent = Intent(context, TeacherBookListActivity::class.java)
                .apply { this.putExtra(KEY_OPEN_FLAG, pos) }
            context.startActivity(intent)
        }
    }
}
