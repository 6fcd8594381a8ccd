/*
 * Shows the signed-in user's collected digital books as a paged list and lets each row be added to
 * or removed from a course, or removed from the collection. Taps only record a row position and
 * start a DigitalBookshelfViewModel request. The LiveData observers in startObserve later read
 * that position back to update the list or post LiveDataBus events. The fields page,
 * removeBookSelfPos and controlsDigitalBookPos carry state from a request to its observer. The
 * fragment listens to those same bus events and to two others, and each one restarts loading at
 * page 1.
 */
package com.fenvonix.teacher.ui.book.digital

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookListBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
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
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("我收藏的数字教材")
@AndroidEntryPoint
class CollectDigitalBookListFragment : Hilt_CollectDigitalBookListFragment<FragmentDigitalBookListBinding>(){

    companion object {

        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        @JvmStatic
        fun newInstance(courseId: Int):CollectDigitalBookListFragment{
            val arg = Bundle()
            arg.putInt(KEY_OPEN_COURSE_ID,courseId)
            return CollectDigitalBookListFragment().apply {
                arguments = arg
            }
        }
    }

    /**
     * Read once on first use; a missing Bundle or key gives 0, which makes the add-to-course tap
     * open AddLinkRes2CourseActivity instead of adding directly.
     */
    private val openCourseId: Int by lazy {
        arguments?.getInt(KEY_OPEN_COURSE_ID,0) ?: 0
    }

    /**
     * The page the next request asks for; its result replaces the list (1) or is appended (above
     * 1). Every reload path must set it back to 1 first.
     */
    private var page = 1

    private val vm by viewModels<DigitalBookshelfViewModel>()

    /**
     * Row waiting for an uncollect result, or -1 for none; set on a tvBottomMenu2 tap and read and
     * cleared by the controlsDigitalBook2BookShelfData observer.
     */
    private var removeBookSelfPos = -1

    /**
     * Row whose course action is in flight, or -1; the course-picker dialog reads it, and the add
     * and remove observers clear it before posting addDigitalBook2CourseSuccess.
     */
    private var controlsDigitalBookPos = -1

    private val bookAdapter by lazy {
        DigitalBookAdapter().apply {
            addChildClickViewIds(R.id.tvBottomMenu2,R.id.tvBottomMenu1)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.tvBottomMenu1 -> {
                        //check auth
                        if (KVManager.getInt("SGSType",0)!= 3){
                            toast("请先完成认证才可以进行课程操作哦!")
                            return@setOnItemChildClickListener
                        }

                        controlsDigitalBookPos = position

                        // addCourseCenter == 1 means the book is already in a course, so the tap
                        // offers removal; any other value adds it.
                        if (this.getItem(position).addCourseCenter == 1){
                            showRemoveDigitalBook4CourseTipDialog(position)
                        }else{
                            if (openCourseId > 0){
                                addDigitalBook2Course(openCourseId,this.getItem(position).uniqCode)
                            }else{
                                //进入课程列表页选择课程
                                AddLinkRes2CourseActivity.start(currentContext,LinkResType.DIGITAL_BOOK,
                                    this.getItem(position).uniqCode)
                            }
                        }
                    }
                    R.id.tvBottomMenu2 -> {
                        removeBookSelfPos = position
                        showRemoveDigitalBookSelfTipDialog(position)
                    }
                }
            }

