/*
 * Shows a paged list of free sample books that the user can search, sort, and filter by press or
 * by extra conditions, and runs a countdown for a browsing task. Every change of input or event
 * ends in binding.refreshLayout.autoRefresh(). The refresh listener resets page to 1 and calls
 * loadBookData, which builds the request from the shared fields shortId, pressId, oldParams and
 * the search text. The searchData observer fills bookAdapter and advances page. EventBus is
 * registered in mOnCreate and unregistered in onDestroy, and the three @Subscribe handlers feed
 * the filter fields in between.
 */
package com.fenvonix.student.ui.book.paper

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.bean.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.model.RequestParamBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityFreeSampleBookBinding
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.drarero.interface1.PageName
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setLeftDrawable
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
* @desc:免费样书
*/
@PageName("免费样书")
@AndroidEntryPoint
class FreeSampleBookActivity : Hilt_FreeSampleBookActivity<ActivityFreeSampleBookBinding>() {

	companion object {
		/**
		 * Identifier sent to CxStatisticsUtils.sendEnterViewData when the page opens.
		 */
		private const val PAGE_CODE = "308fb020c6b240c5b9e24a6e34986f3a"
	}

	private var pressId: String? = null
	private var pressName: String? = null
	/**
	 * Conditions from the last onConditionFinish. loadBookData writes them after its own keys, so
	 * a condition with the same key, such as "order", overrides the built-in value.
	 */
	private val oldParams: MutableList<RequestParamBean> = mutableListOf()
	/**
	 * Page to request next. A refresh sets it to 1 and each successful response adds one. After
	 * the first load it is 2, so load-more asks for page 2. On error it stays unchanged, so a
	 * retry requests the same page.
	 */
	private var page = 1
	private val vm: TextBookViewModel by viewModels()
	private val shortAdapter: TextbookShortAdapter by lazy {
		TextbookShortAdapter(shortData).apply {
			// Tapping the row that is already selected only closes the menu. Any other row changes
			// the sort and reloads from page 1.
			setOnItemClickListener { _, _, position ->
				if (shortData[position].isSelect) {
					closeShortMenu()
					return@setOnItemClickListener
				}
				selectShortPos(position)
				closeShortMenu()
				binding.refreshLayout.autoRefresh()
			}
		}
	}

	/**
	 * The `true` flag on the first entry must agree with the initial shortId "1" and
	 * shortSelectLastPos 0. Otherwise the first switch would clear the wrong row.
	 */
	private val shortData: MutableList<CommonShortData> = mutableListOf(
		CommonShortData("样书申请次数", "1", true),
		CommonShortData("样书通过率", "2"),
		CommonShortData("出版时间", "3"),
		CommonShortData("教材选用量", "4"),
		CommonShortData("课程选用量", "5"),
		CommonShortData("学校选用量", "6"),
	)
	private var shortId = "1"
	private var shortSelectLastPos = 0
	private var finishTaskTimer: CountDownTimer? = null
	private var taskDialog: CompleteTaskDialog? = null
	private var isShowMenu: Boolean = false
	/**
	 * Closes the task dialog 3 seconds after it is shown. onTick does nothing. onFinish dismisses
	 * only a dialog that is still showing, so it can also be called directly from the dismiss
	 * listener.
	 */
	private val timer = object : CountDownTimer(3000, 1000) {
		override fun onTick(mills: Long) {}
		override fun onFinish() {
			taskDialog?.let { if (it.isShowing) it.dismiss() }
		}
	}

	override fun mOnCreate(savedInstanceState: Bundle?) {
		EventBus.getDefault().register(this)
		initView()
		binding.refreshLayout.autoRefresh()
		CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
	}

