/*
 * Binds each textbook search result to one row of a quick-adapter list, filling in the cover
 * image, title, author, publisher and publish date, plus an optional rank block and an optional
 * selection-batch tag. The list given to the constructor goes to BaseQuickAdapter, which calls
 * convert once for each row as rows are created or recycled.
 */
package com.fenvonix.student.adapter.bookselect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.bookselect.TextbookClassifySearchBean;
import com.drarero.base.utils.GlideUtil;

import java.text.MessageFormat;
import java.util.List;

public class SelectTextbookResSearchAdapter extends BaseQuickAdapter<TextbookClassifySearchBean.ListEntity, BaseViewHolder> {

    public SelectTextbookResSearchAdapter(List<TextbookClassifySearchBean.ListEntity> list) {
        super(R.layout.item_select_textbook_res, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextbookClassifySearchBean.ListEntity item) {
        GlideUtil.INSTANCE.loadBookImg(item.getCover(), (ImageView) helper.getView(R.id.ivBookCover));
        // Rows are recycled, so every branch writes something, even an empty string or a bare
        // label, so that a previous book's text does not stay on screen.
        if (!TextUtils.isEmpty(item.getBook_name())) {
            helper.setText(R.id.tvBookName, item.getBook_name());
        } else {
            helper.setText(R.id.tvBookName, "");
        }
        if (!TextUtils.isEmpty(item.getAuthor())) {
            helper.setText(R.id.tvBookAuthor, MessageFormat.format("作者:{0}", item.getAuthor()));
        } else {
            helper.setText(R.id.tvBookAuthor, "作者:");
        }
        if (!TextUtils.isEmpty(item.getPress_name())) {
            helper.setText(R.id.tvBookPress, MessageFormat.format("出版社:{0}", item.getPress_name()));
        } else {
            helper.setText(R.id.tvBookPress, "出版社:");
        }
        // publish_time is multiplied by 1000 before formatting. For example, 1600000000 becomes
        // 1600000000000, which stays in long arithmetic. A value of 0 means no date, and only the
        // label is shown.
        if (item.getPublish_time() != 0) {
            helper.setText(R.id.tvBookTime, MessageFormat.format("出版时间:{0}", DateUtils.getDateToString(item.getPublish_time() * 1000)));
        } else {
            helper.setText(R.id.tvBookTime, "出版时间:");
        }

        // The rank block is shown only when a level name exists. The subtitle is written only in
        // that branch, because a hidden block needs no text.
        if (!TextUtils.isEmpty(item.getBook_level_name())) {
            helper.getView(R.id.bookRankLayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvBookRankParent, item.getBook_level_name());
            //设置子标题
            if (!TextUtils.isEmpty(item.getAward_detail())) {
                helper.setText(R.id.tvBookRankChild, item.getAward_detail());
            } else {
                helper.setText(R.id.tvBookRankChild, "");
            }
        } else {
            helper.getView(R.id.bookRankLayout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSelect_batch_name())) {
            helper.getView(R.id.tvBookSelectCondition).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvBookSelectCondition, item.getSelect_batch_name());
        } else {
            helper.getView(R.id.tvBookSelectCondition).setVisibility(View.GONE);
        }
    }
}
