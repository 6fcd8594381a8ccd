/*
 * Shows the user's collected digital textbooks as a paged, pull-to-refresh list, where each row
 * can be uncollected, added to a course or removed from a course. initView wires the refresh
 * layout and adapter and requests page 1. startObserve reacts to the view model's LiveData results
 * by filling or appending rows, or by reloading from page 1 after a course change. A row button
 * click records its position in removeBookSelfPos or controlsDigitalBookPos; the matching observer
 * reads that field when the response arrives and then resets it to -1. LiveDataBus events both
 * trigger reloads here and announce changes made here.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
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
import com.fenvonix.student.R
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.fenvonix.student.databinding.FragmentDigitalBookListBinding
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("我收藏的数字教材")
@AndroidEntryPoint
class CollectDigitalBookListFragment :
    Hilt_CollectDigitalBookListFragment<FragmentDigitalBookListBinding>() {

    /**
     * Course id from the newInstance arguments, or 0 when absent. A positive value makes the
     * add-to-course button add straight into that course instead of asking the user to pick one.
     */
    private val openCourseId: Int by lazy {
        arguments?.getInt(KEY_OPEN_COURSE_ID, 0) ?: 0
    }

    /**
     * The page the next list request asks for, and whether its response is the first page (1) or a
     * later one. It is reset to 1 before each reload and only goes up after a successful response.
     */
    private var page = 1
    private val vm by viewModels<DigitalBookshelfViewModel>()
    /**
     * Row position waiting for an uncollect response, or -1 when none. The
     * controlsDigitalBook2BookShelfData observer removes this row on success.
     */
    private var removeBookSelfPos = -1
    /**
     * Row position for the pending add-to-course or remove-from-course action, or -1. The course
     * picker and both course observers act only while it is 0 or more.
     */
    private var controlsDigitalBookPos = -1
    /**
     * Built on first use in initView. Child clicks are delivered only for the two view ids
     * registered below, so the when branches cover every case.
     */
    private val bookAdapter by lazy {
        DigitalBookAdapter().apply {
            addChildClickViewIds(R.id.tvBottomMenu2, R.id.tvBottomMenu1)
            setOnItemChildClickListener { _, view, pos ->
                when (view.id) {
                    R.id.tvBottomMenu2 -> {
                        removeBookSelfPos = pos
                        showRemoveDigitalBookSelfTipDialog(pos)
                    }

                    R.id.tvBottomMenu1 -> {
                        controlsDigitalBookPos = pos
                        // addCourseCenter == 1 marks a book already in a course, so this button
                        // offers removal; any other value offers adding.
                        if (this.getItem(pos).addCourseCenter == 1) {
                            //已经加入课程了
                            showRemoveDigitalBook4CourseTipDialog(pos)
                        } else {
                            // With a fixed course id the add request goes out at once. Without
                            // one, the course list is requested with an extra flag of 1, and its
                            // observer opens the course picker.
                            if (openCourseId > 0) {
                                addDigitalBook2Course(openCourseId, this.getItem(pos).uniqCode)
                            } else {
                                vm.loadCourseList(KtSettings.digitalBookPlatformParamMap.plus("flag" to 1))
                            }
                        }

                    }
                }
            }
            //一本书的详情
            setOnItemClickListener { adapter, view, pos ->
                DigitalBookDetailsActivity.start(adapter.context, this.getItem(pos).uniqCode)
            }
        }
    }

    private fun showRemoveDigitalBookSelfTipDialog(pos: Int) {
        // Cancel clears removeBookSelfPos. Confirm sends the shelf request for this row's
        // uniq_code with model 2. The row itself is removed only when the response observer sees
        // success.
        MultipleChoiceDialog(requireContext()).setLeftColor(currentContext.color(R.color.red))
            .setRightColor(currentContext.color(R.color.app_color_main_theme))
            .setLeftText("取消").setRightText("不再收藏")
            .setTitleText("确认不再收藏该教材？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    removeBookSelfPos = -1
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    vm.controlsDigitalBook2BookShelf(
                        KtSettings.digitalBookPlatformParamMap.plus(
                            "uniq_code" to bookAdapter.getItem(pos).uniqCode,
                            "model" to 2
                        )
                    )
                }
            }).show()
    }

    override fun initView() {

        // A pull-to-refresh restarts at page 1, so the observer replaces the list instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookSelfList()
        }
        // page is not reset here, so this asks for the page after the last successful response;
        // after pages 1 and 2 have loaded, page is 3.
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookSelfList()
        }
        binding.vEmpty.tvTip.text = currentContext.getString(R.string.tip_121)

        // The empty view's copy-address action is hidden in this list.
        binding.vEmpty.tvCopyPcAddress.isVisible(false)
        binding.vEmpty.tvLookMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, MoreDigitalBookActivity::class.java))
        }
        binding.tvAddDigitalBook.setOnClickListener {
            startActivity(Intent(context, MoreDigitalBookActivity::class.java))
        }

        binding.rvDigitalBook.adapter = bookAdapter
        // The divider is 1 dp converted to whole pixels; at density 3.0 that is 3 px.
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                (1 * currentContext.resources.displayMetrics.density).toInt(),
                0f,
                Color.parseColor("#1A000000")
            )
        )
        // First load; page is still 1 here.
        loadBookSelfList()
    }

    override fun startObserve() {

        vm.bookSelfBookList.observe(this) {
            if (it.success != null) {
                if (page == 1) {
                    // More data stays enabled only if more pages exist. For example, page 1 of 3
                    // keeps load-more on, but page 3 of 3 disables it.
                    if (it.success!!.currentPage < it.success.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Page 1 replaces all rows. The cast expects records to be a non-null mutable
                    // list of BookShelfItemBean.
                    bookAdapter.setNewInstance(it.success.records as MutableList<BookShelfItemBean>)
                } else {
                    // Load-more stays on only if more pages exist and the layout is actually in
                    // its loading state. For example, page 2 of 3 reached by load-more finishes
                    // normally, while page 3 of 3 turns load-more off.
                    if (it.success.currentPage < it.success.pageCount && binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // A null records list appends nothing, but page still advances below.
                    it.success.records?.let { it1 -> bookAdapter.addData(it1) }
                }
                // Runs after every successful response, whichever branch ran, so the next
                // load-more requests the following page.
                page++
                binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                binding.clBottom.isVisible(!bookAdapter.data.isEmpty())
            }
            // tipErrorMsg is shown as is; errorMsg is shown after a fixed retry prefix.
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorMsg?.let { it1 -> toast("请求出错,请稍后重试$it1") }
        }

        //课程列表
        vm.courseList.observe(this) {
            // Each course becomes a picker item holding its name, with its id as a string that
            // showSelectCourseDialog parses back with toInt.
            if (it.success != null) {
                //展示课程列表
                showSelectCourseDialog(it.success.list.map { d ->
                    CodeTableDialogManager.CodeTableItemBean(
                        d.courseName, d.id.toString()
                    )
                }.toMutableList())
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorMsg?.let { it1 -> toast("请求出错,请稍后重试$it1") }
        }

        //从课程里面移除数字教材
        vm.delDigitalBookData.observe(this) {
            if (it.success != null) {
                toast("已在课程中移除")
                // Reloading from page 1 refreshes every row's addCourseCenter from the server. The
                // bus event then tells other screens that a course's books changed.
                if (controlsDigitalBookPos >= 0) {
                    page = 1
                    loadBookSelfList()
                    controlsDigitalBookPos = -1

                    LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
                        .postValue("success")
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorMsg?.let { it1 -> toast(it1) }
        }

        //往课程里面添加一本数字教材
        vm.addDigitalBook2Course.observe(this) {
            if (it.success != null) {
                toast("加入成功")
                // Same reload and broadcast as after a removal. The position check keeps a
                // response with no pending click from doing either.
                if (controlsDigitalBookPos >= 0) {
                    page = 1
                    loadBookSelfList()
                    controlsDigitalBookPos = -1

                    LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
                        .postValue("success")

                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorMsg?.let { it1 -> toast("请求出错,请稍后重试$it1") }
        }

        //移除收藏的教材
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            if (it.success != null) {
                toast("操作成功")
                // The uniq_code is read before removeAt, because after removal the position points
                // at a different row or past the end.
                if (removeBookSelfPos >= 0) {
                    LiveDataBus.with("removeDigitalBook4Collect")
                        .postValue(bookAdapter.getItem(removeBookSelfPos).uniqCode)

                    bookAdapter.removeAt(removeBookSelfPos)
                    removeBookSelfPos = -1
                    // Recomputed here because removing the last row must swap in the empty view
                    // without a reload.
                    binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                    binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                    binding.clBottom.isVisible(!bookAdapter.data.isEmpty())
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
        }

        //数字教材平台的教材有变动后，刷新列表
        LiveDataBus.with("changeDigitalBook4DigitalPlatform").observe(this) {
            page = 1
            loadBookSelfList()
        }

        //数字教材【激活】后，刷新列表
        LiveDataBus.with("activate_digital_book_success", String::class.java).observe(this) {
            page = 1
            loadBookSelfList()
        }
    }

    /**
     * The selected code is the course id as a string. The book comes from controlsDigitalBookPos,
     * so nothing is sent if that field has already been reset to -1.
     */
    private fun showSelectCourseDialog(beans: MutableList<CodeTableDialogManager.CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(
            requireContext(), "请选择加入的课程", beans, object :
                CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    if (controlsDigitalBookPos >= 0) {
                        addDigitalBook2Course(
                            code.toInt(),
                            bookAdapter.getItem(controlsDigitalBookPos).uniqCode
                        )
                    }
                }
            }).show()
    }

    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        // A book that students have started studying cannot be removed, so only a notice is shown
        // and no request is sent.
        if (bookAdapter.getItem(pos).studyNum > 0) {
            TipKnowDialog(requireContext(), "提示", "当前数字教材已有学生开始学习,无法从已加入的课程中移除").show()
        } else {
            MultipleChoiceDialog(requireContext()).setLeftColor(currentContext.color(R.color.red))
                .setRightColor(currentContext.color(R.color.app_color_main_theme))
                .setTitleText("在课程中移除").setLeftText("确定").setRightText("取消")
                .setTitleText("确认在课程中移除该教树?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    // In this dialog the left button confirms, unlike the uncollect dialog where
                    // the right one does. centerId is sent as course_book_id.
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.delDigitalBook4CourseDetails(
                            KtSettings.digitalBookPlatformParamMap.plus(
                                "course_book_id" to bookAdapter.getItem(pos).centerId
                            )
                        )
                    }

                    // Cancelling clears the pending position so a later course response does not
                    // reload the list.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        controlsDigitalBookPos = -1
                    }
                }).show()
        }
    }

    /**
     * Every list request merges the current page into the shared platform parameters; page itself
     * is advanced only by the list observer.
     */
    private fun loadBookSelfList() {
        vm.getUserDigitalBookShelfList(
            KtSettings.digitalBookPlatformParamMap.plus("page" to page)
        )
    }

    /**
     * The course id is sent as data_id and the book's uniq_code identifies the book.
     */
    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        vm.addDigitalBook2Course(
            KtSettings.digitalBookPlatformParamMap.plus(
                "data_id" to courseId,
                "uniq_code" to bookCode,
            )
        )
    }

    /**
     * An inner class, so convert can read the fragment's state and both it and the click listeners
     * use one item list through getItem.
     */
    private inner class DigitalBookAdapter :
        BaseQuickAdapter<BookShelfItemBean, BaseViewHolder>(R.layout.item_digital_book_1) {

        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {

            GlideUtil.loadBookImg(context, item.cover, holder.getView<ImageView>(R.id.ivBookCover))

            val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
            // bookPublishedStatus 1 selects the published label and background; any other value,
            // including 0, selects the unpublished ones.
            if (item.bookPublishedStatus == 1) {
                //已出版
                tvDigitalBookFlag.text = "已出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                //未出版
                tvDigitalBookFlag.text = "未出版"
                tvDigitalBookFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }

            // The delete icon is always hidden in this list.
            holder.setGone(R.id.ivDel, true)
            holder.setText(R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者：${item.author}")
                .setText(R.id.tvApplicableObject, "适用对象：${item.suitObject}")
                .setText(R.id.tvApplicableMajor, "适用专业：${item.majorObject}")
            //已收藏
            holder.getView<TextView>(R.id.tvBottomMenu2).isSelected = false
            holder.setText(R.id.tvBottomMenu2, "已收藏")
            val tvBottomMenu1 = holder.getView<TextView>(R.id.tvBottomMenu1)
            // The button is selected only while the book is not yet in a course, so its selected
            // styling marks the add action.
            if (item.addCourseCenter == 1) {
                tvBottomMenu1.setText("已加入课程")
                tvBottomMenu1.isSelected = false
            } else {
                tvBottomMenu1.setText("加入课程")
                tvBottomMenu1.isSelected = true
            }
        }
    }

    companion object {

        /**
         * 课程id
         */
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        /**
         * Stores the course id in the arguments, where openCourseId reads it; passing 0 or less
         * makes the add action show the course picker.
         */
        @JvmStatic
        fun newInstance(
            courseId: Int
        ): CollectDigitalBookListFragment {
            val f = CollectDigitalBookListFragment()
            val b = Bundle()
            b.putInt(KEY_OPEN_COURSE_ID, courseId)
            f.arguments = b
            return f
        }
    }
}
