/*
 * Runs a search screen whose behavior is keyed by an integer source code taken from the launch
 * bundle. It shows server-provided hot keywords and up to ten stored history entries for that
 * source, and fetches live suggestions as the user types. The companion starters pack the source
 * and optional ids into a nested bundle, and mOnCreate unpacks it before building views or loading
 * data, since every later step reads from. Every route to a result (hot tag, history entry,
 * suggestion or the keyboard search action) goes through go2NextAct, except a suggestion tap for
 * source 12, which opens a detail screen directly.
 */
package com.fenvonix.student.activity.homepage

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
import com.fenvonix.student.activity.courseware.CourseWareSearchActivity
import com.fenvonix.student.activity.homepage.teacher.dynamic.TeacherDynamicSearchActivity
import com.fenvonix.student.activity.homepage.teacher.ebook.EBookSearchActivity
import com.fenvonix.student.activity.homepage.teacher.flash.SearchFlashActivity
import com.fenvonix.student.activity.online.OnlineCourseSearchActivity
import com.fenvonix.student.activity.textbook.NewBookSearchActivity
import com.fenvonix.student.activity.textbook.all.TextbookSearchActivity
import com.fenvonix.student.activity.textbook.excellent.ExcellentBookSearchActivity
import com.fenvonix.student.activity.textbook.newedition.NewEditionSearchBookActivity
import com.fenvonix.student.adapter.SearchHistoryV2Adapter
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.homepage.SearchAssociateAdapter
import com.fenvonix.student.adapter.homepage.SearchHotSearchAdapter
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.homepage.HomePageSearchAssociateBean
import com.fenvonix.student.bean.homepage.HomePageSearchHotBean
import com.fenvonix.student.databinding.ActivitySearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.mvvm.ui.booklist.AddBook2BookListSearchActivity
import com.fenvonix.student.mvvm.ui.booklist.BookListSearchActivity
import com.fenvonix.student.mvvm.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.mvvm.ui.ebook.EBookSearchResultActivity
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

