/*
 * Shows a searchable list of course resources: the keyword, the hot/new order tabs, a type filter
 * popup and a discipline picked in another screen all reset paging and call
 * refreshLayout.autoRefresh. The refresh listener clears the list and calls loadData, which sends
 * the filters through the view model. startObserve receives each result, replacing the list on
 * page 1 and appending on later pages. Once a page comes back short or empty, load-more is turned
 * off and a second list, from baiDuRes, is shown as a footer under the first. Back presses close
 * the filter popup before leaving the screen.
 */
package com.fenvonix.teacher.ui.courseresource

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseResourceSearchBinding
import com.fenvonix.student.databinding.LayoutBaiduResourceFootBinding
import com.fenvonix.teacher.adapter.BaiduResourceAdapter
import com.fenvonix.teacher.adapter.CxResourceAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity
import com.fenvonix.teacher.widget.popupwindow.ResourceTypePopupWindow
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.fenvonix.student.bean.BaiduResourceItemBean
import com.fenvonix.student.bean.CxResourceItemBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseResourceSearchActivity : Hilt_CourseResourceSearchActivity<ActivityCourseResourceSearchBinding>() {

    /**
     * Falls back to an empty string when the extra is absent; it is copied into keyword only once,
     * in mOnCreate.
     */
    private val openKeyWord: String by intentExtras(KEYWORD, "") //启动时传入的关键词

    private val vm: CourseResourceSearchViewModel by viewModels<CourseResourceSearchViewModel>()
    /**
     * Adapter for the main list; a tap opens CourseResourceDetailActivity with the tapped item's
     * id converted to a string.
     */
    private val cxResourceAdapter: CxResourceAdapter =
        CxResourceAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            setOnItemClickListener { _, view, position ->
                CourseResourceDetailActivity.startActivity(
                    context,
                    getItem(position).id.toString()
                )
            }
        }
    /**
     * Adapter for the list inside the footer; a tap parses the item's url and hands it to an
     * ACTION_VIEW intent.
     */
    private val baiduResourceAdapter: BaiduResourceAdapter =
        BaiduResourceAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            setOnItemClickListener { _, view, position ->
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(getItem(position).url)
                }
                startActivity(intent)
            }
        }

    /**
     * Next page to request: reset to 1 by every refresh and advanced after each successful
     * response, so load-more asks for 2, 3 and so on.
     */
    private var page = 1
    private var order = "1" //排序  1-热门 2-最新
    /**
     * The popup styling treats "0" as no type filter.
     */
    private var type = "0"
    /**
     * Sent as discipline_id whenever it is non-null, so the starting value is sent too.
     */
    private var disciplineId: String? = ""
    private var keyword = ""

    /**
     * These three values are passed back to SelectCommonClassifyActivity so it reopens on the last
     * selection; a hasSelect of 1 draws tvClassify as selected.
     */
    private var leftSelect = -1 //记录左边栏选中
    private var rightSelect = -1 //记录右边栏选中
    private var hasSelect = 0 //是否有选中


    private lateinit var resourceTypePopupWindow: ResourceTypePopupWindow

    private var isLoadMore = false


    /**
     * A null result leaves all filters unchanged; otherwise the selection is stored, tvClassify is
     * restyled and the list reloads from page 1.
     */
    private val selectClassifyResult =
        registerForActivityResult(SelectCommonClassifyActivity.SelectCommonClassifyContract()) { result ->
            if (result != null) {
                disciplineId = result.disciplineId.toString()
                leftSelect = result.parentSelectPos
                rightSelect = result.childSelectPos
                hasSelect = result.selectStatus
                if (hasSelect == 1) {
                    binding.tvClassify.setLeftDrawable(R.mipmap.ic_classify_select)
                    binding.tvClassify.setTextColor(color(R.color.app_color_main_theme))
                } else {
                    binding.tvClassify.setLeftDrawable(R.mipmap.ic_classify)
                    binding.tvClassify.setTextColor(color(com.drarero.core.ui.R.color.black_99))
                }
                page = 1
                isLoadMore = false
                binding.refreshLayout.autoRefresh()
            }
        }


    /**
     * Inflated once in initFootView and reused as the main adapter's footer for every result that
     * ends the list.
     */
    private lateinit var baiduFooter: ConstraintLayout
    private lateinit var footBinding: LayoutBaiduResourceFootBinding

    /**
     * Handles back presses while the activity is started.
     */
    private val backPressedCallback =object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            //弹窗优先消失
            if (resourceTypePopupWindow.isShowing){
                resourceTypePopupWindow.dismiss()
            }else{
                // Disabling the callback first lets the dispatcher pass the press on to the next
                // handler instead of calling this one again; it is re-enabled for later presses.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * The call order matters: the popup and footer must exist before autoRefresh, because its
     * result and the back callback both use these lateinit fields.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        keyword = openKeyWord
        binding.searchEdit.setText(keyword)
        initRefresh()
        initClick()
        initScreenPopup()
        initRecycler()
        initFootView()
        // Fires the refresh listener, which performs the first load.
        binding.refreshLayout.autoRefresh()

        onBackPressedDispatcher.addCallback(this,backPressedCallback)
    }

    override fun startObserve() {
        vm.searchCourseResourceListData.observe(this) { state ->
            state.success?.run {
                // Page 1 means the response to a refresh, so the list is replaced rather than
                // appended.
                if (page == 1) {
                    cxResourceAdapter.keyWord = keyword
                    if (records?.cxRes?.isNotEmpty() == true) {
                        //加载课程资源列表
                        cxResourceAdapter.setNewInstance(records?.cxRes as MutableList<CxResourceItemBean>)
                        binding.recyclerView.scrollToPosition(0)
                        // A page shorter than pageSize ends the search. For example, with a
                        // pageSize of 10 and 7 records, load-more is turned off and the footer
                        // list is shown. A page of exactly 10 keeps load-more on, and an empty
                        // next page then reaches the else branch below.
                        if (records?.cxRes?.size!! < pageSize) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                            records?.baiDuRes?.let {
                                baiduResourceAdapter.setNewInstance(it as MutableList<BaiduResourceItemBean>)
                            }
                            // The footer is attached only here or in the empty branches, so it
                            // appears only after the main list has ended.
                            cxResourceAdapter.setFooterView(baiduFooter)
                        } else {
                            binding.refreshLayout.finishRefresh()
                        }
                    } else {
                        /** 如果没有加载出课程资源，另外加载百度的课程资源，视为结束加载 */
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                        binding.refreshLayout.setEnableLoadMore(false)
                        records?.baiDuRes?.let {
                            baiduResourceAdapter.setNewInstance(it as MutableList<BaiduResourceItemBean>)
                        }
                        cxResourceAdapter.setFooterView(baiduFooter)
                    }
                } else {
                    // Later pages are appended with addData, and the same short-page rule decides
                    // whether the list has ended.
                    if (records?.cxRes?.isNotEmpty() == true) {
                        //加载课程资源列表
                        records?.cxRes?.let { cxRes ->
                            cxResourceAdapter.addData(cxRes.toMutableList())
                            if (cxRes.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                                records?.baiDuRes?.let {
                                    baiduResourceAdapter.setNewInstance(it as MutableList<BaiduResourceItemBean>)
                                }
                                cxResourceAdapter.setFooterView(baiduFooter)
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        /** 如果没有加载出课程资源，另外加载百度的课程资源，视为结束加载 */
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        binding.refreshLayout.setEnableLoadMore(false)
                        records?.baiDuRes?.let {
                            baiduResourceAdapter.setNewInstance(it as MutableList<BaiduResourceItemBean>)
                        }
                        cxResourceAdapter.setFooterView(baiduFooter)
                    }
                }
                // Advances after every successful response, including the last one.
                page ++
            }
            // On failure, both refresh and load-more are finished as failed so neither spinner
            // stays active, and the toast shows tipErrorMsg, falling back to the coded error
            // message.
            if (state.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(state.tipErrorMsg ?: state.errorWithCode?.msg)
            }
        }
    }

    private fun initClick() {
        //监听键盘搜索
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v?.hideSoftInput()
                // The trim removes every leading and trailing character whose code is at or below
                // a space, which covers whitespace and control characters.
                keyword = binding.searchEdit.text.toString().trim { it <= ' ' }
                page = 1
                isLoadMore = false
                // The open filter popup is dismissed as part of starting a new search.
                binding.refreshLayout.autoRefresh()
                if (resourceTypePopupWindow.isShowing) {
                    resourceTypePopupWindow.dismiss()
                }
                true
            } else {
                false
            }
        }
        //切换热门
        binding.tabPopular.setOnClickListener {
            it.hideSoftInput()
            // The active tab is drawn at 16sp in the theme color and the other at 14sp in grey;
            // the order becomes "1" for hot or "2" for newest.
            binding.tabPopular.textSize = 16f
            binding.tabPopular.setTextColor(color(R.color.app_color_main_theme))
            binding.tabNew.textSize = 14f
            binding.tabNew.setTextColor(color(com.drarero.core.base.R.color.black_66))
            order = "1"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        //切换最新
        binding.tabNew.setOnClickListener {
            it.hideSoftInput()
            binding.tabNew.textSize = 16f
            binding.tabNew.setTextColor(color(R.color.app_color_main_theme))
            binding.tabPopular.textSize = 14f
            binding.tabPopular.setTextColor(color(com.drarero.core.base.R.color.black_66))
            order = "2"
            page = 1
            isLoadMore = false
            binding.refreshLayout.autoRefresh()
        }
        //筛选
        binding.tvScreen.setOnClickListener {
            it.hideSoftInput()
            // The mask is shown together with the popup; the popup's dismiss listener hides it
            // again.
            resourceTypePopupWindow.showAsDropDown(binding.screenLayout)
            showMaskView(true)
        }
        //分类
        binding.tvClassify.setOnClickListener { view ->
            view.hideSoftInput()
            selectClassifyResult.launch(
                SelectCommonClassifyActivity.getStartIntent(context, leftSelect, rightSelect, hasSelect)
            )
        }
        //返回
        binding.tvBack.setOnClickListener {
            it.hideSoftInput()
            finish()
        }

    }

    private fun initScreenPopup() {
        resourceTypePopupWindow = ResourceTypePopupWindow(context)
        // Runs on every dismissal, including outside touches and the back callback, so the mask
        // never outlives the popup.
        resourceTypePopupWindow.setOnDismissListener {
            showMaskView(false)
        }
        // The callback argument becomes the type code sent as "type".
        resourceTypePopupWindow.setPopupClick {
            resourceTypePopupWindow.dismiss()
            showMaskView(false)
            type = it
            if ("0" == it) {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(color(com.drarero.core.ui.R.color.black_99))
            } else {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(color(R.color.app_color_main_theme))
            }
            // Re-reads the search box, so text typed but not yet submitted is applied together
            // with the new filter.
            keyword = binding.searchEdit.text.toString().trim { it <= ' ' }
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
        val footView = LayoutInflater.from(context)
            .inflate(R.layout.layout_baidu_resource_foot, binding.root as ViewGroup, false)
        baiduFooter = footView as ConstraintLayout
        footBinding = LayoutBaiduResourceFootBinding.bind(baiduFooter)
        footBinding.rvBaiduResource.adapter = baiduResourceAdapter
    }

    private fun initRefresh() {
        // Each refresh removes the footer, re-enables load-more that an earlier end may have
        // disabled, and clears the list before loading page 1.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            cxResourceAdapter.removeAllFooterView()
            refreshLayout.setEnableLoadMore(true)
            cxResourceAdapter.setNewInstance(null)
            page = 1
            loadData()
        }
        // Loads using page, which the last successful response has already advanced.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun showMaskView(isShow: Boolean) {
        binding.maskView.isVisible(isShow)
    }

    private fun loadData() {
        // The keyword is always sent, even when empty.
        val paramMap = mutableMapOf<String, Any>(
            "page" to page,
            "order" to order,
            "type" to type
        )
        paramMap["keyword"] = keyword
        disciplineId?.let {
            paramMap["discipline_id"] = it
        }

        // With Kotlin's map plus, entries from paramMap replace any default entries that have the
        // same key.
        vm.getSearchCourseResourceData(AppSettings.getDefaultParamMap() + paramMap)
    }

    companion object {
        private const val KEYWORD = "keyword"
        /**
         * Places the keyword under KEYWORD, where openKeyWord reads it through intentExtras.
         */
        fun startAct(context: Context, keyword: String) {
            val intent = Intent(context, CourseResourceSearchActivity::class.java)
            val bundle = Bundle().apply {
                putString(KEYWORD, keyword)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
