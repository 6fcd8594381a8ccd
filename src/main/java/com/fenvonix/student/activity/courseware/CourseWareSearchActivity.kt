/*
 * Shows search results for course resources and reloads them page by page whenever the keyword,
 * sort order, type filter or discipline changes. Each trigger first resets page to 1 and
 * isLoadMore to false, then calls autoRefresh. That fires the refresh listener, which clears both
 * lists and calls loadData2 with the shared filter fields. loadData2 either replaces or appends
 * the main list. Once a page comes back empty or short, it stops further paging and attaches
 * baiduFooter, whose own list shows the response's baiDuRes items. initRefresh and initScreenPopup
 * must run before the first autoRefresh and before any listener that touches the popup.
 */
package com.fenvonix.student.activity.courseware

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.adapter.courseware.BaiduResourceAdapter
import com.fenvonix.student.adapter.courseware.CxResourceAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BaiduResourceItemBean
import com.fenvonix.student.bean.CxResourceItemBean
import com.fenvonix.student.databinding.ActivityCourseWareSearchBinding
import com.fenvonix.student.databinding.LayoutBaiduResourceFootBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.popupwindow.ResourceTypePopupWindow
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 课程资源搜索结果页面
 */
class CourseWareSearchActivity : BaseBindingActivity<ActivityCourseWareSearchBinding>() {

    companion object {
        const val KEYWORD = "keyword"
        const val SELECT_CLASSIFY_REQUEST_CODE = 10002 //选择分类界面回传code

        /**
         * The keyword is stored under KEYWORD and read back in mOnCreate with "" as the default.
         */
        fun startAct(context: Context, keyword: String?) {
            val intent = Intent(context, CourseWareSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEYWORD, keyword)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    //常向高校资源适配器
    private val cxResourceAdapter = CxResourceAdapter().apply {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Opens the detail screen with the clicked row's id converted to a string.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) //获取数据源
            CourseWareDetailActivity.startActivity(context, item.id.toString())
        }
        setEmptyView(R.layout.view_empty_view)
    }

    //百度资源适配器
    private val baiduResourceAdapter = BaiduResourceAdapter().apply {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Passes the clicked item's url to whichever activity handles a VIEW intent for that Uri.
        setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse(getItem(position).url)
            intent.data = contentUrl
            startActivity(intent)
        }
    }

    /**
     * Starts at 1. It is incremented before a load-more request and decremented again when that
     * request fails, so a retry asks for the same page: a failed page 3 goes back to 2, and the
     * next load-more asks for 3 again.
     */
    private var page: Int = 1  //当前第几页
    private var order: String = "1" //排序字段，1:热度,2:最新
    /**
     * Set from the popup's choice; "0" also restores the grey filter icon.
     */
    private var type: String = "0" //筛选类型，0:全部
    /**
     * Replaced by the classify screen's "discipline_id" extra, which can make it null.
     */
    private var disciplineId: String? = "" //学科id
    private var keyword: String = "" //搜索关键字
    /**
     * Both indices are sent to the classify screen so it can show the previous choice; -1 means
     * nothing is chosen yet.
     */
    private var leftSelect: Int = -1 //默认左边选中项
    private var rightSelect: Int = -1 //默认右边选中项
    /**
     * Decides whether loadData2 appends or replaces, and which finish call finishLoadFailed makes.
     */
    private var isLoadMore: Boolean = false //是否是加载更多
    /**
     * Sent to the classify screen; a value of 1 from its result highlights tvClassify.
     */
    private var hasSelect: Int = 0 //是否已选择 0:否 1:是

    /**
     * Assigned in initScreenPopup. The editor listener and onKeyDown read it, so it must exist
     * before the user can act.
     */
    private lateinit var resourceTypePopupWindow: ResourceTypePopupWindow
    /**
     * Inflated once and reused as the main adapter's footer; each refresh detaches it.
     */
    private lateinit var baiduFooter: ConstraintLayout
    private lateinit var footBinding: LayoutBaiduResourceFootBinding

    override fun mOnCreate(savedInstanceState: Bundle?) {

        keyword = getStringExtras(KEYWORD, "")
        binding.searchEdit.setText(keyword)

        // initRefresh must come before autoRefresh below, because autoRefresh only starts a load
        // through the refresh listener set there.
        initRefresh()
        initClick()
        initScreenPopup()
        initRecycler()
        initFootView()

        binding.refreshLayout.autoRefresh()
    }


