/*
 * Shows a paged list of one student's notes for one book. start packs the student id, name and
 * book code into the intent, and the delegates read them back. mOnCreate wires pull-to-refresh and
 * load-more to loadData, which asks the view model for the current page. startObserve reads
 * noteList and uses the shared page counter to decide whether to replace or append rows and which
 * refresh state to close. NoteAdapter shows each note as either an image or HTML text, decoding
 * the text off the main thread.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityRvListWithRefreshBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loadHtmlText
import com.drarero.base.utils.GlideUtil
import com.fenvonix.teacher.ui.common.ZoomablePictureActivity
import com.drarero.model.StudentNoteItemBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("查看学生笔记列表")
@AndroidEntryPoint
class LookStudentNoteListActivity :
    Hilt_LookStudentNoteListActivity<ActivityRvListWithRefreshBinding>() {

    companion object {

        private const val KEY_STUDENT_ID = "keyStudentCode"
        private const val KEY_STUDENT_NAME = "keyStudentName"
        private const val KEY_BOOK_CODE = "keyBookCode"

        /**
         * The keys must match the intentExtras delegates below, or the activity reads the
         * delegates' default values instead.
         */
        @JvmStatic
        fun start(context: Context, bookCode: String, studentId: Int, studentName: String) {
            val intent = Intent(context, LookStudentNoteListActivity::class.java).putExtras(
                bundleOf(
                    KEY_STUDENT_ID to studentId,
                    KEY_BOOK_CODE to bookCode,
                    KEY_STUDENT_NAME to studentName
                )
            )
            context.startActivity(intent)
        }
    }

    private val studentId: Int by intentExtras(KEY_STUDENT_ID, 9161308)

    private val studentName: String by intentExtras(KEY_STUDENT_NAME, "")

    private val bookCode: String by intentExtras(KEY_BOOK_CODE, "283bb3f4bc134583a76fd4b2f891b6bb")

    /**
     * Holds the next page to request and is shared by loadData and the observer: refresh resets it
     * to 1 and each successful response increments it.
     */
    private var page = 1

    private val noteAdapter: NoteAdapter by lazy {
        NoteAdapter().apply {
            // Only type 3 notes react to taps, opening their cover image in the zoomable viewer;
            // other rows ignore clicks.
            setOnItemClickListener { _, _, i ->
                if (getItem(i).noteType == 3) {
                    ZoomablePictureActivity.start(context, getItem(i).cover)
                }
            }
        }
    }

    private val vm: LookStudentNoteListViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {

        if (studentId == 0) finish()
        binding.topBar.setTitle("${studentName}的笔记")
        binding.topBar.setLeftBackImgClick { finish() }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more leaves page unchanged, because the last success already moved it to the
        // following page.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvList.adapter = noteAdapter
        noteAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    private fun loadData() {
        // Per-request keys are added after the platform map, so in Kotlin's map plus they override
        // any same-named platform entries.
        vm.getStudentNoteList(AppSettings.getDigitalBookPlatformParamMap() + mapOf("student_id" to studentId, "uniq_code" to bookCode, "page" to page))
    }

    override fun startObserve() {
        vm.noteList.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // Example: currentPage 3 with pageCount 3 closes the refresh with no more
                    // data, which disables further load-more.
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    noteAdapter.setNewInstance(data.records)
                } else {
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    // Null records leave the list as it is but still advance page.
                    data.records?.let { noteAdapter.addData(it) }
                }
                page++
            }
            // Failures do not increment page, so the next load-more or refresh asks for the same
            // page again.
            it.tipErrorMsg?.let { msg ->
                if (page == 1) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
                toast(msg)
            }
            it.errorWithCode?.let { err ->
                if (page == 1) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试${err.msg}")
            }
        }
    }

    private inner class NoteAdapter : BaseQuickAdapter<StudentNoteItemBean, BaseViewHolder>(R.layout.item_student_note) {
        override fun convert(holder: BaseViewHolder, item: StudentNoteItemBean) {
            // Tags the row with the item it is bound to, so the async text loads below write only
            // if the recycled row still shows this item.
            holder.itemView.setTag(R.id.tvContextText, item)
            // Type 3 notes show only the thumbnail. All other types show only the HTML content
            // text.
            when (item.noteType) {
                3 -> {
                    holder.setGone(R.id.tvContextText, true)
                            .setVisible(R.id.ivNoteThumbnail, true)
                    GlideUtil.loadRoundImg(item.cover, holder.getView(R.id.ivNoteThumbnail), 4)
                }
                else -> {
                    holder.setVisible(R.id.tvContextText, true)
                            .setGone(R.id.ivNoteThumbnail, true)
                    // Decoding the HTML runs on the IO dispatcher. The launch is tied to the
                    // activity lifecycle, so it is cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        val text = withContext(Dispatchers.IO) {
                            item.content.loadHtmlText(context)
                        }
                        if (holder.itemView.getTag(R.id.tvContextText) === item) holder.setText(R.id.tvContextText, text)
                    }
                }
            }
            // Assigning the flag replaces every other paint flag on this view, not just adds
            // underline.
            holder.getView<TextView>(R.id.tvQuoteText).paintFlags = Paint.UNDERLINE_TEXT_FLAG
            lifecycleScope.launch {
                val quote = withContext(Dispatchers.IO) {
                    item.text.loadHtmlText(context)
                }
                if (holder.itemView.getTag(R.id.tvContextText) === item) holder.setText(R.id.tvQuoteText, quote)
            }
            // createTime is treated as epoch milliseconds and printed in a 24-hour yyyy-MM-dd
            // HH:mm:ss form.
            holder.setText(R.id.tvNoteTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(item.createTime)))
        }
    }
}
