/*
 * Shows hot search terms and saved search history until the user types, then swaps to an
 * expandable list of live suggestions that is fetched again on each text change. Hot terms load
 * from the server once on create. History is read, saved, removed and cleared through
 * UserSearchHistoryUtils, always under type id 10, so every call must keep that id to hit the same
 * store. Tapping a hot term or history entry, or pressing the keyboard search key, opens
 * HomeSearchResultActivity and finishes this screen. Tapping a suggestion child opens a detail
 * page chosen by its group type.
 */
package com.fenvonix.student.ui.homepage

import com.fenvonix.teacher.ui.homepage.HomeSearchResultActivity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.teacher.adapter.SearchHistorySearchAdapter
import com.fenvonix.teacher.adapter.SearchHotSearchAdapter
import com.fenvonix.student.adapter.homepage.search.ResultAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.SearchHotBean
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.student.databinding.ActivityHomeSearchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.hjq.toast.ToastUtils
import com.cyronia.base.ext.hideSoftInput
import io.reactivex.rxjava3.functions.Consumer

class HomeSearchActivity : BaseBindingActivity<ActivityHomeSearchBinding>() {

    /* 热搜列表的Adapter */
    private val hotAdapter: SearchHotSearchAdapter by lazy {
        val adapter = SearchHotSearchAdapter()
        // Saves the tapped hot term as history before opening results, then finishes so Back does
        // not return to this search screen.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            UserSearchHistoryUtils.saveSearchHistory(data, 10)
            HomeSearchResultActivity.startAct(adapter.context, data)
            finish()
        }
        adapter
    }

    /* 搜索历史列表的Adapter */
    val historyAdapter: SearchHistorySearchAdapter by lazy {
        // Loaded once, on first access, under the same history type id, 10, as save, remove and clear.
        // The !! throws if the stored history comes back null.
        val adapter = SearchHistorySearchAdapter(UserSearchHistoryUtils.getSearchHistory(this.context, 10)!!)
        adapter.addChildClickViewIds(R.id.ivDeleteHistoryItem)
        // Unlike a hot term, a history entry is not saved again when tapped; it only opens
        // results.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            HomeSearchResultActivity.startAct(adapter.context, data)
            finish()
        }
        // Fires only for the delete icon registered above. The entry is removed from storage
        // first, then from the list, and the visibility check hides the section once the last
        // entry is gone.
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.getItem(position)
            UserSearchHistoryUtils.removeHistoryItem(adapter.context, data, 10)
            adapter.remove(data)
            checkHistoryDataSize()
        }
        adapter
    }

    /**
     * initHot attaches hotAdapter before loadHotData starts, so the later setNewInstance fills a
     * list already on screen.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        /* 初始化热搜列表   */
        initHot()
        /* 初始化搜索历史列表 */
        initHistory()
        /* 初始化搜索框 */
        initListener()
        /* 加载热搜数据 */
        loadHotData()

        binding!!.tvDeleteHistory.setOnClickListener {
            MultipleChoiceDialog(this.context)
                    .setLeftColor(ContextCompat.getColor(this.context, R.color.black))
                    .setRightColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
                    .setLeftText("取消")
                    .setRightText("删除")
                    .setTitleText("确定删除历史记录?")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        // Clears the stored history and the adapter's backing list; the size check
                        // then sees 0 and hides the whole history section.
                        override fun onRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            UserSearchHistoryUtils.clearHistory(10)
                            historyAdapter.data.clear()
                            checkHistoryDataSize()
                        }
                    }).show()
        }

        binding!!.close.setOnClickListener { finish() }

        // The ad image opens a web page whose URL AppSkipUrlUtil builds from the user id, the role
        // type and "4".
        binding!!.root.findViewById<View>(R.id.advertisingImg).setOnClickListener {
            val activityUrl = AppSkipUrlUtil.getActivityUrl(userId, roleType, "4")
            WebPageActivity.startActivity(this.context, "", activityUrl, true)
        }
    }

    /**
     * 热搜列表相关
     */
    private fun initHot() {
        binding!!.hotSearchRecycle.layoutManager = FlowLayoutManager()
        binding!!.hotSearchRecycle.adapter = hotAdapter
    }

    /**
     * 初始化搜索历史列表
     */
    private fun initHistory() {
        binding!!.searchHistoryRecycler.layoutManager = LinearLayoutManager(context)
        binding!!.searchHistoryRecycler.adapter = historyAdapter

        checkHistoryDataSize()
    }

    /** 判断搜索历史的集合是否为空，为空则隐藏 */
    fun checkHistoryDataSize() {
        // For example, with one entry left and then deleted, size goes from 1 to 0 and the layout
        // becomes GONE; any later add has to call this again to show it.
        binding!!.searchHistoryLayout.visibility =
                if (this.historyAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        binding!!.searchEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-empty text, even a single space, shows the suggestion view and starts a
            // request. Clearing the box hides suggestions and brings back hot terms and history.
            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                if (content.toString().isNotEmpty()) {
                    binding!!.expandView.visibility = View.VISIBLE
                    binding!!.nestedScrollView.visibility = View.GONE
                    loadRealData(content.toString())
                } else {
                    binding!!.expandView.visibility = View.GONE
                    binding!!.nestedScrollView.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Reacts only to the IME search action; every other action falls through to false.
        binding!!.searchEdit.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                textView!!.hideSoftInput()
                // Trims characters up to and including space from both ends, so "  math " searches
                // "math" and "   " counts as empty.
                val input = binding!!.searchEdit.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(input)) {
                    toast("请输入搜索关键字")
                    return@setOnEditorActionListener false
                }

                // The search is stored as history before leaving, so it shows up the next time
                // this screen opens.
                UserSearchHistoryUtils.saveSearchHistory(input, 10)

                /* 正常搜索，跳转搜索结果页面 */
                HomeSearchResultActivity.startAct(this.context, input)
                finish()
                return@setOnEditorActionListener false
            }
            false
        }
    }

    private fun loadHotData() {
        // Results are delivered on the main thread and disposed with the activity's lifecycle. An
        // error code other than 200 shows the server's message instead of terms.
        RetrofitClient.getInStance().service.getHotSearchData(userId, roleType, 1)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(Consumer { baseObjectBean: BaseObjectBean<MutableList<SearchHotBean>> ->
                    if (baseObjectBean.error == 200) {
                        /* 成功状态 */
                        val data: MutableList<String> = ArrayList()
                        for (hotSearchData in baseObjectBean.data) {
                            // Keeps only each item's content string; a null content throws here.
                            data.add(hotSearchData.content!!)
                        }
                        hotAdapter.setNewInstance(data)
                    } else {
                        /* 有错误 */
                        toast(baseObjectBean.errMsg)
                    }
                })
    }

    private fun loadRealData(keyword: String) {
        // One request is sent per text change, so several can be in flight at once and their
        // replies may arrive in any order.
        RetrofitClient.getInStance().service.loadRealData(userId, roleType, keyword)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(Consumer { baseObjectBean: BaseObjectBean<MutableList<HomeSearchQuickBaseBean>> ->
                    if (keyword != binding!!.searchEdit.text.toString()) return@Consumer
                    if (baseObjectBean.error == 200) {
                        setTopQuickSearchView(baseObjectBean.data!!)
                    } else {
                        toast(baseObjectBean.errMsg)
                    }
                })
    }

    private fun setTopQuickSearchView(topQuickSearchList: MutableList<HomeSearchQuickBaseBean>) {
        // Each reply builds a new adapter that replaces the previous one, rather than updating it.
        val adapter = ResultAdapter(context, topQuickSearchList)
        binding!!.expandView.setAdapter(adapter)
        binding!!.expandView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val parentObj = adapter.getGroup(groupPosition)
            val childData = adapter.getChild(groupPosition, childPosition)
            // Type 1 opens a book by ISBN with source "2", this page's name and a 1-based position
            // (child 0 sends 1). Type 2 only shows a toast, 3 opens a live room, 6 opens an online
            // course, and any other type does nothing.
            when (parentObj.type) {
                1 -> BookDetailActivity.startActivity(context, childData.isbn,
                        "2", activityName(), childPosition + 1)
                2 -> ToastUtils.show("当前内容已下架,看看其他的内容吧!")
                3 -> LiveDetailActivity.startActivity(context, childData.id.toString())
                6 -> OnlineCourseDetailsActivity.start(context, childData.id, "在线课程")
            }
            // Returns false, so the click is not marked as handled.
            false
        }
        // Expands every group so all suggestions show without tapping headers; for 3 groups,
        // indexes 0 to 2.
        for (index in 0 until topQuickSearchList.size) {
            binding!!.expandView.expandGroup(index)
        }
    }

    /**
     * This name is also sent to BookDetailActivity as the page the book was opened from.
     */
    override fun activityName(): String {
        return "热门搜索与搜索历史页面"
    }

}