	override fun startObserve() {
		// A page-1 result replaces the list, and any later page is appended. load == 1 means more
		// pages exist. Any other value finishes with "no more data", which disables load-more.
		vm.searchData.observe(this) { res ->
			res.success?.let {
				if (page == 1) {
					bookAdapter.setNewInstance(it.data as MutableList<NationalPlanBookItemBean>)
					if (it.load == 1) {
						binding.refreshLayout.finishRefresh()
					} else {
						binding.refreshLayout.finishRefreshWithNoMoreData()
					}
				} else {
					bookAdapter.addData(it.data)
					if (it.load == 1) {
						binding.refreshLayout.finishLoadMore()
					} else {
						binding.refreshLayout.finishLoadMoreWithNoMoreData()
					}
				}
				page++
				if (it.taskInfo.taskDone == 0 && it.taskInfo.taskId > 0) {
					doFinishTask(it.taskInfo.taskId, it.taskInfo.taskPoints)
				}
			}
			res.tipErrorMsg?.let {
				toast(it)
				if (page == 1) {
					binding.refreshLayout.finishRefresh(false)
				} else {
					binding.refreshLayout.finishLoadMore(false)
				}
			}
			res.errorMsg?.let {
				toast("请求出错,请稍后重试")
				if (page == 1) {
					binding.refreshLayout.finishRefresh(false)
				} else {
					binding.refreshLayout.finishLoadMore(false)
				}
			}
		}
		vm.finishTaskData.observe(this) { res ->
			res.success?.let {
				if (it.pointsNum > 0) {
					// A dialog appears only when points were awarded, meaning pointsNum > 0. Each
					// result creates a new dialog and replaces the taskDialog reference.
					taskDialog = CompleteTaskDialog(context, it.pointsNum, it.pointsTitle)
					taskDialog?.setOnDismissListener {
						timer.onFinish()
					}
					taskDialog?.show()
					timer.start()
				}
			}
			res.tipErrorMsg?.let {
				toast(it)
			}
			res.errorMsg?.let {
				toast("完成当前任务失败,请稍后重试")
				Log.e(vm.TAG, "完成当前任务失败$it")
			}
		}
	}

