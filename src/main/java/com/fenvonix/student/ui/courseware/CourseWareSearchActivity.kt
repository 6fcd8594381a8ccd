/*
 * Searches course resources by keyword and shows the results as a paged list that can be pulled to
 * refresh and scrolled to load more. The sort tabs, the type popup, the classify screen and the
 * search box all change shared query state (keyword, order, type, disciplineId) and then restart
 * at page 1. Restarting means calling autoRefresh, whose listener clears both adapters and calls
 * loadData2. When a search runs out of results, a second list built from the response's baiDuRes
 * field is shown as a footer under the main list. initScreenPopup and initFootView must run in
 * mOnCreate before any handler or response uses the popup or the footer.
 */
package com.fenvonix.student.ui.courseware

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
import com.fenvonix.teacher.adapter.BaiduResourceAdapter
import com.fenvonix.teacher.adapter.CxResourceAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BaiduResourceItemBean
import com.fenvonix.student.bean.CxResourceItemBean
import com.fenvonix.student.databinding.ActivityCourseWareSearchBinding
import com.fenvonix.student.databinding.LayoutBaiduResourceFootBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.widget.popupwindow.ResourceTypePopupWindow
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import io.reactivex.rxjava3.functions.Consumer

/*
 * 描述：搜索课程资源
 */
class CourseWareSearchActivity : BaseBindingActivity<ActivityCourseWareSearchBinding>() {

    /**
     * Comes from the launching intent and is re-read from the search box only on an IME search or
     * a popup pick. Tab and classify changes reuse the last submitted keyword, even if the box now
     * holds other text.
     */
    private var keyword: String = ""
    /**
     * This 1-based page number is sent to searchCxResource. Every new query resets it to 1,
     * load-more increments it, and finishLoadFailed decrements it after a failed load-more, so the
     * next attempt asks for the same page again.
     */
    private var page = 1
    /**
     * Set to "1" by the popular tab and "2" by the new tab.
     */
    private var order = "1"
    /**
     * The resource type picked in the popup; "0" is drawn as the unselected filter state.
     */
    private var type = "0"
    //学科id
    private var disciplineId: String? = ""

