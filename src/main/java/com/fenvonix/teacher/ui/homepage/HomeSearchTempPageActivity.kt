/*
 * Runs the home search screen. While the query box is empty it shows hot search tags and the
 * stored home-type search history; once text is typed it swaps to an expandable list of
 * quick-search suggestions. Each text change asks the view model for suggestions, and the view
 * model's LiveData, observed in startObserve, delivers hot tags, history and suggestions back to
 * the adapters. Picking a hot tag, tapping a history entry or submitting the keyboard search
 * action opens the result screen and finishes this one. Only hot tags and submitted text are
 * written to history.
 */
package com.fenvonix.teacher.ui.homepage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityHomeSearchBinding
import com.fenvonix.teacher.adapter.QuickSearchResultAdapter
import com.fenvonix.teacher.adapter.SearchHistorySearchAdapter
import com.fenvonix.teacher.adapter.SearchHotSearchAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.hideSoftInput
import com.drarero.database.entity.SearchHistory
import com.drarero.model.HomeSearchQuickBaseBean
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("首页搜索")
class HomeSearchTempPageActivity : Hilt_HomeSearchTempPageActivity<ActivityHomeSearchBinding>() {
    private val vm: HomeSearchTempPageViewModel by viewModels()

    /**
     * Both adapters are attached before any data is requested, and history is fetched last; until
     * its LiveData arrives the history adapter is empty, so initHistory starts with the section
     * hidden.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initHot()
        initHistory()
        initListener()
        loadHotData()
        // After confirmation, the home-type history is deleted through the view model and the
        // local list is cleared, so checkHistoryDataSize then hides the section.
        binding.tvDeleteHistory.setOnClickListener {
            MultipleChoiceDialog(context)
                .setRightText("删除")
                .setContentText("确定删除历史记录?")
                .setOnRightClick {
                    it.dismiss()
                    vm.deleteAllByType(SearchTypeEnum.HOME.typeId)
                    historyAdapter.data.clear()
                    checkHistoryDataSize()
                }
                .show()
        }
        binding.close.setOnClickListener {
            finish()
        }
        getSearchHistory()
    }

    override fun startObserve() {
        vm.searchHistoryData.observe(this) {
            // History entities are reduced to their content strings and replace the adapter's
            // list; visibility is then rechecked because the new list may be empty.
            historyAdapter.setNewInstance(it.map { it.content }.toMutableList())
            checkHistoryDataSize()
        }

        vm.hotSearchListData.observe(this) {
            // Only a successful payload is applied; on failure the previously shown hot tags stay
            // in place.
            it.success?.let {
                hotAdapter.setNewInstance(it.map { it.content } as MutableList<String>)
            }
        }
        vm.quickSearchListData.observe(this) {
            it.success?.let {
                // Every successful quick-search response rebuilds the whole suggestion list with a
                // new adapter.
                setTopQuickSearchView(it.toMutableList())
            }
        }
    }

    private val hotAdapter: SearchHotSearchAdapter by lazy {
        SearchHotSearchAdapter().apply {
            // Tapping a tag records its text as a home-type history entry, opens the results for
            // that text and closes this screen.
            setOnItemClickListener { adapter, view, i ->
                val content = getItem(i)
                vm.insertHistory(content, SearchTypeEnum.HOME.typeId)
                HomeSearchResultActivity.startAct(context, content)
                finish()
            }
        }
    }

    private val historyAdapter: SearchHistorySearchAdapter by lazy {
        SearchHistorySearchAdapter().apply {
            // Registering the delete icon routes its taps to the item-child listener below rather
            // than to the item click.
            addChildClickViewIds(R.id.ivDeleteHistoryItem)
            setOnItemClickListener { adapter, view, i ->
                val content = getItem(i)
                HomeSearchResultActivity.startAct(context, content)
                finish()
            }

            // Deletes the stored record built from the key and the home type, removes the key from
            // the adapter, and hides the section if that was the last entry.
            setOnItemChildClickListener { adapter, view, i ->
                val key = getItem(i)
                vm.deleteHistory(SearchHistory(key, SearchTypeEnum.HOME.typeId))
                remove(key)
                checkHistoryDataSize()
            }
        }
    }


    private fun initHot() {
        val manager = FlexboxLayoutManager(context)
        binding.hotSearchRecycle.layoutManager = manager
        binding.hotSearchRecycle.adapter = hotAdapter
    }

    private fun initHistory() {
        binding.searchHistoryRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchHistoryRecycler.adapter = historyAdapter
        checkHistoryDataSize()
    }

    /**
     * The history block is visible only while the adapter holds at least one entry.
     */
    private fun checkHistoryDataSize() {
        binding.searchHistoryLayout.visibility =
            if (historyAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every non-empty change, including each keystroke, sends a suggestion request;
            // clearing the box brings back the hot and history view.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.expandView.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    loadRealData(s.toString())
                } else {
                    binding.expandView.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.searchEdit.setOnEditorActionListener { v, actionid, event ->
            if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                // The trim drops leading and trailing characters up to and including the space
                // character, so "  math " becomes "math" and whitespace-only input becomes empty
                // and triggers the toast.
                val searchStr = binding.searchEdit.text.toString().trim { it <= ' ' }
                if (searchStr.isNullOrEmpty()) {
                    toast("请输入搜索关键字")
                    return@setOnEditorActionListener false
                }
                vm.insertHistory(searchStr, SearchTypeEnum.HOME.typeId)
                HomeSearchResultActivity.startAct(context, searchStr)
                finish()
            }
            // The listener returns false on every path, so the editor action is never reported as
            // consumed.
            false
        }
    }

