/*
 * Works as an intermediate search screen whose behaviour is set by the integer `from` read from
 * the launch bundle. After the bundle is parsed, the input box and three lists are wired up, and
 * the view model is asked for hot keywords and stored history. The observers in startObserve then
 * push each result into its adapter. Typing swaps the hot and history layout for a suggestion list
 * that is fetched on every keystroke. A chosen keyword goes through go2NextAct, which picks the
 * result screen for that `from` and usually closes this one. History reads, inserts and deletes
 * are all keyed by the current `from`.
 */
package com.fenvonix.teacher.ui.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySearchTempPageBinding
import com.fenvonix.teacher.adapter.SearchAssociateAdapter
import com.fenvonix.teacher.adapter.SearchHistoryV2Adapter
import com.fenvonix.teacher.adapter.SearchHotSearchAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.CxgBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.ExcellentBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.NewBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.NewEditionSearchBookActivity
import com.fenvonix.teacher.ui.booklist.AddBook2BookListSearchActivity
import com.fenvonix.teacher.ui.booklist.BookListSearchActivity
import com.fenvonix.teacher.ui.courseresource.CourseResourceSearchActivity
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicSearchActivity
import com.fenvonix.teacher.ui.ebook.EBookSearchActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp1
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.database.entity.SearchHistory
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import com.fenvonix.teacher.ui.epub.EpubBookSearchResultActivity
import com.drarero.online.ui.OnlineSearchActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc   : 中间搜索页
 */
