/*
 * Searches online courses by keyword and shows the paged results in a pull-to-refresh list with
 * three sort modes. The first keyword comes from the launching intent and can be replaced with the
 * keyboard's search action. Each search or sort click resets page to 1 and calls loadData, which
 * sends page, keyword, sortType and sortRole through OnlineViewModel. startObserve receives each
 * result: setIndexData replaces the list on page 1 or appends on later pages, and only then is
 * page advanced. Every request reads the shared fields as they stand when loadData runs.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOnlineCourseSearchBinding
import com.fenvonix.teacher.adapter.online.OnLineCourseAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.dylanc.longan.intentExtras
import com.cyronia.base.ext.color
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineSearchActivity : Hilt_OnlineSearchActivity<ActivityOnlineCourseSearchBinding>() {

    /**
     * Price toggle state: 0 means price sorting is off, and 1 and 2 are the two directions. Only
     * setPriceType changes it. resetOther leaves it alone, so the next price click can flip it.
     */
    private var priceType = 0 //价格的状态

    /**
     * Built on first access in mOnCreate. Tapping a row opens the course details page with that
     * item's id and title.
     */
    private val onLineCourseAdapter by lazy {
        OnLineCourseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val onlineCourseBean = getItem(position)
                OnlineCourseDetailsActivity.start(
                    context,
                    onlineCourseBean.id,
                    onlineCourseBean.title
                )
            }
        }
    }

    private val vm by viewModels<OnlineViewModel>()

    /**
     * Next page to request. It advances only after a successful response, so a failed load-more
     * asks for the same page again.
     */
    private var page = 1
    private var keyword = ""
    private var sortType = "1"  //排序方式：1综合，2销量，3价格 默认综合(1)
    private var sortRole = ""  //  1降序 2 升序

    /**
     * Read from the extra that start writes. It seeds both the search box and keyword.
     */
    private val searchKey: String by intentExtras(SEARCH_KEY, "")

    companion object {
        const val SEARCH_KEY = "searchKey"

        // searchKey may be null. It is stored under SEARCH_KEY and read back through the searchKey
        // delegate.
        fun start(context: Context, searchKey: String?) {
            val intent = Intent(context, OnlineSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString(SEARCH_KEY, searchKey)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.setLeftBackImgClick {
                finish()
            }
            edSearch.setText(searchKey)
            keyword = searchKey
            recyclerView.adapter = onLineCourseAdapter
            onLineCourseAdapter.setEmptyView(R.layout.view_empty_view)
            // Pull-to-refresh restarts at page 1 so the response replaces the list. Load-more
            // keeps page, which already points past the last loaded page.
            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
        }
        loadData()
        initClick()

        // Only the keyboard's search action starts a new query: it takes the box text as keyword,
        // restarts at page 1 and hides the keyboard. Returning true consumes the action, and any
        // other action returns false.
        binding.edSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.edSearch.text.toString()
                page = 1
                loadData()
                view.hideSoftInput()
                true
            } else {
                false
            }
        }

    }

    override fun startObserve() {
        // Each emission carries success, tipErrorMsg or errorWithCode. Both error branches close a
        // running refresh or load-more as failed and leave page unchanged.
        vm.indexData.observe(this) { model ->
            model.success?.let {
                onLineCourseAdapter.setKeyword(keyword)
                setIndexData(it)
                // This check runs while page still holds the requested number, because page++
                // comes after it. Example: the first request returns currentPage 1 and lastPage 1,
                // so page is 1 and setNoMoreData(true) runs; page then becomes 2.
                if (it.currentPage == it.lastPage) {
                    if (page == 1) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                page++
            }
            model.tipErrorMsg?.let {
                toast(it)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
            model.errorWithCode?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败${it}")
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Reads page before it is advanced. Page 1 replaces the adapter contents and closes a running
     * refresh. Later pages append and close a running load-more. Either close reports no more data
     * once currentPage has reached lastPage.
     */
    private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
        if (page == 1) {
            if (binding.refreshLayout.isRefreshing) {
                if (indexBean.currentPage >= indexBean.lastPage) binding.refreshLayout.finishRefreshWithNoMoreData() else binding.refreshLayout.finishRefresh(
                    true
                )
            }
            onLineCourseAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
        } else {
            onLineCourseAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
            if (binding.refreshLayout.isLoading) {
                if (indexBean.currentPage >= indexBean.lastPage) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore(
                    true
                )
            }
        }
    }

    private fun loadData() {
        val pageParamMap = mapOf(
            "page" to page, "keyword" to keyword, "sortType" to sortType, "sortRole" to sortRole
        )
        // With Kotlin map plus, entries from KtSettings.defaultParamMap override the page
        // parameters on a duplicate key.
        val paramMap = pageParamMap + KtSettings.defaultParamMap
        vm.getHomepageData(paramMap)
    }

    private fun initClick() {
        binding.apply {
            //点击切换排序
            tvSortByRecommend.setOnClickListener {
                resetOther()
                // A non-price sort sets priceType back to 0, so the next price click starts again
                // at state 1.
                setPriceType(0)
                sortType = "1"
                tvSortByRecommend.setTextColor(color(R.color.black_cc))
                page = 1
                loadData()
            }


            tvSortBySales.setOnClickListener {
                resetOther()
                setPriceType(0)
                sortType = "2"
                tvSortBySales.setTextColor(color(R.color.black_cc))
                page = 1
                loadData()
            }

            //价格排序
            llSortByPrice.setOnClickListener {
                // resetOther blanks sortRole, but the when below always reassigns it through
                // setPriceType, because priceType only holds 0, 1 or 2. Trace: the first click
                // goes 0→1 (sortRole "1"), the next 1→2 ("2"), the next 2→1 ("1").
                resetOther()
                tvSortByPrice.setTextColor(color(R.color.black_cc))
                sortType = "3"
                when (priceType) {
                    0 -> {
                        setPriceType(1)
                    }
                    1 -> {
                        //当前降序，修改位升序
                        setPriceType(2)

                    }
                    2 -> {
                        //修改为降序
                        setPriceType(1)

                    }
                }
                page = 1
                loadData()
            }
        }
    }

    /**
     * Clears both sort fields and greys all three labels. Each click handler then sets its own
     * sortType and darkens its own label, so one label is dark after any sort click.
     */
    private fun resetOther() {
        sortRole = ""
        sortType = ""
        binding.apply {
            tvSortByRecommend.setTextColor(this@OnlineSearchActivity.color(R.color.black_99))
            tvSortBySales.setTextColor(this@OnlineSearchActivity.color(R.color.black_99))
            tvSortByPrice.setTextColor(this@OnlineSearchActivity.color(R.color.black_99))
        }

    }

    /**
     * Maps the state to sortRole: 0 → "", 1 → "1", 2 → "2". States 0 and 1 share the ic_close_menu
     * icon; only 2 shows ic_show_menu.
     */
    private fun setPriceType(priceType: Int) {
        this.priceType = priceType
        when (priceType) {
            0 -> {
                binding.ivSortByPrice.setImageResource(R.mipmap.ic_close_menu)
                sortRole = ""
            }
            1 -> {
                binding.ivSortByPrice.setImageResource(R.mipmap.ic_close_menu)
                sortRole = "1"
            }
            2 -> {
                binding.ivSortByPrice.setImageResource(R.mipmap.ic_show_menu)
                sortRole = "2"
            }
        }
    }

}