            // A tap on the row body opens the details screen with the book's bookId and uniqCode.
            setOnItemClickListener { _, _, position ->
                DigitalBookDetailsActivity.start(this.context,this.getItem(position).bookId,
                    this.getItem(position).uniqCode)
            }
        }
    }

    private fun showRemoveDigitalBookSelfTipDialog(pos: Int) {
        MultipleChoiceDialog(requireContext())
            .setContentText("确认不再收藏该教材？")
            .setOnRightClick {
                it.dismiss()
                // Map.plus keeps the platform parameters and lets the right-hand entries win on a
                // duplicate key; the row is looked up here, when the dialog is confirmed.
                val map = AppSettings.digitalBookPlatformParamMap.plus(
                    mapOf("uniq_code" to bookAdapter.getItem(pos).uniqCode, "model" to 2)
                )
                vm.controlsDigitalBook2BookShelf(map)
            }.show()
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            page = 1
            loadBookSelfList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // page is not touched here, because the observer has already advanced it to the next
            // unfetched page.
            loadBookSelfList()
        }

        binding.vEmpty.tvTip.text = ContextCompat.getString(currentContext, R.string.tip_121)
        val tvCopyPcAddress = binding.vEmpty.tvCopyPcAddress
        tvCopyPcAddress.isVisible(false)
        binding.vEmpty.tvLookMoreDigitalBook.setOnClickListener {
            startActivity(Intent(context, DigitalBookIndexActivity::class.java))
        }

        binding.tvAddDigitalBook.setOnClickListener {
            //添加数字教材
            startActivity(Intent(context, DigitalBookIndexActivity::class.java))
        }

        binding.rvDigitalBook.adapter = bookAdapter
        // Draws a 1dp divider between rows.
        binding.rvDigitalBook.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                0f, Color.parseColor("#1A000000")
            )
        )

        // First load; page still holds its initial 1.
        loadBookSelfList()
    }

    override fun startObserve() {

        vm.bookSelfBookList.observe(this) {
            it.success?.apply {
                // Refresh is finished as successful only when more pages exist. Otherwise footer
                // loading is closed with no more data.
                if (page == 1) {
                    // Example: currentPage 1 of pageCount 3 ends the refresh normally and
                    // re-enables loading more; currentPage 1 of 1 ends it with no more data.
                    if (currentPage < pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    bookAdapter.setNewInstance(records)
                } else {
                    // Load-more stays open only when more pages exist and the footer is still
                    // loading; otherwise it is closed with no more data.
                    if (currentPage < pageCount && binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // A null records on a later page leaves the list unchanged.
                    records?.apply {
                        bookAdapter.addData(this)
                    }
                }
                // Advanced after every success, so page is always the next page to ask for; after
                // page 1, load-more asks for 2.
                page++

                binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                binding.clBottom.isVisible(!bookAdapter.data.isEmpty())
            }


            it.tipErrorMsg?.apply {
                // Both the header and the footer are finished because the caller may be either
                // one; page is not advanced, so a retry asks for the same page.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(this)
            }

            it.errorWithCode?.apply {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试$msg")
            }
        }


        vm.courseList.observe(this) {

            // Each course becomes a dialog item whose code is its id as a string;
            // showSelectCourseDialog parses it back with toInt.
            it.success?.also { successData->
                val list: MutableList<CodeTableDialogManager.CodeTableItemBean> =
                    successData.list.map {
                        CodeTableDialogManager.CodeTableItemBean(it.courseName,it.id.toString())
                    }.toMutableList()

                showSelectCourseDialog(list)
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }

            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试${msg}")
            }
        }

        vm.delDigitalBookData.observe(this) {
            it.success?.let {
                toast("已在课程中移除")
                // The bus event is posted only when a row action is recorded; this fragment
                // observes that event, so the list reloads from page 1 and the row shows its new
                // course state.
                if (controlsDigitalBookPos >= 0) {
                    controlsDigitalBookPos = -1
                    LiveDataBus.with("addDigitalBook2CourseSuccess",String::class.java).postValue("success")
                }
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }

            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试${msg}")
            }
        }

        vm.addDigitalBook2Course.observe(this) {
            // Same completion path as removal: clear the recorded row and post the event that
            // reloads the list.
            it.success?.apply {
                toast("加入成功")
                if (controlsDigitalBookPos >= 0){
                    controlsDigitalBookPos = -1
                    LiveDataBus.with("addDigitalBook2CourseSuccess",String::class.java).postValue("success")
                }
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }

            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试${msg}")
            }
        }


        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.also { _ ->
                toast("操作成功")
                if (removeBookSelfPos >= 0) {
                    // The uniqCode is read before removeAt, while the position still points at the
                    // removed book.
                    LiveDataBus.with<String>("removeDigitalBook4Collect").postValue(bookAdapter.getItem(removeBookSelfPos).uniqCode)
                    bookAdapter.removeAt(removeBookSelfPos)
                    removeBookSelfPos = -1
                    // Removing the last row switches the page to the empty view without another
                    // request.
                    binding.vEmpty.root.isVisible(bookAdapter.data.isEmpty())
                    binding.rvDigitalBook.isVisible(!bookAdapter.data.isEmpty())
                    binding.clBottom.isVisible(!bookAdapter.data.isEmpty())
                }
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }
        }


        // Each of these three bus events reloads the whole list from the first page.
        LiveDataBus.with<String>("changeDigitalBook4DigitalPlatform").observe(this) {
            page = 1
            loadBookSelfList()
        }

        LiveDataBus.with("activate_digital_book_success", String::class.java).observe(this) {
            page = 1
            loadBookSelfList()
        }

        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java).observe(this) {
            page = 1
            loadBookSelfList()
        }

    }

    private fun showSelectCourseDialog(list: MutableList<CodeTableDialogManager.CodeTableItemBean>) {
        CodeTableDialogManager.codeTableDialog(requireContext(),"请选择加入的课程",
            list,object :CodeTableDialogManager.OnCodeTableItemClick{
                override fun onClick(codeName: String, code: String) {
                    // If the recorded row was cleared before a course is picked, the choice does
                    // nothing.
                    if (controlsDigitalBookPos >= 0) {
                        addDigitalBook2Course(code.toInt(),bookAdapter.getItem(controlsDigitalBookPos).uniqCode)
                    }
                }
            }
        ).show()
    }

    private fun showRemoveDigitalBook4CourseTipDialog(pos: Int) {
        // Repeats the SGSType check, because this dialog can also be reached with only a position.
        if (KVManager.getInt("SGSType",0)!= 3){
            toast("请先完成认证才可以进行课程操作哦!")
            return
        }
        // A book that has any students studying it (studyNum above 0) cannot be removed; only a
        // notice is shown.
        if (bookAdapter.getItem(pos).studyNum > 0) {
            TipKnowDialog(requireContext())
                .setTipTitle("提示")
                .setTipContent("当前数字教材已有学生开始学习,无法从已加入的课程中移除")
                .show()
        } else {
            MultipleChoiceDialog(requireContext())
                .setContentText("确认在课程中移除该教材？")
                .setOnLeftClick {
                    it.dismiss()
                    // Cancelling clears the recorded row, so a later success result cannot act on
                    // it.
                    controlsDigitalBookPos = -1
                }.setOnRightClick {
                    it.dismiss()
                    val map = AppSettings.digitalBookPlatformParamMap.plus(
                        mapOf(
                            "course_book_id" to bookAdapter.getItem(pos).centerId
                        )
                    )
                    vm.delDigitalBook4CourseDetails(map)
                }.show()
        }
    }


    private fun loadBookSelfList() {
        // Every list request sends the platform parameters plus the current page.
        vm.getUserDigitalBookShelfList(AppSettings.digitalBookPlatformParamMap + mapOf("page" to page))
    }

    private fun addDigitalBook2Course(courseId: Int, bookCode: String) {
        // data_id carries the course id from openCourseId or from the course picker.
        val map = AppSettings.digitalBookPlatformParamMap.plus(
            mapOf(
                "data_id" to courseId,
                "uniq_code" to bookCode
            )
        )
        vm.addDigitalBook2Course(map)
    }

    private class DigitalBookAdapter:BaseQuickAdapter<BookShelfItemBean,BaseViewHolder>(R.layout.item_digital_book_1){
        override fun convert(holder: BaseViewHolder, item: BookShelfItemBean) {

            GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
            // The delete icon is always hidden in this list.
            holder.setGone(R.id.ivDel,true)
                .setText(com.drarero.feature.common.R.id.tvBookName,item.bookName)
                .setText(R.id.tvBookAuthor,"作者：${item.author}")
                .setText(R.id.tvApplicableMajor,"适用专业：${item.majorObject}")
            //出版状态
            val tvDigitalBookFlag = holder.getView<TextView>(com.drarero.feature.epub.R.id.tvDigitalBookFlag)
            // Only bookPublishedStatus 1 gets the published label and background; any other value
            // gets the unpublished one.
            if (item.bookPublishedStatus == 1){
                tvDigitalBookFlag.text = "已出版"
                tvDigitalBookFlag.background = AppCompatResources.getDrawable(this.context,
                    R.drawable.ic_digital_book_bg_2)
            }else{
                tvDigitalBookFlag.text = "未出版"
                tvDigitalBookFlag.background = AppCompatResources.getDrawable(this.context,
                    R.drawable.ic_digital_book_bg_1)
            }


            // Every row in this list is already collected, so tvBottomMenu2 always shows the same
            // unselected state.
            holder.getView<TextView>(R.id.tvBottomMenu2).apply{
                isSelected = false
                holder.setText(R.id.tvBottomMenu2,"已收藏")
            }

            //是否已加入课程
            val tvBottomMenu1 = holder.getView<TextView>(R.id.tvBottomMenu1)

            // tvBottomMenu1 is selected only while the book can still be added to a course.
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