    override fun activityName(): String {
        return "搜索课程资源页面"
    }

    private fun initClick() {
        // Only the keyboard's search action is handled and consumed; other actions return false.
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Keeps whatever text is in the box, trimmed of spaces and control characters.
                keyword = binding.searchEdit.text.toString().trim { it <= ' ' }
                page = 1
                isLoadMore = false
                binding.refreshLayout.autoRefresh()
                if (resourceTypePopupWindow.isShowing) {
                    resourceTypePopupWindow.dismiss()
                }
                v?.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Highlights this tab, dims the other, sets sort order "1" and restarts from page 1.
        // tabNew below mirrors this with order "2".
        binding.tabPopular.setOnClickListener {
            it.hideSoftInput()
            binding.tabPopular.textSize = 16f
            binding.tabPopular.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tabNew.textSize = 14f
            binding.tabNew.setTextColor(ContextCompat.getColor(context, R.color.black_66))
            order = "1"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        binding.tabNew.setOnClickListener {
            it.hideSoftInput()
            binding.tabNew.textSize = 16f
            binding.tabNew.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            binding.tabPopular.textSize = 14f
            binding.tabPopular.setTextColor(ContextCompat.getColor(context, R.color.black_66))
            order = "2"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        // The mask is hidden again by the popup's dismiss listener, whether it closes by a pick,
        // the back key or a search.
        binding.tvScreen.setOnClickListener {
            it.hideSoftInput()
            resourceTypePopupWindow.showAsDropDown(binding.screenLayout)
            showMaskView(true)
        }
        binding.tvClassify.setOnClickListener {
            it.hideSoftInput()
            // The chosen discipline comes back through onActivityResult under
            // SELECT_CLASSIFY_REQUEST_CODE.
            ResourceClassifyActivity.startActForResult(
                context,
                leftSelect,
                rightSelect,
                hasSelect,
                SELECT_CLASSIFY_REQUEST_CODE
            )
        }
        binding.tvBack.setOnClickListener {
            it.hideSoftInput()
            finish()
        }
    }

    private fun initScreenPopup() {
        resourceTypePopupWindow = ResourceTypePopupWindow(context)
        resourceTypePopupWindow.setOnDismissListener {
            showMaskView(false)
        }

        // Applies the chosen type, updates the filter label's icon and colour, and restarts the
        // search.
        resourceTypePopupWindow.setPopupClick { type ->
            resourceTypePopupWindow.dismiss()
            showMaskView(false)
            this.type = type
            if ("0" == type) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            } else {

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
            }
            // Also picks up text typed into the box but not yet submitted.
            this.keyword = binding.searchEdit.text.toString().trim { it <= ' ' }
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = cxResourceAdapter
    }

    private fun initFootView() {
        // Root is passed only for layout params; attachToRoot is false, so the view is added later
        // through setFooterView.
        baiduFooter = LayoutInflater.from(context).inflate(
            R.layout.layout_baidu_resource_foot,
            binding.root,
            false
        ) as ConstraintLayout

        footBinding = LayoutBaiduResourceFootBinding.bind(baiduFooter)
        footBinding.rvBaiduResource.adapter = baiduResourceAdapter
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))

        // A manual pull reaches this listener too. It detaches the footer, empties both lists and
        // re-enables load-more, which an earlier last page may have turned off.
        binding.refreshLayout.setOnRefreshListener {
            cxResourceAdapter.removeAllFooterView()
            baiduResourceAdapter.setNewInstance(null)
            it.setEnableLoadMore(true)
            cxResourceAdapter.setNewInstance(null)
            page = 1
            isLoadMore = false
            loadData2()
        }

        // Requests the next page; loadData2 appends it because isLoadMore is true.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            isLoadMore = true
            loadData2()
        }
    }


    private fun showMaskView(isShow: Boolean) {
        binding.maskView.isVisible(isShow)
    }

    /**
     * Rolls back the page advance only for load-more, since a refresh always starts from 1;
     * passing false tells the layout the load failed.
     */
    private fun finishLoadFailed() {
        if (isLoadMore) {
            page--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh(false)
        }
    }

    /**
     * Back dismisses the popup if it is showing and finishes otherwise. The method returns false
     * for every key, including back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (resourceTypePopupWindow.isShowing) {
                    resourceTypePopupWindow.dismiss()
                } else {
                    finish()
                }

            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CLASSIFY_REQUEST_CODE) {
            // Only result code 8889 is applied; any other result leaves the discipline filter and
            // selections unchanged.
            if (resultCode == 8889) {
                disciplineId = data!!.getStringExtra("discipline_id")
                leftSelect = data.getIntExtra("left_select", -1)
                rightSelect = data.getIntExtra("right_select", -1)
                hasSelect = data.getIntExtra("has_select", 0)

                // A value of 1 highlights the classify label; any other value restores its grey
                // icon and colour.
                if (hasSelect == 1) {
                    binding.tvClassify.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.ic_classify_select
                        ),
                        null,
                        null,
                        null
                    )
                    binding.tvClassify.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_color_main_theme
                        )
                    )
                } else {
                    binding.tvClassify.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.ic_classify
                        ), null, null, null
                    )
                    binding.tvClassify.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                }

                // Restarts from page 1 with the new discipline.
                page = 1
                isLoadMore = false
                binding.refreshLayout.autoRefresh()
            }

        }
    }

    /**
     * Sends the current page, order, discipline, type and keyword, then updates the lists and the
     * refresh layout on the result.
     */
    private fun loadData2() {
        RetrofitClient.getInStance().service
            .searchCxResource(
                userId,
                roleType,
                page,
                order,
                disciplineId,
                type,
                keyword
            )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // A value of 200 marks success; any other value shows errMsg and rolls back like a
                // network failure.
                if (it.error == 200) {
                    val data = it.data.data

                    // For load-more, an empty page means the previous page was the last one.
                    // Paging stops and the footer list is shown under the existing rows.
                    if (isLoadMore) {
                        if (data.cxRes.isNullOrEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                            // The Baidu list is replaced only when the response carries one.
                            // Otherwise the footer stays empty, as the refresh cleared it.
                            data.baiDuRes?.let { list -> baiduResourceAdapter.setNewInstance(list as MutableList<BaiduResourceItemBean>) }
                            cxResourceAdapter.setFooterView(baiduFooter)
                        } else {
                            // A short page is the last page: with pageSize 10, a page of 7 rows is
                            // appended, paging stops and the footer is attached.
                            cxResourceAdapter.addData(data.cxRes!!)
                            if (data.cxRes!!.size < it.data.pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                                data.baiDuRes?.let { list -> baiduResourceAdapter.setNewInstance(list as MutableList<BaiduResourceItemBean>) }
                                cxResourceAdapter.setFooterView(baiduFooter)
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // The adapter gets the current keyword before the new rows are bound.
                        cxResourceAdapter.setKeyWord(keyword)
                        // An empty first page leaves the main list empty and shows only the
                        // footer's list.
                        if (data.cxRes.isNullOrEmpty()) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                            data.baiDuRes?.let { list -> baiduResourceAdapter.setNewInstance(list as MutableList<BaiduResourceItemBean>) }
                            cxResourceAdapter.setFooterView(baiduFooter)
                        } else {
                            cxResourceAdapter.setNewInstance(data.cxRes as MutableList<CxResourceItemBean>)
                            // Jumps back to the top so a new search does not open at an earlier
                            // scroll position.
                            binding.recyclerView.scrollToPosition(0)
                            // The same short-page rule as load-more: fewer rows than pageSize
                            // means no further pages.
                            if (data.cxRes!!.size < it.data.pageSize) {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                                data.baiDuRes?.let { list -> baiduResourceAdapter.setNewInstance(list as MutableList<BaiduResourceItemBean>) }
                                cxResourceAdapter.setFooterView(baiduFooter)
                            } else {
                                binding.refreshLayout.finishRefresh()
                            }
                        }
                    }
                } else {
                    toast(it.errMsg)
                    finishLoadFailed()
                }
            }, {
                // A request that fails before any response rolls back the same way as a non-200
                // response and logs the message.
                toast("加载数据错误,请稍后重试")
                finishLoadFailed()
                Log.e(TAG, "loadData2: ${it.message}")
            })
    }
}