    /**
     * Created in initScreenPopup. Every later use dereferences it with !!, so the popup must be
     * built before the first click or back key.
     */
    private var resourceTypePopupWindow: ResourceTypePopupWindow? = null
    /**
     * leftSelect, rightSelect and hasSelect are sent to ResourceClassifyActivity and replaced by
     * its result, so that screen can reopen with the previous choice. hasSelect == 1 means a
     * category is chosen.
     */
    private var leftSelect = -1
    private var rightSelect = -1
    private var hasSelect = 0
    /**
     * The main result list. Tapping a row opens the detail screen with the item's id as a string.
     */
    private val cxResourceAdapter: CxResourceAdapter =
        CxResourceAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                CourseWareDetailActivity.startActivity(context, item.id.toString())
            }
            setEmptyView(R.layout.view_empty_view)
        }
    /**
     * The list shown inside baiduFooter. Tapping a row hands the item's url to an ACTION_VIEW
     * intent.
     */
    private val baiduResourceAdapter: BaiduResourceAdapter =
        BaiduResourceAdapter().apply {
            this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            this.setOnItemClickListener { _, _, position ->
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(getItem(position).url)
                startActivity(intent)
            }
        }

    /**
     * Tells loadData2 whether to append rows and end a load-more, or replace rows and end a
     * refresh. It also tells finishLoadFailed which of the two to end.
     */
    private var isLoadMore = false
    /**
     * Inflated once and attached to cxResourceAdapter as its footer only when no further pages
     * exist. The refresh listener removes it again.
     */
    private lateinit var baiduFooter: ConstraintLayout
    private lateinit var footBinding: LayoutBaiduResourceFootBinding

    /**
     * initFootView must precede autoRefresh, because the refresh response can set the lateinit
     * baiduFooter as a footer.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        keyword = getStringExtras(KEYWORD, "")
        binding.searchEdit.setText(keyword)
        initRefresh()
        initClick()
        initScreenPopup()
        initRecycler()
        initFootView()
        binding.refreshLayout.autoRefresh()
    }

    private fun initClick() {
        // Only the search action is consumed. It takes the trimmed text as the new keyword,
        // restarts the query, closes an open popup and hides the keyboard.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                keyword = binding.searchEdit.text.trim().toString()
                page = 1
                isLoadMore = false
                binding.refreshLayout.autoRefresh()
                if (resourceTypePopupWindow!!.isShowing) {
                    resourceTypePopupWindow!!.dismiss()
                }
                v?.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The chosen tab is enlarged to 16sp in the theme color and the other drops to 14sp grey.
        // Then the list reloads from page 1 with the new order.
        binding.tabPopular.setOnClickListener {
            it.hideSoftInput()
            binding.tabPopular.textSize = 16f
            binding.tabPopular.setTextColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
            binding.tabNew.textSize = 14f
            binding.tabNew.setTextColor(ContextCompat.getColor(context,R.color.black_66))
            order = "1"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        binding.tabNew.setOnClickListener {
            it.hideSoftInput()
            binding.tabNew.textSize = 16f
            binding.tabNew.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tabPopular.textSize = 14f
            binding.tabPopular.setTextColor(ContextCompat.getColor(context, R.color.black_66))
            order = "2"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        // The dim mask is shown with the popup. The popup's dismiss listener hides it again.
        binding.tvScreen.setOnClickListener {
            it.hideSoftInput()
            resourceTypePopupWindow!!.showAsDropDown(binding.screenLayout)
            showMaskView(true)
        }
        binding.tvClassify.setOnClickListener {
            it.hideSoftInput()
            // The result comes back through onActivityResult, matched by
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
        resourceTypePopupWindow!!.setOnDismissListener {
            showMaskView(false)
        }
        // The callback receives the picked type string. It closes the popup, stores the type,
        // updates the filter label and restarts the search.
        resourceTypePopupWindow!!.setPopupClick {
            resourceTypePopupWindow!!.dismiss()
            showMaskView(false)
            type = it
            // Type "0" restores the plain icon and grey text; any other value shows the selected
            // icon in the theme color.
            if ("0" == it) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context!!, R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context!!, R.color.black_99))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context!!, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context!!, R.color.app_color_main_theme))
            }
            // The text in the box is taken as the keyword here too, so a pick applies unsubmitted
            // edits.
            keyword = binding.searchEdit.text.trim().toString()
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
        // attachToRoot is false, so the view is only added where setFooterView places it.
        baiduFooter = LayoutInflater.from(context)
            .inflate(R.layout.layout_baidu_resource_foot, binding.root, false) as ConstraintLayout
        footBinding = LayoutBaiduResourceFootBinding.bind(baiduFooter)
        footBinding.rvBaiduResource.adapter = baiduResourceAdapter
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // The footer and both lists are cleared before reloading. Load-more is re-enabled because
        // the last page of a previous search turned it off.
        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            cxResourceAdapter.removeAllFooterView()
            baiduResourceAdapter.setNewInstance(null)
            it.setEnableLoadMore(true)
            cxResourceAdapter.setNewInstance(null)
            page = 1
            isLoadMore = false
            loadData2()
        }
        // The page is advanced before the request. A failure rolls it back in finishLoadFailed.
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
     * Ends whichever indicator is running and marks it as failed.
     */
    private fun finishLoadFailed() {
        if (isLoadMore) {
            page--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh(false)
        }
    }

    override fun activityName() = "搜索课程资源页面"

    /**
     * Back closes an open popup instead of leaving the screen. The method returns false for every
     * key, including back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resourceTypePopupWindow!!.isShowing) {
                resourceTypePopupWindow!!.dismiss()
            } else {
                finish()
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8889 is the result code this screen accepts from the classify screen. data is assumed
        // non-null.
        if (requestCode == SELECT_CLASSIFY_REQUEST_CODE && resultCode == 8889) {
            disciplineId = data!!.getStringExtra("discipline_id")
            leftSelect = data.getIntExtra("left_select", -1)
            rightSelect = data.getIntExtra("right_select", -1)
            hasSelect = data.getIntExtra("has_select", 0)
            //有分类
            if (hasSelect == 1) {
                binding.tvClassify.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_classify_select),
                    null,
                    null,
                    null
                )
                binding.tvClassify.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvClassify.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_classify),
                    null,
                    null,
                    null
                )
                binding.tvClassify.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            // After a new classification is stored, the search restarts from page 1 with the
            // current keyword, order and type.
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Sends the current query state to searchCxResource and observes the result on the main
     * thread. bindAutoDispose ties the subscription to this screen's lifecycle. Only error == 200
     * counts as success; any other code goes to the toast and failure path.
     */
    private fun loadData2() {
        RetrofitClient.getInStance().service
            .searchCxResource(userId, roleType, page, order, disciplineId, type, keyword)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(Consumer { t ->
                if (t.error == 200) {
                    // The response is assumed to carry records whenever error is 200.
                    val bean = t.data.records!!
                    val data = bean.cxRes
                    if (isLoadMore) {
                        // An empty page ends paging for good. Load-more is disabled and the
                        // baiDuRes list, if present, is shown in the footer.
                        if (data.isNullOrEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                            //设置百度结果
                            val baiduData = bean.baiDuRes
                            if (baiduData != null) {
                                baiduResourceAdapter.setNewInstance(baiduData as MutableList<BaiduResourceItemBean>)
                            }
                            cxResourceAdapter.setFooterView(baiduFooter)
                        } else {
                            cxResourceAdapter.addData(data as MutableList<CxResourceItemBean>)
                            // A page shorter than pageSize is the last one. For example, with
                            // pageSize 10 and 7 rows, the rows are appended, paging stops and the
                            // footer appears.
                            if (data.size < t.data.pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                                //设置百度结果
                                val baiduData = bean.baiDuRes
                                if (baiduData != null) {
                                    baiduResourceAdapter.setNewInstance(baiduData as MutableList<BaiduResourceItemBean>)
                                }
                                cxResourceAdapter.setFooterView(baiduFooter)
                            } else {
                                // A full page leaves load-more enabled for the next page.
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // The keyword is handed to the adapter only on a refresh, when the list is
                        // rebuilt for a new query.
                        cxResourceAdapter.keyWord = keyword
                        if (data.isNullOrEmpty()) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                            //设置百度结果
                            val baiduData = bean.baiDuRes
                            if (baiduData != null) {
                                baiduResourceAdapter.setNewInstance(baiduData as MutableList<BaiduResourceItemBean>)
                            }
                            cxResourceAdapter.setFooterView(baiduFooter)
                        } else {
                            cxResourceAdapter.setNewInstance(data as MutableList<CxResourceItemBean>)
                            // Jumps back to the top, since the list contents were just replaced.
                            binding.recyclerView.scrollToPosition(0)
                            if (data.size < t.data.pageSize) {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                                //设置百度结果
                                val baiduData = bean.baiDuRes
                                if (baiduData != null) {
                                    baiduResourceAdapter.setNewInstance(baiduData as MutableList<BaiduResourceItemBean>)
                                }
                                cxResourceAdapter.setFooterView(baiduFooter)
                            } else {
                                binding.refreshLayout.finishRefresh()
                            }
                        }
                    }
                } else {
                    // The server's errMsg is shown, and the refresh or load-more ends as failed.
                    toast(t.errMsg)
                    finishLoadFailed()
                }
            }, Consumer { e ->
                toast("加载数据错误,请稍后重试")
                // Network or parse errors go through the same rollback as a non-200 code.
                finishLoadFailed()
                Log.e(TAG, "loadData2: ${e.message}")
            })
    }

    companion object {

        /**
         * The intent extra key for the initial keyword, read in mOnCreate.
         */
        const val KEYWORD = "keyword"

        /**
         * Sent with the classify request and checked in onActivityResult.
         */
        const val SELECT_CLASSIFY_REQUEST_CODE = 10002

        /**
         * Opens the search screen with the given keyword placed under KEYWORD in the extras.
         */
        fun startAct(context: Context, keyword: String?) {
            val intent = Intent(context, CourseWareSearchActivity::class.java)
            val extra = Bundle()
            extra.putString(KEYWORD, keyword)
            intent.putExtras(extra)
            context.startActivity(intent)
        }
    }
}
