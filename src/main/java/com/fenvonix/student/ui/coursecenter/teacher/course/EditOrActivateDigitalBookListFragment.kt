/*
 * Shows a teacher's editable or activated digital textbooks as a paged list, and lets each row be
 * added to or removed from a course and collected or uncollected. Each tap records the row
 * position, then fires a view-model request. The matching LiveData observer in startObserve
 * patches that row in place and clears the stored position. Paging is driven by the page field: a
 * refresh resets it to 1, and every successful list response advances it by one. Bus events from
 * other screens either reload the list or flip a row's collected flag.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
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
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean
import com.fenvonix.student.R
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.fenvonix.student.databinding.FragmentDigitalBookListBinding
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment; the binding must be ready before initView and startObserve run, since
 * both touch binding views.
 */
@AndroidEntryPoint
class EditOrActivateDigitalBookListFragment :
    Hilt_EditOrActivateDigitalBookListFragment<FragmentDigitalBookListBinding>() {

    /**
     * Fragment-scoped view model, so all request results arrive through its LiveData fields and
     * are observed with this fragment as owner.
     */
    private val vm by viewModels<DigitalBookshelfViewModel>()

    //老师的课程id
    private val openCourseId by lazy {
        // Falls back to 0 when there are no arguments; any value of 0 or less makes the join
        // action ask the user to pick a course first.
        arguments?.getInt(KEY_OPEN_COURSE_ID) ?: 0
    }
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh and activation events, and is
     * incremented only after a successful list response.
     */
    private var page = 1

    //加入课程列表的哪个位置
    private var joinCoursePos = -1

    //加入收藏列表的哪个位置
    private var collectPos = -1

    //展示数字教材的适配器
    private val bookAdapter by lazy {
        // Only the two bottom menu views report child clicks; a tap elsewhere on the row goes to
        // the item click listener and opens details.
        DigitalBookAdapter().apply {
            addChildClickViewIds(R.id.tvBottomMenu1, R.id.tvBottomMenu2)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    //新增课程/移出课程
                    R.id.tvBottomMenu1 -> {
                        // Saved so the add/delete observers and the course picker know which row
                        // to update; -1 means no join or removal is pending.
                        joinCoursePos = position
                        // 0 means not yet in a course, so add it; any other value is treated as
                        // already added and leads to the removal prompt.
                        if (getItem(position).addCourseCenter == 0) {
                            //有课程id时直接加入该课程，否则先选择课程
                            if (openCourseId > 0)
                                // With a known course id the book is added straight away, and the
                                // result arrives in the addDigitalBook2Course observer.
                                addDigitalBook2Course(
                                    openCourseId, getItem(position).uniqCode
                                )
                            else {
                                // The plus operator builds a new map in which the extra flag entry
                                // wins on a key clash; the response opens the course picker
                                // dialog.
                                vm.loadCourseList(KtSettings.digitalBookPlatformParamMap +
                                        mapOf(Pair("flag", 1))
                                )
                            }
                        } else {
                            //已经在课程里的了就要提示要不要移出课程里
                            showRemoveDigitalBook4CourseTipDialog(position)

                        }
                    }
                    //收藏/取消收藏
                    R.id.tvBottomMenu2 -> {
                        // Saved so the collect observer can rewrite this row after the server
                        // replies.
                        collectPos = position
                        // A collected row (1) sends model 2 to uncollect; any other value sends
                        // model 1 to collect, and the observer maps the model back to the flag.
                        if (getItem(position).collectStake == 1) {
                            vm.controlsDigitalBook2BookShelf(
                                KtSettings.digitalBookPlatformParamMap +
                                        mapOf(
                                            Pair("uniq_code", getItem(position).uniqCode),
                                            Pair("model", 2)
                                        )
                            )
                        } else {
                            vm.controlsDigitalBook2BookShelf(
                                KtSettings.digitalBookPlatformParamMap +
                                        mapOf(
                                            Pair("uniq_code", getItem(position).uniqCode),
                                            Pair("model", 1)
                                        )
                            )
                        }
                    }
                }
            }
            // Opens the detail screen keyed by the row's uniqCode.
            setOnItemClickListener { _, _, position ->
                //数字教材详情
                DigitalBookDetailsActivity.start(context, getItem(position).uniqCode)
            }
        }
    }

    /**
     * Sends the course id as data_id; the row to mark as added is taken from joinCoursePos when
     * the reply arrives.
     */
    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        vm.addDigitalBook2Course(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                Pair("data_id", courseId),
                Pair("uniq_code", bookCode)
            )
        )
    }

    /**
     * 提示：你要将当前教材从课程中移除吗？
     */
    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        //当前数字教材已经有学习的学生
        if (bookAdapter.getItem(pos).studyNum > 0) {
            // A book that students have begun studying cannot be removed, so only an informational
            // dialog is shown and no request is sent.
            TipKnowDialog(requireContext(),
                "提示",
                "当前数字教材已有学生开始学习,无法删除"
            ).apply {
                show()
            }
        } else {
            MultipleChoiceDialog(requireContext())
                .setLeftColor(currentContext.color(R.color.red))
                .setRightColor(currentContext.color(R.color.app_color_main_theme))
                .setLeftText("确定")
                .setRightText("取消")
                .setTitleText("确认将当前数字教材移除？移除后学生课程中将同步移除该数字教材")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    // The left button confirms; the request uses the row's id rather than its
                    // uniqCode, and the row is updated in the delDigitalBookData observer.
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.delDigitalBook4CourseDetails(
                            KtSettings.digitalBookPlatformParamMap + mapOf(
                                Pair("course_book_id", bookAdapter.getItem(pos).id),
                            )
                        )
                    }

                    // Cancelling clears the pending position so a later delete result cannot
                    // rewrite this row.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        joinCoursePos = -1
                    }
                })
                .show()
        }
    }


    /**
     * Wires refresh and load-more, the empty-state buttons and the list, then requests the first
     * page.
     */
    override fun initView() {
        // A pull-to-refresh restarts at page 1 so the response replaces the whole list.
        binding.refreshLayout.setOnRefreshListener {
            //重置
            page = 1
            loadBookList()
        }
        // Load-more sends the current page value, which the previous success has already advanced.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }

        // The empty-state button and the bottom button get the same label and both open the
        // activation screen.
        binding.vEmpty.tvLookMoreDigitalBook.text = "激活数字教材"

        binding.tvAddDigitalBook.text = "激活数字教材"
        binding.vEmpty.tvLookMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
        }
        binding.tvAddDigitalBook.setOnClickListener {
            startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
        }
        // Copies a fixed web address as plain text to the system clipboard and confirms with a
        // toast.
        binding.vEmpty.tvCopyPcAddress.setOnClickListener {
            val clipboard =
                currentContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "Label",
                "https://www.digital-books.example/index/digital/index.html"
            )
            clipboard.setPrimaryClip(clip)
            toast("已成功复制")
        }
        binding.rvDigitalBook.adapter = bookAdapter
        // The divider is 1dp converted to pixels and truncated: density 3.0 gives 3 px, density
        // 1.5 gives 1.5, which truncates to 1 px.
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                (1 * currentContext.resources.displayMetrics.density).toInt(),
                color = Color.parseColor("#1A000000")
            )
        )

        loadBookList()
    }

    override fun startObserve() {

        // A page-1 response replaces the adapter data, and any later page is appended; e.g. the
        // first load returns page 1 of 3, page becomes 2, and the next load-more asks for page 2.
        vm.editOrActiveBookList.observe(this) {
            it.success?.let { success ->
                if (page == 1) {
                    // On page 1 this branch is taken when the server reports the last page.
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    bookAdapter.setNewInstance(success.records as MutableList<BookShelfItemBean>)
                } else {
                    // A later page also finishes with no more data when the layout is no longer in
                    // its loading state, not only on the last page.
                    if (success.currentPage >= success.pageCount || binding.refreshLayout.state != RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    //防止返回空数据
                    success.records?.let {
                        bookAdapter.addData(it)
                    }
                }
                // Incremented after both replace and append, so the next request always asks for
                // the following page.
                page++
                binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                // The empty view and the list are mutually exclusive, both judged from the
                // adapter's data after this update.
                binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                checkListCount()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }

        // Turns each returned course into a picker entry, with the id stored as a string that the
        // picker's click handler parses back to Int.
        vm.courseList.observe(this) {
            it.success?.let { success ->
                showSelectCourseDialog(success.list.map {
                    CodeTableItemBean(it.courseName, it.id.toString())
                }.toMutableList())
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }

        // On success the pending row is marked as not in a course and rebound; a negative position
        // means nothing is pending and only the toast shows.
        vm.delDigitalBookData.observe(this) {
            if (it.success != null) {
                toast("已在课程中移除")
                if (joinCoursePos >= 0) {
                    bookAdapter.getItem(joinCoursePos).apply {
                        addCourseCenter = 0
                        bookAdapter.setData(joinCoursePos, this)
                        joinCoursePos = -1
                    }
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast(it)
            }
        }

        // On success the pending row is marked as added and rebound, then the position is cleared
        // so a repeated event cannot hit it again.
        vm.addDigitalBook2Course.observe(this) {
            if (it.success != null) {
                toast("加入成功")
                if (joinCoursePos >= 0) {
                    bookAdapter.getItem(joinCoursePos).apply {
                        addCourseCenter = 1
                        bookAdapter.setData(joinCoursePos, this)
                        joinCoursePos = -1
                    }
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }

        // The new flag comes from the model the server echoes back: 1 marks the row collected, and
        // anything else marks it uncollected.
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.let {
                toast("操作成功")
                if (collectPos >= 0) {
                    bookAdapter.getItem(collectPos).apply {
                        collectStake = if (it.model == 1) {
                            1
                        } else {
                            0
                        }
                        bookAdapter.setData(collectPos, this)
                        collectPos = -1
                        // Notifies other screens that a collection changed; the payload is a fixed
                        // string.
                        LiveDataBus.with("changeDigitalBook4DigitalPlatform").postValue("success")
                    }

                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }

        // Sent after a book is activated elsewhere; reloads from page 1 so the new book appears.
        LiveDataBus.with<String>("activate_digital_book_success").observe(this) {
            page = 1
            loadBookList()
        }

        // The payload is a uniqCode; the first matching row has its collected flag toggled and
        // rebound, and nothing happens when no row matches.
        LiveDataBus.with("removeDigitalBook4Collect").observe(this) {
            bookAdapter.data
                .find { data ->
                    data.uniqCode == it
                }
                ?.also {
                    val pos = bookAdapter.getItemPosition(it)
                    it.collectStake = if (it.collectStake == 1) {
                        0
                    } else {
                        1
                    }
                    bookAdapter.setData(pos, it)
                }

        }

    }

    /**
     * Requests the current page, filtered by the course id passed in, which is 0 when no course
     * was given.
     */
    private fun loadBookList() {
        vm.getUserEditOrActiveBookList(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                Pair("data_id", openCourseId),
                Pair("page", page)
            )
        )
    }


    /**
     * The bottom bar with the activate button is shown only while the list has at least one row.
     */
    private fun checkListCount() {
        if (bookAdapter.data.size > 0) {
            binding.clBottom.isVisible(true)
        } else {
            binding.clBottom.isVisible(false)
        }
    }

    /**
     * 编辑/激活数字教材列表适配器
     */
    private inner class DigitalBookAdapter :
        BaseQuickAdapter<BookShelfItemBean, BaseViewHolder>(R.layout.item_digital_book_1) {
        /**
         * Binds one book row; the delete icon is always hidden in this list.
         */
        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {
            GlideUtil.loadBookImg(
                context,
                item.cover,
                holder.getView<ImageView>(R.id.ivBookCover)
            )
            holder.setGone(R.id.ivDel, true)
                .setText(R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者：${item.author}")
                .setText(R.id.tvApplicableObject, "适用对象：${item.suitObject}")
                .setText(R.id.tvApplicableMajor, "适用专业：${item.majorObject}")

            val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)

            // Only status 1 counts as published; every other value gets the unpublished label and
            // background.
            if (item.bookPublishedStatus == 1) {
                tvDigitalBookFlag.text = "已出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                tvDigitalBookFlag.text = "未出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }

            val tvBottomMenu2 = holder.getView<TextView>(R.id.tvBottomMenu2)

            // The selected state is the inverse of the flag: a collected row is unselected, and a
            // row that can still be collected is selected.
            if (item.collectStake == 1) {
                tvBottomMenu2.isSelected = false
                holder.setText(R.id.tvBottomMenu2, "已收藏")
            } else {
                tvBottomMenu2.isSelected = true
                holder.setText(R.id.tvBottomMenu2, "加入收藏")
            }

            val tvBottomMenu1 = holder.getView<TextView>(R.id.tvBottomMenu1)
            //是否添加了
            if (item.addCourseCenter == 1) {
                tvBottomMenu1.text = "已加入课程"
                tvBottomMenu1.isSelected = false
            } else {
                tvBottomMenu1.text = "加入课程"
                tvBottomMenu1.isSelected = true
            }
        }
    }


    /**
     * The picked entry's code is the course id, and the book is the row saved in joinCoursePos;
     * nothing is sent if that position was cleared.
     */
    private fun showSelectCourseDialog(beans: MutableList<CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(
            requireContext(),
            "请选择加入的课程",
            beans,
            object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {

                    if (joinCoursePos >= 0) {
                        addDigitalBook2Course(
                            code.toInt(),
                            bookAdapter.getItem(joinCoursePos).uniqCode
                        )
                    }
                }
            })
            .show()
    }


    /**
     * Holds the argument key and factory, so the course id is always read back under the same key.
     */
    companion object {

        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        /**
         * Stores the course id in the arguments bundle, where openCourseId reads it lazily on
         * first use.
         */
        @JvmStatic
        fun newInstance(courseId: Int): EditOrActivateDigitalBookListFragment {
            val fragment = EditOrActivateDigitalBookListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_OPEN_COURSE_ID, courseId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
