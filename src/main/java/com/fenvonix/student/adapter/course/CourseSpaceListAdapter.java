/*
 * List adapter for course-space rows. Each row shows the course name and a type tag, and the tag's
 * text, border and colour are chosen from the item's type code.
 */
package com.fenvonix.student.adapter.course;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseSpaceBean;

import java.util.List;

public class CourseSpaceListAdapter extends BaseQuickAdapter<CourseSpaceBean, BaseViewHolder> {

    public CourseSpaceListAdapter(List<CourseSpaceBean> data) {
        super(R.layout.item_course_space_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSpaceBean item) {
        String type;
        // Type 2 gets the blue border, theme colour and "教务课程" (academic-office course). Every
        // other value, including 0 or unknown codes, gets the yellow style and "自建课程"
        // (self-created course).
        if (item.getType()==2){//2是教务课程，其余为自建课程
            helper.setBackgroundResource(R.id.course_type,R.drawable.bg_blue_border_round_corner_4dp);
            helper.setTextColor(R.id.course_type, ContextCompat.getColor(getContext(),R.color.app_color_main_theme));
            type = "教务课程";
        } else{
            helper.setBackgroundResource(R.id.course_type,R.drawable.bg_yellow_border_round_corner_4dp);
            helper.setTextColor(R.id.course_type, ContextCompat.getColor(getContext(),R.color.res_FFF5B231));
            type = "自建课程";
        }
        // The type text is set after the branch so both cases share one chained call.
        helper.setText(R.id.course_name,item.getCourse_name())
                .setText(R.id.course_type,type);

    }


}
