/*
 * Runs a screen that searches one press's textbooks by keyword and shows the results in a paged
 * list that can be pulled to refresh and pushed to load more, with a sort dropdown and a filter
 * screen. start() packs the press id into a bundle, and mOnCreate reads it, wires the views and
 * loads page 1. A search action, a new sort choice and a SelectCondition event from
 * ConditionActivity each lead to refresh(). refresh() and loadMore() share the page counter and
 * build every request through getParamMap() from the keyword, sort id, press id and stored filter
 * params. EventBus registration in mOnCreate is paired with the unregister call in onDestroy.
 */
package com.fenvonix.student.activity.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.activity.textbook.ConditionActivity
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.press.PressBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.course.TextbookShortData
import com.fenvonix.student.bean.press.PressAllDataBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityPressSearchBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.DisplayUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlin.collections.mutableListOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 出版社详情全部教材搜索
 *
 */
class PressSearchBookActivity : BaseBindingActivity<ActivityPressSearchBookBinding>() {

    /**
     * Stays null when no bundle arrives, and is "" when the bundle lacks the key; in both cases
     * getParamMap leaves press_id out.
     */
    private var pressId: String? = null

    /**
     * Index of the selected entry in shortData. selectPos reads it to clear the old flag, and
     * closeShortMenu treats 0 as the default sort.
     */
    private var shortSelectLastPos = 0//选中的位置
    /**
     * Next page to request. It is 2 after a successful refresh and grows by one with each
     * successful loadMore.
     */
    private var page = 1
    /**
     * Sent as "order". It holds "0" only until initAdapter calls selectPos(0), which sets it to
     * "1" before the first request.
     */
    private var shortId = "0"
    /**
     * Guards showShortMenu and closeShortMenu so that repeated taps do not replay the dropdown
     * animations.
     */
    private var isShowMenu = false
    /**
     * Filter key/value pairs from the last type-1 SelectCondition. They are handed to
     * ConditionActivity as the current state and merged into every request.
     */
    private val oldParams: ArrayList<RequestParamBean> = ArrayList()
    /**
     * Sort options; each second value becomes the "order" parameter, and only the first starts out
     * selected.
     */
    private val shortData = mutableListOf(
        TextbookShortData("推荐排序", "1", true),
        TextbookShortData("出版时间倒序", "2"),
        TextbookShortData("课程选用量优先", "3"),
        TextbookShortData("老师选用量优先", "4"),
        TextbookShortData("学校选用量优先", "5"),
    )

    private val shortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        // Tapping the option that is already selected only closes the menu. Any other option is
        // selected, and autoRefresh then fires the refresh listener, which reloads page 1 with the
        // new order.
        setOnItemClickListener { _, _, position ->
            if (getItem(position).isSelect) {
                closeShortMenu()
            } else {
                selectPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    private val bookAdapter = PressBookAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val bean = getItem(position)
            // Opens the detail page by ISBN, passing this screen's name and the 1-based position
            // of the tapped item.
            BookDetailActivity.startActivity(
                context,
                "1",
                bean.isbn,
                "",
                "",
                "2",
                activityName(),
                position + 1
            )
        }
    }

