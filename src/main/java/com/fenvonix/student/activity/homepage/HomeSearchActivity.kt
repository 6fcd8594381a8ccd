/*
 * Drives a search screen that shows hot keywords from the server and locally stored history until
 * the user types, then shows live grouped results in an expandable list. Keywords reach the
 * results screen in three ways: a hot tag, a history row, or the keyboard search action. A hot tag
 * or the keyboard action first saves the keyword to history. Each of these paths closes this
 * screen. Typing non-empty text hides the hot/history scroll view in favour of the result list,
 * and clearing the text swaps them back. The same value 10 is passed to every history storage
 * call.
 */
package com.fenvonix.student.activity.homepage

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.liveroom.LiveDetailActivity
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.activity.quickbook.QuickBookActivity
import com.fenvonix.student.adapter.homepage.SearchHistorySearchAdapter
import com.fenvonix.student.adapter.homepage.SearchHotSearchAdapter
import com.fenvonix.student.adapter.homepage.search.ResultAdapter
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.config.Settings
import com.fenvonix.student.databinding.ActivityHomeSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.mvvm.ui.online.OnlineCourseDetailsActivity
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

/**
 * 搜索页：热门搜索、搜索历史与实时搜索
 * 实时搜索结果可跳转至图书、快捷借、直播间、在线课程等详情
 */
