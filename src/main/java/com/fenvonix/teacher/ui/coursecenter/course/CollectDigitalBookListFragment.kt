/*
 * Shows the user's collected digital books as a paged list that can be refreshed and extended, and
 * lets each book be added to a course, removed from a course, or no longer collected. initView
 * wires refresh and load-more to loadBookSelfList, which sends the current page to the view model;
 * startObserve turns the view model's results and bus events into list and visibility changes.
 * Three fields carry state from a click, through its confirmation dialog, to the later response:
 * page, removeBookSelfPos and controlsDigitalBookPos. The two positions go back to -1 on success
 * or cancel. A successful course add or removal posts "addDigitalBook2CourseSuccess", which this
 * fragment also observes, so the list reloads from page 1.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookListBinding
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import com.cyronia.base.utils.GlideUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("我收藏的数字教材")
@AndroidEntryPoint
class CollectDigitalBookListFragment :
    Hilt_CollectDigitalBookListFragment<FragmentDigitalBookListBinding>() {

    companion object {
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        @JvmStatic
        fun newInstance(courseId: Int): CollectDigitalBookListFragment {
            val fragment = CollectDigitalBookListFragment()
            Bundle().apply {
                putInt(KEY_OPEN_COURSE_ID, courseId)
                fragment.arguments = this
            }
            return fragment
        }
    }

    /**
     * Read once, on first use; missing arguments give 0, and any value of 0 or less makes the
     * add-to-course button open AddDigitalBook2CourseActivity instead of adding directly.
     */
    private val openCourseId: Int by lazy {
        arguments?.getInt(KEY_OPEN_COURSE_ID, 0) ?: 0
    }

    /**
     * Next page number to request; when a response arrives while it is 1, that response replaces
     * the list instead of being appended.
     */
    private var page: Int = 1

    private val bookAdapter: DigitalBookAdapter by lazy {
        DigitalBookAdapter().apply {
            // tvBottomMenu1 toggles course membership and tvBottomMenu2 stops collecting; only
            // views registered here reach the child click listener.
            addChildClickViewIds(R.id.tvBottomMenu2, R.id.tvBottomMenu1)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvBottomMenu1 -> {
                        // Remembered so the add and remove observers know a row started the
                        // action; addCourseCenter == 1 means the book is already in a course, so
                        // the click offers removal.
                        controlsDigitalBookPos = position
                        if (getItem(position).addCourseCenter == 1) {
                            showRemoveDigitalBook4CourseTipDialog(position)
                        } else {
                            if (openCourseId > 0) {
                                addDigitalBook2Course(openCourseId, getItem(position).uniqCode)
                            } else {
                                AddDigitalBook2CourseActivity.start(currentContext, getItem(position).uniqCode)
                            }
                        }
                    }
                    R.id.tvBottomMenu2 -> {
                        // Kept until the uncollect response arrives, because the success observer
                        // needs it to drop the row.
                        removeBookSelfPos = position
                        showRemoveDigitalBookSelfTipDialog(position)
                    }
                }
            }

            setOnItemClickListener { _, _, position ->
                DigitalBookDetailsActivity.start(
                    context,
                    getItem(position).bookId,
                    getItem(position).uniqCode
                )
            }
        }
    }

    private val vm: DigitalBookshelfViewModel by viewModels()

    /**
     * -1 means no uncollect is pending; any value of 0 or more is an adapter position.
     */
    private var removeBookSelfPos = -1

    /**
     * -1 means no course add or removal was started from a row.
     */
    private var controlsDigitalBookPos = -1

    override fun initView() {
        with(binding) {
            refreshLayout.apply {
                setOnRefreshListener {
                    // Refresh restarts at page 1; load-more keeps page as is, because the observer
                    // already advanced it after the last response.
                    page = 1
                    loadBookSelfList()
                }
                setOnLoadMoreListener { loadBookSelfList() }
            }

            vEmpty.apply {
                // Empty state for this list: shows tip_121, hides the PC-address copy action and
                // links to MoreDigitalBookActivity.
                tvTip.text = ContextCompat.getString(currentContext, R.string.tip_121)
                tvCopyPcAddress.isVisible(false)

                tvLookMoreDigitalBook.setOnClickListener {
                    startActivity(Intent(context, MoreDigitalBookActivity::class.java))
                }
            }

            tvAddDigitalBook.setOnClickListener {
                startActivity(Intent(context, MoreDigitalBookActivity::class.java))
            }

            rvDigitalBook.apply {
                adapter = bookAdapter
                addItemDecoration(
                    LineRecycleViewDivider(
                        ((1 * currentContext.resources.displayMetrics.density).toInt()),
                        0f,
                        Color.parseColor("#1A000000")
                    )
                )
            }
            // First load uses page 1, so the first response fills the list.
            loadBookSelfList()
        }
    }

    override fun startObserve() {
        vm.bookSelfBookList.observe(this, {
            with(binding) {
                with(it) {
                    success?.apply {
                        // First page: more remain while currentPage < pageCount, e.g. 1 of 3 ends
                        // the refresh normally, while 3 of 3 ends it with no more data.
                        if (page == 1) {
                            if (currentPage < pageCount) {
                                refreshLayout.finishRefresh(true)
                            } else {
                                refreshLayout.finishRefreshWithNoMoreData()
                            }
                            bookAdapter.setNewInstance(records as MutableList<BookShelfItemBean>?)
                        } else {
                            // Load-more ends normally only if more pages remain and the layout is
                            // still loading; otherwise footer loading is marked finished with no
                            // more data.
                            if (currentPage < pageCount && refreshLayout.state == RefreshState.Loading) {
                                refreshLayout.finishLoadMore(true)
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            // Null records on a later page leave the list unchanged; page still
                            // advances below.
                            records?.let {
                                bookAdapter.addData(it)
                            }
                        }
                        // Moves past the page just handled, so later responses append until
                        // something resets page to 1. The request sends page, and page also
                        // decides whether a response replaces or extends the list.
                        page++
                        vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                        // The list and the bottom bar show only when there are rows, and the empty
                        // view only when there are none.
                        rvDigitalBook.isVisible(bookAdapter.data.isNotEmpty())
                        clBottom.isVisible(bookAdapter.data.isNotEmpty())
                    }
                    // Server tips are shown as they are; errorWithCode gets a generic retry prefix
                    // before its msg.
                    tipErrorMsg?.apply {
                        toast(this)
                    }
                    errorWithCode?.apply {
                        toast("请求出错,请稍后重试${this.msg}")
                    }
                }
            }
        })

        vm.courseList.observe(this, {
            with(it) {
                success?.apply {
                    // Each course becomes a dialog item whose code is the course id as text; the
                    // click handler parses it back with toInt.
                    showSelectCourseDialog(list.map { data ->
                        CodeTableDialogManager.CodeTableItemBean(
                            data.courseName,
                            data.id.toString()
                        )
                    }.toMutableList())
                }
                tipErrorMsg?.apply {
                    toast(this)
                }
                errorWithCode?.apply {
                    toast("请求出错,请稍后重试${this.msg}")
                }
            }
        })

        vm.delDigitalBookData.observe(this, {
            it.apply {
                if (success != null) {
                    toast("已在课程中移除")
                    // The bus event is posted only for row-started actions; this fragment observes
                    // it too and reloads from page 1, so the row's addCourseCenter flag refreshes.
                    if (controlsDigitalBookPos >= 0) {
                        controlsDigitalBookPos = -1
                        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
                            .postValue("success")
                    }
                }
                tipErrorMsg?.apply { toast(this) }
                errorWithCode?.apply {
                    toast("请求出错,请稍后重试${this.msg}")
                }
            }

        })

        vm.addDigitalBook2Course.observe(this, {
            it.apply {
                // Same handling as a course removal: the position is reset and the shared bus
                // event triggers a reload.
                if (this.success != null) {
                    toast("加入成功")
                    if (controlsDigitalBookPos >= 0) {
                        controlsDigitalBookPos = -1
                        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
                            .postValue("success")
                    }
                }
                tipErrorMsg?.apply {
                    toast(this)
                }
                errorWithCode?.apply {
                    toast("请求出错,请稍后重试${this.msg}")
                }
            }
        })

        vm.controlsDigitalBook2BookShelfData.observe(this, {
            it.apply {
                success?.apply {
                    toast("操作成功")
                    // uniqCode is read before removeAt, because removal shifts later rows and
                    // would change the item at that position.
                    if (removeBookSelfPos >= 0) {
                        LiveDataBus.with("removeDigitalBook4Collect")
                            .postValue(bookAdapter.getItem(removeBookSelfPos).uniqCode)

                        bookAdapter.removeAt(removeBookSelfPos)
                        removeBookSelfPos = -1
                        binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                        binding.rvDigitalBook.isVisible(bookAdapter.data.isNotEmpty())
                        binding.clBottom.isVisible(bookAdapter.data.isNotEmpty())
                    }
                }
                tipErrorMsg?.apply {
                    toast(this)
                }
            }
        })

        // Each of these bus events restarts paging at 1 and reloads, so the response replaces the
        // whole list.
        LiveDataBus.with("changeDigitalBook4DigitalPlatform")
            .observe(this, {
                page = 1
                loadBookSelfList()
            })

        LiveDataBus.with("activate_digital_book_success", String::class.java)
            .observe(this, {
                page = 1
                loadBookSelfList()
            })

        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
            .observe(this, {
                page = 1
                loadBookSelfList()
            })
    }

    private fun showSelectCourseDialog(courseList: MutableList<CodeTableDialogManager.CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(
            requireContext(),
            "请选择加入的课程",
            courseList,
            object : CodeTableDialogManager.OnCodeTableItemClick {
                // code is the course id from the mapped list; nothing is sent unless a row
                // position is pending.
                override fun onClick(codeName: String, code: String) {
                    if (controlsDigitalBookPos >= 0) {
                        addDigitalBook2Course(code.toInt(), bookAdapter.getItem(controlsDigitalBookPos).uniqCode)
                    }
                }
            }
        ).show()
    }

    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        // A book that has studyNum > 0 is never removed here; only an information dialog is shown.
        if (bookAdapter.getItem(pos).studyNum > 0) {
            TipKnowDialog(
                requireContext(), "提示", "当前数字教材已有学生开始学习,无法从已加入的课程中移除"
            ).show()
        } else {
            //在课程中移除
            MultipleChoiceDialog(requireContext()).setLeftColor(color(currentContext, com.folioreader.R.color.red))
                .setRightColor(
                    color(
                        currentContext,
                        R.color.app_color_main_theme
                    )
                ).setTitleText("在课程中移除").setLeftText("确定").setRightText("取消").setTitleText("确认在课程中移除该教树?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // The left button confirms; the request is the platform map plus
                        // course_book_id from the row's centerId, and in a Kotlin map sum later
                        // keys override earlier ones.
                        vm.delDigitalBook4CourseDetails(KtSettings.digitalBookPlatformParamMap + mapOf(Pair("course_book_id", bookAdapter.getItem(pos).centerId)))
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // Cancelling clears the pending row so later add/remove responses post no
                        // bus event for it.
                        controlsDigitalBookPos = -1
                    }
                }).show()
        }
    }

    private fun showRemoveDigitalBookSelfTipDialog(pos: Int) {
        // Here the left button cancels and the right one confirms, the reverse of the
        // course-removal dialog.
        MultipleChoiceDialog(requireContext()).setLeftColor(color(currentContext, com.folioreader.R.color.red))
            .setRightColor(color(currentContext, R.color.app_color_main_theme))
            .setLeftText("取消")
            .setRightText("不再收藏")
            .setTitleText("确认不再收藏该教材？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    removeBookSelfPos = -1
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    //控制教材['收藏/取消收藏'】
                    vm.controlsDigitalBook2BookShelf(
                        KtSettings.digitalBookPlatformParamMap + mapOf(
                            Pair("uniq_code", bookAdapter.getItem(pos).uniqCode),
                            Pair("model", 2)
                        )

                    )
                }

            }).show()
    }

    private inner class DigitalBookAdapter :
        BaseQuickAdapter<BookShelfItemBean, BaseViewHolder>(R.layout.item_digital_book_1) {
        /**
         * Binds one collected book: cover, texts, publish flag and the two bottom menu buttons.
         */
        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {
            item.apply {
                GlideUtil.loadBookImg(cover, holder.getView(R.id.ivBookCover))

                // The delete icon is always hidden in this list.
                holder.setGone(R.id.ivDel, true).setText(R.id.tvBookName, bookName)
                    .setText(R.id.tvBookAuthor, "作者：${author}")
                    .setText(R.id.tvApplicableObject, "适用对象：${suitObject}")
                    .setText(R.id.tvApplicableMajor, "适用专业：${majorObject}")

                val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
                // Only bookPublishedStatus == 1 counts as published; every other value, including
                // 0, gets the unpublished label and background.
                if (bookPublishedStatus == 1) {
                    tvDigitalBookFlag.text = "已出版"
                    tvDigitalBookFlag.background = AppCompatResources.getDrawable(
                        context, R.drawable.ic_digital_book_bg_2
                    )
                } else {
                    tvDigitalBookFlag.text = "未出版"
                    tvDigitalBookFlag.background =
                        AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
                }


                // Every row here is already collected, so this button always shows the collected
                // text and is never selected.
                holder.getView<TextView>(R.id.tvBottomMenu2).isSelected = false
                holder.setText(R.id.tvBottomMenu2, "已收藏")

                val tvBottomMenu1 = holder.getView<TextView>(R.id.tvBottomMenu1)
                // Selection is inverted from membership: a book not yet in a course gets the
                // selected style with the add text.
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

    /**
     * Sends the platform parameter map with the page to load.
     */
    private fun loadBookSelfList() {
        // The page entry comes last in the sum, so it overrides any page key already in the
        // platform map.
        vm.getUserDigitalBookShelfList(KtSettings.digitalBookPlatformParamMap + mapOf("page" to page))
    }

    /**
     * Sends the course id as data_id together with the book's uniq_code on top of the platform
     * parameters; the result reaches the addDigitalBook2Course observer.
     */
    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        vm.addDigitalBook2Course(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                Pair("data_id", courseId),
                Pair("uniq_code", bookCode)
            )
        )
    }
}
