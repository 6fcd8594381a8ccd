/*
 * A search entry screen that shows hot searches, the saved search history and keyword suggestions,
 * then hands the chosen keyword to a result screen chosen by an integer origin code. Callers
 * launch it through the companion helpers, which nest the arguments in a bundle that getBundle
 * reads back into from and the id fields before initView wires the listeners and getHotSearch
 * loads the hot list. Typing swaps the first layout for the suggestion list and asks the server
 * for matches on each change. Every selection path ends in go2NextAct, which picks the target
 * screen from from and usually closes this one.
 */
package com.fenvonix.student.ui.homepage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.SearchHistoryV2Adapter
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.SearchAssociateAdapter
import com.fenvonix.teacher.adapter.SearchHotSearchAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.drarero.model.SearchKeywordMatchingBean
import com.drarero.model.SearchHotBean
import com.fenvonix.student.databinding.ActivitySearchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.book.paper.ExcellentBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.NewBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.NewEditionSearchBookActivity
import com.fenvonix.student.ui.book.paper.TextbookSearchActivity
import com.fenvonix.teacher.ui.booklist.AddBook2BookListSearchActivity
import com.fenvonix.teacher.ui.booklist.BookListSearchActivity
import com.fenvonix.student.ui.courseware.CourseWareSearchActivity
import com.fenvonix.student.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.ui.ebook.EBookSearchResultActivity
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicSearchActivity
import com.fenvonix.teacher.ui.ebook.EBookSearchActivity
import com.drarero.online.ui.OnlineSearchActivity
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.hjq.toast.ToastUtils
import com.cyronia.base.ext.hideSoftInput
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.HashMap

class SearchV2Activity : BaseBindingActivity<ActivitySearchBinding>() {

    /**
     * Filled only for origin codes 6, 8 and 9, and passed on to the result screens for 8 and 9.
     */
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Filled only for origin codes 2 and 5; a non-empty value is parsed with toInt in go2NextAct.
     */
    private var openItemId: String? = null

    //热门搜索
    private val hotList: MutableList<String> = ArrayList()

    //搜索历史
    internal val historyList: MutableList<String> = ArrayList()