class HomeSearchActivity : BaseBindingActivity<ActivityHomeSearchBinding>() {
    //热搜Adapter
    private val hotAdapter by lazy {
        SearchHotSearchAdapter().apply {
            // A hot tag is saved to history before the results screen opens, so it shows up in
            // history on the next visit.
            setOnItemClickListener { _, _, position ->
                val value = getItem(position)
                //保存搜索记录
                UserSearchHistoryUtils.saveSearchHistory(context, value, 10)
                //跳转至搜索结果页
                HomeSearchResultActivity.startAct(context, value, 0)
                finish()
            }
        }
    }
    //历史搜索Adapter
    internal val historyAdapter by lazy {
        // The history list is read from storage only once, when the adapter is first used, and
        // later removals change both storage and this list.
        SearchHistorySearchAdapter(
                UserSearchHistoryUtils.getSearchHistory(context, 10)).apply {
            addChildClickViewIds(R.id.ivDeleteHistoryItem)
            setOnItemClickListener { _, _, position ->
                val value = getItem(position)
                // Unlike a hot tag, a history row is not saved again before opening the results
                // screen.
                HomeSearchResultActivity.startAct(context, value, 0)
                finish()
            }
            setOnItemChildClickListener { _, _, position ->
                val item: String = this.getItem(position)
                // The row is removed from storage first, then from the adapter, then the section
                // is hidden if that was the last row.
                UserSearchHistoryUtils.removeHistoryItem(context, item, 10)
                remove(item)
                checkHistoryDataSize()
            }
        }
    }
    //搜索result
    private val resultAdapter by lazy {
        ResultAdapter(context, arrayListOf())
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The adapters are attached and the history section's visibility is set before the hot
        // keyword request goes out.
        initHot()
        initHistory()
        initExpandableListView()
        initListener()
        loadHotData()
        binding.tvDeleteHistory.setOnClickListener {
            //删除历史记录
            MultipleChoiceDialog(
                    context)
                    .setLeftColor(
                            ContextCompat.getColor(context, R.color.black)
                    )
                    .setRightColor(
                            ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                            )
                    )
                    .setLeftText("取消")
                    .setRightText("删除")
                    .setTitleText("确定删除历史记录?")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            // The adapter list is emptied directly, so the size check that follows
                            // sees 0 and hides the whole history section.
                            UserSearchHistoryUtils.clearHistory(10)
                            historyAdapter.data.clear()
                            checkHistoryDataSize()
                        }
                    })
                    .show()

        }
        binding.close.setOnClickListener { finish() }
        binding.advertisingImg.setOnClickListener {
            // The URL is built from the current user id and role plus the fixed argument "4", then
            // opened as a web page with an empty title.
            val activityUrl = Settings.getInstance().getActivityUrl(userId,roleType, "4")
            WebPageActivity.startActivity(context, "", activityUrl, true)
        }
    }
    private fun initHot() {
        binding.hotSearchRecycle.layoutManager = FlowLayoutManager()
        binding.hotSearchRecycle.adapter = hotAdapter
    }
    private fun initHistory() {
        binding.searchHistoryRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchHistoryRecycler.adapter = historyAdapter
        // This runs once the adapter holds the stored history, so an empty history hides the
        // section from the start.
        checkHistoryDataSize()
    }
    private fun initExpandableListView() {
        binding.expandView.setAdapter(resultAdapter)
        binding.expandView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val value = resultAdapter.getGroup(groupPosition)
            val child = resultAdapter.getChild(groupPosition, childPosition)

            // The group's type selects the target screen, and child fields supply the arguments.
            // Type 2 passes the child's id and keyword to QuickBookActivity, type 3 opens
            // LiveDetailActivity with the id, and type 6 parses the id as an Int for
            // OnlineCourseDetailsActivity. Any other type does nothing.
            when (value.type) {
                1 -> {
                    //图书
                    BookDetailActivity.startActivity(
                            context,
                            "1",
                            child.isbn,
                            "",
                            "",
                            "2",
                            activityName(),
                            childPosition + 1
                    )
                }
                2 -> {
                    QuickBookActivity.startActivityFromSearch(context, "2", "1",
                            child.id, "1", child.keyword, "", "",
                            "1", "", "", "", "")
                }
                3 -> {
                    LiveDetailActivity.startActivity(context, child.id)
                }
                6 -> {
                    OnlineCourseDetailsActivity.start(
                            context, child.id.toInt(), "在线课程")
                }
            }

            // Returning false leaves the click unconsumed, so the list's default child-click
            // handling still runs.
            false
        }
    }
    //有历史记录时才显示历史区域
    internal fun checkHistoryDataSize() {
        binding.searchHistoryLayout.visibility =
                if (historyAdapter.data.size > 0) View.VISIBLE else View.GONE
    }
    private fun loadHotData() {
        RetrofitClient.getInStance().service.getHotSearchData(userId, roleType, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe {
                    // Only error code 200 counts as success. In that case each item's content
                    // string is collected in server order and replaces the hot tags. Any other
                    // code shows errMsg as a toast.
                    if (it.error == 200) {
                        val list = arrayListOf<String>()
                        for (data in it.data) {
                            val content = data.content
                            list.add(content)
                        }
                        hotAdapter.setNewInstance(list)
                    } else {
                        toast(it.errMsg)
                    }
                }
    }
    private fun initListener() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty box sends no request, and it brings back the hot and history view.
                if (s.toString().isNotEmpty()) {
                    //实时查询接口请求
                    binding.expandView.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    // Every non-empty text change sends its own request, and a response that
                    // still matches the current text replaces the whole result list.
                    loadRealData(s.toString())
                } else {
                    binding.expandView.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
            }
        })
        //搜索框搜索点击事件
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    v.hideSoftInput()
                    // Trimming removes spaces and control characters at both ends, so text that is
                    // only whitespace counts as empty and is not searched.
                    val text = binding.searchEdit.text.toString().trim { it <= ' ' }
                    if (text.isEmpty()) {
                        toast("请输入搜索关键字")
                        return@setOnEditorActionListener false
                    }
                    //保存搜索记录
                    UserSearchHistoryUtils.saveSearchHistory(context, text, 10)
                    //搜索结果页
                    HomeSearchResultActivity.startAct(context, text, 0)
                    finish()
                }
            }
            // The search action is never reported as consumed. When the text is valid, the
            // activity has already started the results screen and called finish.
            false
        }
    }
    /**
     * 实时搜索
     */
    private fun loadRealData(value: String) {
        RetrofitClient.getInStance().service
            .loadRealData(userId, roleType, value)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe {
                // Late responses are dropped. For example, if "ab" is typed and then erased, the
                // reply for "ab" arrives while the box is empty and is ignored, so the result list
                // does not reappear.
                if (value != binding.searchEdit.text.toString()) return@subscribe
                if (it.error == 200) {
                    val data = it.data
                    resultAdapter.setNewData(data)
                    //展示数据
                    for (i in 0 until data.size) {
                        // Every group is expanded after the data is replaced, so all children are
                        // visible without tapping a group header.
                        binding.expandView.expandGroup(i)
                    }
                } else {
                    toast(it.errMsg)
                }
            }
    }
    /**
     * This name is also passed to BookDetailActivity when a book result is opened.
     */
    override fun activityName(): String {
        return "热门搜索与搜索历史页面"
    }
}
