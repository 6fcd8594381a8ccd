/*
 * Search screen that shows server-provided hot searches and locally stored history, fetches live
 * suggestions as the user types, and sends the chosen keyword to a result screen picked by the
 * integer code `from`. getBundle must run before initView and the data loads, because `from`,
 * `openItemId` and the activity/press fields steer the hints, requests, history bucket and
 * navigation. Text changes swap the first layout (hot and history) for the suggestion list. A
 * keyboard search, a hot tag, a history row or a non-12 suggestion all end in go2NextAct, which
 * starts the target screen and finishes this one.
 */
package com.fenvonix.student.ui.activity.homepage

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
import com.fenvonix.student.adapter.SearchHistoryV2Adapter
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.homepage.SearchAssociateAdapter
import com.fenvonix.student.adapter.homepage.SearchHotSearchAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.homepage.HomePageSearchAssociateBean
import com.fenvonix.student.bean.homepage.HomePageSearchHotBean
import com.fenvonix.student.databinding.ActivitySearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.booklist.AddBook2BookListSearchActivity
import com.fenvonix.student.ui.activity.booklist.BookListSearchActivity
import com.fenvonix.student.ui.activity.courseware.CourseWareSearchActivity
import com.fenvonix.student.ui.activity.ebook.EBookDetailsActivity
import com.fenvonix.student.ui.activity.ebook.EBookSearchResultActivity
import com.fenvonix.student.ui.activity.homepage.teacher.dynamic.TeacherDynamicSearchActivity
import com.fenvonix.student.ui.activity.homepage.teacher.ebook.EBookSearchActivity
import com.fenvonix.student.ui.activity.homepage.teacher.flash.SearchFlashActivity
import com.fenvonix.student.ui.activity.online.OnlineCourseSearchActivity
import com.fenvonix.student.ui.activity.textbook.NewBookSearchActivity
import com.fenvonix.student.ui.activity.textbook.all.TextbookSearchActivity
import com.fenvonix.student.ui.activity.textbook.excellent.ExcellentBookSearchActivity
import com.fenvonix.student.ui.activity.textbook.newedition.NewEditionSearchBookActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

class SearchV2Activity : BaseBindingActivity<ActivitySearchBinding>() {
    /**
     * Read only when `from` is 2 or 5. When it is not empty, go2NextAct parses it with toInt, so
     * it must hold an integer string.
     */
    private var openItemId: String? = null
    /**
     * Screen code, defaulting to 1 when no bundle or key arrives. It selects the hint, the
     * hot-search category, the history bucket, the suggestion parameters and the target activity.
     */
    private var from = 1

    companion object {
        private const val OPEN_FROM = "openFrom"
        private const val OPEN_ITEM_ID = "openItemId"
        /**
         * Both starters wrap their extras in one Bundle under this key, and getBundle reads only
         * this nested bundle.
         */
        private const val OPEN_BUNDLE = "openBundle"

        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int) {
            // Passes a null item id. getString with a default returns "" for an explicitly null
            // value, so codes 2 and 5 take their no-item branches.
            startSearchResultActivity(context, openFrom, null)
        }

        @JvmStatic
        fun startSearchResultActivity(context: Context, openFrom: Int, openItemId: String?) {
            val bundle = bundleOf(OPEN_FROM to openFrom, OPEN_ITEM_ID to openItemId)
            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, openFrom: Int, activityId: String?, pressId: String?, pressName: String?) {
            // getBundle reads these three values only when the code is 6, 8 or 9. For other codes
            // they are carried but ignored.
            val bundle = bundleOf(OPEN_FROM to openFrom, OPEN_ACTIVITY_ID to activityId, OPEN_PRESS_ID to pressId, OPEN_PRESS_NAME to pressName)
            val intent = Intent(context, SearchV2Activity::class.java)
            intent.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must come first: initView and the loads below read the fields it sets.
        getBundle()

        initView()

        getHotSearch(from)
        val localSearchHistory = UserSearchHistoryUtils.getSearchHistory(context, from)
        // History is capped at its first 10 entries, so 15 stored entries show 10.
        if (localSearchHistory.size > 10) {
            historySearchAdapter.setNewInstance(localSearchHistory.subList(0,10))
        } else {
            historySearchAdapter.setNewInstance(localSearchHistory)
        }
        // Hides the whole history section when nothing was loaded.
        checkHistoryDataSize()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(OPEN_BUNDLE)
        if (bundle != null) {
            from = bundle.getInt(OPEN_FROM, 1)
            if (from == 5 || from == 2) {
                // Missing or null ids read back as "", which go2NextAct treats the same as absent.
                openItemId = bundle.getString(OPEN_ITEM_ID, "")
            }
            if (from == 6 || from == 8 || from == 9) {
                // The "" defaults matter: getAssociateData applies `!!` to activityId for code 8.
                activityId = bundle.getString(OPEN_ACTIVITY_ID, "")
                pressName = bundle.getString(OPEN_PRESS_NAME, "")
                pressId = bundle.getString(OPEN_PRESS_ID, "")
            }
            if (from == 7) {
                // Codes 7 and 12 replace the layout's default hint. Every other code keeps it.
                binding.edSearch.hint = "请输入搜索内容"
            }
            if (from == 12) {
                binding.edSearch.hint = "请输入书名或作者"
            }
        }
        Log.e(TAG, "getBundle: from=${from}")
    }

