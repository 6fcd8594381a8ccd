/*
 * Binds one row per course time frame, showing a 1-based frame label, the week range, time,
 * location and teacher, and hiding the delete control when the list holds a single frame. When
 * roleType is 1 and the row layout has a RecyclerView at the class-list id, a nested ClassAdapter
 * lists that frame's classes in a FlowLayoutManager. A tap on a class's delete icon goes to the
 * OnItemViewClickListener with the frame's position and the class's position. For any other role
 * value, both class sections are hidden.
 */
package com.fenvonix.student.adapter.course;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.bean.course.CourseTimeFrameData;

import java.util.List;
import java.util.Locale;

public class CourseTimeFrameAdapter extends BaseQuickAdapter<CourseTimeFrameData, BaseViewHolder> {

    /**
     * Called from the class delete icon with no null check, so it has to be set before any role-1
     * row can be tapped.
     */
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Only the value 1 shows the class list and the add-class section; every other value hides
     * both.
     */
    private int roleType;

    /**
     * 设置对外公开的点击事件监听接口
     *
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public CourseTimeFrameAdapter(List<CourseTimeFrameData> data, int roleType) {
        super(R.layout.item_course_time_frame, data);
        this.roleType = roleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTimeFrameData item) {
        // The position is looked up from the item itself and then serves both the label and the
        // delete callback, which captures it.
        int itemPosition = getItemPosition(item);
        // The delete control shows only when the list has more than one frame, so a lone frame
        // cannot be removed from its own row.
        if (getItemCount() == 1) {
            helper.getView(R.id.tvDelete).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tvDelete).setVisibility(View.VISIBLE);
        }
        // The label is 1-based: the item at position 2 is shown as "时段3".
        helper.setText(R.id.tvTimeFrameNo, String.format(Locale.CHINA, "时段%d", itemPosition + 1));
        // Null or empty fields are written as "" so that a recycled row does not keep the text of
        // the row it showed before.
        if (!TextUtils.isEmpty(item.getStartAndEndWeek())) {
            helper.setText(R.id.tvAddCourseStartEndWeek, item.getStartAndEndWeek());
        } else {
            helper.setText(R.id.tvAddCourseStartEndWeek, "");
        }
        if (!TextUtils.isEmpty(item.getCourseTime())) {
            helper.setText(R.id.tvAddCourseTime, item.getCourseTime());
        } else {
            helper.setText(R.id.tvAddCourseTime, "");
        }
        if (!TextUtils.isEmpty(item.getCourseLocation())) {
            helper.setText(R.id.tvAddCourseLocation, item.getCourseLocation());
        } else {
            helper.setText(R.id.tvAddCourseLocation, "");
        }
        if (!TextUtils.isEmpty(item.getCourseTeacher())) {
            helper.setText(R.id.tvAddCourseTeacher, item.getCourseTeacher());
        } else {
            helper.setText(R.id.tvAddCourseTeacher, "");
        }
        // The instanceof test guards the typed getView at 70; a layout without a RecyclerView
        // there takes the hiding branch.
        if (roleType == 1 && helper.getView(R.id.allClassRecycler) instanceof RecyclerView) {
            helper.getView(R.id.classesLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.addClassLayout).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = helper.getView(R.id.allClassRecycler);
            // A new inner adapter is built on each bind, over the frame's own class list.
            ClassAdapter adapter = new ClassAdapter(item.getClassDataList());
            adapter.addChildClickViewIds(R.id.ivDeleteClass);
            // Here position is the class's index within this frame, paired with the frame index
            // captured at bind time.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int viewId = view.getId();
                if (viewId == R.id.ivDeleteClass) {
                    //删除班级
                    onItemViewClickListener.onDeleteChildClassClick(itemPosition, position);
                }
            });
            recyclerView.setLayoutManager(new FlowLayoutManager());
            recyclerView.setAdapter(adapter);
        } else {
            helper.getView(R.id.classesLayout).setVisibility(View.GONE);
            helper.getView(R.id.addClassLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Binds each class of a frame to a single text view holding its class name.
     */
    private static class ClassAdapter extends BaseQuickAdapter<CourseTimeFrameData.ClassForClassData, BaseViewHolder> {

        public ClassAdapter(List<CourseTimeFrameData.ClassForClassData> data) {
            super(R.layout.item_course_class, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseTimeFrameData.ClassForClassData item) {
            helper.setText(R.id.tvClassName, item.getClass_name());
        }
    }

    /**
     * 向外公开子View的点击事件监听接口
     */
    public interface OnItemViewClickListener {

        //删除子班级事件，时段位置，班级位置
        void onDeleteChildClassClick(int frameNo, int classNo);
    }
}
