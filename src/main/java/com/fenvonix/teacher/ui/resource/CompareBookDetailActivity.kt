/*
 * Shows a comparison of several books fetched by one link id. The activity reads the id from its
 * launching intent, asks the view model for the comparison, and on success passes the book list
 * and a set of per-field difference flags to an inner adapter that renders one column per book. A
 * toggle flips a flag held in both the activity and the adapter. The adapter redraws every item
 * whenever that flag, the difference flags or the column width change. The column width is
 * computed from the book count after the list is set, and each column's detail button opens a
 * paper or digital book page depending on the book type.
 */
package com.fenvonix.teacher.ui.resource

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.ActivityCompareBookDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp32
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.general.recycle.HorizontalDividerItemDecoration
import com.drarero.base.utils.GlideUtil
import com.drarero.core.ui.R
import com.drarero.model.CompareBookHighlightFieldsBean
import com.drarero.model.CompareBookItemBean
import com.drarero.model.CompareBookParentBean
import com.dylanc.longan.application
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import com.fenvonix.student.R as AppR
import com.drarero.core.base.R as BaseR
import com.drarero.feature.common.R as CommonR

/**
 * 教材对比详情,可以同时对比多本教材
 * 教材可以是印刷型教材,也可以是数字教材
 * */
@PageName(value = "教材对比详情")
@AndroidEntryPoint
class CompareBookDetailActivity : Hilt_CompareBookDetailActivity<ActivityCompareBookDetailBinding>() {

    /**
     * Defaults to 0 when the intent has no extra; loadData treats 0 as invalid and sends no
     * request.
     */
    private val openLinkId by intentExtras(KEY_OPEN_LINK_ID, 0)

    /**
     * startObserve watches its compareBookDetailData, which loadData fills by calling
     * getCompareDetail.
     */
    private val vm: ResourceRecommendViewModel by viewModels()

    private val bookAdapter by lazy { CompareBookDetailAdapter() }

    /**
     * Activity copy of the adapter flag: 0 shows every field row, 1 hides rows whose difference
     * flag is 0. The toggle reads this copy to decide which way to flip.
     */
    private var onlyShowHighlightStatus = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "教材对比"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvBookList.adapter = bookAdapter
        binding.rvBookList.addItemDecoration(HorizontalDividerItemDecoration(dp1.toInt(), color(R.color.line_0d)))
        binding.tvShare2Friend.setOnClickListener { toast("分享给朋友${openLinkId}") }

