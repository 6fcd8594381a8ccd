/*
 * Binds textbook rows. The cover is loaded with a radius of 8, and labelled text fields fall back
 * to a "暂无" placeholder when empty. A set of icons is toggled by integer flags, where 1 means
 * show. isList is fixed at construction and decides whether the stop-sale icon is touched.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setRoundBorder
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BookSelectBookItemBean
import java.text.MessageFormat

/**
 * isList defaults to true; only an adapter built with false updates ivBookStopSale.
 */
class SelectTextbookResAdapter(private val isList: Boolean = true) :
    BaseQuickAdapter<BookSelectBookItemBean, BaseViewHolder>(R.layout.item_select_textbook_res) {

    override fun convert(holder: BaseViewHolder, item: BookSelectBookItemBean) {
        GlideUtil.loadRoundRadiusImg(
            item.cover,
            holder.getView(com.drarero.feature.common.R.id.ivBookCover),
            8
        )
        // setVisible with false makes the view INVISIBLE, so it keeps its space, unlike the
        // setGone calls further down.
        holder.setVisible(R.id.ivOverseas, item.overseasStatus == 1)
        // A null or empty name still writes "" so a recycled row does not keep the previous book's
        // title.
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        } else {
            holder.setText(com.drarero.feature.common.R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            holder.setText(R.id.tvBookAuthor, MessageFormat.format("作者:{0}", item.author))
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:暂无")
        }
        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(R.id.tvBookPress, MessageFormat.format("出版社:{0}", item.pressName))
        } else {
            holder.setText(R.id.tvBookPress, "出版社:暂无")
        }

        if (!TextUtils.isEmpty(item.bookOriginalPrice)) {
            holder.setText(R.id.tvBookPrice, "价格:" + item.bookOriginalPrice)
        } else {
            holder.setText(R.id.tvBookPrice, "价格:暂无")
        }

        // publishTime is multiplied by 1000 before formatting, so it is taken as seconds, and 0 is
        // treated as unknown.
        if (item.publishTime != 0L) {
            holder.setText(
                R.id.tvBookTime,
                MessageFormat.format(
                    "出版时间:{0}",
                    DateUtils.timeStampToDate(item.publishTime * 1000, "yyyy-MM-dd")
                )
            )
        } else {
            holder.setText(R.id.tvBookTime, "出版时间:暂无")
        }

        // The rank block appears only when a level name exists. The award detail inside it is
        // cleared when empty, for the same recycling reason.
        if (!TextUtils.isEmpty(item.bookLevelName)) {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
            holder.setText(R.id.tvBookRankParent, item.bookLevelName)
            if (!TextUtils.isEmpty(item.awardDetail)) {
                holder.setText(R.id.tvBookRankChild, item.awardDetail)
            } else {
                holder.setText(R.id.tvBookRankChild, "")
            }

        } else {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
        }

        // The batch name view is removed entirely (GONE) when empty, rather than left blank.
        if (!TextUtils.isEmpty(item.selectBatchName)) {
            holder.getView<View>(R.id.tvBookSelectCondition).visibility = View.VISIBLE
            holder.setText(R.id.tvBookSelectCondition, item.selectBatchName)
        } else {
            holder.getView<View>(R.id.tvBookSelectCondition).visibility = View.GONE
        }
        // setGone hides the icon when bookSaleStatus is 1 and shows it for any other value. In
        // list mode the icon keeps whatever state the layout or an earlier bind left.
        if (!isList) {
            holder.setGone(R.id.ivBookStopSale, item.bookSaleStatus == 1)
        }
        // Any caStatus other than 1 removes the icon with GONE, freeing its space; selfEditFlag
        // below follows the same rule.
        if (item.caStatus == 1) {
            holder.setVisible(R.id.ivBookSgsStatus, true)
        } else {
            holder.setGone(R.id.ivBookSgsStatus, true)
        }
        if (item.selfEditFlag == 1) {
            holder.setVisible(R.id.ivBookSelfEdit, true)
        } else {
            holder.setGone(R.id.ivBookSelfEdit, true)
        }

        // The green border is reapplied on every bind, and the view is shown only when
        // linkResStatus is 1.
        val tvLinkRes = holder.getView<TextView>(R.id.tvLinkRes)
        tvLinkRes.setRoundBorder(
            Color.parseColor("#FF42AD6E")
        )
        tvLinkRes.isVisible(item.linkResStatus == 1)
    }
}
