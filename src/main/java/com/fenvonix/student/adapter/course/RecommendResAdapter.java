/*
 * Binds recommended-resource rows by loading the cover and then filling the title and three detail
 * lines according to book_type. Type 1 is a textbook, with author, press and publish date. Type 2
 * is courseware, with suitable courses, file type and view count. Any other type sets only the
 * cover and the add label, so the text views keep their recycled contents.
 */
package com.fenvonix.student.adapter.course;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseDetailsRecommendResBean;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

public class RecommendResAdapter extends BaseQuickAdapter<CourseDetailsRecommendResBean.DataEntity, BaseViewHolder> {

    public RecommendResAdapter(List<CourseDetailsRecommendResBean.DataEntity> data) {
        super(R.layout.item_commend_res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsRecommendResBean.DataEntity item) {

        // The cover is loaded for every row, whatever its book_type.
        GlideUtil.INSTANCE.loadBookImg(item.getCover(), (ImageView) helper.getView(R.id.resource_img));
        int book_type = item.getBook_type();
        if (book_type == 1) {
            helper.setBackgroundResource(R.id.resource_type, R.drawable.bg_tag_book);
            // The setText calls are chained, because each one returns the same holder.
            helper.setText(R.id.resource_title, item.getBook_name()).setText(R.id.resource_type, "教材")
                    .setText(R.id.resource_author, "作者：" + item.getAuthor())
                    .setText(R.id.resource_press, "出版社：" + item.getPress_name())
                    .setText(R.id.resource_publish_time, "出版时间：" + item.getPublish_date());

        } else if (book_type == 2) {
            helper.setBackgroundResource(R.id.resource_type, R.drawable.bg_tag_resource);
            // The view count is appended to a suffix, so 12 is shown as "12人浏览".
            helper.setText(R.id.resource_title, item.getBook_name()).setText(R.id.resource_type, "课件")
                    .setText(R.id.resource_author, "适用课程：" + item.getSuit_course_arr())
                    .setText(R.id.resource_press, "文件类型：" + item.getCw_type_name())
                    .setText(R.id.resource_publish_time, item.getView_num() + "人浏览");
        }

        // Only 1 counts as already added; any other value shows the "加入" label.
        if (item.getIs_selected() == 1) {
            helper.setText(R.id.resource_add, "已加入");
        } else {
            helper.setText(R.id.resource_add, "加入");
        }
    }
}
