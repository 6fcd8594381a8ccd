/*
 * Lets the user add textbooks to one book list, whose int id arrives as an intent extra. A
 * two-page pager shows a browsing history fragment and a course recommendation fragment. Label
 * taps and swipes both restyle the labels and underline views through `setSelectedFragment`. The
 * search bar opens a textbook search that carries the same list id. Both lists are requested
 * through an activity-scoped view model on create and again on every restart.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAddBook2BookListBinding
import com.fenvonix.student.databinding.FragmentRecycleList1Binding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color_f2f3f7
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("书单添加教材")
@AndroidEntryPoint
class AddBook2BookListActivity : Hilt_AddBook2BookListActivity<ActivityAddBook2BookListBinding>() {

    /**
     * Defaults to 0 when the extra is missing. This id feeds the view model, the search page and
     * both requests.
     */
    private val bookListId by intentExtras(KEY_BOOK_LIST_ID, 0)

    /**
     * Lazy so the fragments are created on first use in `initViewPager`. The list order fixes page
     * 0 as browsing history and page 1 as course recommendation.
     */
    private val fragments by lazy {
        arrayListOf<BaseBindingFragment<FragmentRecycleList1Binding>>(
            AddBookByBrowsingHistoryFragment.newInstance(),
            AddBookByCourseFragment.newInstance()
        )
    }
    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    /**
     * `viewModels()` scopes the view model to this activity.
     */
    private val vm: AddBook2BookListViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "添加教材"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.tvSearch.setRoundRectBg(color_f2f3f7, dp8)
        binding.clSearch.setOnClickListener {
            // The search page receives the list id as a string, while the requests here use the
            // int.
            SearchTempPageActivity.startSearchResultActivity(
                context, SearchTypeEnum.TEXTBOOK.typeId, bookListId.toString()
            )
        }
        initViewPager()
        binding.tvBrowsingHistory.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvCourseRecommend.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        // Set before `loadData`, so the view model holds the list id when the first requests
        // start.
        vm.listId = bookListId
        loadData()
    }

    override fun startObserve() {
    }

    private fun loadData() {
        // `+` on maps keeps the right-hand value on a duplicate key, so `list_id` and `type`
        // override any same-named defaults. Here `type` 1 selects browsing history.
        vm.loadBrowsingHistoryData(
            AppSettings.defaultParamMap + mapOf(
                "list_id" to bookListId,
                "type" to 1
            )
        )

        // Same request shape with `type` 2, which is used for course data.
        vm.loadCourseData(
            AppSettings.defaultParamMap + mapOf(
                "list_id" to bookListId,
                "type" to 2
            )
        )
    }

    private fun initViewPager() {
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // Uses the page count (2) as the offscreen limit, so both fragments stay alive while the
        // user switches pages.
        binding.viewPager.offscreenPageLimit = fragmentAdapter.itemCount
        // Keeps the labels in step with swipes. Taps also call `setSelectedFragment` directly.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
    }

    /**
     * Any nonzero position counts as the course page. The history underline shows only on position
     * 0.
     */
    private fun setSelectedFragment(position: Int) {
        binding.vCourseRecommend.isVisible(position != 0)
        binding.vBrowsingHistory.isVisible(position == 0)

        if (position == 0) {
            binding.tvBrowsingHistory.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvCourseRecommend.apply {
                typeface = Typeface.DEFAULT
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
            }
            // The early return ends the history-page branch, so the code below styles only the
            // course page.
            return
        }
        binding.tvCourseRecommend.apply {
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        }
        binding.tvBrowsingHistory.apply {
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
        }
    }

    /**
     * Reloads both lists whenever the activity comes back from being stopped, for example after
     * returning from the search page.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    companion object {
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        @JvmStatic
        fun start(context: Context, bookListId: Int) {
            // The id is stored under KEY_BOOK_LIST_ID, which is the key `bookListId` reads back.
            val bundle = bundleOf(KEY_BOOK_LIST_ID to bookListId)
            val intent = Intent(context, AddBook2BookListActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
