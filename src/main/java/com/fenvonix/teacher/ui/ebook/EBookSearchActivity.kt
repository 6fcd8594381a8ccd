/*
 * Shows a paged list of electronic textbooks that the user can search, filter and sort. Every
 * request is built in loadData from the search text, the sort id, the chosen press, the
 * course-filter params and subId. Results come back through vm.ebookListData into
 * eBookListAdapter. The page counter is shared: a refresh resets it to 1, and each successful
 * response advances it. The press filter returns through an activity result, the course filter
 * through an EventBus SelectCondition event, and sorting through the drop-down shortAdapter; each
 * of these triggers autoRefresh, which restarts from page 1. EventBus is registered in mOnCreate
 * and released in onDestroy.
 */
package com.fenvonix.teacher.ui.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.ActivityEbookSearchBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.ElectronicBookListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.utils.FileUtils
import com.drarero.core.base.R
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子教材-分类搜索
 */
@PageName("电子教材-分类搜索")
@AndroidEntryPoint
class EBookSearchActivity: Hilt_EBookSearchActivity<ActivityEbookSearchBinding>() {


    companion object {

        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"
        private const val SUB_ID = "subId"

        @JvmStatic
        fun start(
            context: Context,
            keyword: String,
            openType: Int,
            subId: Int
        ) {
            // The extras written here are read back by the intentExtras delegates below under the
            // same key strings, so renaming a constant means changing those literal keys too.
            val intent = Intent(context, EBookSearchActivity::class.java)
            val bundle = Bundle()
            bundle.run {
                putString(KEYWORD, keyword)
                putInt(OPEN_TYPE, openType) // 打开哪种类型的列表
                putInt(SUB_ID, subId)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: EbookViewModel by viewModels()

    override fun startObserve() {
        // Each emission may carry a success, an errorWithCode, a tipErrorMsg, or several of these;
        // every branch that is present is handled independently.
        vm.ebookListData.observe(this) {
            it.success?.let { model ->
                if (page == 1) {
                    // The end is reached once the returned currentPage is at least pageCount: for
                    // example, currentPage 3 with pageCount 3 shows "no more data" and blocks
                    // further load-more.
                    if (model.currentPage >= model.pageCount) { // 已经到底了
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // Page 1 replaces the whole list so that stale rows from an earlier filter
                    // disappear; later pages append to it.
                    eBookListAdapter.setNewInstance(model.records)
                } else {
                    if (model.currentPage >= model.pageCount) { // 已经到底了
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    model.records?.let { records ->
                        eBookListAdapter.addData(records)
                    }
                }
                // The page is incremented only after a success, so after page 1 arrives the next
                // load-more asks for page 2, while a failed request retries the same page.
                page++
            }
            it.errorWithCode?.let { errorMsg ->
                toast(errorMsg.msg)
                // The refresh or load-more indicator is closed as failed only if that gesture is
                // actually running, so an error never ends an indicator that was not started.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

        }
    }

    /**
     * Shared with getParamMap, which sends it, and with the observer, which advances it; the
     * refresh listener resets it to 1.
     */
    private var page = 1
    private val keyword: String by intentExtras<String>(key = "keyword", "")
    private val openType: Int by intentExtras(key = "openType", 1)
    /**
     * A value of -1 means no course id was passed, in which case sub_id is left out of the
     * request.
     */
    private val subId: Int by intentExtras(key = "subId", -1)

    // 筛选相关
    private var isShowMenu = false
    /**
     * A null or empty value means no press filter; onCancelPress sets both fields to "" so that
     * press_id is dropped from the request.
     */
    private var pressId: String? = null
    private var pressName: String? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initClick()
        initRefreshLayout()
        initShort()
        initEBookListRecycle()

        // 判断有没有课程数据
        if (subId != -1) {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun initClick() {
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }

        // 编辑框相关
        binding.edSearch.filters = arrayOf(InputFilter.LengthFilter(10))
        // Length is capped at 10 characters by the filter above; this watcher only shows the clear
        // icon while the box holds text.
        binding.edSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.ivClearText.isVisible(!text.isNullOrEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the IME search action is consumed (returns true). It hides the keyboard, saves the
        // trimmed text as electronic-book search history and refreshes; loadData then reads the
        // box text itself.
        binding.edSearch.setOnEditorActionListener { view, actionId, p2 ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftInput()
                // 记录搜索历史并刷新列表
                vm.insertHistory(binding.edSearch.text.toString().trim { it <= ' ' }, SearchTypeEnum.ELECTRONIC_BOOK.typeId)
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 出版社筛选相关
        binding.tvPress.setOnClickListener {
            // 选择出版社
            val intent = PressSelect2Activity.getStartIntent(context, pressId, pressName)
            // The current pressId and pressName are handed over so that the selection screen can
            // start from them; the answer arrives in selectPressForResult.
            selectPressForResult.launch(intent)
        }

        // 课程筛选相关
        binding.tvScreen.setOnClickListener {
            // Type 1 together with the current oldParams is passed; the chosen conditions come
            // back as a SelectCondition event, which onConditionFinish accepts only when its type
            // is 1.
            ConditionActivity.start(context, 1, oldParams)
        }

        // 短排序相关
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // Tapping the dimmed mask outside the sort panel closes the panel, just as tapping the
        // sort label again does.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
    }

    /**
     * Only resultCode 10019 with non-null data is handled. selectStatus true together with a JSON
     * "selectedPressItem" applies that press; selectStatus false clears the filter; any other
     * result leaves the filter unchanged.
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 10019) {
            val data = it.data
            if (data != null) {
                val selectStatus = data.getBooleanExtra("selectStatus", false)
                if (selectStatus) { // 选择了 出版社
                    val itemDetail = data.getStringExtra("selectedPressItem")
                    if (itemDetail != null) {
                        val gson = GsonBuilder().create()
                        val item = gson.fromJson<PressListItem>(
                            itemDetail,
                            object : TypeToken<PressListItem>() {}.type
                        )
                        onSelectPressFinish(item)
                    }
                } else {
                    onCancelPress() // 取消出版社
                }
            }
        }
    }

    /**
     * 选择 出版社后 回调
     */
    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press_select)
        binding.tvPress.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))

        // pressId is stored as a string because getParamMap sends it only when it is non-empty.
        this.pressId = data.pressId.toString()
        this.pressName = data.pressName

        binding.refreshLayout.autoRefresh()
    }

    /**
     * 取消出版社筛选
     */
    private fun onCancelPress() {
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press)
        binding.tvPress.setTextColor(color(com.drarero.core.ui.R.color.black_99))

        this.pressId = ""
        this.pressName = ""

        binding.refreshLayout.autoRefresh()
    }

    private fun initRefreshLayout() {
        // A refresh restarts at page 1, while load-more reuses whatever page the last success
        // left, so the two listeners must not share the reset.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        // Starts the first load on open; because refreshing goes through the listener above, the
        // page reset still applies.
        binding.refreshLayout.autoRefresh()
    }

    private val eBookListAdapter by lazy {
        ElectronicBookListAdapter().apply {
            // When FileUtils returns exactly ".pdf" as the extension, the book opens through the
            // PDF reader URL with the final flag true; every other URL opens directly with false.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                val ebookUrl = item.ebookUrl

                val extensionName = FileUtils.getExtensionName(ebookUrl)
                if (".pdf" == extensionName) {
                    WebPageActivity.startActivity(context, item.bookName, AppSkipUrlUtil.getCxgPDFReaderUrl(item.ebookUrl), true)
                    return@setOnItemClickListener
                }
                WebPageActivity.startActivity(context, item.bookName, item.ebookUrl, false)
            }
        }
    }

    private fun initEBookListRecycle() {
        binding.eBookSearchRecycler.layoutManager = LinearLayoutManager(context)
        binding.eBookSearchRecycler.adapter = eBookListAdapter
    }

    // 排序相关
    private val oldParams = mutableListOf<RequestParamBean>() // 记录课表筛选的参数
    /**
     * Starts as "1", matching the first sort entry, which is created preselected.
     */
    private var shortId = "1" // 默认 是 1
    private val shortData by lazy {
        mutableListOf(
            CommonCodeTabStringSelectBean("推荐排序", "1", true),
            CommonCodeTabStringSelectBean("出版时间倒序","2"),
            CommonCodeTabStringSelectBean("课程选用量优先","3"),
            CommonCodeTabStringSelectBean("老师选用量优先","4"),
            CommonCodeTabStringSelectBean("学校选用量优先","5")
        )
    }
    /**
     * Index of the last chosen sort entry; closeShortMenu uses 0 to restore the grey default look,
     * and any other index keeps the theme colour.
     */
    private var shortSelectLastPos = 0

    private val shortAdapter by lazy {
        CommonBookShortAdapter().apply {
            setNewInstance(shortData)
            // A tap only closes the panel; the select listener below records the choice, bolds the
            // label, shows the title and reloads from page 1.
            setOnItemClickListener {
                closeShortMenu()
            }
            setOnItemSelectListener {
                val item = getItem(it)
                // The sort id sent as "order" comes from the item's showName field.
                shortId = item.showName
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = item.showTitle
                binding.refreshLayout.autoRefresh()
                shortSelectLastPos = it
            }
        }
    }
    private fun initShort() {
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
    }
    private fun loadData() {
        // Per-request params are added after AppSettings.defaultParamMap, so with Kotlin map
        // addition any matching key takes the per-request value.
        vm.getElectronicTextbookListBySubId(AppSettings.defaultParamMap + getParamMap(openType, binding.edSearch.text.toString()))
    }

    // 关闭短排序
    private fun closeShortMenu() {
        if (isShowMenu) {
            // The label colour and arrow show whether a non-default sort is active once the panel
            // closes.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(color(R.color.black_cc))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
            } else {
                binding.tvSort.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_down)
            }
            binding.sortLayout.visibility = View.GONE
            // Visibility is changed first and the exit animation is attached afterwards;
            // isShowMenu is cleared last so that both toggle paths see a consistent state.
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    // 显示短排序
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_show_menu)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Events of other types are ignored. The previous conditions are always cleared, so an
        // empty params list removes the course filter and resets the label to grey.
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(color(com.drarero.core.ui.R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun getParamMap(type: Int, keyword: String): Map<String, Any> {
        // Keys are written in order: base keys, then sub_id, press_id, and the course-filter
        // params last. A filter param named "page" or "order" would therefore replace the value
        // set earlier.
        val paramMap = HashMap<String, Any>(12)
        paramMap["page"] = page // 分页参数
        paramMap["from"] = type // 列表类型
        paramMap["keyword"] = keyword // 搜索关键字
        paramMap["order"] = shortId // 搜索排序id

        if (subId != -1) {
            paramMap["sub_id"] = subId // sub_id 搜索课程id
        }

        if (!pressId.isNullOrEmpty()) {
            paramMap["press_id"] = pressId!!
        }

        if (oldParams.isNotEmpty()) {
            // Each RequestParamBean is destructured into its key and value and copied as-is into
            // the map.
            for ((key, value) in oldParams) {
                paramMap[key] = value
            }
        }
        return paramMap
    }

    override fun onDestroy() {
        // Unregistering only when registered avoids an error if registration never happened; it
        // runs before super.onDestroy so that no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