class SearchV2Activity : BaseBindingActivity<ActivitySearchBinding>() {
    companion object {
        /**
         * All launch values travel inside one bundle stored under OPEN_BUNDLE; the other keys are
         * looked up in that inner bundle, not on the intent itself.
         */
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_FROM = "openFrom"
        private const val OPEN_ITEM_ID = "openItemId"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int) {
            // Delegates with a null item id; for sources 2 and 5, getBundle later reads a null
            // value as the empty-string default.
            startSearchResultActivity(context, openFrom, null)
        }

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int, openItemId: String?) {
            // bundleOf accepts null values, so a missing openItemId is stored as an explicit null
            // rather than left out.
            val bundle = bundleOf(OPEN_FROM to openFrom, OPEN_ITEM_ID to openItemId)
            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, openFrom: Int, activityId: String?, pressId: String?, pressName: String?) {
            // Used for sources that need activity and press data; no item id is put in, so
            // openItemId stays null for these launches.
            val bundle = bundleOf(
                OPEN_FROM to openFrom,
                OPEN_ACTIVITY_ID to activityId,
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName
            )
            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * These three are read only when from is 6, 8 or 9, and are then handed unchanged to the
     * matching result screen.
     */
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null

    /**
     * Collects the content of each hot-search entry; the same list is handed to the hot adapter.
     */
    private val hotList: MutableList<String> = mutableListOf()
    /**
     * A hot tap saves the keyword to history for the current source, then navigates with type 3,
     * reading the keyword from hotList at the tapped position.
     */
    private val hotSearchAdapter: SearchHotSearchAdapter = SearchHotSearchAdapter().also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            UserSearchHistoryUtils.saveSearchHistory(adapter.context, adapter.getItem(position), from)
            go2NextAct(from, hotList[position], 3)
        }
    }
    internal val historyList: MutableList<String> = mutableListOf()
    internal val historySearchAdapter: SearchHistoryV2Adapter = SearchHistoryV2Adapter(historyList).also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            Log.e(TAG, position.toString() + " ")
            // History taps navigate with type 1, the same type as a typed search, and do not save
            // the entry again.
            go2NextAct(from, adapter.getItem(position), 1)
        }
        // The delete icon must be registered as a child click view, or the child click listener
        // below is never called for it.
        adapter.addChildClickViewIds(R.id.ivDeleteHistoryItem)
        adapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.ivDeleteHistoryItem) {
                // 删除搜索历史
                val item = adapter.getItem(position)
                // Removes the entry from stored history, the local list and the adapter, then
                // rechecks the size so the history section hides once the last entry is gone.
                UserSearchHistoryUtils.removeHistoryItem(adapter.context, item, from)
                historyList.remove(item)
                adapter.remove(item)
                checkHistoryDataSize()
            }
        }
    }

    private var openItemId: String? = null

    //搜索来源，默认为1
    //2 教材搜索，带openItemId时为书单添加教材搜索
    //5 电子书搜索
    //6、8、9 需携带activityId、pressId、pressName
    //7 在线课程搜索
    //8 活动管理优秀图书奖
    //9 活动管理新版教材搜索
    //10 课件中心
    //11 教师动态搜索
    //12 学生端电子书界面的搜索
    //13 学生端新书揭晓
    //14 书单
    internal var from = 1

    /**
     * Holds suggestions for the most recent keyword; it is emptied on every text change before a
     * new request goes out.
     */
    private val associateList: MutableList<HomePageSearchAssociateBean> = mutableListOf()
    private val associateAdapter: SearchAssociateAdapter = SearchAssociateAdapter(associateList).also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            when (from) {
                // For source 12 a suggestion opens the e-book detail by uniq_code and leaves this
                // screen open; every other source goes through go2NextAct with type 2.
                12 -> EBookDetailsActivity.start(adapter.context, associateList[position].uniq_code)
                else -> go2NextAct(from, associateList[position].title, 2)
            }
        }
    }

    override fun activityName(): String {
        return "热门搜索与搜索历史页面"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must run first: the hint, the hot-search request and the history lookup all depend on
        // from.
        getBundle()
        initView()
        getHotSearch(from)
        val searchHistory = UserSearchHistoryUtils.getSearchHistory(context, from)
        // Shows at most ten entries; for example, with 14 stored entries only indices 0 to 9 are
        // shown.
        if (searchHistory.size > 10) {
            historySearchAdapter.setNewInstance(searchHistory.subList(0, 10))
        } else {
            historySearchAdapter.setNewInstance(searchHistory)
        }
        // Hides the history section when the stored history is empty.
        checkHistoryDataSize()
    }

    private fun getBundle() {
        // Without the bundle, from stays at its default of 1 and no ids or hints are set.
        intent.getBundleExtra(OPEN_BUNDLE)?.run {
            from = getInt(OPEN_FROM, 1)
            if (from == 5 || from == 2) {
                // The item id is read only for sources 2 and 5; getString with a default returns
                // the empty string when the stored value is null.
                openItemId = getString(OPEN_ITEM_ID, "")
            }
            if (from == 6 || from == 8 || from == 9) {
                // Reading with an empty-string default makes these fields non-null for sources 6,
                // 8 and 9 whenever a bundle was passed.
                activityId = getString(OPEN_ACTIVITY_ID, "")
                pressName = getString(OPEN_PRESS_NAME, "")
                pressId = getString(OPEN_PRESS_ID, "")
            }
            if (from == 7) {
                // Sources 7 and 12 replace the layout's default hint; all other sources keep it.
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                }
                if (s.isNotEmpty()) {
                    // Any non-empty text swaps the hot and history layout for the suggestion list
                    // and requests suggestions on every change; empty text restores the first
                    // layout.
                    binding.firstLayout.visibility = View.GONE
                    binding.keywordMatchingLayout.visibility = View.VISIBLE
                    getAssociateData(s.toString())
                } else {
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.keywordMatchingLayout.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.ivClearText.setOnClickListener {
            // Setting empty text fires onTextChanged with an empty value, which brings back the
            // hot and history layout.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed and saved to history for this source before navigation.
                val key = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(context, key, from)
                // 跳转到对应搜索页面
                go2NextAct(from, key, 1)
                v.hideSoftInput()
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvDeleteHistory.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除历史记录?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // Clears stored history for this source, then the local list and the
                        // adapter data, and finally hides the now empty section.
                        UserSearchHistoryUtils.clearHistory(from)
                        historyList.clear()
                        historySearchAdapter.setNewInstance(null)
                        checkHistoryDataSize()
                    }
                })
                .show()
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        with(binding.hotSearchRecycle) {
            adapter = hotSearchAdapter
            // Hot keywords use the flow layout manager, while history and suggestions use vertical
            // linear lists.
            layoutManager = FlowLayoutManager()
        }

        with(binding.searchHistoryRecycler) {
            adapter = historySearchAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        with(binding.keywordMatchingRecycle) {
            adapter = associateAdapter
            layoutManager = LinearLayoutManager(this.context)
            // The divider thickness is one density unit in pixels; for example, density 3.0 gives
            // 3 px.
            addItemDecoration(RecycleViewDivider(this.context, (this.context.resources.displayMetrics.density * 1).toInt()))
        }
    }


    private fun getHotSearch(from: Int) {
        // Requests hot keywords for this user, role and source; only a 200 result with non-null
        // data updates the list, and failures are only logged.
        RetrofitClient.getInStance().service.getHotSearch(userId, roleType, from).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose()).subscribe({ res: BaseArrayBean<HomePageSearchHotBean> ->
                if (res.error == 200) {
                    if (res.data != null) {
                        for (homePageSearchHotBean in res.data) {
                            val hotKey = homePageSearchHotBean.content
                            hotList.add(hotKey)
                        }

                        hotSearchAdapter.setNewInstance(hotList)
                        // The hot section and its title are shown only when at least one keyword
                        // came back.
                        if (hotList.size == 0) {
                            binding.hotSearchRecycle.visibility = View.GONE
                            binding.tvHotSearch.visibility = View.GONE
                        } else {
                            binding.hotSearchRecycle.visibility = View.VISIBLE
                            binding.tvHotSearch.visibility = View.VISIBLE
                        }
                    }
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
            })
    }


    private fun liveSearch(map: Map<String, Any>) {
        RetrofitClient.getInStance().service.getLiveSearch(map).compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose()).subscribe({ res: BaseArrayBean<HomePageSearchAssociateBean> ->
                if (res.error == 200) {
                    // Drops stale replies: a response is applied only if the keyword it was sent
                    // with still equals the field text. For example, typing "ab" then "abc"
                    // discards a late reply for "ab". Both sides use the untrimmed text.
                    if (res.data != null && map["keyword"] == binding.edSearch.text.toString()) {
                        associateList.clear()
                        associateList.addAll(res.data)
                        associateAdapter.setNewInstance(associateList)
                    }
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
            })
    }

    internal fun checkHistoryDataSize() {
        // Driven by the adapter's data, not historyList, so it reflects whatever setNewInstance
        // last gave the adapter.
        binding.searchHistoryLayout.visibility =
            if (historySearchAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    private fun getAssociateData(keyword: String) {
        // Old suggestions are cleared at once, before the new request replies.
        associateList.clear()
        associateAdapter.setKeyword(keyword)
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["keyword"] = keyword
        map["from"] = from
        // activity_id is sent only for source 8; activityId is non-null here when getBundle read a
        // bundle for that source.
        if (from == 8) {
            map["activity_id"] = activityId!!
        }
        liveSearch(map)
    }

    /**
     * @param from     搜索来源
     * @param keyword  搜索关键字
     * @param type     1:搜关键字 2:搜联想词 3:热门搜索
     */

    private fun go2NextAct(from: Int, keyword: String?, type: Int) {
        //根据搜索来源，跳转到不同的搜索列表页面
        //并且携带搜索关键字
        if (keyword.isNullOrEmpty()) {
            // An empty or null keyword shows a toast and returns without closing the screen.
            toast("请输入要搜索的文本")
            return
        }
        // Sources 1, 3 and 4 start no result screen, but the screen still finishes below.
        when (from) {
            1 -> {
            }
            2 -> //书单 教材添加
                if (openItemId.isNullOrEmpty()) {
                    TextbookSearchActivity.startTextbookSearchActivity(context, keyword, type)
                } else {
                    Log.e(TAG, "go2NextAct: 跳转书单添加教材搜索页面")
                    // The item id is parsed as an Int, so for this branch it must hold a number.
                    AddBook2BookListSearchActivity.start(context, type, keyword, openItemId!!.toInt())
                }
            3 -> {
            }
            4 -> {
            }
            5 -> //电子书搜索
                if (openItemId.isNullOrEmpty()) {
                    // -1 is passed when no item id came with the launch.
                    EBookSearchActivity.start(context, keyword, type, -1)
                } else {
                    EBookSearchActivity.start(context, keyword, type, openItemId!!.toInt())
                }
            6 -> SearchFlashActivity.startAct(context, keyword, type, activityId, pressId, pressName)
            7 -> // 在线课程搜索
                OnlineCourseSearchActivity.startAct(context, keyword)
            8 -> // 活动管理优秀图书奖
                ExcellentBookSearchActivity.start(context, keyword, type, activityId, pressId, pressName)
            9 -> // 新版教材
                NewEditionSearchBookActivity.start(context, keyword, type, activityId, pressId, pressName)
            10 -> // 课件中心
                CourseWareSearchActivity.startAct(context, keyword)
            11 -> // 教师动态
                TeacherDynamicSearchActivity.start(context, keyword)
            12 -> // 学生端电子书
                EBookSearchResultActivity.startAct(context, keyword)
            13 -> // 学生端 新书揭晓
                NewBookSearchActivity.start(context, keyword, type)
            14 -> // 学生端 书单搜索
                BookListSearchActivity.startWithKeyword(context, keyword)
        }
        // Closes this screen after any launch, so going back skips the search page.
        finish()
    }
}
