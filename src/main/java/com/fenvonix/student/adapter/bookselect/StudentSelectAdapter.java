/*
 * Feeds an expandable list with courses as groups and each course's books as their children. It
 * draws a radio icon for each row's selection status and routes taps on those icons to an
 * OnItemClick listener. Rows are looked up by position in the held list, and their ids are those
 * positions. Every row view is inflated fresh from view binding on each call. setNewData swaps the
 * list contents and asks the list to redraw.
 */
package com.fenvonix.student.adapter.bookselect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.fenvonix.student.R;
import com.fenvonix.student.bean.bookselect.student.StudentSelectBean;
import com.fenvonix.student.databinding.ItemStudentSelectChildBinding;
import com.fenvonix.student.databinding.ItemStudentSelectGroupBinding;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

public class StudentSelectAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Holds the same list object given to the constructor, not a copy. setNewData clears and
     * refills it in place, so the caller's list changes too.
     */
    private List<StudentSelectBean.ListBean> studentSelect;
    /**
     * The icon click lambdas call this listener without a null check. It must be set before the
     * user can tap any radio icon.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public StudentSelectAdapter(Context context, List<StudentSelectBean.ListBean> datas) {
        this.context = context;
        studentSelect = datas;
    }

    @Override
    public int getGroupCount() {
        return studentSelect.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls size() on book_list, so each group needs a non-null list. An empty list gives a
        // group with no children.
        return studentSelect.get(groupPosition).getBook_list().size();
    }

    @Override
    public StudentSelectBean.ListBean getGroup(int groupPosition) {
        return studentSelect.get(groupPosition);
    }

    @Override
    public StudentSelectBean.ListBean.BookListBean getChild(int groupPosition, int childPosition) {
        return studentSelect.get(groupPosition).getBook_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are only positions, and child ids repeat across groups (the first child of every group
     * has id 0). So ids are reported as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, and a new binding is inflated for every group row. Inflating
        // with no parent means the layout root gets no parent layout params from the XML.
        ItemStudentSelectGroupBinding selectGroupBinding = ItemStudentSelectGroupBinding.inflate(LayoutInflater.from(parent.getContext()));
        StudentSelectBean.ListBean headerBean = getGroup(groupPosition);
        selectGroupBinding.selectGroupName.setText(headerBean.getCourse_name());
        // Only type 1 gets the required-course label and background. Any other value, 0 included,
        // falls to the elective ones.
        if (headerBean.getType() == 1) {
            selectGroupBinding.selectGroupCourseType.setText("必修");
            selectGroupBinding.selectGroupCourseType.setBackgroundResource(R.mipmap.bg_course_type_bixiu);
        } else {
            selectGroupBinding.selectGroupCourseType.setText("选修");
            selectGroupBinding.selectGroupCourseType.setBackgroundResource(R.mipmap.bg_course_type_xuanxiu);
        }
        // The no-buy view is shown only when the course lists no books.
        if (headerBean.getBook_list().size() > 0) {
            selectGroupBinding.selectGroupNoBuy.setVisibility(View.GONE);
        }else {
            selectGroupBinding.selectGroupNoBuy.setVisibility(View.VISIBLE);
        }
        // Select status 0, 1 and 2 map to the normal, selected and enabled radio icons. Any other
        // value sets no image, so the icon from the freshly inflated layout stays.
        if (headerBean.getSelect_status() == 0) {
            selectGroupBinding.selectGroupImg.setImageResource(R.mipmap.ic_radio_normal);
        } else if(headerBean.getSelect_status() == 1) {
            selectGroupBinding.selectGroupImg.setImageResource(R.mipmap.ic_radio_select);
        }else if(headerBean.getSelect_status() == 2) {
            selectGroupBinding.selectGroupImg.setImageResource(R.mipmap.ic_radio_enable);
        }
        // The teacher and course-code rows are hidden, not shown with an empty label, when their
        // field is null or empty.
        if(!TextUtils.isEmpty(headerBean.getTeacher_name())) {
            selectGroupBinding.tvCoursesTeacher.setVisibility(View.VISIBLE);
            selectGroupBinding.tvCoursesTeacher.setText(String.format("授课老师:%s",headerBean.getTeacher_name()));
        }else{
            selectGroupBinding.tvCoursesTeacher.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(headerBean.getCourse_code())) {
            selectGroupBinding.tvCourseCode.setVisibility(View.VISIBLE);
            selectGroupBinding.tvCourseCode.setText(String.format("课程代码:%s",headerBean.getCourse_code()));
        }else{
            selectGroupBinding.tvCourseCode.setVisibility(View.GONE);
        }
        //组item勾选
        selectGroupBinding.selectGroupImg.setOnClickListener(v -> onItemClick.groupCheckBtnClick(groupPosition));

        return selectGroupBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemStudentSelectChildBinding selectChildBinding = ItemStudentSelectChildBinding.inflate(LayoutInflater.from(parent.getContext()));

        StudentSelectBean.ListBean.BookListBean childBean = getChild(groupPosition, childPosition);
        selectChildBinding.selectChildName.setText(childBean.getBook_name());
        GlideUtil.INSTANCE.loadBookImg(childBean.getCover(), selectChildBinding.selectChildBookImg);
        // The price is the string form of original_price after a yuan sign, with no rounding or
        // padding. For example, 25.5 shows as "¥25.5".
        selectChildBinding.selectChildPrice.setText(String.format("¥%s", childBean.getOriginal_price()));
        // A student_buy value of 1 adds the required, ordered-together note. Any other value
        // leaves the note blank.
        if (childBean.getStudent_buy() == 1) {
            selectChildBinding.selectChildStudentBuy.setText("(必选,统一订购)");
        } else {
            selectChildBinding.selectChildStudentBuy.setText("");
        }
        // The order marker is visible only when order_status is exactly 1.
        selectChildBinding.selectChildOrder.setVisibility(childBean.getOrder_status() == 1 ? View.VISIBLE : View.GONE);

        // Uses the same 0, 1, 2 icon mapping as the group row. Other values keep the layout's
        // default icon.
        if (childBean.getSelect_status() == 0) {
            selectChildBinding.selectChildImg.setImageResource(R.mipmap.ic_radio_normal);
        } else if(childBean.getSelect_status() == 1){
            selectChildBinding.selectChildImg.setImageResource(R.mipmap.ic_radio_select);
        }else if(childBean.getSelect_status() == 2){
            selectChildBinding.selectChildImg.setImageResource(R.mipmap.ic_radio_enable);
        }

        StudentSelectBean.ListBean bean = getGroup(groupPosition);
        // The divider appears only under a group's last book. For example, with 3 books only
        // childPosition 2 shows it.
        if(bean.getBook_list().size() > 0){
            if(childPosition  == bean.getBook_list().size() - 1){
                selectChildBinding.childLine.setVisibility(View.VISIBLE);
            }else {
                selectChildBinding.childLine.setVisibility(View.GONE);
            }
        }else{
            //暂无数据
            selectChildBinding.childLine.setVisibility(View.GONE);
        }

        //子item勾选
        selectChildBinding.selectChildImg.setOnClickListener(v -> onItemClick.childCheckBtnClick(groupPosition, childPosition));

        return selectChildBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the list's own child click events can fire
        // as well as the icon listeners.
        return true;
    }

    /**
     * Both callbacks carry only positions into the current list. The receiver reads the beans
     * through getGroup, getChild or getData. It needs setNewData or notifyDataSetChanged before
     * changes are redrawn.
     */
    public interface OnItemClick {

        void groupCheckBtnClick(int groupPosition);

        void childCheckBtnClick(int groupPosition, int childPosition);
    }

    /**
     * datas must be a different list from the held one. Passing getData()'s result would be
     * cleared first, and the adapter would be left with no groups.
     */
    public void setNewData(List<StudentSelectBean.ListBean> datas) {
        studentSelect.clear();
        studentSelect.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list. Edits to it show only after the next notifyDataSetChanged.
     */
    public List<StudentSelectBean.ListBean> getData(){
        return studentSelect;
    }

}
