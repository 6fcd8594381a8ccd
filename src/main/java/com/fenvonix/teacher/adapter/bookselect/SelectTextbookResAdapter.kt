/*
 * Binds one book record per row of a textbook selection list. Each row gets its cover, name,
 * author, press, price, publish time, rank, batch and status badges from the item. Every text
 * field is set in both branches, so a recycled row never keeps the previous book's values. The
 * isList flag is fixed at construction and decides whether the stop-sale badge is touched at all.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.drarero.model.BookSelectBookItemBean
import com.cyronia.base.utils.GlideUtil
import java.text.MessageFormat

class SelectTextbookResAdapter(private val isList: Boolean = true) :
    BaseQuickAdapter<BookSelectBookItemBean, BaseViewHolder>(R.layout.item_select_textbook_res) {

    override fun convert(holder: BaseViewHolder, item: BookSelectBookItemBean) {
        GlideUtil.loadRoundRadiusImg(item.cover, holder.getView<ImageView>(R.id.ivBookCover), 8)
        // The overseas badge uses setVisible, so any status other than 1 leaves it INVISIBLE and
        // still taking space. The certification and self-edit badges below use GONE instead.
        when (item.overseasStatus) {
            1 -> holder.setVisible(R.id.ivOverseas, true)
            else -> holder.setVisible(R.id.ivOverseas, false)
        }
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvBookName, item.bookName)
        } else {
            holder.setText(R.id.tvBookName, "")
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

        // publishTime is read as seconds, with 0 meaning none. It is multiplied by 1000 into
        // milliseconds before formatting, so 1700000000 becomes 1700000000000.
        if (item.publishTime != 0L) {
            holder.setText(
                R.id.tvBookTime,
                MessageFormat.format("出版时间:{0}", DateUtils.getDateToString(item.publishTime * 1000))
            )
        } else {
            holder.setText(R.id.tvBookTime, "出版时间:暂无")
        }
        if (!TextUtils.isEmpty(item.bookLevelName)) {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
            holder.setText(R.id.tvBookRankParent, item.bookLevelName)
            // The award line is cleared when empty, so a recycled rank layout does not keep an
            // older award.
            if (!TextUtils.isEmpty(item.awardDetail)) {
                holder.setText(R.id.tvBookRankChild, item.awardDetail)
            } else {
                holder.setText(R.id.tvBookRankChild, "")
            }
        } else {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.selectBatchName)) {
            holder.getView<View>(R.id.tvBookSelectCondition).visibility = View.VISIBLE
            holder.setText(R.id.tvBookSelectCondition, item.selectBatchName)
        } else {
            holder.getView<View>(R.id.tvBookSelectCondition).visibility = View.GONE
        }
        // This runs only in non-list mode. setGone hides the stop-sale badge when bookSaleStatus
        // is 1 and shows it for any other value. In list mode the badge keeps its layout default.
        if (!isList) {
            // 停售状态
            holder.setGone(R.id.ivBookStopSale, item.bookSaleStatus == 1)
        }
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
    }
}
