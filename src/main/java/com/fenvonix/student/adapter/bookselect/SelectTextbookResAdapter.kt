/*
 * Binds one ClassifyBookBean.ListEntity per row of item_select_textbook_res: the cover goes
 * through GlideUtil, then name, author, press, publish time, award level and selection batch are
 * written to their views. BaseQuickAdapter calls convert on every bind of a reused holder, so each
 * text is set or cleared in both branches, and the award block and batch label are switched
 * between VISIBLE and GONE rather than left as they were.
 */
package com.fenvonix.student.adapter.bookselect

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.ClassifyBookBean
import com.fenvonix.student.util.GlideUtil
import java.text.MessageFormat

/**
 * @Description: 学生选书
 */
class SelectTextbookResAdapter :
    BaseQuickAdapter<ClassifyBookBean.ListEntity, BaseViewHolder>(R.layout.item_select_textbook_res) {

    override fun convert(helper: BaseViewHolder, item: ClassifyBookBean.ListEntity) {
        //书籍封面
        GlideUtil.loadBookImg(context, item.cover, helper.getView<ImageView>(R.id.ivBookCover))
        //书籍名称
        if (!TextUtils.isEmpty(item.bookName)) {
            helper.setText(R.id.tvBookName, item.bookName)
        } else {
            // Cleared rather than skipped so a reused holder does not keep the previous book's
            // title.
            helper.setText(R.id.tvBookName, "")
        }
        //作者
        if (!TextUtils.isEmpty(item.author)) {
            helper.setText(R.id.tvBookAuthor, MessageFormat.format("作者:{0}", item.author))
        } else {
            helper.setText(R.id.tvBookAuthor, "作者:")
        }
        //出版社
        if (!TextUtils.isEmpty(item.pressName)) {
            helper.setText(R.id.tvBookPress, MessageFormat.format("出版社:{0}", item.pressName))
        } else {
            helper.setText(R.id.tvBookPress, "出版社:")
        }
        //出版时间
        if (item.publishTime != 0L) {
            // A publishTime of 0 counts as unknown and leaves only the label; any other value is
            // multiplied by 1000 before DateUtils.getDateToString formats it.
            helper.setText(
                R.id.tvBookTime,
                MessageFormat.format("出版时间:{0}", DateUtils.getDateToString(item.publishTime * 1000))
            )
        } else {
            helper.setText(R.id.tvBookTime, "出版时间:")
        }
        //获奖情况
        if (!TextUtils.isEmpty(item.bookLevelName)) {
            helper.getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
            helper.setText(R.id.tvBookRankParent, item.bookLevelName)
            if (!TextUtils.isEmpty(item.awardDetail)) {
                helper.setText(R.id.tvBookRankChild, item.awardDetail)
            } else {
                helper.setText(R.id.tvBookRankChild, "")
            }
        } else {
            // With no level name the whole award block is hidden, so tvBookRankChild is not
            // rewritten here.
            helper.getView<View>(R.id.bookRankLayout).visibility = View.GONE
        }

        //选书条件
        if (!TextUtils.isEmpty(item.selectBatchName)) {
            helper.getView<View>(R.id.tvBookSelectCondition).visibility = View.VISIBLE
            helper.setText(R.id.tvBookSelectCondition, item.selectBatchName)
        } else {
            helper.getView<View>(R.id.tvBookSelectCondition).visibility = View.GONE
        }

    }
}