    private fun getSearchHistory() {
        vm.getSearchHistoryByType(SearchTypeEnum.HOME.typeId)
    }

    private fun loadHotData() {
        // The map sum yields a new map in which "from" = 1 overrides any same key in the default
        // parameters.
        vm.getHotSearchByFrom(AppSettings.getDefaultParamMap() + mapOf("from" to 1))
    }

    private fun loadRealData(keyword: String) {
        // The keyword is merged in the same way, so the typed text replaces any default "keyword"
        // entry.
        vm.getTopQuickSearch(AppSettings.getDefaultParamMap() + mapOf("keyword" to keyword))
    }

    private fun setTopQuickSearchView(topQuickSearchList: List<HomeSearchQuickBaseBean>) {

        val quickSearchResultAdapter = QuickSearchResultAdapter(context, topQuickSearchList)

        binding.expandView.setAdapter(quickSearchResultAdapter)
        binding.expandView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val topQuickSearchBaseBean = quickSearchResultAdapter.getGroup(groupPosition)
            val quickSearchInfoBean = quickSearchResultAdapter.getChild(groupPosition, childPosition)
            // The group's type chooses the target. Type 1 opens book details with source "2", the
            // page label and a 1-based position, so child 0 is sent as 1. Type 2 only shows an
            // unavailable notice, 3 opens the live room by id, and 6 opens the online course; any
            // other type does nothing.
            when (topQuickSearchBaseBean.type) {
                1 -> {
                    BookDetailActivity.startActivity(
                        context,
                        quickSearchInfoBean.isbn,
                        "2",
                        "首页搜索",
                        childPosition + 1,
                        quickSearchInfoBean.bookId
                    )
                }
                2 -> {
                    toast("当前内容已下架,看看其他的内容吧!")
                }
                3 -> {
                    LiveDetailActivity.startActivity(context, quickSearchInfoBean.id.toString())
                }
                6 -> {
                    OnlineCourseDetailsActivity.start(context, quickSearchInfoBean.id, "在线课程")
                }
            }
            // Returning false leaves the click unmarked as handled.
            false
        }
        // Every group is expanded so all suggestions show without tapping headers; with three
        // groups, groups 0, 1 and 2 are expanded.
        for (i in 0 until topQuickSearchList.size) {
            binding.expandView.expandGroup(i)
        }
    }
}
