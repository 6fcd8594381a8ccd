/*
 * Binds course-ware search results into list rows and highlights the current search keyword in the
 * title and in the suitable-course line. setKeyword only stores the keyword and does not refresh
 * the list. convert reads the keyword each time a row is bound, so rows already on screen keep
 * their old highlighting until they are bound again.
 */
package com.fenvonix.student.adapter.courseware;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.ResourceBean;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.base.utils.GlideUtil;

import java.util.List;
import java.util.regex.Pattern;

public class CourseWareSearchAdapter extends BaseQuickAdapter<ResourceBean.DataBean, BaseViewHolder> {
    /**
     * An empty keyword turns highlighting off. setKeyword must not receive null, because convert
     * calls isEmpty on this field.
     */
    private String keyword = "";

    public CourseWareSearchAdapter(List<ResourceBean.DataBean> data) {
        super(R.layout.item_courseware_more, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder bookHelper, ResourceBean.DataBean item) {
        // Hides the divider on the first row only, so the list does not start with a line.
        bookHelper.setGone(R.id.line_view, getItemPosition(item) == 0);
        GlideUtil.INSTANCE.loadBookImg(item.getCover(), (ImageView) bookHelper.getView(R.id.resource_img));
        bookHelper.setText(R.id.resource_type, "文件类型：" + item.getType())
                .setText(R.id.resource_view_sum, item.getView_num() + "人浏览");
        if (!keyword.isEmpty()) {
            // Pattern.quote escapes the keyword, so characters such as "." or "(" in a search term
            // match literally and are not read as regex syntax.
            bookHelper.setText(R.id.resource_name, CommonUtil.matcherSearchTitle(Color.parseColor("#3E6AF7"), item.getTitle(), Pattern.quote(keyword)));
        } else {
            bookHelper.setText(R.id.resource_name, item.getTitle());
        }
        if (!keyword.isEmpty()) {
            // The "适用课程：" prefix is part of the text passed in, so the keyword is also matched
            // against the prefix.
            bookHelper.setText(R.id.resource_course_arr, CommonUtil.matcherSearchTitle(Color.parseColor("#3E6AF7"), "适用课程：" + item.getSuit_course_arr(), Pattern.quote(keyword)));
        } else {
            bookHelper.setText(R.id.resource_course_arr, "适用课程：" + item.getSuit_course_arr());
        }
    }
}
