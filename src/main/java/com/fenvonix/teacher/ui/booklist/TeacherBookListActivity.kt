/*
 * Shows a teacher's created and collected book lists as two pages of a ViewPager2 and keeps two
 * tab labels styled to match the visible page. The starting page comes from an intent extra that
 * startForPos sets. Both swipes and label taps go through setSelectedFragment, which restyles the
 * labels. The view model fetches the book lists in mOnCreate and again on every restart, and
 * startObserve writes the returned counts into the labels.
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
import com.fenvonix.student.databinding.ActivityTeacherBookListBinding
import com.fenvonix.teacher.adapter.FragmentPagerAdapter
import com.fenvonix.teacher.config.KtSettings
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeacherBookListActivity : Hilt_TeacherBookListActivity<ActivityTeacherBookListBinding>() {

    private lateinit var fragmentAdapter: FragmentPagerAdapter
    private val vm: TeacherBookListViewModel by viewModels()
    /**
     * Defaults to 0 when the extra is absent, so the created list opens first.
     */
    private val openPos by intentExtras(KEY_OPEN_FLAG, 0)

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setLeftBackImgClick{
            finish()
        }

        ImmersionBar.with(this)
            .statusBarColor(com.just.agentweb.R.color.white)
            .init()


        //init view pager
        val fragmentMap = arrayListOf(
            CreatedBookListFragment.newInstance(),
            CollectBookListFragment.newInstance(),
        )
        // List order fixes the page indices: 0 is created, 1 is collected. setSelectedFragment and
        // both click handlers hard-code these indices.
        fragmentAdapter = FragmentPagerAdapter(this, fragmentMap)
        binding.viewPager.apply {
            adapter = fragmentAdapter
        }
        // Styled directly because the page callback is registered only below, so it does not fire
        // for this initial position.
        setSelectedFragment(openPos)
        binding.viewPager.setCurrentItem(openPos)

        //设置ViewPager滑动监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        binding.tvMyCreate.setOnClickListener {
            // Restyling here updates the labels at once; onPageSelected restyles again when the
            // page actually changes.
            binding.viewPager.setCurrentItem(0,true)
            setSelectedFragment(0)
        }

        binding.tvMyCollect.setOnClickListener {
            binding.viewPager.setCurrentItem(1,true)
            setSelectedFragment(1)
        }
        vm.getUserAllBooklist(KtSettings.getDefaultParamMap())

    }

    /**
     * Makes the label for the given page bold in the main theme colour and the other one regular
     * in black_99. Any position other than 0 or 1 leaves both labels unchanged.
     */
    private fun setSelectedFragment(position: Int) {
        when (position) {
            0 -> {
                binding.tvMyCreate.run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvMyCollect.run {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
            1 -> {
                binding.tvMyCollect.run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvMyCreate.run {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
        }
    }

    /**
     * Fetches again so the counts are refreshed whenever the user comes back to this screen from
     * another activity.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getUserAllBooklist(KtSettings.getDefaultParamMap())
    }

    override fun startObserve() {
        // Only a success result updates the labels. Any other result leaves the previous text in
        // place.
        vm.data.observe(this) { result ->
            result.success?.let {
                // Only non-empty lists show a count; an empty list shows the bare label.
                binding.tvMyCreate.text = if (it.createBooklist.isNotEmpty())
                    "创建的书单(${it.createBooklist.size})" else "创建的书单"
                binding.tvMyCollect.text = if (it.collectBooklist.isNotEmpty())
                    "我收藏的书单(${it.collectBooklist.size})" else "我收藏的书单"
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
                    TeacherBookListActivity::class.java
                ).putExtras(
                    bundleOf(KEY_OPEN_FLAG to pos)
                )
            )
        }

    }
}
