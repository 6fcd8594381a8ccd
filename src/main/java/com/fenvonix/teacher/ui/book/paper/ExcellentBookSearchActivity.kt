/*
 * Shows a paged list of textbooks that can be searched and narrowed by sort order, press, activity
 * and filter conditions. Keystrokes, the keyboard search action, pull-to-refresh, load-more and
 * the first screen load all call loadData, which builds a parameter map and passes it to the view
 * model. startObserve then replaces or appends the list depending on the shared page counter.
 * Callers set page to 1 before a fresh query, and the observer increments it only after a success.
 * Filter and press choices arrive as EventBus events, which update the shared state and trigger
 * autoRefresh; registration in mOnCreate is paired with unregistration in onDestroy.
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
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.ActivityExcellentBookSearchBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.ExcellentBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.press.SpecialPressSelectActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.core.base.R
import com.fenvonix.student.bean.press.CancelPress
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
@AndroidEntryPoint
@PageName("优秀教材搜索")
class ExcellentBookSearchActivity : Hilt_ExcellentBookSearchActivity<ActivityExcellentBookSearchBinding>() {

    private val vm: ExcellentBookViewModel by viewModels()
    /**
     * Sent as the "from" request value; it comes from the launch bundle and is forced to 1 once
     * the user presses the keyboard search key.
     */
    private var openType: Int = 0
    /**
     * Becomes 1 in getBundle when an activity id is supplied and otherwise stays 3; it is only
     * passed on to the press selection screen.
     */
    private var param: Int = 3  //搜索的类型 1活动 3全局搜索
    private var pressName: String? = null
    private var activityId: String? = null  //特定活动ID
    private var pressId: String? = null
    private var keyword: String? = null
    /**
     * Next page to request. It stays unchanged after a failed request, so a retry asks for the
     * same page again.
     */
    private var page = 1
    private var isShowMenu = false
    /**
     * Sent as "order"; replaced by the showName of whichever sort item is selected.
     */
    private var shortId = "1"  //排序方式
    private val bookAdapter:ExcellentBookAdapter by lazy {ExcellentBookAdapter().apply {
        // Opens the book details with the row's isbn and bookId and a 1-based position, so the
        // first row passes 1.
        setOnItemClickListener { _, _, position ->
            val bean = getItem(position)
            BookDetailActivity.startActivity(
                context,
                bean.isbn,
                "3",
                "优秀教材搜索",
                position+1,
                bean.bookId
            )
        }
    }}
    /**
     * Read by closeShortMenu: 0 means the default sort is active and the label is drawn grey.
     */
    private var shortSelectLastPos = 0
    private val shortData = mutableListOf(
        CommonCodeTabStringSelectBean("推荐排序", "1", true),
        CommonCodeTabStringSelectBean("出版时间倒序", "2"),
        CommonCodeTabStringSelectBean("课程选用量优先", "3"),
        CommonCodeTabStringSelectBean("老师选用量优先", "4"),
        CommonCodeTabStringSelectBean("学校选用量优先", "5")
    )

    private val shortAdapter =
        CommonBookShortAdapter().apply {
            setNewInstance(shortData)
            setOnItemClickListener {
                closeShortMenu()
            }
            // Records the choice and calls autoRefresh, whose refresh listener resets page to 1 so
            // the list restarts under the new order.
            setOnItemSelectListener { position ->
                val bean = getItem(position)
                shortId = bean.showName
                shortSelectLastPos = position
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = bean.showTitle
                binding.refreshLayout.autoRefresh()
            }
        }
    /**
     * Filter conditions returned by ConditionActivity. They are replaced as a whole on each
     * result, copied into every request, and handed back when the filter screen is opened again.
     */
    private val oldParams = mutableListOf<RequestParamBean>()  //旧的列表参数

    companion object {
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val KEYWORD_BUNDLE = "keywordBundle"

        @JvmStatic
        fun start(
            context: Context,
            keyword:String?,
            openType:Int,
            activityId: String?,  //特定活动ID
            pressId: String?,
            pressName: String?
        ){
            val intent = Intent(context, ExcellentBookSearchActivity::class.java)
            // All arguments travel inside one nested bundle; getBundle throws if that bundle is
            // missing, so this method is the required way to open the screen.
            intent.putExtra(KEYWORD_BUNDLE, bundleOf(
                KEYWORD to keyword,
                OPEN_ACTIVITY_ID to activityId,
                OPEN_TYPE to openType,
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName))
            context.startActivity(intent)
        }
    }

    override fun startObserve() {
        vm.excellentBookListData.observe(this){resultState->
            resultState.success?.let {
                // Page 1 means a fresh query, so the list is replaced. When currentPage reaches
                // pageCount, e.g. 3 of 3, load-more is switched off.
                if(page == 1){
                    if(it.currentPage>=it.pageCount){
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }else{
                        binding.refreshLayout.finishRefresh(true)
                    }
                    bookAdapter.setNewInstance(it.records)
                }else{
                    if(it.currentPage >= it.pageCount){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    // Records may be null; data is appended only when some arrived.
                    it.records?.let { records ->
                        bookAdapter.addData(records)
                    }
                }
                // Advanced only on success, e.g. after page 1 loads, page becomes 2 and the next
                // load-more asks for page 2.
                page++
            }
            // Both error forms end whichever gesture is active, refresh or load-more, as failed,
            // judged by the unchanged page value.
            resultState.tipErrorMsg?.let {
                toast(it)
                if(page ==1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            resultState.errorWithCode?.let {
                toast(it.msg)
                if(page ==1){
                    binding.refreshLayout.finishRefresh(false)
                }else{
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        // The press button is shown only when the caller fixed no press, meaning null, empty or
        // "0".
        if(pressId.isNullOrEmpty() || pressId =="0"){
            binding.tvPress.visibility = View.VISIBLE
        }else{
            binding.tvPress.visibility = View.GONE
        }
        // Set before the TextWatcher is attached, so it does not start a load; the explicit
        // loadData at the end of this method does the first one.
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object :TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!s.isNullOrEmpty()){
                    if(binding.ivClearText.visibility == View.GONE){
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                }else{
                    binding.ivClearText.visibility = View.GONE
                }
                // Every change in the text sends a new request starting from page 1.
                page = 1
                loadData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.ivClearText.setOnClickListener {
            // Clearing the text passes through the TextWatcher, which reloads page 1 with an empty
            // keyword.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // History stores the trimmed text, while the request itself reads the untrimmed
                // box contents in loadData.
                vm.insertHistory(binding.edSearch.text.toString().trim(),
                    SearchTypeEnum.TEXTBOOK.typeId)
                openType = 1
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvSort.setOnClickListener {
            if (isShowMenu){
                closeShortMenu()
            }else{
                showShortMenu()
            }
        }
        binding.tvScreen.setOnClickListener {
            // Opens filters with type 1 and the current conditions; the result comes back through
            // onConditionFinish.
            ConditionActivity.start(context,1,oldParams)
        }
        binding.tvPress.setOnClickListener {
            SpecialPressSelectActivity.start(context, param,activityId,pressId,pressName)
        }
        binding.maskView.setOnClickListener {
            if (isShowMenu){
                closeShortMenu()
            }
        }
        binding.textbookRecycle.adapter = bookAdapter
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // No reset here: page already holds the next page number set by the observer.
            loadData()
        }
        loadData()
    }

    private fun getBundle(){
        intent.getBundleExtra(KEYWORD_BUNDLE)?.apply {
            // A null value stored by start is read back as the "" default, so these fields end up
            // empty rather than null.
            keyword = getString(KEYWORD,"")
            // The default of 1 applies only when the key is absent; start always stores the
            // caller's value.
            openType = getInt(OPEN_TYPE,1)
            activityId = getString(OPEN_ACTIVITY_ID,"")
            pressName = getString(OPEN_PRESS_NAME,"")
            pressId = getString(OPEN_PRESS_ID,"")
            if(!activityId.isNullOrEmpty()){
                param = 1
            }
        } ?: throw RuntimeException("缺少必要参数,请使用静态方法")
    }

    private fun loadData(){
        vm.getExcellentBookListData(
            getParamMap(
                openType,
                binding.edSearch.text.toString()
            )
        )
    }
    /**
     * Keys are written in order: fixed values first, then press and activity only when non-empty,
     * then filter conditions, which overwrite any duplicate key such as "keyword". Finally the map
     * is joined with the default parameters, whose values win on any duplicate because Map plus
     * keeps the right-hand entry.
     */
    private fun getParamMap(type:Int,keyword: String):Map<String,Any>{
        val hashMap = HashMap<String,Any>()
        hashMap["page"] = page
        hashMap["is_parent"] =1
        hashMap["from"] = type
        hashMap["keyword"] = keyword
        hashMap["order"] = shortId
        if (!pressId.isNullOrEmpty()){
            hashMap["press_id"] = pressId!!
        }
        if (!activityId.isNullOrEmpty()){
            hashMap["activityId"] = activityId!!
        }
        if (oldParams.isNotEmpty()){
            oldParams.forEach {(k, v) ->
                hashMap[k] = v
            }
        }
        val defaultParam = AppSettings.defaultParamMap
        return hashMap + defaultParam
    }

    /**
     * 关闭排序菜单
     */
    private fun closeShortMenu(){
        if (isShowMenu){
            // The label colour and arrow show whether a non-default sort is active.
            if (shortSelectLastPos == 0){
                binding.tvSort.color(R.color.black_cc)
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
            }else{
                binding.tvSort.color(com.fenvonix.student.R.color.app_color_main_theme)
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_down)
            }
            // The layout and mask are hidden here and given out animations; isShowMenu is cleared
            // last so the guard blocks a second close.
            binding.sortLayout.visibility = View.GONE
            with(binding.sortLayout){
                animation = AnimationUtils.loadAnimation(this@ExcellentBookSearchActivity.context,com.drarero.core.ui.R.anim.ddm_menu_out)
            }
            binding.maskView.visibility = View.GONE
            with(binding.maskView){
                animation = AnimationUtils.loadAnimation(this@ExcellentBookSearchActivity.context,com.drarero.core.ui.R.anim.ddm_mask_out)
            }
            isShowMenu = false
        }
    }

    /**
     * 打开排序菜单
     */
    private fun showShortMenu(){
        if(!isShowMenu){
            binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_show_menu)
            // The mask appears together with the menu, and tapping it closes the menu.
            binding.sortLayout.visibility = View.VISIBLE
            with(binding.sortLayout){
                animation = AnimationUtils.loadAnimation(this@ExcellentBookSearchActivity.context,com.drarero.core.ui.R.anim.ddm_menu_in)
            }
            binding.maskView.visibility = View.VISIBLE
            with(binding.maskView){
                animation = AnimationUtils.loadAnimation(this@ExcellentBookSearchActivity.context,com.drarero.core.ui.R.anim.ddm_mask_in)
            }
            isShowMenu = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition){
        //1：查询条件
        if(data.type == 1){
            oldParams.clear()  //1.清空老的参数
            if(data.params.isNotEmpty()){
                // The icon and colour show whether any filter condition is selected.
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding.tvScreen.color(com.fenvonix.student.R.color.app_color_main_theme)
            }else{
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding.tvScreen.color(com.drarero.core.ui.R.color.black_99)
            }
            oldParams.addAll(data.params)
            // autoRefresh goes through the refresh listener, which resets page to 1 before
            // loading.
            binding.refreshLayout.autoRefresh()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data:PressListItem){
        binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press_select)
        binding.tvPress.color(com.fenvonix.student.R.color.app_color_main_theme)
        // A non-empty pressId makes getParamMap add press_id to every later request.
        pressId = data.pressId.toString()
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data:CancelPress){
        if (data.cancel){
            binding.tvPress.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_press)
            binding.tvPress.color(com.drarero.core.ui.R.color.black_99)
            // Empty values make getParamMap leave out press_id.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }


    override fun onDestroy() {
        // Unregistration is guarded by isRegistered, so it runs only when this instance is still
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
