/*
 * List adapter for item_class_show rows. For each item it writes the class name, major name and
 * faculty name into the matching views.
 */
package com.fenvonix.student.adapter.course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseClassBean;

import java.util.List;

public class ClassShowAdapter extends BaseQuickAdapter<CourseClassBean, BaseViewHolder> {

    public ClassShowAdapter(List<CourseClassBean> data) {
        super(R.layout.item_class_show, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseClassBean item) {
        holder.setText(R.id.class_name,item.getClass_name())
                .setText(R.id.major_name,item.getMajor_name())
                .setText(R.id.faculty_name,item.getFaculty_name());
    }
}