	private fun initView() {

		binding.tvCancel.setOnClickListener {
			finish()
		}

		binding.edSearch.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// The clear button is visible only while the field holds text.
				if (s.toString().isNotEmpty()) {
					binding.ivClearText.visibility = View.VISIBLE
				} else {
					binding.ivClearText.visibility = View.GONE
				}
			}
		})

		binding.ivClearText.setOnClickListener {
			binding.edSearch.setText("")
			binding.ivClearText.visibility = View.GONE
		}

		// Only the keyboard's search action reloads and hides the keyboard. Returning true
		// consumes that action, and other actions return false and keep default handling.
		binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				binding.refreshLayout.autoRefresh()
				binding.refreshLayout.autoRefresh()
				v!!.hideSoftInput()
				true
			} else {
				false
			}
		}

		binding.maskView.setOnClickListener { if (isShowMenu) closeShortMenu() }

		binding.tvSort.setOnClickListener {
			if (isShowMenu) closeShortMenu() else showShortMenu()
		}
		binding.tvPress.setOnClickListener {
			PressSelect2Activity.start(context, pressId, pressName)
		}
		binding.tvScreen.setOnClickListener {
			ConditionActivity.start(context, 1, oldParams)
		}

		// Refresh restarts at page 1, while load-more reuses the page left by the last successful
		// response.
		binding.refreshLayout.setOnRefreshListener {
			page = 1
			loadBookData()
		}
		binding.refreshLayout.setOnLoadMoreListener {
			loadBookData()
		}

		binding.sortRecycle.layoutManager = LinearLayoutManager(context)
		binding.sortRecycle.adapter = shortAdapter

		binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
		binding.textbookRecycle.adapter = bookAdapter
		// Shown whenever the adapter's list is empty, including after a page-1 result with no
		// data.
		bookAdapter.setEmptyView(R.layout.layout_no_data)
	}

	private fun loadBookData() {
		val params = mutableMapOf<String, Any?>()
		params["from"] = 1
		params["page"] = page
		// The keyword is trimmed and is sent only when non-blank. For example, " math " is sent as
		// "math".
		if (binding.edSearch.text.toString().trim().isNotEmpty()) {
			params["keyword"] = binding.edSearch.text.toString().trim()
		}
		// press_id is omitted when pressId is null, blank, or the text "null" in any case. So the
		// "" set by onCancelPress removes the press filter.
		if (pressId != null && !pressId!!.trim().equals("null", ignoreCase = true)) {
			if (pressId?.trim()?.isNotEmpty() == true) {
				params["press_id"] = pressId!!
			}
		}
		params["order"] = shortId
		params["special_type"] = 1
		if (oldParams.isNotEmpty()) {
			oldParams.forEach {
				params[it.component1()] = it.component2()
			}
		}
		// In Kotlin's map plus, the right-hand map wins on duplicate keys. Any key returned by
		// KtSettings.getDefaultParamMap() therefore overrides the same key built above.
		vm.loadData(params + KtSettings.getDefaultParamMap())
	}

	private fun selectShortPos(selectPos: Int) {
		// Unselects the previous row and selects the new one. It copies the new sort id and label
		// to tvSort, then redraws only those two rows.
		shortAdapter.data[shortSelectLastPos].isSelect = false
		shortAdapter.data[selectPos].isSelect = true
		shortId = shortAdapter.data[selectPos].shortId
		binding.tvSort.paint.isFakeBoldText = true
		binding.tvSort.text = shortAdapter.data[selectPos].shortName
		shortAdapter.notifyItemChanged(shortSelectLastPos)
		shortAdapter.notifyItemChanged(selectPos)
		shortSelectLastPos = selectPos
	}

	private fun closeShortMenu() {
		// The isShowMenu guard makes repeated calls do nothing. The arrow icon, the slide-out of
		// sortLayout and the fade of maskView all happen together.
		if (isShowMenu) {
			binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
				null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null
			)
			binding.sortLayout.visibility = View.GONE
			binding.sortLayout.animation =
				AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
			binding.maskView.visibility = View.GONE
			binding.maskView.animation =
				AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
			isShowMenu = false
		}
	}

	private fun showShortMenu() {
		// This mirrors closeShortMenu. The mask appears with the menu so that a tap outside the
		// menu closes it.
		if (!isShowMenu) {
			binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
				null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null
			)
			binding.sortLayout.visibility = View.VISIBLE
			binding.sortLayout.animation =
				AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
			binding.maskView.visibility = View.VISIBLE
			binding.maskView.animation =
				AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
			isShowMenu = true
		}
	}

	private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
		// Not-logged-in users get no countdown. Otherwise the panel shows the task's points and
		// counts down 10 seconds. When it ends, the panel hides and vm.finishBrowseEbookTask is
		// called, and its result comes back through the finishTaskData observer.
		if (!isLogin()) return
		binding.clCountDownTask.isVisible(true)
		binding.tvTaskPoints.text = taskPoints.toString()
		finishTaskTimer?.cancel()
		finishTaskTimer = object : CountDownTimer(10000, 1000) {
			override fun onTick(mills: Long) {
				// The remaining milliseconds are shown as whole seconds, truncated. For example,
				// 9999 ms displays as 9.
				binding.tvBrowseTime.text =
					resources.getString(R.string.browse_finish_time, (mills / 1000).toInt())
			}

			override fun onFinish() {
				binding.clCountDownTask.isVisible(false)
				vm.finishBrowseEbookTask(taskId)
			}
		}.also { it.start() }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPressFinish(data: PressListItem) {
		binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
			ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null
		)
		binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
		pressId = data.press_id.toString()
		pressName = data.press_name
		binding.refreshLayout.autoRefresh()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onCancelPress(data: CancelPress) {
		// Only a true cancel resets the press button and clears the filter.
		if (data.cancel) {
			binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
			binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
			pressId = ""
			pressName = ""
			binding.refreshLayout.autoRefresh()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onConditionFinish(data: SelectCondition) {
		// Type 1 is what tvScreen passes to ConditionActivity; the new conditions replace the old.
		if (data.type == 1) {
			oldParams.clear()
			oldParams.addAll(data.params)
			binding.refreshLayout.autoRefresh()
		}
	}

	private val bookAdapter: BookAdapter by lazy {
		BookAdapter().apply {
			setOnItemClickListener { _, _, i ->
				BookDetailActivity.startActivity(
					context,
					this.getItem(i).isbn,
					"2",
					"免费样书",
					i + 1
				)
			}
		}
	}

	private class BookAdapter :
		BaseQuickAdapter<NationalPlanBookItemBean, BaseViewHolder>(R.layout.item_textbook_style_1) {

		override fun convert(holder: BaseViewHolder, item: NationalPlanBookItemBean) {
			GlideUtil.loadBookImg(
				context, item.cover, holder.getView<ImageView>(R.id.ivBookCover)
			)
			holder.setText(R.id.tvBookName, item.bookName)
			// All book details go into one multi-line text view, and the pass rate gets a "%"
			// suffix.
			holder.setText(
				R.id.tvBookInfo,
				"作者:${item.author}\n" +
						"出版社:${item.pressName}\n" +
						"ISBN:${item.isbn}\n" +
						"样书申请次数:${item.stylebookApplyNum}\n" +
						"样书通过率:${item.stylebookPassingRate}%"
			)
		}
	}

	override fun onDestroy() {
		// Both timers are cancelled before teardown, so their callbacks cannot touch binding or
		// the dialog afterwards. Unregistering is guarded by isRegistered.
		finishTaskTimer?.cancel()
		timer.cancel()
		super.onDestroy()
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
	}
}