        // Each tap flips between 0 and 1. Setting the adapter field calls notifyDataSetChanged, so
        // every column rebinds, and the left icon is swapped to match the new state.
        binding.tvOnlyLookDifferent.setOnClickListener {
            if (onlyShowHighlightStatus == 0) {
                onlyShowHighlightStatus = 1
                bookAdapter.onlyShowHighlightStatus = 1
                binding.tvOnlyLookDifferent.setLeftDrawable(AppR.mipmap.ic_item_select_1)
            } else {
                onlyShowHighlightStatus = 0
                bookAdapter.onlyShowHighlightStatus = 0
                binding.tvOnlyLookDifferent.setLeftDrawable(AppR.mipmap.ic_only_look_different_0)
            }
        }
        // Runs after the adapter is attached, so the response has a list to render into.
        loadData()
    }

    override fun startObserve() {
        // Success, tip error and coded error are each checked on their own, so a result carrying
        // more than one triggers each matching branch.
        vm.compareBookDetailData.observe(this) {
            it.success?.let { s ->
                bookAdapter.highlightFields = s.highlightFields
                // itemWidth is set after the data because getSupportZoomWidth reads
                // bookAdapter.data.size. Setting it first would size columns by the previous list.
                // Its setter then rebinds all items with the final width.
                bookAdapter.setNewInstance(s.bookList)
                bookAdapter.itemWidth = getSupportZoomWidth()

                // The hint appears only for three or more books; for example, 3 books give
                // "本次对比一共3本教材".
                if (bookAdapter.data.size > 2) {
                    binding.tvHintMoreBook.text = "小提示:本次对比一共" + bookAdapter.data.size + "本教材,左右滑动既可查看更多教材"
                    binding.tvHintMoreBook.isVisible(true)
                } else {
                    binding.tvHintMoreBook.isVisible(false)
                }
            }
            it.tipErrorMsg?.let { m -> toast(m) }
            it.errorWithCode?.let { m -> toast(m.msg) }
        }
    }

    private fun loadData() {
        // A missing id shows an error toast and leaves the page empty.
        if (openLinkId == 0) {
            toast("教材对比参数错误,请重试")
            return
        }
        // Map plus lets the right-hand entry win, so this linkId replaces any "linkId" already in
        // defaultParamMap.
        vm.getCompareDetail(
            AppSettings.defaultParamMap + mapOf("linkId" to openLinkId)
        )
    }

    /**
     * Declared inner so it can use the activity's toast and color helpers.
     */
    private inner class CompareBookDetailAdapter : BaseQuickAdapter<CompareBookItemBean, BaseViewHolder>(AppR.layout.item_compare_book_child) {

        /**
         * Difference flags for the whole comparison: per field, 1 marks it as differing and 0 as
         * the same. Every setter in this adapter redraws all items.
         */
        var highlightFields: CompareBookHighlightFieldsBean? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var onlyShowHighlightStatus = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Starts at 180dp, converted with the system display metrics, and is used until the
         * activity sets a width from the book count.
         */
        var itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, Resources.getSystem().displayMetrics).toInt()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        init {
            // Registering the id is what routes tvLookDetails taps to the child click listener
            // below.
            addChildClickViewIds(AppR.id.tvLookDetails)
            setOnItemChildClickListener { _, v, position ->
                if (AppR.id.tvLookDetails == v.id) {
                    // Type 1 opens the paper book page with the isbn, a fixed "2", a source label,
                    // a 1-based position and the bookId; the first column passes 1.
                    when (getItem(position).bookType) {
                        1 -> { //印刷型教材
                            BookDetailActivity.startActivity(
                                context,
                                getItem(position).isbn,
                                "2",
                                "资源推荐-教材对比",
                                position + 1,
                                getItem(position).bookId
                            )
                        }
                        // Type 2 needs a real uniqCode. The value "-" is treated as absent and
                        // shows an error instead of opening the page.
                        2 -> { //数字教材
                            if (getItem(position).uniqCode == "-") {
                                toast("数字教材参数错误,请联系管理员")
                            } else {
                                DigitalBookDetailsActivity.start(context, getItem(position).bookId, getItem(position).uniqCode, false)
                            }
                        }
                        else -> toast("教材类型错误,请联系管理员")
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: CompareBookItemBean) {
            // Width is rewritten on every bind, so recycled views pick up the current itemWidth.
            holder.itemView.apply {
                layoutParams = layoutParams.apply {
                    width = itemWidth
                }
            }

            GlideUtil.loadRoundBookImg(item.bookCover, holder.getView<ImageView>(CommonR.id.ivBookCover), 4)
            // The two status fields show "是" only for 1 and "否" for any other value. The counts
            // get unit suffixes, for example 12 becomes "12所".
            holder
                .setText(CommonR.id.tvBookName, item.bookName)
                .setText(AppR.id.tvIsbn, item.isbn)
                .setText(AppR.id.tvPressName, item.pressName)
                .setText(AppR.id.tvBookAuthor, item.author)
                .setText(AppR.id.tvBookVersion, "第${item.bookVersion}版")
                .setText(AppR.id.tvExcellentLevel, item.excellentLevel)
                .setText(AppR.id.tvExcellentName, item.excellentName)
                .setText(AppR.id.tvPublishTime, item.pubDate)
                .setText(AppR.id.tvSupportResource, item.supResource)
                .setText(AppR.id.tvNewShape, if (item.newShapeStatus == 1) "是" else "否")
                .setText(AppR.id.tvSchoolBook, if (item.schoolUseStatus == 1) "是" else "否")
                .setText(AppR.id.tvSchoolUsedCount, "${item.schoolNum}所")
                .setText(AppR.id.tvTeacherUsedCount, "${item.teacherNum}位")

            // In highlight-only mode, each field's value view and its hint label are hidden
            // together when that field's flag is 0. When highlightFields is null, visibility is
            // not touched here.
            if (onlyShowHighlightStatus == 1) {
                if (highlightFields != null) {
                    holder
                        .setGone(AppR.id.tvExcellentLevel, highlightFields!!.excellentLevel == 0)
                        .setGone(AppR.id.hintExcellentLevel, highlightFields!!.excellentLevel == 0)
                        .setGone(AppR.id.tvExcellentName, highlightFields!!.excellentLevelName == 0)
                        .setGone(AppR.id.hintExcellentName, highlightFields!!.excellentLevelName == 0)
                        .setGone(AppR.id.tvSchoolBook, highlightFields!!.schoolUseStatus == 0)
                        .setGone(AppR.id.hintSchoolBook, highlightFields!!.schoolUseStatus == 0)
                        .setGone(AppR.id.tvNewShape, highlightFields!!.newShapeStatus == 0)
                        .setGone(AppR.id.hintNewShape, highlightFields!!.newShapeStatus == 0)
                        .setGone(AppR.id.tvSupportResource, highlightFields!!.supResource == 0)
                        .setGone(AppR.id.hintSupportResource, highlightFields!!.supResource == 0)
                }
            } else {
                // Outside that mode, all ten views are set visible explicitly, because a recycled
                // holder may still carry gone state from an earlier highlight-only bind.
                holder
                    .setGone(AppR.id.tvExcellentLevel, false)
                    .setGone(AppR.id.hintExcellentLevel, false)
                    .setGone(AppR.id.tvExcellentName, false)
                    .setGone(AppR.id.hintExcellentName, false)
                    .setGone(AppR.id.tvSchoolBook, false)
                    .setGone(AppR.id.hintSchoolBook, false)
                    .setGone(AppR.id.tvNewShape, false)
                    .setGone(AppR.id.hintNewShape, false)
                    .setGone(AppR.id.tvSupportResource, false)
                    .setGone(AppR.id.hintSupportResource, false)
            }

            // Coloring does not depend on the filter mode. A field flagged 1 uses the theme color
            // in every column, and any other value uses black_cc. Without flags, no colors are
            // set.
            highlightFields?.let {
                if (it.excellentLevel == 1) {
                    holder.setTextColor(AppR.id.tvExcellentLevel, color(AppR.color.app_color_main_theme))
                } else {
                    holder.setTextColor(AppR.id.tvExcellentLevel, color(BaseR.color.black_cc))
                }

                if (it.excellentLevelName == 1) {
                    holder.setTextColor(AppR.id.tvExcellentName, color(AppR.color.app_color_main_theme))
                } else {
                    holder.setTextColor(AppR.id.tvExcellentName, color(BaseR.color.black_cc))
                }

                if (it.schoolUseStatus == 1) {
                    holder.setTextColor(AppR.id.tvSchoolBook, color(AppR.color.app_color_main_theme))
                } else {
                    holder.setTextColor(AppR.id.tvSchoolBook, color(BaseR.color.black_cc))
                }

                if (it.newShapeStatus == 1) {
                    holder.setTextColor(AppR.id.tvNewShape, color(AppR.color.app_color_main_theme))
                } else {
                    holder.setTextColor(AppR.id.tvNewShape, color(BaseR.color.black_cc))
                }

                if (it.supResource == 1) {
                    holder.setTextColor(AppR.id.tvSupportResource, color(AppR.color.app_color_main_theme))
                } else {
                    holder.setTextColor(AppR.id.tvSupportResource, color(BaseR.color.black_cc))
                }
            }
        }
    }

    //根据教材个数,取适当的宽度,让教材刚好不多间隔
    private fun getSupportZoomWidth(): Int {
        // Same 180dp figure as the adapter default, returned when there are no books.
        val minWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            180f,
            Resources.getSystem().displayMetrics
        ).toInt()

        if (bookAdapter.data.isEmpty()) return minWidth
        // With exactly two books, the screen width minus dp32 is split evenly; for example, 1080px
        // and dp32 = 96px give (1080 − 96) / 2 = 492. Any other count, including one, gets 45%,
        // which is 442px here.
        return if (bookAdapter.data.size == 2) ((application.resources.displayMetrics.widthPixels - dp32) / 2).toInt()
        else ((application.resources.displayMetrics.widthPixels - dp32) * 0.45).toInt()
    }

    companion object {
        /**
         * start writes and intentExtras reads this same key, so both must agree.
         */
        private const val KEY_OPEN_LINK_ID = "keyOpenLinkId"

        @JvmStatic
        fun start(context: Context, linkId: Int) {
            context.startActivity(Intent(context, CompareBookDetailActivity::class.java).putExtras(bundleOf(KEY_OPEN_LINK_ID to linkId)))
        }
    }
}
