/*
 * Shows a paged list of the teacher's edited or activated digital books, lets each book be added
 * to or removed from a course and be collected or uncollected, and refreshes rows from the view
 * model's results. The list, course, membership and collection requests all go out through the
 * shared view model. Their LiveData observers, registered in startObserve, apply the results. The
 * fields page, joinCoursePos and collectPos carry state between the click that starts a request
 * and the observer that handles its reply. LiveDataBus events from other screens trigger a reload
 * or flip one row's collected flag.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookList1Binding
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import com.cyronia.base.utils.GlideUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditOrActivateDigitalBookListFragment :
    Hilt_EditOrActivateDigitalBookListFragment<FragmentDigitalBookList1Binding>() {
    companion object {

        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        @JvmStatic
        fun newInstance(courseId: Int): EditOrActivateDigitalBookListFragment {
            val fragment = EditOrActivateDigitalBookListFragment()
            val args = Bundle()
            args.putInt(KEY_OPEN_COURSE_ID, courseId)
            fragment.arguments = args
            return fragment
        }
    }

    private val vm: DigitalBookshelfViewModel by viewModels()

    /**
     * Reads lazily because arguments are set after construction. It falls back to 0 when the key
     * or the bundle is missing, and any value of 0 or less means no preset course.
     */
    private val openCourseId: Int by lazy {
        arguments?.getInt(KEY_OPEN_COURSE_ID, 0) ?: 0
    }

    /**
     * Next page to request. It is reset to 1 by a pull-to-refresh or an external reload and raised
     * after every successful list response. For example, the first load asks for page 1, the reply
     * sets it to 2, and the next load-more asks for page 2.
     */
    private var page = 1

    /**
     * Row whose course membership change is in flight; -1 means none. The add and remove observers
     * update this row and then clear it.
     */
    private var joinCoursePos = -1

    /**
     * Row whose collect or uncollect request is in flight; -1 means none, and it is cleared once
     * the result is applied.
     */
    private var collectPos = -1

    private val bookAdapter by lazy {
        val adapter = DigitalBookAdapter()
        // Only these two bottom buttons report child clicks. The first toggles course membership
        // and the second toggles collection, based on the item's current flags.
        adapter.addChildClickViewIds(R.id.tvBottomMenu1, R.id.tvBottomMenu2)
        adapter.setOnItemChildClickListener { _, view, position ->
            val itemBean = adapter.getItem(position)
            when (view.id) {
                R.id.tvBottomMenu1 -> {
                    joinCoursePos = position
                    if (itemBean.addCourseCenter == 0) {
                        // With a preset course the book is added straight away, and no course
                        // picker is shown.
                        if (openCourseId > 0) {
                            addDigitalBook2Course(openCourseId, itemBean.uniqCode)
                            return@setOnItemChildClickListener
                        }
                        //选择添加的课程
                        AddDigitalBook2CourseActivity.start(currentContext, itemBean.uniqCode)

                    } else {
                        //已加入课程,点击从课程中移除
                        showRemoveDigitalBook4CourseTipDialog(position)
                    }
                }
                R.id.tvBottomMenu2 -> {
                    collectPos = position
                    // The bookshelf call uses model 2 to uncollect and model 1 to collect. The
                    // result observer reads model back to set collectStake.
                    if (itemBean.collectStake == 1) {
                        //已收藏,点击取消收藏
                        vm.controlsDigitalBook2BookShelf(
                            KtSettings.digitalBookPlatformParamMap + mapOf(
                                "uniq_code" to itemBean.uniqCode,
                                "model" to 2
                            )
                        )
                    } else {
                        //未收藏,点击收藏
                        if (itemBean.uniqCode.startsWith("http")) {
                            // A uniqCode beginning with "http" marks an external-link book, which
                            // cannot be collected, so no request is sent.
                            toast("外链教材暂不支持收藏")
                            return@setOnItemChildClickListener
                        }
                        vm.controlsDigitalBook2BookShelf(
                            KtSettings.digitalBookPlatformParamMap + mapOf(
                                "uniq_code" to itemBean.uniqCode,
                                "model" to 1
                            )
                        )
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            DigitalBookDetailsActivity.start(
                adapter.context,
                adapter.getItem(position).bookId,
                adapter.getItem(position).uniqCode
            )
        }
        adapter
    }

    /**
     * 将数字教材加入到课程内
     */
    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        // Adds the platform parameters to data_id and uniq_code. With Kotlin's map plus, the
        // right-hand values win if a key appears in both maps.
        vm.addDigitalBook2Course(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                "data_id" to courseId,
                "uniq_code" to bookCode
            )
        )
    }



    /**
     * 显示从课程中移除确认弹窗
     */
    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        // A book that students have already started cannot be removed. A studyNum of 0 or less
        // lets the confirm dialog open.
        if (bookAdapter.getItem(pos).studyNum > 0) {
            TipKnowDialog(requireContext(), title = "提示", msg = "当前数字教材已有学生开始学习,无法删除").show()
            return
        }
        MultipleChoiceDialog(requireContext()).setLeftColor(
            currentContext.color(
                com.folioreader.R.color.red
            )
        ).setRightColor(currentContext.color(com.fenvonix.student.R.color.app_color_main_theme))
            .setLeftText("确定").setRightText("取消")
            .setTitleText("确认将当前数字教材移除？移除后学生课程中将同步移除该数字教材")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                // The left button confirms. The request removes by course_book_id, which is the
                // item's id and not its uniqCode.
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    vm.delDigitalBook4CourseDetails(
                        KtSettings.digitalBookPlatformParamMap + mapOf(
                            "course_book_id" to bookAdapter.getItem(pos).id
                        )
                    )
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Cancelling clears the pending row, so a later removal result cannot change
                    // this item.
                    joinCoursePos = -1
                }

            }).show()
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts from page 1. Load-more keeps the current page, which already points
            // past the last page received.
            page = 1
            loadBookList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }
        binding.vEmpty.tvLookMoreDigitalBook.text = "激活数字教材"
        binding.vEmpty.tvLookMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
        }
        binding.tvActivateDigitalBook.setOnClickListener {
            startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
        }
        binding.tvMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, MoreDigitalBookActivity::class.java))
        }
        binding.vEmpty.tvCopyPcAddress.setOnClickListener {
            val clipboard =
                currentContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies a fixed web address as plain text so the user can open the portal on a
            // computer.
            val clipData = ClipData.newPlainText("Label", "https://www.textbook-portal.example/index/digital/index.html")
            clipboard.setPrimaryClip(clipData)
            toast("已成功复制")
        }
        binding.rvDigitalBook.adapter = bookAdapter
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                (1 * currentContext.resources.displayMetrics.density).toInt(),
                0f,
                Color.parseColor("#1A000000")
            )
        )
        // Initial load for page 1.
        loadBookList()
    }

    override fun startObserve() {
        vm.editOrActiveBookList.observe(this) {
            it.success?.let { pagingData ->
                if (page == 1) {
                    // Finish the refresh normally while more pages remain; otherwise mark the list
                    // as complete so load-more stops.
                    if (pagingData.currentPage < pagingData.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Page 1 replaces the whole list. Later pages are appended below.
                    bookAdapter.setNewInstance(pagingData.records as MutableList<BookShelfItemBean>)
                } else {
                    // Load-more finishes normally only while more pages remain and the layout is
                    // still loading. Otherwise further load-more is disabled; for example, with
                    // currentPage 3 of pageCount 3, no more data is requested.
                    if (pagingData.currentPage < pagingData.pageCount && binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    pagingData.records?.let { bookAdapter.addData(it) }
                }
                // Advances even on the last page. No more data is requested after that point, so
                // the extra increment is not used.
                page++
                binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                checkListCount()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { err -> toast("请求出错,请稍后重试" + err.msg) }
        }
        vm.courseList.observe(this) { resultModel ->
            resultModel.success?.let {
                // Each course becomes a dialog entry named by courseName, with its numeric id as a
                // string code. showSelectCourseDialog parses that code back to an Int.
                if (it.list.isEmpty()) {
                    toast("暂无课程,请先创建课程")
                } else {
                    // 显示课程列表 选择课程
                    showSelectCourseDialog(it.list.map { c ->
                        CodeTableDialogManager.CodeTableItemBean(c.courseName, c.id.toString())
                    }.toMutableList())
                }
            }
            resultModel.tipErrorMsg?.let { msg -> toast(msg) }
            resultModel.errorWithCode?.let { err -> toast("请求出错,请稍后重试" + err.msg) }
        }
        vm.delDigitalBookData.observe(this) { resultModel ->
            resultModel.success?.let {
                toast("已在课程中移除")
                // Only the row saved by the menu click is marked as not in a course. The adapter
                // redraws it as "join course".
                if (joinCoursePos >= 0) {
                    val item = bookAdapter.getItem(joinCoursePos)
                    item.addCourseCenter = 0
                    bookAdapter.setData(joinCoursePos, item)
                    joinCoursePos = -1
                }
            }
            resultModel.tipErrorMsg?.let { msg -> toast(msg) }
            resultModel.errorWithCode?.let { err -> toast("请求出错,请稍后重试" + err.msg) }
        }
        vm.addDigitalBook2Course.observe(this) { resultModel ->
            resultModel.success?.let {
                toast("加入成功")
                // Marks the pending row as joined. The same membership state is shown by the first
                // bottom button.
                if (joinCoursePos >= 0) {
                    val item = bookAdapter.getItem(joinCoursePos)
                    item.addCourseCenter = 1
                    bookAdapter.setData(joinCoursePos, item)
                    joinCoursePos = -1
                }
            }
            resultModel.tipErrorMsg?.let { msg -> toast(msg) }
            resultModel.errorWithCode?.let { err -> toast("请求出错,请稍后重试" + err.msg) }
        }
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.let { data ->
                toast("操作成功")
                if (collectPos >= 0) {
                    val item = bookAdapter.getItem(collectPos)
                    // Sets collected only when the server echoes model 1, which is the collect
                    // request. It then tells other screens that the collection changed.
                    item.collectStake = if (data.model == 1) 1 else 0
                    bookAdapter.setData(collectPos, item)
                    collectPos = -1
                    LiveDataBus.with("changeDigitalBook4DigitalPlatform").postValue("success")
                }
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
        }
        // Both the course-picker screen and the activation screen report success here, and the
        // list reloads from page 1.
        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java).observe(this) {
            page = 1
            loadBookList()
        }
        LiveDataBus.with("activate_digital_book_success", String::class.java).observe(this) {
            page = 1
            loadBookList()
        }
        LiveDataBus.with("removeDigitalBook4Collect").observe(this) {
            // Another screen reports a changed collection by uniqCode. The first matching row has
            // its flag flipped, and nothing happens if the book is not in the list.
            val bookItem = bookAdapter.data.firstOrNull { book -> book.uniqCode == it }
            bookItem?.let { item ->
                val pos = bookAdapter.getItemPosition(item)
                item.collectStake = if (item.collectStake == 1) 0 else 1
                bookAdapter.setData(pos, item)
            }
        }
    }

    private fun loadBookList() {
        // Requests the current page for openCourseId, which is 0 when no course was given.
        vm.getUserEditOrActiveBookList(KtSettings.digitalBookPlatformParamMap + mapOf("data_id" to openCourseId,"page" to page))
    }

    private fun checkListCount() {
        // The bottom bar with the activate and more-books buttons shows only when at least one
        // book is listed.
        if (bookAdapter.data.size > 0) {
            binding.clBottom.isVisible(true)
        } else {
            binding.clBottom.isVisible(false)
        }
    }

    private fun showSelectCourseDialog(beanList: MutableList<CodeTableDialogManager.CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(requireContext(),
            "请选择加入的课程",
            beanList,
            object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    // The chosen code is a course id that was turned into a string. It is sent
                    // with the book at the pending row, and nothing is sent if no row is pending.
                    if (joinCoursePos >= 0) {
                        addDigitalBook2Course(code.toInt(), bookAdapter.getItem(joinCoursePos).uniqCode)
                    }
                }
            }).show()
    }

    private inner class DigitalBookAdapter :
        BaseQuickAdapter<BookShelfItemBean, BaseViewHolder>(R.layout.item_digital_book_1) {
        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {
            GlideUtil.loadBookImg(item.cover,holder.getView(R.id.ivBookCover))
            // The delete icon is always hidden in this list.
            holder.setGone(R.id.ivDel, true).setText(R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookAuthor, "作者：${item.author}")
                .setText(R.id.tvApplicableObject, "适用对象：${item.suitObject}")
                .setText(R.id.tvApplicableMajor, "适用专业：${item.majorObject}")
            val tvFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
            if (item.bookPublishedStatus == 1) {
                tvFlag.text = "已出版"
                tvFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
            } else {
                tvFlag.text = "未出版"
                tvFlag.background =
                    AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
            }
            val tvCollect = holder.getView<TextView>(R.id.tvBottomMenu2)
            if (item.collectStake == 1) {
                // Selected means the action is available. An uncollected book is selected and
                // shows "add to collection", while a collected one is unselected.
                tvCollect.isSelected = false
                holder.setText(R.id.tvBottomMenu2, "已收藏")
            } else {
                tvCollect.isSelected = true
                holder.setText(R.id.tvBottomMenu2, "加入收藏")
            }
            val tvAdd = holder.getView<TextView>(R.id.tvBottomMenu1)
            // Same selected convention as the collect button: not yet in a course is selected, and
            // already in a course is unselected.
            if (item.addCourseCenter == 1) {
                tvAdd.text = "已加入课程"
                tvAdd.isSelected = false
            } else {
                tvAdd.text = "加入课程"
                tvAdd.isSelected = true
            }
        }

    }
}
