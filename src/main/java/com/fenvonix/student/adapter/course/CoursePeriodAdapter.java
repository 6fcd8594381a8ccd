/*
 * List adapter for a course's time periods. Each row gets a label numbered by its position in the
 * list, weekday and section text built by WeekUtils, the address, the teacher, and a comma-joined
 * list of class names.
 */
package com.fenvonix.student.adapter.course;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseDetailsBean;
import com.fenvonix.student.util.WeekUtils;

import java.util.List;
import java.util.Locale;

public class CoursePeriodAdapter extends BaseQuickAdapter<CourseDetailsBean.PeriodBean, BaseViewHolder> {

    public CoursePeriodAdapter(List<CourseDetailsBean.PeriodBean> data) {
        super(R.layout.item_course_period, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.PeriodBean item) {
        // The label counts from 1 by adapter position, so the first row reads "时段1". A row that
        // moves position gets a new number when it is rebound.
        helper.setText(R.id.tvPeriodName, String.format(Locale.CHINA, "时段%d",helper.getBindingAdapterPosition()+1));
        helper.setText(R.id.tvCoursesWeek, WeekUtils.getWeekString(item.getDetail_week()));
        helper.setText(R.id.tvCoursesLocation, item.getAddress());
        helper.setText(R.id.tvCoursesTime, WeekUtils.getSectionString(getContext(),item.getWeeks(),item.getLesson(),item.getEnd_lesson()));
        // A null or empty teacher name shows as blank text.
        helper.setText(R.id.tvCoursesTeacher, TextUtils.isEmpty(item.getTeacher_name())? "":item.getTeacher_name() );
        helper.setText(R.id.tvCoursesClass, getClassString(item.getClasses()));

    }

    private String getClassString(List<CourseDetailsBean.PeriodBean.Classes> classes){
        // A null or empty class list yields an empty string, so the substring below never runs on
        // an empty builder.
        if (classes == null || classes.size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (CourseDetailsBean.PeriodBean.Classes c : classes) {
            sb.append(c.getClass_name()).append(",");
        }
        // Removes the trailing comma: classes A and B build "A,B," and return "A,B".
        return sb.toString().substring(0,sb.length()-1);
    }




}
