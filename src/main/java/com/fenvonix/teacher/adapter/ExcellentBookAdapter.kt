/*
 * Lays out one excellent-book card: a cover loaded through GlideUtil, labelled fields for name,
 * author, publisher, publication time and ISBN, and an optional rank block. Every text field is
 * written on both the empty and the non-empty path, so a recycled card never shows another book's
 * values. The rank block appears only when bookLevelName is present, with awardDetail as its
 * secondary line.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ExcellentBookItemBean

/**
 * data defaults to null, so the adapter can be built empty and filled later through the base
 * adapter.
 */
class ExcellentBookAdapter(data: MutableList<ExcellentBookItemBean>? = null) : BaseQuickAdapter<ExcellentBookItemBean, BaseViewHolder>(R.layout.item_excellent_book, data) {

    override fun convert(holder: BaseViewHolder, item: ExcellentBookItemBean) {
        with(holder) {
            GlideUtil.loadBookImg(item.cover, getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover))

            if (!TextUtils.isEmpty(item.bookName)) {
                setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            } else {
                setText(com.drarero.feature.common.R.id.tvBookName, "")
            }

            // An empty author still writes the bare label prefix, so the field label stays visible
            // with no value after it; the publisher, time and ISBN fields below follow the same
            // pattern.
            if (!TextUtils.isEmpty(item.author)) {
                setText(R.id.tvBookAuthor, "作者:${item.author}")
            } else {
                setText(R.id.tvBookAuthor, "作者:")
            }

            if (!TextUtils.isEmpty(item.pressName)) {
                setText(R.id.tvBookPress, "出版社:${item.pressName}")
            } else {
                setText(R.id.tvBookPress, "出版社:")
            }

            if (!TextUtils.isEmpty(item.publishTime)) {
                setText(R.id.tvPubTime, "出版时间:${item.publishTime}")
            } else {
                setText(R.id.tvPubTime, "出版时间:")
            }

            if (!TextUtils.isEmpty(item.isbn)) {
                setText(R.id.tvIsbn, "ISBN:${item.isbn}")
            } else {
                setText(R.id.tvIsbn, "ISBN:")
            }

            // For example, an empty bookLevelName hides bookRankLayout and awardDetail is not
            // written at all; with a level name present and awardDetail empty, the child line is
            // cleared.
            if (!TextUtils.isEmpty(item.bookLevelName)) {
                getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
                setText(R.id.tvBookRankParent, item.bookLevelName)
                if (!TextUtils.isEmpty(item.awardDetail)) {
                    setText(R.id.tvBookRankChild, item.awardDetail)
                } else {
                    setText(R.id.tvBookRankChild, "")
                }
            } else {
                getView<View>(R.id.bookRankLayout).visibility = View.GONE
            }
        }
    }
}
