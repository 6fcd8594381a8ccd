/*
 * Hosts a two-page screen for adding textbooks to the book list whose id arrives in the launching
 * intent. A ViewPager2 shows a browsing-history page and a course page. Tapping a tab header or
 * swiping to a page calls setSelectedFragment, which restyles the headers and swaps the underline
 * views. Both lists are requested through the activity's view model at creation and again on every
 * restart, after the list id is handed to it. The search bar opens the textbook search carrying
 * the same list id.
 */
package com.fenvonix.student.ui.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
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
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加课本到书单中
 */
@AndroidEntryPoint
class AddBook2BookListActivity : Hilt_AddBook2BookListActivity<ActivityAddBook2BookListBinding>() {
    companion object{
        private const val KEY_BOOK_LIST_ID = "keyBookListId"
        @JvmStatic
        fun start(context: Context, bookListId: Int) {
            context.startActivity(Intent(context, AddBook2BookListActivity::class.java).apply {
                putExtra(KEY_BOOK_LIST_ID,bookListId)
            })
        }
    }

    /**
     * Reads the id that start put in the intent. A missing extra or a non-Int value falls back to
     * 0.
     */
    private val bookListId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_BOOK_LIST_ID) as? Int ?: 0 }

    /**
     * The list order fixes the page indexes: 0 is browsing history and 1 is course, which the tab
     * clicks and setSelectedFragment rely on.
     */
    private val fragments by lazy {
        arrayListOf<BaseVmFragment<FragmentRecycleListBinding>>(
            AddBookByBrowsingHistoryFragment.newInstance(),
            AddBookByCourseFragment.newInstance()
        )
    }

    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this@AddBook2BookListActivity, fragments)
    }


    private val vm: AddBook2BookListViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvSearch.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF2F3F7"))
            // Converts 8dp to pixels and drops the fraction, so a density of 2.75 gives 22.0.
            cornerRadius = (resources.displayMetrics.density * 8).toInt().toFloat()
        }
        binding.clSearch.setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.TEXTBOOK.typeId, bookListId.toString())
        }
        initViewPager()
        binding.tvBrowsingHistory.setOnClickListener {
            binding.viewPager.setCurrentItem(0,true)
            // Styles the tab directly instead of waiting for onPageSelected. ViewPager2 sends no
            // callback when the page is already current.
            setSelectedFragment(0)
        }
        binding.tvCourseRecommend.setOnClickListener {
            binding.viewPager.setCurrentItem(1,true)
            setSelectedFragment(1)
        }
        // Sets the list id on the view model before either load is requested.
        vm.setListId(bookListId)
        loadData()
    }

    private fun loadData(){
        // plus builds a new map from the default parameters, so each request gets its own copy.
        // Type 1 requests browsing history and type 2 requests the course data.
        vm.loadBrowsingHistoryData(KtSettings.getDefaultParamMap().plus(mapOf("list_id" to bookListId, "type" to 1)))
        vm.loadCourseData(KtSettings.getDefaultParamMap().plus(mapOf("list_id" to bookListId, "type" to 2)))
    }

    private fun initViewPager() {
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // A limit equal to the page count (2) keeps both fragments created while the user swipes
        // between them.
        binding.viewPager.offscreenPageLimit = fragmentAdapter.itemCount
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                //选中的页面更新
                setSelectedFragment(position)
            }
        })
    }

    /**
     * Any position other than 0 is treated as the course tab. The selected header becomes bold,
     * 18sp and the theme color, and the other becomes plain, 16sp and grey.
     */
    private fun setSelectedFragment(position: Int) {
        binding.vCourseRecommend.isVisible(position != 0)
        binding.vBrowsingHistory.isVisible(position == 0)
        if (position == 0){
            // 点击的是第一个tab
            binding.tvBrowsingHistory.run {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }

            binding.tvCourseRecommend.run {
                typeface = Typeface.DEFAULT
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }else{
            // 点击的是第二个tab
            binding.tvCourseRecommend.run {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }

            binding.tvBrowsingHistory.run {
                typeface = Typeface.DEFAULT
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }
    }

    /**
     * Requests both lists again whenever the activity returns from being stopped, such as after
     * the search screen is closed.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    /**
     * Registers no observers here.
     */
    override fun startObserve() {
    }
}
