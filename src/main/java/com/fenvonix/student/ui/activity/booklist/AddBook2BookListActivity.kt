/*
 * Screen for adding books to a book list whose integer id arrives in the launching intent. On
 * create it styles the search bar and wires a two-page ViewPager2 to two header tabs. It then
 * hands the list id to the view model and requests both data sets. Tab taps and page swipes both
 * end in setSelectedFragment, which restyles the headers and toggles the underline views. Both
 * requests run again whenever the activity restarts.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityAddBook2BookListBinding
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class AddBook2BookListActivity : Hilt_AddBook2BookListActivity<ActivityAddBook2BookListBinding>() {
    companion object {

        /**
         * Extra key written by start and read back by bookListId.
         */
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        @JvmStatic
        fun start(
            context: Context,
            bookListId: Int
        ) {
            Intent(context, AddBook2BookListActivity::class.java)
                .apply {
                    putExtra(KEY_BOOK_LIST_ID, bookListId)
                }.run(context::startActivity)
        }
    }

    private val vm: AddBook2BookListViewModel by viewModels()

    /**
     * Read once on first use, with no locking; a missing extra or a non-Int value gives 0.
     */
    private val bookListId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_BOOK_LIST_ID) as? Int ?: 0
    }

    /**
     * Order sets the page indexes: 0 is browsing history and 1 is course. The tab click handlers
     * and setSelectedFragment rely on these indexes.
     */
    private val fragments: ArrayList<BaseVmFragment<FragmentRecycleListBinding>> by lazy {
        arrayListOf<BaseVmFragment<FragmentRecycleListBinding>>(
            AddBookByBrowsingHistoryFragment.newInstance(),
            AddBookByCourseFragment.newInstance(),
        )
    }
    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        // Rounded light-grey background, 8dp corner radius
        binding.tvSearch.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF2F3F7"))
            // Corner radius is truncated to whole pixels, e.g. density 2.625 gives 21.0 rather
            // than 21.0 plus a fraction.
            cornerRadius = (resources.displayMetrics.density * 8).toInt().toFloat()
        }
        binding.clSearch.setOnClickListener {
            // Opens a textbook search carrying this list's id as a string.
            SearchV2Activity.startSearchResultActivity(
                context, SearchTypeEnum.TEXTBOOK.typeId, bookListId.toString()
            )
        }

        // ViewPager
        initViewPager()
        binding.tvBrowsingHistory.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            // Restyling directly also covers tapping the tab already showing, where ViewPager2
            // reports no page change.
            setSelectedFragment(0)
        }
        binding.tvCourseRecommend.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        vm.setListId(bookListId)
        loadData()
    }


    private fun loadData() {
        // Each request is the shared default parameters plus list_id and a type, where 1 means
        // browsing history and 2 means course. Keys on the right of + replace same-named default
        // keys.
        vm.loadBrowsingHistoryData(
            KtSettings.defaultParamMap + mapOf(
                "list_id" to bookListId,
                "type" to 1
            )
        )
        vm.loadCourseData(
            KtSettings.defaultParamMap + mapOf(
                "list_id" to bookListId,
                "type" to 2
            )
        )
    }

    override fun startObserve() {
    }

    private fun initViewPager() {
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // Limit equals the page count (2), so neither page is destroyed when scrolled away.
        binding.viewPager.offscreenPageLimit = fragmentAdapter.itemCount
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes reach the same styling as tab taps.
                setSelectedFragment(position)
            }
        })
    }

    private fun setSelectedFragment(position: Int) {
        // Any position other than 0 counts as the course page, both here and in the else branch
        // below.
        binding.vCourseRecommend.isVisible(position != 0)
        binding.vBrowsingHistory.isVisible(position == 0)
        when (position) {
            0 -> {
                binding.tvBrowsingHistory.run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvCourseRecommend.run {
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }

            else -> {
                binding.tvCourseRecommend.run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                binding.tvBrowsingHistory.run {
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }
            }
        }
    }

    /**
     * Runs when the user comes back from another activity, such as the search opened from the
     * search bar, so both lists are refreshed.
     */
    override fun onRestart() {
        super.onRestart()
        // 重新加载数据
        loadData()
    }
}
