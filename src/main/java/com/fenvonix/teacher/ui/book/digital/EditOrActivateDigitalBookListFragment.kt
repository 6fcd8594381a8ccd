/*
 * Shows a paged, pull-to-refresh list of digital textbooks from DigitalBookshelfViewModel, and
 * lets the user add each book to a course, remove it from a course, or toggle whether it is
 * collected. Requests go through the view model, each with AppSettings.digitalBookPlatformParamMap
 * merged with keys for that call. Results return through LiveData observers registered in
 * startObserve, which update the adapter and the refresh layout. The fields page, joinCoursePos
 * and collectPos are shared by the click handlers and the observers: a click records the row
 * position, and the matching observer patches that row and resets the position to -1. LiveDataBus
 * events from other screens either reload from page 1 or flip the collected flag of one row.
 */
package com.fenvonix.teacher.ui.book.digital

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookList1Binding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.coursecenter.course.ActivateDigitalBookActivity
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.LinkResType
import com.drarero.base.ext.dp1
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes an optional course id through newInstance. When that id is positive, the join button adds
 * a book straight to that course instead of opening the course picker.
 */
@PageName("自编或激活的数字教材列表")
@AndroidEntryPoint
class EditOrActivateDigitalBookListFragment :
    Hilt_EditOrActivateDigitalBookListFragment<FragmentDigitalBookList1Binding>() {
    companion object {
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        /**
         * @param courseId：从课程界面打开时的课程id，大于0时直接把数字教材加入该课程
         * */
        @JvmStatic
        fun newInstance(courseId: Int) =
            EditOrActivateDigitalBookListFragment().apply {
                // The course id travels in the arguments Bundle, so it is still there when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putInt(KEY_OPEN_COURSE_ID, courseId)
                }
            }
    }

    private val vm: DigitalBookshelfViewModel by viewModels()
    /**
     * Read lazily on first use. A missing Bundle or key gives 0, which the join branch treats as
     * no course, and the list request still sends 0 as data_id.
     */
    private val openCourseId by lazy {
        arguments?.getInt(KEY_OPEN_COURSE_ID, 0) ?: 0
    }

    //页码
    private var page = 1

    //加入课程按钮索引,收藏按钮索引
    private var joinCoursePos = -1
    /**
     * Both positions stay at -1 except between a tap and its response, and the observers patch a
     * row only when the position is 0 or more.
     */
    private var collectPos = -1

    override fun initView() {
        // Refresh resets page to 1 so that the observer replaces the adapter data instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookList()
        }
        // Load more sends the current page number, which the observer already advanced after the
        // last successful response.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }
        binding.vEmpty.tvLookMoreDigitalBook.text = "激活数字教材"
        binding.vEmpty.tvLookMoreDigitalBook.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    ActivateDigitalBookActivity::class.java
                )
            )
        }
        binding.tvActivateDigitalBook.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    ActivateDigitalBookActivity::class.java
                )
            )
        }
        binding.tvMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, DigitalBookIndexActivity::class.java))
        }
        // Copies a fixed plain-text web address to the system clipboard, then confirms with a
        // toast.
        binding.vEmpty.tvCopyPcAddress.setOnClickListener {
            val clipboard = currentContext.getSystemService(Context.CLIPBOARD_SERVICE)
            clipboard as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "Label",
                "https://www.textbook-platform.example/index/digital/index.html"
            )
            clipboard.setPrimaryClip(clip)
            toast("已成功复制")
        }

        // The first access here creates the lazy adapter and its click listeners.
        binding.rvDigitalBook.adapter = bookAdapter
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(dp1.toInt(), 0f, Color.parseColor("#1A000000"))
        )
        // The first request goes out with page 1.
        loadBookList()
    }

    override fun startObserve() {
        vm.editOrActiveBookList.observe(this) { response ->
            response.success?.let {
                // A first-page result replaces every row, so refreshing never leaves stale books
                // in the list.
                if (page == 1) {
                    // Ends the refresh normally only when more pages remain. Any other first-page
                    // result ends with no-more-data.
                    if (it.currentPage < it.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    bookAdapter.setNewInstance(it.records as MutableList<BookShelfItemBean>)
                } else {
                    // A later page ends load-more normally only while more pages remain and the
                    // layout is still loading. Otherwise it finishes with no more data, which
                    // stops further load-more requests.
                    if (it.currentPage < it.pageCount && binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // If records is null on a later page, the rows stay as they are, but page
                    // still advances.
                    it.records?.let { records ->
                        bookAdapter.addData(records)
                    }
                }
                // Advances only on success, so a failed request is retried with the same number.
                // Example: a first response with currentPage 1 and pageCount 3 sets page to 2, and
                // the next load-more asks for page 2.
                page++
                binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                // The empty view and the list are shown one at a time, based on the adapter's rows
                // after the merge.
                binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                // Runs on every success, after the adapter data has been updated.
                checkListCount()
            }
            // Both the refresh and the load-more are finished as failed, because the observer does
            // not track which kind of request was in flight.
            response.tipErrorMsg?.let {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(it)
            }
            // Same handling as tipErrorMsg, with the server message appended to a fixed prefix.
            response.errorWithCode?.let {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        //课程列表
        vm.courseList.observe(this) {
            // An empty course list only shows a toast. Otherwise each course becomes a dialog item
            // whose code is its id as a string.
            it.success?.let {
                if (it.list.isEmpty()) {
                    toast("暂无课程,请先创建课程")
                } else {
                    showSelectCourseDialog(it.list.map { item ->
                        CodeTableItemBean(item.courseName, item.id.toString())
                    }.toMutableList())
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        // joinCoursePos was set when the join button was tapped. On success that row is marked as
        // not in a course and redrawn, and the position is cleared so a later response cannot
        // touch it.
        vm.delDigitalBookData.observe(this) {
            it.success?.let {
                toast("已在课程中移除")
                if (joinCoursePos >= 0) {
                    // setData rebinds the row, so convert redraws the button text and selected
                    // state.
                    bookAdapter.getItem(joinCoursePos).addCourseCenter = 0
                    bookAdapter.setData(joinCoursePos, bookAdapter.getItem(joinCoursePos))
                    joinCoursePos = -1
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        //加入课程成功
        vm.addDigitalBook2Course.observe(this) {
            // Mirrors the removal observer but sets addCourseCenter to 1. This serves both the
            // direct join and the join picked in the dialog.
            it.success?.let {
                toast("加入成功")
                if (joinCoursePos >= 0) {
                    bookAdapter.getItem(joinCoursePos).addCourseCenter = 1
                    bookAdapter.setData(joinCoursePos, bookAdapter.getItem(joinCoursePos))
                    joinCoursePos = -1
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        //收藏状态改变
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.let {
                toast("操作成功")
                if (collectPos >= 0) {
                    // Takes the new state from the response: a result of 1 marks the row
                    // collected, and any other value marks it not collected.
                    bookAdapter.getItem(collectPos).collectStake = if (it.result == 1) 1 else 0
                    bookAdapter.setData(collectPos, bookAdapter.getItem(collectPos))
                    // The bus event is posted only when a row was actually patched.
                    collectPos = -1
                    //通知其他界面数据有变化，同步状态
                    LiveDataBus.with<String>("changeDigitalBook4DigitalPlatform").postValue("success")
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }
        //加入课程成功
        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java).observe(this) {
            // A join made on another screen reloads from page 1, so every row shows its current
            // course state.
            page = 1
            loadBookList()
        }
        //激活数字教材成功
        LiveDataBus.with("activate_digital_book_success", String::class.java).observe(this) {
            page = 1
            loadBookList()
        }
        //收藏状态在其他界面改变
        LiveDataBus.with<String>("removeDigitalBook4Collect").observe(this) {
            // The event value is matched against uniqCode. The first matching row has its flag
            // flipped rather than set to a given value, and rows that are not loaded are ignored.
            val item = bookAdapter.data.firstOrNull { bean ->
                bean.uniqCode == it
            }
            if (item != null) {
                val pos = bookAdapter.getItemPosition(item)
                item.collectStake = if (item.collectStake == 1) 0 else 1
                bookAdapter.setData(pos, item)
            }
        }
    }

    //MARK:加载数字教材列表
    private fun loadBookList() {
        // Map plus builds a new map in which these keys override any same-named keys from the
        // shared parameter map.
        vm.getUserEditOrActiveBookList(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "data_id" to openCourseId,
                "page" to page
            )
        )
    }

    /**
     * The bottom bar shows only while the list has rows.
     */
    private fun checkListCount() {
        if (bookAdapter.data.isNotEmpty()) {
            binding.clBottom.isVisible(true)
        } else {
            binding.clBottom.isVisible(false)
        }
    }

    private fun showSelectCourseDialog(list: MutableList<CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(
            requireContext(),
            "请选择加入的课程",
            list,
            object :
                CodeTableDialogManager.OnCodeTableItemClick {
                // code comes from item.id.toString() in the course list observer, so toInt
                // recovers that id. Nothing is sent once joinCoursePos has been reset.
                override fun onClick(codeName: String, code: String) {
                    if (joinCoursePos >= 0) {
                        addDigitalBook2Course(code.toInt(), bookAdapter.getItem(joinCoursePos).uniqCode)
                    }
                }
            }).show()
    }

    //把数字教材加入到课程
    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        // The outcome arrives in the addDigitalBook2Course observer, which relies on joinCoursePos
        // still pointing at the row.
        vm.addDigitalBook2Course(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "data_id" to courseId,
                "uniq_code" to bookCode

            )
        )
    }

    //MARK:提示数字教材从课程中移除
    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        // Repeats the stored SGSType check made in the click handler before any removal UI is
        // shown.
        if (KVManager.getInt("SGSType", 0) != 3) {
            toast("请先完成认证才可以进行课程操作哦!")
            return
        }
        // A book with at least one student studying it cannot be removed. Only an info dialog is
        // shown and no request is sent.
        if (bookAdapter.getItem(pos).studyNum > 0) {
            TipKnowDialog(requireContext()).setTipContent("当前数字教材已有学生开始学习,无法删除")
                .show()
        } else {
            MultipleChoiceDialog(requireContext())
                .setContentText("确认将当前数字教材移除？移除后学生课程中将同步移除该数字教材？")
                .setOnLeftClick {
                    it.dismiss()
                    // Cancelling clears the pending row so a later course response will not patch
                    // it.
                    joinCoursePos = -1
                }.setOnRightClick {
                    it.dismiss()
                    // Sends the row's centerId. The delDigitalBookData observer then clears
                    // addCourseCenter on joinCoursePos.
                    vm.delDigitalBook4CourseDetails(
                        AppSettings.digitalBookPlatformParamMap + mapOf(
                            "course_book_id" to bookAdapter.getItem(pos).centerId,
                        )
                    )
                }
                .show()
        }
    }

    //MARK:数字教材列表
    private val bookAdapter: DigitalBookAdapter by lazy {
        DigitalBookAdapter().apply {
            // Only these two views inside a row report child clicks. A tap elsewhere in the row
            // falls through to the item click listener.
            addChildClickViewIds(R.id.tvBottomMenu1, R.id.tvBottomMenu2)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.tvBottomMenu1 -> {
                        // Course actions need the stored SGSType to equal 3. Otherwise only a
                        // toast appears and joinCoursePos is left unchanged.
                        if (KVManager.getInt("SGSType", 0) == 3) {
                            joinCoursePos = position
                            // addCourseCenter 0 starts a join, and any other value opens the
                            // removal dialog.
                            if (item.addCourseCenter == 0) {
                                //教材未加入课程
                                if (openCourseId > 0) {
                                    //从课程界面打开时，直接加入该课程
                                    addDigitalBook2Course(openCourseId, item.uniqCode)
                                } else {
                                    //打开选择课程界面
                                    AddLinkRes2CourseActivity.start(
                                        currentContext,
                                        LinkResType.DIGITAL_BOOK,
                                        item.uniqCode
                                    )
                                }
                            } else {
                                showRemoveDigitalBook4CourseTipDialog(position)
                            }
                        } else {
                            toast("请先完成认证才可以进行课程操作哦!")
                        }
                    }

                    R.id.tvBottomMenu2 -> {
                        // Set before branching, including the external-link case, which returns
                        // without sending a request.
                        collectPos = position
                        // A collected row sends model 2, and an uncollected row sends model 1. The
                        // observer applies the state the server returns.
                        if (item.collectStake == 1) {
                            //取消收藏
                            vm.controlsDigitalBook2BookShelf(
                                AppSettings.digitalBookPlatformParamMap + mapOf(
                                    "uniq_code" to item.uniqCode,
                                    "model" to 2
                                )
                            )
                        } else {
                            // A uniqCode starting with "http" is treated as an external link that
                            // cannot be collected. This check sits only in the collect branch, so
                            // an already collected row can still be uncollected.
                            if (item.uniqCode.startsWith("http")) {
                                toast("外链教材暂不支持收藏")
                                return@setOnItemChildClickListener
                            }
                            vm.controlsDigitalBook2BookShelf(
                                AppSettings.digitalBookPlatformParamMap + mapOf(
                                    "uniq_code" to item.uniqCode,
                                    "model" to 1
                                )
                            )
                        }
                    }
                }
            }
            // A tap outside the two menu views opens the details screen with the row's bookId and
            // uniqCode.
            setOnItemClickListener { _, _, position ->
                DigitalBookDetailsActivity.start(
                    context,
                    getItem(position).bookId,
                    getItem(position).uniqCode
                )
            }
        }
    }

    /**
     * convert runs on every bind, including the rebinds triggered by setData after a state change,
     * so all state-dependent text is set on each call.
     */
    private class DigitalBookAdapter :
        BaseQuickAdapter<BookShelfItemBean, BaseViewHolder>(R.layout.item_digital_book_1) {
        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {
            GlideUtil.loadBookImg(
                item.cover,
                holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover)
            )
            // The delete icon is always hidden in this list.
            holder.setGone(R.id.ivDel, true)
                .setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者：${item.author}")
                .setText(R.id.tvApplicableMajor, "适用专业：${item.majorObject}")
            //出版状态 1=已出版，其他=未出版
            val tvBookFlag = holder.getView<TextView>(com.drarero.feature.epub.R.id.tvDigitalBookFlag)
            // Only a status of 1 gets the published label and background, and every other value
            // gets the unpublished pair.
            if (item.bookPublishedStatus == 1) {
                tvBookFlag.text = "已出版"
                tvBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                tvBookFlag.text = "未出版"
                tvBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }
            val tvBottomMenu2 = holder.getView<TextView>(R.id.tvBottomMenu2)
            // The collect button is marked selected only while the book is not collected, and its
            // text changes with it.
            if (item.collectStake == 1) {
                tvBottomMenu2.isSelected = false
                holder.setText(R.id.tvBottomMenu2, "已收藏")
            } else {
                tvBottomMenu2.isSelected = true
                holder.setText(R.id.tvBottomMenu2, "加入收藏")
            }
            val tvBottomMenu1 = holder.getView<TextView>(R.id.tvBottomMenu1)
            // Same pattern for joining: selected only while the book is not in a course, and
            // addCourseCenter 1 means it is already in one.
            if (item.addCourseCenter == 1) {
                tvBottomMenu1.text = "已加入课程"
                tvBottomMenu1.isSelected = false
            } else {
                tvBottomMenu1.text = "加入课程"
                tvBottomMenu1.isSelected = true
            }
        }
    }


}
