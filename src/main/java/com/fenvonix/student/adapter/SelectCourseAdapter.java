/*
 * List adapter for item_select_course rows. For each course it writes the name, code, faculty,
 * class count and teacher into the matching views.
 */
package com.fenvonix.student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.SelectCourseBean;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<SelectCourseBean.DataBean, BaseViewHolder> {


    public SelectCourseAdapter(List<SelectCourseBean.DataBean> data) {
        super(R.layout.item_select_course,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCourseBean.DataBean item) {
        helper.setText(R.id.course_name,item.getCourse_name())
                .setText(R.id.course_code,item.getCourse_code())
                .setText(R.id.course_faculty,item.getFaculty_name())
                .setText(R.id.course_class_count,item.getClass_count()+"")
                .setText(R.id.course_teacher,item.getTeacher_name());

    }




}
