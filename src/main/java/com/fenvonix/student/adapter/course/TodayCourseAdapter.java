/*
 * Lists today's courses using two row kinds: items with courseType 1 use the live layout, and all
 * other items use the common layout. getItemViewType maps each item to LIVE_COURSE or
 * COMMON_COURSE, onCreateViewHolder inflates the matching layout into a holder that caches its
 * child views, and onBindViewHolder fills that holder from the item's live or common sub-data. The
 * list is held by reference and read on every call, so the row count and row kinds follow its
 * current contents. A tap on a row reports its position to an optional listener.
 */
package com.fenvonix.student.adapter.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.TodayCourseData;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

public class TodayCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes; getItemViewType returns them and onCreateViewHolder branches on them.
     */
    private static final int LIVE_COURSE = 1;
    private static final int COMMON_COURSE = 2;
    private Context context;
    /**
     * Shared with the caller by reference; after changing it, the caller must use RecyclerView's
     * notify methods for the rows to update.
     */
    private List<TodayCourseData> courses;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener listener;

    public TodayCourseAdapter(Context context, List<TodayCourseData> courses) {
        this.context = context;
        this.courses = courses;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than LIVE_COURSE gets the common layout.
        if (viewType == LIVE_COURSE) {
            // Passing false for attachToRoot lets the RecyclerView add the view itself, while
            // parent still supplies the layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_today_live_course, parent, false);
            return new LiveCourseHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_today_common_course, parent, false);
            return new CommonCourseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TodayCourseData data = courses.get(position);
        // The lambda reports the position as it was when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        // The branch follows the holder's class, which was chosen from the same view type, so the
        // cast below matches.
        if (holder instanceof LiveCourseHolder) {
            //设置数据
            LiveCourseHolder liveCourseHolder = (LiveCourseHolder) holder;
            // The live fields are written only when the item carries live data.
            if (data.getLiveCourseData() != null) {
                GlideUtil.INSTANCE.loadImg(data.getLiveCourseData().getCover(), liveCourseHolder.ivLiveCourse);
                if (!TextUtils.isEmpty(data.getLiveCourseData().getTitle())) {
                    liveCourseHolder.tvLiveCourseTitle.setText(data.getLiveCourseData().getTitle());
                } else {
                    liveCourseHolder.tvLiveCourseTitle.setText("");
                }
                // Live status 0 shows "未直播" and 1 shows "正在直播"; any other value, such as 2, shows
                // "直播结束".
                if (data.getLiveCourseData().getLive_status() == 0) {
                    liveCourseHolder.tvLiveCourseStake.setText("未直播");
                } else if (data.getLiveCourseData().getLive_status() == 1) {
                    liveCourseHolder.tvLiveCourseStake.setText("正在直播");
                } else {
                    liveCourseHolder.tvLiveCourseStake.setText("直播结束");
                }
                if (!TextUtils.isEmpty(data.getLiveCourseData().getBrief())) {
                    // The brief is parsed as HTML in legacy mode, so its markup is rendered and
                    // not shown as raw tags.
                    liveCourseHolder.tvLiveCourseIntroduce.setText(HtmlCompat.fromHtml(data.getLiveCourseData().getBrief(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    liveCourseHolder.tvLiveCourseIntroduce.setText("");
                }
            }
        } else {
            //设置数据
            CommonCourseHolder commonCourseHolder = (CommonCourseHolder) holder;
            // 布局设置背景
            if (data.getCommonCourseType() == 1) {
                commonCourseHolder.itemView.setBackgroundResource(R.mipmap.ic_course_bg_1);
            } else {
                commonCourseHolder.itemView.setBackgroundResource(R.mipmap.ic_course_bg_2);
            }
            if (data.getCommonCourseData() != null) {
                //课程名
                if (!TextUtils.isEmpty(data.getCommonCourseData().getCourse_name())) {
                    commonCourseHolder.tvCourseName.setText(data.getCommonCourseData().getCourse_name());
                } else {
                    commonCourseHolder.tvCourseName.setText("");
                }
                // String.valueOf is needed because setText(int) would treat the lesson number as a
                // string resource id; lesson 3 is shown as "3".
                commonCourseHolder.tvCoursesNo.setText(String.valueOf(data.getCommonCourseData().getLesson()));
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only courseType 1 maps to the live row; every other value, including 0, maps to the
        // common row.
        if (courses.get(position).getCourseType() == 1) {
            return LIVE_COURSE;
        }
        return COMMON_COURSE;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * 直播课程
     */
    static class LiveCourseHolder extends RecyclerView.ViewHolder {

        /**
         * The child views are looked up once in the constructor, so binding needs no findViewById
         * calls.
         */
        private ImageView ivLiveCourse;//直播图片
        private TextView tvLiveCourseStake;//课程状态
        private TextView tvLiveCourseTitle;//直播标题
        private TextView tvLiveCourseIntroduce;//课程简介

        public LiveCourseHolder(View itemView) {
            super(itemView);
            ivLiveCourse = itemView.findViewById(R.id.ivLiveCourse);
            tvLiveCourseTitle = itemView.findViewById(R.id.tvLiveCourseTitle);
            tvLiveCourseStake = itemView.findViewById(R.id.tvLiveCourseStake);
            tvLiveCourseIntroduce = itemView.findViewById(R.id.tvLiveCourseIntroduce);
        }
    }

    /**
     * 普通课程
     */
    static class CommonCourseHolder extends RecyclerView.ViewHolder {

        private TextView tvCoursesNo;//课程节数
        private TextView tvCourseName;//课程名
        ImageView ivDeleteCourse;//删除按钮

        /**
         * Caches the common row's delete icon, lesson-number view and course-name view from the
         * inflated layout.
         */
        public CommonCourseHolder(View itemView) {
            super(itemView);
            ivDeleteCourse = itemView.findViewById(R.id.ivDeleteCourse);
            tvCoursesNo = itemView.findViewById(R.id.tvCoursesNo);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);

        }
    }

}