    private fun initView() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon is hidden again only by its own click handler, not when the user
                // deletes the text by hand.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                }

                if (s.isNotEmpty()) {
                    binding.firstLayout.visibility = View.GONE
                    binding.keywordMatchingLayout.visibility = View.VISIBLE
                    // Sends one request per text change. Replies that arrive after the text has
                    // moved on are dropped in liveSearch.
                    getAssociateData(s.toString())
                } else {
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.keywordMatchingLayout.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivClearText.setOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which restores the first
            // layout.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed, so "  abc " becomes "abc". If nothing remains,
                // go2NextAct shows a toast and stays on this screen.
                val searchKey = binding.edSearch.text.toString().trim()

                UserSearchHistoryUtils.saveSearchHistory(context, searchKey, from)
                // openType marks the entry path for the result page: 1 for keyboard or history, 2
                // for a suggestion, 3 for a hot tag.
                go2NextAct(from, searchKey, 1)
                v.hideSoftInput()

                // Returning true consumes the search action. Other actions fall through to the
                // default handling.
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
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener{
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // The confirm button clears the stored history for this code, the local
                        // list and the adapter, then hides the section.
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

        //热门搜索
        binding.hotSearchRecycle.adapter = hotSearchAdapter
        // The flow layout wraps hot-search tags across rows instead of one column.
        binding.hotSearchRecycle.layoutManager = FlowLayoutManager()

        binding.searchHistoryRecycler.adapter = historySearchAdapter
        binding.searchHistoryRecycler.layoutManager = LinearLayoutManager(binding.searchHistoryRecycler.context)

        binding.keywordMatchingRecycle.adapter = associateAdapter
        binding.keywordMatchingRecycle.layoutManager =
            LinearLayoutManager(binding.keywordMatchingRecycle.context)
        // The divider is 1dp converted to pixels, e.g. 3 px at density 3.0, truncated by toInt.
        binding.keywordMatchingRecycle.addItemDecoration(
            RecycleViewDivider(
                binding.keywordMatchingRecycle.context,
                (1 * binding.keywordMatchingRecycle.context.resources.displayMetrics.density).toInt()
            )
        )
    }

    private val hotList = mutableListOf<String>()
    /**
     * The click handler reads `from` at click time, so it sees the value getBundle set, not the
     * initializer default.
     */
    private val hotSearchAdapter = SearchHotSearchAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            UserSearchHistoryUtils.saveSearchHistory(context, getItem(position) ,from)
            // hotList is the adapter's data after setNewInstance, so hotList[position] and
            // getItem(position) name the same tag.
            go2NextAct(from, hotList[position], 3)
        }
    }

    private fun getHotSearch(from: Int) {
        // Called once from mOnCreate, with `from` as the category parameter.
        RetrofitClient.getInStance().getService().getHotSearch(userId, roleType, from)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Any>())
            .subscribe({ bean: BaseArrayBean<HomePageSearchHotBean> ->
                if (bean.error == 200) {
                    bean.data?.let {
                        for (bean1 in it) {
                            // Appends without clearing first, which relies on the request being
                            // made only once.
                            hotList.add(bean1.content)
                        }
                        hotSearchAdapter.setNewInstance(hotList)
                        // An empty reply hides both the tag list and its title.
                        if (hotList.size == 0) {
                            binding.hotSearchRecycle.visibility = View.GONE
                            binding.tvHotSearch.visibility = View.GONE
                        } else {
                            binding.hotSearchRecycle.visibility = View.VISIBLE
                            binding.tvHotSearch.visibility = View.VISIBLE
                        }
                    }
                }
            }) { throwable: Throwable -> Log.e(TAG, "refresh: " + throwable.message) }
    }

    private val historyList = mutableListOf<String>()
    private val historySearchAdapter = SearchHistoryV2Adapter(historyList).apply {
        setOnItemClickListener { adapter, view, position ->
            Log.e(TAG, "$position ")
            go2NextAct(from, getItem(position), 1)
        }
        // Registers the row's delete icon so that taps on it reach the child-click listener below.
        addChildClickViewIds(R.id.ivDeleteHistoryItem)
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDeleteHistoryItem -> {
                    val item = getItem(position)
                    // Removes the entry from storage, the local list and the adapter, then
                    // rechecks whether the section should stay visible.
                    UserSearchHistoryUtils.removeHistoryItem(context, item, from)
                    historyList.remove(item)
                    remove(item)
                    checkHistoryDataSize()
                }
            }
        }
    }

    private val associateAdapter = SearchAssociateAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (from == 12) {
                val uniqCode = getItem(position).uniq_code
                EBookDetailsActivity.start(context, uniqCode)
            } else {
                val title = getItem(position).title
                go2NextAct(from, title, 2)
            }
        }
    }

    private fun liveSearch(map: Map<String, Any>) {
        RetrofitClient.getInStance().getService().getLiveSearch(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Any>())
            .subscribe({ bean: BaseArrayBean<HomePageSearchAssociateBean> ->
                if (bean.error == 200 && bean.data != null && map["keyword"] == binding.edSearch.text.toString()) {
                    associateAdapter.setNewInstance(bean.data)
                }
            }) { throwable: Throwable ->
                Log.e(
                    TAG,
                    "refresh: " + throwable.message
                )
            }
    }

    private fun checkHistoryDataSize() {
        // Reads the adapter's current data rather than historyList, so it reflects whatever
        // setNewInstance or remove left displayed.
        binding.searchHistoryLayout.visibility =
            if (historySearchAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    private var activityId: String? = null
    private var pressName: String? = null
    private var pressId: String? = null
    private fun getAssociateData(keyword: String) {
        // The adapter receives the keyword before the request goes out, so it is set when the
        // reply is shown.
        associateAdapter.setKeyword(keyword)
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["keyword"] = keyword
        map["from"] = from

        // Only code 8 sends activity_id. getBundle sets activityId to at least "" for that code,
        // and without a bundle `from` stays 1 and never reaches here.
        if (from == 8) {
            map["activity_id"] = activityId!!
        }

        liveSearch(map)
    }

    /**
     * 跳转到相应的搜索结果页面
     *
     * @param from        从哪个界面跳转过来
     * @param searchKey   搜索关键字
     * @param openType    打开方式，传给结果页面
     */
    private fun go2NextAct(from: Int, searchKey: String?, openType: Int) {
        // Null or empty keywords show a toast and return before any navigation or finish.
        if (searchKey.isNullOrEmpty()) {
            toast("请输入要搜索的文本")
            return
        }

        when (from) {
            // Codes 1, 3 and 4 start nothing but still reach finish below.
            1 -> {}
            2 -> if (openItemId.isNullOrEmpty()) {
                TextbookSearchActivity.startTextbookSearchActivity(context, searchKey, openType)
            } else { //跳转书单添加教材搜索页面
                Log.e(TAG, "go2NextAct: 跳转书单添加教材搜索页面", )
                // Adds a textbook to the item's book list, passing openItemId parsed as an Int.
                AddBook2BookListSearchActivity.start(context, openType, searchKey, openItemId!!.toInt())
            }
            3 -> {}
            4 -> {}
            5 -> if (openItemId.isNullOrEmpty()) {
                // -1 is passed in place of an item id when none was supplied.
                EBookSearchActivity.start(context, searchKey, openType, -1) //跳转电子书主页搜索页面
            } else {
                EBookSearchActivity.start(context, searchKey, openType, openItemId!!.toInt()) //跳转课堂电子书搜索页面
            }
            6 -> SearchFlashActivity.startAct(context, searchKey, openType, activityId, pressId, pressName)
            7 -> OnlineCourseSearchActivity.startAct(context, searchKey) //跳转在线课程搜索页面
            8 -> ExcellentBookSearchActivity.start(context, searchKey, openType, activityId, pressId, pressName) //跳转优选教材搜索页面
            9 -> NewEditionSearchBookActivity.start(context, searchKey, openType, activityId, pressId, pressName) //跳转新版教材搜索页面
            10 -> CourseWareSearchActivity.startAct(context, searchKey) //跳转课件搜索页面
            11 -> TeacherDynamicSearchActivity.start(context, searchKey) //跳转班级动态搜索页面
            12 -> EBookSearchResultActivity.startAct(context, searchKey) //跳转电子书搜索结果页面
            13 -> NewBookSearchActivity.start(context, searchKey, openType) //跳转教材搜索页面
            14 -> BookListSearchActivity.startWithKeyword(context, searchKey)
        }

        // Runs for every code that passes the empty-keyword check, so this screen closes behind
        // the result page.
        finish()
    }

    override fun activityName(): String {
        return "热门搜索与搜索历史页面"
    }
}