    /**
     * The key strings here must match the literal keys that getBundle reads, such as "openFrom"
     * and "pressId".
     */
    companion object {
        private const val OPEN_FROM = "openFrom"
        private const val OPEN_ITEM_ID = "openItemId"
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int) {
            // Passes a null item id, so getBundle later falls back to an empty string for codes 2
            // and 5.
            startSearchResultActivity(context, openFrom, null)
        }

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int, openItemId: String?) {
            // The arguments go into one nested bundle stored under OPEN_BUNDLE rather than as
            // separate intent extras.
            val bundle = bundleOf(Pair(OPEN_FROM, openFrom), Pair(OPEN_ITEM_ID, openItemId))
            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, openFrom: Int, activityId: String?, pressId: String?, pressName: String?) {

            // Null values are stored as they are; getBundle only reads the three ids when the code
            // is 6, 8 or 9.
            val bundle = bundleOf(Pair(OPEN_FROM, openFrom),
                    Pair(OPEN_ACTIVITY_ID, activityId),
                    Pair(OPEN_PRESS_ID, pressId),
                    Pair(OPEN_PRESS_NAME, pressName))

            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Origin code that selects the hint, the request parameters and the target screen. It stays 1
     * when no bundle or key is supplied, and code 1 matches no branch in go2NextAct.
     */
    internal var from: Int = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // getBundle must run first, because both the hot search request and the history lookup
        // below are keyed by from.
        getBundle()
        initView()
        getHotSearch(from)
        val historys = UserSearchHistoryUtils.getSearchHistory(context, from)
        // Shows at most ten entries, so a stored history of 15 displays only its first 10.
        if (historys.size > 10) {
            historySearchAdapter.setNewInstance(historys.subList(0, 10))
        } else {
            historySearchAdapter.setNewInstance(historys)
        }
        // Hides the history section when the list set above is empty.
        checkHistoryDataSize()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(OPEN_BUNDLE)
        bundle?.run {
            from = getInt("openFrom", 1)
            if (from == 5 || from == 2) {
                // The literal keys match the OPEN_* constants. A missing id becomes an empty
                // string, which go2NextAct treats the same as null.
                openItemId = getString("openItemId", "")
            }

            // For example, code 8 reads activityId, pressName and pressId, and getAssociateData
            // later sends activityId as activity_id.
            if (from == 6 || from == 8 || from == 9) {
                activityId = getString("activityId", "")
                pressName = getString("pressName", "")
                pressId = getString("pressId", "")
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
        //搜索框监听
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each non-empty change fires a new suggestion request, so fast typing sends one
            // request per keystroke; liveSearch drops replies that no longer match the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                }
                if (s.isNotEmpty()) {
                    binding.firstLayout.visibility = View.GONE
                    binding.keywordMatchingLayout.visibility = View.VISIBLE
                    getAssociateData(s.toString())
                } else {
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.keywordMatchingLayout.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        //清空搜索框
        binding.ivClearText.setOnClickListener {
            // Setting empty text triggers onTextChanged, which restores the first layout.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        //编辑完成
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed before it is saved and routed. Origin code 1 means a
                // typed search.
                val s = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(s, from)
                go2NextAct(from, s, 1)
                // Returning true marks the search action as handled.
                v.hideSoftInput()
                return@setOnEditorActionListener true
            }
            false
        }

        //删除搜索历史记录
        binding.tvDeleteHistory.setOnClickListener {
            MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消").setRightText("删除")
                    .setTitleText("确定删除历史记录?")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            // Clears the stored history for this origin code, then the local list
                            // and the adapter, so checkHistoryDataSize hides the section.
                            UserSearchHistoryUtils.clearHistory(from)
                            historyList.clear()
                            historySearchAdapter.setNewInstance(null)
                            checkHistoryDataSize()
                        }
                    }).show()
        }

        //取消点击事件
        binding.tvCancel.setOnClickListener { finish() }

        //设置流式布局管理器
        binding.hotSearchRecycle.apply {
            adapter = hotSearchAdapter
            // Flow layout, so the hot search tags wrap across lines instead of forming a single
            // column.
            layoutManager = FlowLayoutManager()
        }

        //设置历史搜索适配器
        binding.searchHistoryRecycler.apply {
            adapter = historySearchAdapter
            layoutManager = LinearLayoutManager(context)
        }

        //关键字匹配
        binding.keywordMatchingRecycle.let {
            it.adapter = associateAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // The second argument is 1dp converted to whole pixels, for example 3 on a screen with
            // density 3.0.
            it.addItemDecoration(RecycleViewDivider(it.context, (it.context.resources.displayMetrics.density * 1).toInt()))
        }
    }

    /**
     * The listeners are attached when the property is created, but they read from only when
     * clicked, so they see the value set by getBundle.
     */
    private val hotSearchAdapter = SearchHotSearchAdapter().apply {
        setOnItemClickListener { _, view, position ->
            UserSearchHistoryUtils.saveSearchHistory(getItem(position), from)
            // Saves the adapter's item but routes with the same position in hotList. Origin code 3
            // marks a hot search click.
            go2NextAct(from, hotList[position], 3)
        }
    }

    internal val historySearchAdapter = SearchHistoryV2Adapter(historyList).apply {
        setOnItemClickListener { _, _, position ->
            Log.e(TAG, "$position ")
            // A history click routes with origin code 1, the same code as a typed search, and does
            // not save the entry again.
            go2NextAct(from, getItem(position), 1)
        }

        //搜索框历史删除
        addChildClickViewIds(R.id.ivDeleteHistoryItem)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDeleteHistoryItem -> {
                    // The entry is looked up by position for each step: it is removed from stored
                    // history, then from historyList, then from the adapter, and the section
                    // visibility is checked last.
                    UserSearchHistoryUtils.removeHistoryItem(context, getItem(position), from)
                    historyList.remove(getItem(position))
                    remove(getItem(position))
                    checkHistoryDataSize()
                }
            }
        }
    }

    private val associateAdapter = SearchAssociateAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            when (from) {
                // For code 12 a suggestion opens the matched e-book by its uniq_code. Every other
                // code routes the suggestion title with origin code 2.
                12 -> EBookDetailsActivity.start(context, getItem(position).uniq_code)
                else -> go2NextAct(from, getItem(position).title, 2)
            }
        }
    }

    private fun getHotSearch(from: Int) {
        // The request runs on an IO thread and the result is handled on the main thread. The
        // subscription is bound to this activity's lifecycle through bindAutoDispose.
        RetrofitClient.getInStance().service.getHotSearch(userId, roleType, from)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(Consumer { bean: BaseArrayBean<SearchHotBean>? ->
                    if (bean != null && bean.error == 200) {
                        if (bean.data != null) {
                            // Appends each item's content to hotList; the list is only added to
                            // here, never cleared.
                            for (bean1 in bean.data) {
                                hotList.add(bean1.content)
                            }
                            hotSearchAdapter.setNewInstance(hotList)
                            // The hot search title and list are shown together or hidden together
                            // depending on whether any tags arrived.
                            if (hotList.size == 0) {
                                binding.hotSearchRecycle.visibility = View.GONE
                                binding.tvHotSearch.visibility = View.GONE
                            } else {
                                binding.hotSearchRecycle.visibility = View.VISIBLE
                                binding.tvHotSearch.visibility = View.VISIBLE
                            }
                        }
                    }

                }, Consumer { throwable: Throwable -> Log.e(TAG, "refresh: " + throwable.message) })
    }

    private fun liveSearch(map: Map<String?, Any?>?) {
        RetrofitClient.getInStance().service.getLiveSearch(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(Consumer { bean: BaseArrayBean<SearchKeywordMatchingBean>? ->
                    if (bean != null && bean.error == 200) {
                        // Stale replies are dropped. If "ab" is answered after the user has typed
                        // "abc", the keyword "ab" no longer equals the text, so the suggestions
                        // stay unchanged.
                        if (bean.data != null && map?.get("keyword") == binding.edSearch.text.toString()) {
                            associateAdapter.setNewInstance(bean.data)
                        }
                    }
                }, Consumer { throwable: Throwable -> Log.e(TAG, "refresh: " + throwable.message) })
    }

    internal fun checkHistoryDataSize() {
        // Visibility depends on the adapter's data, not on historyList, so it is correct after
        // both setNewInstance and per-item removal.
        binding.searchHistoryLayout.visibility = if (historySearchAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun getAssociateData(keyword: String) {
        // The adapter is given the keyword before the request starts.
        associateAdapter.setKeyword(keyword)
        val map = HashMap<String?, Any?>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["keyword"] = keyword
        map["from"] = from
        // Only code 8 sends activity_id, which getBundle fills for codes 6, 8 and 9.
        if (from == 8) {
            map["activity_id"] = activityId!!
        }
        liveSearch(map)
    }

    private fun go2NextAct(from: Int, keyword: String?, openType: Int) {
        // A null or empty keyword only shows a toast; this screen stays open and nothing is
        // started.
        if (keyword.isNullOrEmpty()) {
            toast("请输入要搜索的文本")
            return
        }

        when (from) {
            2 ->
                //书单添加教材
                if (openItemId.isNullOrEmpty()) {
                    TextbookSearchActivity.startTextbookSearchActivity(context, keyword, openType)
                } else {
                    Log.e(TAG, "go2NextAct: 跳转书单添加教材搜索页面")
                    AddBook2BookListSearchActivity.start(context, openType, keyword, openItemId!!.toInt())
                }
            5//电子教材
            ->
                if (openItemId.isNullOrEmpty()) {
                    EBookSearchActivity.start(context, keyword, openType, -1)
                } else {
                    EBookSearchActivity.start(context, keyword, openType, openItemId!!.toInt())
                }
            6//好书推荐
            -> {
                // Code 6 shows a toast and returns before finish, so this screen stays open.
                ToastUtils.show("当前内容已下架,看看其他的内容吧!")
                return
            }
            7//在线课程
            -> OnlineSearchActivity.start(context, keyword)
            8//好书推荐
            -> ExcellentBookSearchActivity.start(context, keyword, openType, activityId, pressId, pressName)
            9//新编教材
            -> NewEditionSearchBookActivity.start(context, keyword, openType, activityId, pressId, pressName)
            10 ->
                //课件
                CourseWareSearchActivity.startAct(context, keyword)
            11 ->
                //老师动态搜索页面
                TeacherDynamicSearchActivity.start(context, keyword)
            12 ->
                //电子书搜索结果页面
                EBookSearchResultActivity.startAct(context, keyword)
            13 ->
                //新书搜索页面
                NewBookSearchActivity.start(context, keyword, openType)
            14 -> BookListSearchActivity.startWithKeyword(context, keyword)
            else -> {
            }
        }
        // Reached for every code except 6 and for empty keywords, including codes with no matching
        // branch such as the default 1, so those codes just close this screen.
        finish()
    }

    override fun activityName(): String? {
        return "热门搜索与搜索历史页面"
    }
}