@PageName("搜索中间页")
@AndroidEntryPoint
class SearchTempPageActivity :
    Hilt_SearchTempPageActivity<ActivitySearchTempPageBinding>() {

    /**
     * These three stay null unless `from` is 6, 8 or 9 (see getBundle); only modes 8 and 9 forward
     * them to a result screen.
     */
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Read only for modes 2 and 5, and go2NextAct passes it through toInt() whenever it is not
     * empty.
     */
    private var openItemId: String? = null
    /**
     * Stays 1 when the activity is launched without the bundle or without the from key, and
     * go2NextAct has no branch for 1.
     */
    private var from: Int = 1
    private val vm by viewModels<SearchTempPageViewModel>()

    companion object {
        private const val OPEN_ACTIVITY_ID = "activityId"
        // Every extra travels inside one nested Bundle under this key, and getBundle reads only
        // from there, so values put directly on the Intent are ignored.
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_FROM = "openFrom"
        private const val OPEN_ITEM_ID = "openItemId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        /**
         * 启动搜索搜索中间页
         *
         * @param openFrom 从哪个页面跳转至搜索
         */
        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int) {
            // Passes a null item id; getBundle's getString default then turns it into an empty
            // string for modes 2 and 5, which go2NextAct treats as no item.
            startSearchResultActivity(context, openFrom, null)
        }

        /**
         * 启动搜索搜索中间页
         *
         * @param openFrom 从哪个页面跳转至搜索
         * @param openItemId 从哪个itemId跳转至搜索
         */
        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int, openItemId: String?) {
            val bundle = bundleOf(OPEN_FROM to openFrom /*搜索类型*/, OPEN_ITEM_ID to openItemId)
            val intent = Intent(context, SearchTempPageActivity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }

        /**
         * 启动搜索搜索中间页
         *
         * @param openFrom 从哪个页面跳转至搜索
         */
        @JvmStatic
        fun start(context: Context, openFrom: Int, activityId: String?, pressId: String?, pressName: String?) {
            // The activity and press values are read back only for modes 6, 8 and 9; other modes
            // drop them.
            val bundle = bundleOf(OPEN_FROM to openFrom /*搜索类型*/, OPEN_ACTIVITY_ID to activityId, OPEN_PRESS_ID to pressId, OPEN_PRESS_NAME to pressName)
            val intent = Intent(context, SearchTempPageActivity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Tapping a hot keyword first records it in history, then opens results with openType 3.
     */
    private val hotSearchAdapter =
        SearchHotSearchAdapter().apply {
            setOnItemClickListener { _, _, position ->
                vm.insertHistory(data[position], from)
                go2NextAct(from, data[position], 3)
            }
        }

    /**
     * Tapping a history entry searches its stored text with openType 1 and does not insert it
     * again.
     */
    private val historySearchAdapter =
        SearchHistoryV2Adapter().apply {
            setOnItemClickListener { _, _, position ->
                go2NextAct(from, data[position], 1)
            }
            addChildClickViewIds(R.id.ivDeleteHistoryItem)
            // Deleting one entry removes it from the list at once and from storage under the
            // current `from`, then hides the section if it was the last one.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivDeleteHistoryItem -> {
                        val item = data[position]
                        remove(item)
                        vm.deleteHistory(SearchHistory(item, from))
                        checkHistoryDataSize()
                    }
                }
            }
        }

    private val liveSearchAdapter =
        SearchAssociateAdapter().apply {
            // In mode 12 a suggestion opens the book detail screen by its code and this page stays
            // open; in every other mode its title is searched with openType 2.
            setOnItemClickListener { _, _, position ->
                if (from == 12){
                    EpubBookDetailsActivity.start(context, data[position].code.toString())
                }else {
                    go2NextAct(from, data[position].title, 2)
                }
            }
        }

    /**
     * getBundle must run first so that `from`, and the hint on the input box, are set before the
     * hot-search request and history query use them.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initView()
        getHotSearch(from)
        getSearchHistory()
    }

    override fun startObserve() {
        vm.run {
            // At most ten entries are shown: for example, 14 stored entries give items 0 to 9 in
            // the order the view model delivered them.
            searchHistoryData.observe(this@SearchTempPageActivity) {
                val allData = it.map { item -> item.content }
                if (it.size > 10)
                    historySearchAdapter.setNewInstance(allData.subList(0, 10).toMutableList())
                else
                    historySearchAdapter.setNewInstance(allData.toMutableList())
                checkHistoryDataSize()
            }
            hotSearchListData.observe(this@SearchTempPageActivity) {
                // A response without success leaves the hot list and its title as they were; an
                // empty success hides both.
                it.success?.run {
                    val data = map { item -> item.content }
                    hotSearchAdapter.setNewInstance(data.toMutableList())
                    if (hotSearchAdapter.data.isNullOrEmpty()) {
                        binding.hotSearchRecycle.visibility = View.GONE
                        binding.tvHotSearch.visibility = View.GONE
                    } else {
                        binding.hotSearchRecycle.visibility = View.VISIBLE
                        binding.tvHotSearch.visibility = View.VISIBLE
                    }
                }
            }
            liveSearchListData.observe(this@SearchTempPageActivity) {
                // Suggestions are replaced only on success, so a failed request keeps the previous
                // list on screen.
                it.success?.run {
                    liveSearchAdapter.setNewInstance(this.toMutableList())
                }
            }
        }
    }

    private fun getBundle() {
        // With no bundle, every field keeps its default and the hint is not changed.
        intent.getBundleExtra(OPEN_BUNDLE)?.run {
            from = getInt(OPEN_FROM, 1)
            if (from == 5 || from == 2)
                // The "" default also applies when a null value was stored, so the two-argument
                // launcher yields an empty id here.
                openItemId = getString(OPEN_ITEM_ID, "")
            if (from == 6 || from == 8 || from == 9) {
                activityId = getString(OPEN_ACTIVITY_ID, "")
                pressName = getString(OPEN_PRESS_NAME, "")
                pressId = getString(OPEN_PRESS_ID, "")
            }
            if (from == 7) {
                binding.edSearch.hint = "请输入搜索内容"
            }
            if (from == 12) {
                binding.edSearch.hint = "请输入书名或作者"
            }
        }
        Log.e(TAG, "getBundle: from=$from")
    }

    private fun initView() {

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every non-empty change sends a suggestion request; clearing the text switches back
            // to the hot and history layout.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClearText.isVisible(!sequence.isNullOrEmpty())
                if (sequence.isNullOrEmpty()) {
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.keywordMatchingLayout.visibility = View.GONE
                } else {
                    binding.firstLayout.visibility = View.GONE
                    binding.keywordMatchingLayout.visibility = View.VISIBLE
                    getAssociateData(sequence.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //清除输入框
        binding.ivClearText.setOnClickListener {
            // Setting empty text triggers onTextChanged, which restores the first layout and also
            // hides this button.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        //软键盘搜索点击
        binding.edSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, and even a blank result is passed to insertHistory before
                // go2NextAct rejects it with a toast.
                val content = binding.edSearch.text.toString().trim()
                vm.insertHistory(content, from)
                go2NextAct(from, content, 1)
                textView.hideSoftInput()
                // Returning true consumes the search action; any other IME action returns false
                // and falls through to default handling.
                true
            } else
                false
        }

        //清除列表
        binding.tvDeleteHistory.setOnClickListener {
            //删除记录弹窗
            MultipleChoiceDialog(context).apply {
                setContentText("确定删除历史记录?")
                setRightText("删除")
                setOnRightClick {
                    it.dismiss()
                    // The list is cleared locally before the delete-all for this `from` is
                    // requested, so the section hides without waiting for storage.
                    historySearchAdapter.setNewInstance(null)
                    vm.deleteAllByType(from)
                    checkHistoryDataSize()
                }
                show()
            }
        }

        //取消
        binding.tvCancel.setOnClickListener { finish() }

        binding.hotSearchRecycle.apply {
            adapter = hotSearchAdapter
            // A wrapping row layout lets hot keywords flow as chips onto new lines.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            setLayoutManager(layoutManager)

        }
        binding.searchHistoryRecycler.apply {
            adapter = historySearchAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.keywordMatchingRecycle.apply {
            adapter = liveSearchAdapter
            // Suggestions are separated by a divider one dp1 thick, with no inset.
            val divider = LineRecycleViewDivider(dp1.toInt(), 0f, color_0d000000)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
        }
    }

    private fun getHotSearch(from: Int) {
        // With Kotlin's map plus, entries on the right win, so this "from" replaces any "from"
        // already in the default map.
        val params = AppSettings.defaultParamMap + mapOf("from" to from)
        vm.getHotSearchByFrom(params)
    }

    private fun getSearchHistory() {
        vm.getSearchHistoryByType(from)
    }

    private fun liveSearch(map: Map<String, Any?>) {
        vm.getLiveSearch(map)
    }

    //控制搜索历史的布局显隐
    private fun checkHistoryDataSize() {
        // A null list and an empty list both hide the history section.
        binding.searchHistoryLayout.visibility =
            if (!historySearchAdapter.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun getAssociateData(keyword: String) {
        liveSearchAdapter.setKeyword(keyword)
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["from"] = from
        // Only mode 8 adds the activity id to the suggestion request.
        if (from == 8) map["activity_id"] = activityId!!
        // Here the default params are on the right, so any key they share with keyword or from
        // overrides it.
        liveSearch(map + AppSettings.defaultParamMap)
    }

    /**
     * openType tells the result screen where the keyword came from: 1 for typed or history, 2 for
     * a suggestion, 3 for a hot keyword.
     */
    private fun go2NextAct(from: Int, keyword: String?, openType: Int) {
        // A null or empty keyword shows a toast and returns without closing the page.
        if (keyword.isNullOrEmpty()) {
            toast("请输入要搜索的文本")
            return
        }
        when (from) {
            2 -> {
                // Without an item id, mode 2 opens the textbook search; with one, it opens the
                // add-to-book-list search for that numeric id.
                if (openItemId.isNullOrEmpty())
                    CxgBookSearchActivity.startTextbookSearchActivity(context, keyword, openType)
                else AddBook2BookListSearchActivity.start(
                    context,
                    openType,
                    keyword,
                    openItemId!!.toInt()
                )
            }
            8 -> {
                //书单优秀导读
                ExcellentBookSearchActivity.start(context, keyword, openType, activityId, pressId, pressName)
            }
            5 -> {
                //电子书
                if (openItemId.isNullOrEmpty())
                    // -1 is passed when there is no item id.
                    EBookSearchActivity.start(context, keyword, openType, -1)
                else EBookSearchActivity.start(context,keyword,openType,openItemId!!.toInt())
            }

            9 -> {
                //新搜索书单页
                NewEditionSearchBookActivity.start(context, keyword, openType, activityId, pressId, pressName)
            }

            7                    -> {
                //在线上课
                OnlineSearchActivity.start(context, keyword)
            }

            // Mode 6 never searches: it only shows a toast and keeps the page open.
            6            -> {
                toast("当前内容已下架,看看其他的内容吧!")
                return
            }

            10            -> {
                //课程资源搜索
                CourseResourceSearchActivity.startAct(context, keyword)
            }
            11 -> TeacherDynamicSearchActivity.start(context, keyword)
            12                      ->{
                //内部书搜索
                EpubBookSearchResultActivity.startAct(context,keyword)
            }
            13               ->{
                //新书搜索
                NewBookSearchActivity.start(context,keyword,openType)
            }
            14               ->{
                //书单搜索
                BookListSearchActivity.startWithKeyword(context, keyword)

            }
        }
        // Every branch except mode 6 reaches this line. A `from` value with no branch, such as the
        // default 1, starts nothing but still closes the page.
        finish()
    }
}
