/*
 * Hosts a paged search over new-book results, driven by the keyword in the search box plus a sort
 * option, an optional press and a list of extra condition params. Every trigger (text edits, IME
 * search, refresh, load-more, sort, press or condition changes) funnels into loadData, which
 * builds the request map from the current field state and hands it to the view model. Results come
 * back through bookListData in startObserve, which either replaces or appends the list depending
 * on page and then advances page. Condition results arrive over EventBus, so the activity is
 * registered in mOnCreate and unregistered in onDestroy.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityNewBookSearchBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.NewBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.core.ui.R
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@PageName("新书推荐搜索")
@AndroidEntryPoint
class NewBookSearchActivity : Hilt_NewBookSearchActivity<ActivityNewBookSearchBinding>() {

    /**
     * Supplies loadData and insertHistory and exposes bookListData, which startObserve consumes.
     */
    private val vm by viewModels<NewBookViewModel>()

    /**
     * 搜索关键词
     */
    private lateinit var keyword : String

    /**
     * 1-based page to request next; reset to 1 for a fresh search and advanced only after a
     * successful response, so a failed load retries the same page.
     */
    private var page = 1
    /**
     * Sent as press_id only when non-empty; onCancelPress clears it to "" to drop the filter.
     */
    private var pressId : String? = null
    private var pressName : String? = null

    /**
     * Sent as the "from" request param; getBundle overwrites it from the intent, and an IME search
     * forces it to 1.
     */
    private var openType = 0


    private val bookAdapter by lazy {
        NewBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // position + 1 passes a 1-based rank of the tapped item, so the first row is
                // reported as 1.
                BookDetailActivity.startActivity(context, item.isbn, "3", "新书推荐搜索", position + 1, item.bookId)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        // Must happen before any condition event can be delivered; paired with the guarded
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        // 获取参数
        getBundle()
        initClick()

        binding?.refreshLayout?.apply {
            setOnRefreshListener {
                page = 1
                loadData()
            }
            // Does not touch page, so it requests whatever page the last success advanced it to.
            setOnLoadMoreListener{
                loadData()
            }
        }

        // 设置适配器
        binding?.textbookRecycle?.apply {
            adapter = bookAdapter.apply { setEmptyView(R.layout.layout_no_data) }
            addItemDecoration(LineRecycleViewDivider(dp1.toInt(), dp16, this@NewBookSearchActivity.color(com.fenvonix.student.R.color.black_1a)))
        }

        // 设置排序适配器
        binding?.sortRecycle?.adapter = shortAdapter

        // Initial load uses page 1 and the keyword already placed in the search box.
        loadData()
    }

    override fun startObserve() {
        // One result can carry success, tipErrorMsg and errorWithCode; each is checked
        // independently, and the error branches close refresh or load-more as failed without
        // advancing page.
        vm.bookListData.observe(this){
            it.success?.let {
                // Page 1 replaces the list; for example, first success shows items and sets page
                // to 2, the next load-more requests page 2, appends and sets page to 3.
                if (page == 1){
                    bookAdapter.setNewInstance(it.data as MutableList<NewBookItemBean>)
                    // load == 1 means more pages exist; any other value marks the footer as having
                    // no more data.
                    if (it.load == 1){
                        binding?.refreshLayout?.finishRefresh()
                    }else{
                        binding?.refreshLayout?.finishRefreshWithNoMoreData()
                    }
                }else{
                    it.data?.let {items->
                        bookAdapter.addData(items)
                    }
                    if (it.load == 1){
                        binding?.refreshLayout?.finishLoadMore()
                    }else{
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                page ++
            }

            it.tipErrorMsg?.let {tip ->
                toast(tip)
                if (page == 1){
                    binding?.refreshLayout?.finishRefresh(false)
                }else{
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            }

            it.errorWithCode?.let { error->
                toast("请求出错,请稍后重试 ${error.msg}")
                if (page == 1){
                    binding?.refreshLayout?.finishRefresh(false)
                }else{
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun getBundle(){
        // Requires the bundle built by start; launching without it crashes immediately with a
        // RuntimeException.
        val keywordBundle = intent.getBundleExtra(KEYWORD_BUNDLE) ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = keywordBundle.getString(KEYWORD,"")
        // Defaults to 1 when the bundle lacks the key.
        openType = keywordBundle.getInt(OPEN_TYPE,1)
    }


    private fun initClick(){
        // Set before the TextWatcher is attached, so filling the initial keyword does not fire an
        // extra load.
        binding?.edSearch?.setText(keyword)
        binding?.tvCancel?.setOnClickListener { finish() }
        binding?.edSearch?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every keystroke restarts at page 1 and reloads; clearing the text also lands here
            // and reloads with an empty keyword.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()){
                    binding?.ivClearText?.visibility = View.GONE
                }else{
                    if (binding?.ivClearText?.visibility == View.GONE){
                        binding?.ivClearText?.visibility = View.VISIBLE
                    }
                }
                page = 1
                loadData()
            }

            override fun afterTextChanged(text: Editable?) {

            }
        })
        binding?.ivClearText?.setOnClickListener {
            binding?.edSearch?.setText("")
            binding?.ivClearText?.visibility = View.GONE
        }

        binding?.edSearch?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // This local shadows the keyword field; the trimmed text is only saved to history,
                // while loadData reads the untrimmed box text.
                val keyword = binding?.edSearch?.text.toString().trim()
                vm.insertHistory(keyword, SearchTypeEnum.TEXTBOOK.typeId)
                openType = 1
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding?.tvPress?.setOnClickListener {
            // Passes the current selection so the picker can show it; the answer arrives in
            // selectPressForResult.
            val intent = PressSelect2Activity.getStartIntent(context,pressId,pressName)
            selectPressForResult.launch(intent)
        }
        binding?.tvScreen?.setOnClickListener {
            // Type 1 matches the only type onConditionFinish accepts, and oldParams carries the
            // current filters.
            ConditionActivity.start(context,1,oldParams)
        }

        // 排序菜单点击事件
        binding?.tvSort?.setOnClickListener {
            if (isShowMenu){
                closeShortMenu()
            }else{
                showShortMenu()
            }
        }
        binding?.maskView?.setOnClickListener {
            if (isShowMenu){
                closeShortMenu()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(){
        // Reads the live search box, not the keyword field, so the field only seeds the initial
        // text.
        val mapParam = getParamMap(openType,keyword = binding?.edSearch?.text.toString())
        vm.loadData(mapParam)
    }

    /**
     * 获取请求参数
     */
    private fun getParamMap(tag:Int,keyword:String):Map<String,Any>{
        // Later puts overwrite earlier ones, so a condition param with the same key as page, from,
        // keyword or order replaces it.
        val paramsMap = HashMap<String,Any>().apply {
            put("page",page)
            put("is_parent",1)
            put("from",tag)
            put("keyword",keyword)
            put("order",shortId)
            if (!pressId.isNullOrEmpty()){
                put("press_id",pressId!!)
            }
            // 添加筛选参数
            if (oldParams.isNotEmpty()){
                oldParams.forEach {
                    put(it.component1(),it.component2())
                }
            }
        }
        // Kotlin map plus lets defaultParamMap entries win on duplicate keys.
        return paramsMap + AppSettings.defaultParamMap
    }

    /**==================菜单筛选栏==================*/

    /**
     * 是否显示菜单
     */
    private var isShowMenu = false

    /**
     * 隐藏菜单
     */
    private fun closeShortMenu(){
        // Both menu methods are idempotent via isShowMenu, so repeated taps on the mask cannot
        // double-run animations.
        if (isShowMenu){
            // Position 0 is the default sort, shown in the neutral style; any other selection
            // keeps the sort label highlighted.
            if (0 == shortSelectLastPos){
                binding?.tvSort?.color(com.drarero.core.base.R.color.black_cc)
                binding?.tvSort?.setRightDrawable(R.mipmap.ic_close_menu)
            }else{
                binding?.tvSort?.color(com.fenvonix.student.R.color.app_color_main_theme)
                binding?.tvSort?.setRightDrawable(R.mipmap.ic_arrow_blue_down)
            }
            binding?.sortLayout?.visibility = View.GONE
            binding?.sortLayout?.animation = AnimationUtils.loadAnimation(context,R.anim.ddm_menu_out)
            binding?.maskView?.visibility = View.GONE
            binding?.maskView?.animation = AnimationUtils.loadAnimation(context,R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * 显示菜单
     */
    private fun showShortMenu(){
        if (!isShowMenu){
            binding?.tvSort?.setRightDrawable(R.mipmap.ic_show_menu)
            binding?.sortLayout?.visibility = View.VISIBLE
            binding?.sortLayout?.animation = AnimationUtils.loadAnimation(context,R.anim.ddm_menu_in)
            binding?.maskView?.visibility = View.VISIBLE
            binding?.maskView?.animation = AnimationUtils.loadAnimation(context,R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * 排序方式的适配器
     */
    private var shortSelectLastPos = 0
    /**
     * Sent as the order param; starts as "1" to match the preselected first sort entry.
     */
    private var shortId  = "1"
    private val shortAdapter by lazy {
        CommonBookShortAdapter().apply {
            setNewInstance(mutableListOf<CommonCodeTabStringSelectBean>().apply {
                add(CommonCodeTabStringSelectBean("推荐排序","1",true))
                add(CommonCodeTabStringSelectBean("关注最多","2"))
            })
            setOnItemClickListener {
                closeShortMenu()
            }
            setOnItemSelectListener {
                val item = getItem(it)
                // The second constructor value ("1" or "2") is read here as showName and used as
                // the order code.
                shortId = item.showName
                binding?.tvSort?.text = item.showTitle

                // autoRefresh goes through the refresh listener, which resets page to 1 before
                // loading.
                binding?.refreshLayout?.autoRefresh()
                shortSelectLastPos = it
            }
        }
    }
    

    /**
     * Holds the active condition filters; replaced wholesale on each type-1 event and merged into
     * every request.
     */
    private val oldParams = ArrayList<RequestParamBean>()
    /**
     * 条件筛选结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Events of other types are ignored; the list is cleared first so removed conditions stop
        // being sent.
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.isNotEmpty()){
                binding?.tvScreen?.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding?.tvScreen?.color(com.fenvonix.student.R.color.app_color_main_theme)
            }else{
                binding?.tvScreen?.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding?.tvScreen?.color(R.color.black_99)
            }
            oldParams.addAll(data.params)
            binding?.refreshLayout?.autoRefresh()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API needs.
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result ->
        if (result.resultCode == 10019){
            result.data?.let {
                if (it.getBooleanExtra("selectStatus",false)){
                    // Gson parses the JSON extra into a PressListItem; a missing extra yields null
                    // and nothing changes.
                    val selectedPressItem = it.getStringExtra("selectedPressItem")?.let { json ->
                        GsonBuilder().create().fromJson<PressListItem>(json, object : TypeToken<PressListItem>() {}.type)
                    }
                    selectedPressItem?.let {items->
                        onSelectPressFinish(items)
                    }
                } else {
                    onCancelPress()
                }
            }
        }
    }

    /**
     * 选择了出版社
     */
    private fun onSelectPressFinish(pressItem: PressListItem){
        binding?.tvPress?.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press_select)
        binding?.tvPress?.color(com.fenvonix.student.R.color.app_color_main_theme)
        // Stored as a string for the press_id param and passed back to the picker on the next
        // launch.
        pressId = pressItem.pressId.toString()
        pressName = pressItem.pressName
        binding?.refreshLayout?.autoRefresh()
    }

    /**
     * 取消选择出版状态
     */
    private fun onCancelPress(){
        binding?.tvPress?.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press)
        binding?.tvPress?.color(R.color.black_99)
        pressId = ""
        pressName = ""
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onDestroy() {
        // Guarded so an activity that never got registered does not fail on unregister.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object{

        /**
         * 搜素关键词key
         */
        private const val KEYWORD = "keyword"

        private const val OPEN_TYPE = "openType"

        private const val KEYWORD_BUNDLE = "keywordBundle"


        /**
         * 启动方法
         *
         * @param context 上下文
         * @param keyword 搜索关键字
         * @param openType 打开方式
         */
        @JvmStatic
        fun start(context: Context, keyword: String, openType: Int) {
            val starter = Intent(context, NewBookSearchActivity::class.java)
            // Wraps both values in the single KEYWORD_BUNDLE extra that getBundle insists on.
            starter.putExtra(KEYWORD_BUNDLE,bundleOf(KEYWORD to keyword,OPEN_TYPE to openType))
            context.startActivity(starter)
        }
    }
}
