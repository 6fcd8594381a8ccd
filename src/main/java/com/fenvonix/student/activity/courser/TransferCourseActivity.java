/*
 * Shows a list of courses built in memory, with each row labelled and coloured as one of two
 * course types. mOnCreate wires up the back button and the pull-to-refresh header and footer, then
 * fills the list; the nested adapter binds each item's type badge and name.
 */
package com.fenvonix.student.activity.courser;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.course.CourseListBean;
import com.fenvonix.student.databinding.ActivityTransferCourseBinding;
import com.fenvonix.student.util.DisplayUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的直播课页面
 */
public class TransferCourseActivity extends BaseBindingActivity<ActivityTransferCourseBinding> {

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initRefreshLayout();
        initList();
    }

    /**
     * 初始化顶部工具栏
     */
    private void initTopBar() {
        binding.topBar
                .addLeftBackImgButton()
                .setOnClickListener(view -> finish());
    }

    /**
     * 初始化列表上下拉刷新布局
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Pull-down and pull-up are routed to refresh() and loadMore() respectively.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * 初始化课程列表
     */
    private void initList() {
        List<CourseListBean> courseListBeans = new ArrayList<>();
        // Builds four items, i from 0 to 3. (i+1)%2 gives the types 1, 0, 1, 0, and the names are
        // 课程0 through 课程3.
        for (int i = 0; i < 4; i++) {
            courseListBeans.add(new CourseListBean((i+1)%2, "课程" + i));
        }
        CourseListAdapter adapter = new CourseListAdapter(courseListBeans);
        // The 1 dp divider height is converted to pixels for the current screen density.
        binding.coursesRecycler.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context, 1)));
        binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.coursesRecycler.setAdapter(adapter);
    }

    private void loadMore() {

    }

    private void refresh() {

    }

    @Override
    protected String activityName() {
        return "我的直播课页面";
    }

    /**
     * 课程列表的Adapter
     */
    private static class CourseListAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {

        public CourseListAdapter(List<CourseListBean> data) {
            // Every row is inflated from item_course_list, which must contain tvCourseType and
            // tvCourseName.
            super(R.layout.item_course_list, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CourseListBean item) {
            // Type 1 gets the blue badge reading 教务课程, and any other value gets the orange 自建课程
            // badge. Each branch sets the background, text colour and text, so a recycled row
            // never keeps the other type's style.
            if (item.getCourseType() == 1) {
                baseViewHolder.getView(R.id.tvCourseType).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_border_round_corner_4dp));
                ((TextView) baseViewHolder.getView(R.id.tvCourseType)).setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
                ((TextView) baseViewHolder.getView(R.id.tvCourseType)).setText("教务课程");
            } else {
                ((TextView) baseViewHolder.getView(R.id.tvCourseType)).setText("自建课程");
                ((TextView) baseViewHolder.getView(R.id.tvCourseType)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_orange_border_round_corner_4dp));
                ((TextView) baseViewHolder.getView(R.id.tvCourseType)).setTextColor(ContextCompat.getColor(getContext(), R.color.res_FFF5B231));
            }
            ((TextView) baseViewHolder.getView(R.id.tvCourseName)).setText(item.getCourseName());
        }
    }
}
