/*
 * Shows the paged course list of one category, opened through start with the category id, its
 * display name and a flag saying whether the id is a sub-category. Search, the three sort buttons
 * and load-more all go through loadData, which builds the query from page, sortType, sortRole and
 * the search box and asks the view model for it. startObserve takes each reply, drops it if its
 * currentPage is not requestPage, fills the adapters through setIndexData and then advances page.
 * The sort buttons and the search action reset page to 1 before loading, so the next reply
 * replaces the list instead of appending to it.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseListByClassifyViewModel
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.cxui.helper.AppBarStateChangeListener
import com.fenvonix.cxui.helper.AppBarStateChangeListener.State
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOnlineListByClassifyBinding
import com.fenvonix.teacher.adapter.OnlineCourseListAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.drarero.model.OnlineCourseItemBean
import com.dylanc.longan.intentExtras
import com.google.android.material.appbar.AppBarLayout
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineClassifyListActivity : Hilt_OnlineClassifyListActivity<ActivityOnlineListByClassifyBinding>() {

  /**
   * Activity-scoped view model whose classifyList LiveData carries the list replies read in
   * startObserve.
   */
  private val vm by viewModels<OnlineCourseListByClassifyViewModel>()

  /**
   * True while the price sort is the active one. A price click while it is true flips sortRole,
   * and the recommend and sales buttons clear it.
   */
  private var selectPrice = false

  /**
   * Picks the query key that loadData uses for classifyId: category_sub_id when true, category_id
   * otherwise. It is false when the extra is absent.
   */
  private val openIsChild by intentExtras(KEY_OPEN_IS_CHILD, false)

  /**
   * Falls back to 0 when the launching intent carries no id.
   */
  private val classifyId by intentExtras(KEY_CLASSIFY_ID, 0)

  /**
   * Used as the top bar title. It falls back to the default string when no name extra is given.
   */
  private val classifyName by intentExtras(KEY_CLASSIFY_NAME, "分类")

  /**
   * Adapter for the new-course row. It is attached to its RecyclerView only when a page-1 reply
   * brings a non-null newCourseList.
   */
  private val newCourserAdapter by lazy {
    OnlineCourseListAdapter().apply {
      setOnItemClickListener { _, _, position ->
        val bean = getItem(position)
        OnlineCourseDetailsActivity.start(context, bean.id, bean.title)
      }
    }
  }

  /**
   * Main list adapter: a page-1 reply replaces its data and later pages append to it.
   */
  private val courserAdapter by lazy {
    OnlineCourseListAdapter().apply {
      setOnItemClickListener { _, _, position ->
        Log.e(TAG, "点击$position ")
        val bean = getItem(position)
        OnlineCourseDetailsActivity.start(context, bean.id, bean.title)
      }
    }
  }

  /**
   * Next page to ask for. loadData sends it, and the observer increments it after each accepted
   * reply.
   */
  private var page = 1
  // the page the latest request asked for
  private var requestPage = 1
  // 1: recommend, 2: sales, 3: price
  private var sortType = 1
  // price order, toggled between 1 and 2 on repeated price clicks
  private var sortRole = 1

  override fun mOnCreate(savedInstanceState: Bundle?) {
    binding.topBar.setLeftBackImgClick { finish() }
    binding.topBar.setTitle(classifyName)
    // Search runs only on the keyboard's search action. It restarts at page 1, and loadData reads
    // the keyword from the box. Returning true consumes the action; false lets other actions
    // through.
    binding.edInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        binding.edInput.hideSoftInput()
        page = 1
        loadData()
        return@setOnEditorActionListener true
      }
      false
    }
    initClick()
    binding.rvList.adapter = courserAdapter
    // Inflated with rvList as parent so its layout params resolve, but not attached. The adapter
    // shows it while the list is empty.
    val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.rvList, false)
    courserAdapter.setEmptyView(emptyView)
    // Load-more reuses loadData with whatever page the last accepted reply advanced to.
    binding.refreshLayout.setOnLoadMoreListener {
      loadData()
    }

    // The first load uses the defaults: page 1, recommend sort, sortRole 1 and an empty keyword.
    loadData()
  }

  private fun initClick() {
    binding.tvSortByRecommend.setOnClickListener {
      // Tapping the sort that is already active only scrolls back to the top and sends no request.
      if (sortType == 1) {
        binding.rvList.scrollToPosition(0)
        return@setOnClickListener
      }
      page = 1
      sortType = 1
      selectPrice = false
      binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
      binding.tvSortByRecommend.setTypeface(Typeface.DEFAULT_BOLD)
      binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortBySales.setTypeface(Typeface.DEFAULT)
      binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortByPrice.setTypeface(Typeface.DEFAULT)
      // Resets the price arrow to the unselected icon because the price sort is no longer active.
      binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
      loadData()
    }
    binding.tvSortBySales.setOnClickListener {
      if (sortType == 2){
        binding.rvList.scrollToPosition(0)
        return@setOnClickListener
      }
      selectPrice = false
      sortType = 2
      page = 1
      binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
      binding.tvSortBySales.setTypeface(Typeface.DEFAULT_BOLD)
      binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortByRecommend.setTypeface(Typeface.DEFAULT)
      binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortByPrice.setTypeface(Typeface.DEFAULT)
      binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu)
      loadData()
    }
    binding.tvSortByPrice.clickWithTrigger(1000) {
      binding.rvList.scrollToPosition(0)
      page = 1
      sortType = 3
      // The first price click after another sort keeps the stored sortRole and only shows its
      // icon; later clicks flip it. Example: sortRole is 2 from an earlier price sort, the user
      // picks sales, then price, which shows the icon for 2 and loads with 2; another price click
      // loads with 1. This button never returns early, so every click reloads page 1.
      if (selectPrice){
        if (sortRole == 1){
          sortRole = 2
          binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_show_menu_selected)
        } else {
          sortRole = 1
          binding.tvSortByPrice.setRightDrawable(R.mipmap.ic_close_menu_select)
        }
      } else {
        binding.tvSortByPrice.setRightDrawable(if (sortRole == 1) R.mipmap.ic_close_menu_select else R.mipmap.ic_show_menu_selected)
      }
      selectPrice = true
      binding.tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
      binding.tvSortByPrice.setTypeface(Typeface.DEFAULT_BOLD)
      binding.tvSortByRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortByRecommend.setTypeface(Typeface.DEFAULT)
      binding.tvSortBySales.setTextColor(ContextCompat.getColor(context, R.color.black_99))
      binding.tvSortBySales.setTypeface(Typeface.DEFAULT)

      loadData()
    }

    // Keeps the latest app bar state in appBarStake, which banAppBarScroll checks before changing
    // expansion.
    binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
      override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        appBarStake = state
      }
    })

  }

  /**
   * Starts as IDLE, so until the listener reports a state, banAppBarScroll only scrolls the list.
   */
  private var appBarStake = State.IDLE

  private fun loadData() {
    // On a fresh list the app bar stays expanded when the search box is blank. It collapses when a
    // keyword is present, but only if it is currently expanded.
    if (page == 1) {
      banAppBarScroll(binding.edInput.text.toString().trim().isEmpty())
    }

    val params = mutableMapOf<String, Any>()
    // Set before the request is sent; startObserve compares each reply's currentPage against it.
    requestPage = page
    params["page"] = page
    params["sort_type"] = sortType
    params["sort_role"] = sortRole
    if (openIsChild){
      params["category_sub_id"] = classifyId
    } else {
      params["category_id"] = classifyId
    }
    val keyword = binding.edInput.text.toString().trim()
    // The keyword is trimmed and left out of the query entirely when blank.
    if (keyword.isNotEmpty()){
      params["keyword"] = keyword
    }

    // Kotlin's map plus lets the right operand win, so any key shared with params takes the
    // default map's value.
    vm.getCourseList(params + KtSettings.getDefaultParamMap())
  }

  override fun startObserve() {
    vm.classifyList.observe(this) { data ->
      // A reply for another page than the latest request asked for (a load-more still pending when
      // a sort or search restarted at page 1) belongs to the old list and is dropped.
      data.success?.takeIf { it.currentPage == requestPage }?.let {
        setIndexData(it)
        // On the last page, page 1 only sets the no-more flag because no load-more is running; a
        // later page also ends the running load-more footer.
        if (it.currentPage == it.lastPage) {
          if (page == 1) {
            binding.refreshLayout.setNoMoreData(true)
          } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
          }
        } else {
          // Clearing the flag on page 1 lets load-more work again after a sort or search that
          // follows a list which had run out.
          if (page == 1) {
            binding.refreshLayout.setNoMoreData(false)
          }
          // finishLoadMore is called only when a load-more is actually running, so a page-1 reply
          // leaves the footer alone.
          if (binding.refreshLayout.state == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore()
          }
        }
        // Advances only for an accepted success, so after a failure the next load-more asks for
        // the same page again. Example: a request for page 2 gets a reply with currentPage 2, and
        // page becomes 3.
        page++
      }
      // An error during load-more ends it as failed so the footer stops spinning.
      if ((data.tipErrorMsg != null || data.errorWithCode != null) && binding.refreshLayout.state == RefreshState.Loading) {
        binding.refreshLayout.finishLoadMore(false)
      }
      data.tipErrorMsg?.let { toast(it) }
      // The user sees a fixed message; the error details go only to the log.
      data.errorWithCode?.let { toast("请求出错,请稍后重试");Log.e(vm.TAG, "请求分类列表失败$it") }
    }
  }

  private fun setIndexData(indexBean: OnlineCourseHomePageBean) {
    // page still holds this reply's page here, because the observer increments it only after this
    // call.
    if (page == 1) {
      val newCourseList = indexBean.newCourseList
      // A null newCourseList leaves the row as it was, while an empty one hides it.
      if (newCourseList != null) {
        binding.clNewCourseRecommend.isVisible(newCourseList.isNotEmpty())
        binding.rvNewCourseRecommend.adapter = newCourserAdapter
        newCourserAdapter.setNewInstance(newCourseList as MutableList<OnlineCourseItemBean>)
      }
      courserAdapter.setNewInstance(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
    } else {
      courserAdapter.addData(indexBean.bottomList as MutableList<OnlineCourseItemBean>)
    }
  }

  /**
   * Always scrolls the list to the top. Expansion changes only when the bar is fully expanded:
   * isScroll true keeps it open and false collapses it.
   */
  private fun banAppBarScroll(isScroll: Boolean) {
    binding.rvList.scrollToPosition(0)
    if (appBarStake == State.EXPANDED) {
      binding.appBarLayout.setExpanded(isScroll)
    }
  }

  companion object {
    private const val KEY_OPEN_IS_CHILD = "keyOpenIsChild"
    private const val KEY_CLASSIFY_NAME = "keyClassifyName"
    private const val KEY_CLASSIFY_ID = "keyClassifyId"

    @JvmStatic
    fun start(context: Context, openIsChild: /* 是否是子类id*/ Boolean, classifyId: Int, classifyName: String) {
      context.startActivity(
        Intent(context, OnlineClassifyListActivity::class.java).putExtras(
          bundleOf(KEY_OPEN_IS_CHILD to openIsChild, KEY_CLASSIFY_NAME to classifyName,
            KEY_CLASSIFY_ID to classifyId)))
    }
  }


}