    /**
     * The order matters: getBundle must run before refresh() so the first request carries
     * press_id. initAdapter's selectPos(0) must also run first so that request uses order "1".
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initRefreshLayout()
        initAdapter()
        refresh()
    }

    private fun getBundle() {
        intent.getBundleExtra(KEY_BUNDLE)?.apply {
            pressId = getString(KEY_PRESS_ID, "")
        }
    }

    private fun initClick() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the clear icon while there is text and hides it once the field is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) {
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only the IME search action is consumed. setNoMoreData(false) re-enables load-more, which
        // an earlier keyword's final page may have switched off.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                binding.refreshLayout.setNoMoreData(false)
                refresh()
                true
            } else
                false
        }
    }

    fun searchClick(view: View) {
        // Dispatches clicks by view id; ids not listed here are ignored.
        when (view.id) {
            R.id.tvCancel -> finish()
            R.id.ivClearText -> {
                // Clearing the text does not reload, so the old results stay until the next
                // search.
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            // Passes the current filters; the chosen ones come back through onConditionFinish.
            R.id.tvScreen -> ConditionActivity.start(context, 1, oldParams)
            R.id.tvSort -> {
                if (isShowMenu) {
                    closeShortMenu()
                } else {
                    showShortMenu()
                }
            }
            // Tapping the panel or the dimmed mask closes an open menu.
            R.id.sortLayout, R.id.maskView -> {
                if (isShowMenu) {
                    closeShortMenu()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // A pull-down gesture or autoRefresh reloads from page 1, and a pull-up gesture appends
        // the next page.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initAdapter() {
        val view = layoutInflater.inflate(
            R.layout.view_empty_view,
            binding.root as ViewGroup?,
            false
        )
        // Shown by the adapter whenever the book list is empty.
        bookAdapter.setEmptyView(view)
        binding.bookRecycle.layoutManager = LinearLayoutManager(context)
        binding.bookRecycle.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                DisplayUtil.dp2px(context, 8f),
                3
            )
        )
        binding.bookRecycle.adapter = bookAdapter
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // Because shortSelectLastPos is already 0, this clears and sets the same entry; it also
        // writes the default sort name into tvSort.
        selectPos(0)
    }

    private fun refresh() {
        // Remembers the old page so that a failed reload does not break paging of the list still
        // on screen.
        val oldPage = page
        // Reset before getParamMap so that the request asks for page 1.
        page = 1
        RetrofitClient.getInStance().service.getPressBook(getParamMap())
            .compose(RxScheduler.Obs_io_main<BaseObjectBean<PressAllDataBean>>())
            .to(bindAutoDispose())
            .subscribe(Consumer { bean ->
                if (bean.error == 200) {
                    // Example: page 1 comes back, page becomes 2, and with lastPage 1 the header
                    // finishes with no more data, so pull-up stops; with lastPage 3, more data
                    // stays available.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= bean.data.data.lastPage) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // A null list leaves the previous items on screen.
                    if (bean.data.data.list != null) {
                        bookAdapter.setNewInstance(bean.data.data.list)
                    }
                } else {
                    // On failure page goes back, so load-more continues the old list.
                    page = oldPage
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    toast(bean.errMsg)
                }
            }, Consumer { throwable ->
                toast("获取教材列表失败")
                Log.e(TAG, "refresh: " + throwable.message)
                // Same restore as for an error code, so the next load-more continues the old list.
                page = oldPage
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, Action {
                // Completion covers a stream that ends while the header is still refreshing; after
                // onNext has finished it, the state check skips this.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // Set by onNext so that the completion handler does not finish the footer a second time.
        var finished = false
        // Requests the current page without resetting it, and page only advances on success, so a
        // failed load-more asks for the same page next time.
        RetrofitClient.getInStance().service.getPressBook(getParamMap())
            .compose(RxScheduler.Obs_io_main<BaseObjectBean<PressAllDataBean>>())
            .to(bindAutoDispose())
            .subscribe(Consumer { bean ->
                finished = true
                if (bean.error == 200) {
                    // Example: page 2 loads, page becomes 3, and with lastPage 2 the footer is
                    // finished with no more data.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= bean.data.data.lastPage) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    if (bean.data.data.list != null) {
                        // Appends rather than replaces, so the earlier pages stay in the list.
                        bookAdapter.addData(bean.data.data.list)
                    }
                } else {
                    // page is not advanced here, which makes the next pull-up retry the same page.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    toast(bean.errMsg)
                }
            }, Consumer { throwable ->
                toast("获取教材列表失败")
                Log.e(TAG, "loadMore: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, Action {
                if (!finished && binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun getParamMap(): Map<String, Any> {
        // Filter pairs are put last, so one whose key matches a base key such as "order" replaces
        // that value.
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["order"] = shortId
        map["keyword"] = binding.edSearch.text.toString().trim()
        // press_id is sent only when a non-empty id arrived through start().
        if (!pressId.isNullOrEmpty()) {
            map["press_id"] = pressId!!
        }

        if (oldParams.size > 0) {
            // Each RequestParamBean is destructured into key and value; for duplicate keys the
            // later pair wins.
            for ((key, value) in oldParams) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * selectPos must be within shortData's range (0 to 4). It moves the selected flag, records the
     * option's id and name, and redraws both rows.
     */
    private fun selectPos(selectPos: Int) {
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        shortId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Only type 1 is handled here; other types leave the filters and list unchanged.
        if (data.type == 1) {
            // Cleared before addAll so the new selection replaces the old one; an empty selection
            // removes every filter.
            oldParams.clear()
            if (data.params.size > 0) {
                // A highlighted icon and the theme colour mark that filters are active, and grey
                // marks none.
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            // Goes through the refresh listener, so the header is finished inside refresh().
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * On close, tvSort turns grey for the default sort (index 0) and takes the theme colour with a
     * selected arrow for any other sort, so the active sort stays visible.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                    null
                )
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                val drawable =
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null)
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
            // Each view is hidden and given its exit animation in the same step; the mask is
            // closed together with the panel.
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
        if (!isShowMenu) {
            // Only the arrow icon changes on open; the text colour stays as closeShortMenu last
            // set it.
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    override fun onDestroy() {
        // Unregistered only if registered, matching the register call in mOnCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun activityName(): String = "出版社全部教材搜索页面"

    companion object {
        /**
         * start() writes these keys and getBundle reads them, so the two must stay the same.
         */
        private const val KEY_BUNDLE = "keyBundle"

        private const val KEY_PRESS_ID = "keyPressId"

        @JvmStatic
        fun start(context: Context, pressId: String) {
            val bundle = bundleOf(
                KEY_PRESS_ID to pressId,
            )
            context.startActivity(Intent(context, PressSearchBookActivity::class.java).apply {
                putExtra(KEY_BUNDLE, bundle)
            })
        }
    }
}
