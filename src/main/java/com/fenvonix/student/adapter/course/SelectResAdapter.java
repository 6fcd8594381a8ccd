/*
 * Binds rows of a course's selected resources: book_type 1 is a textbook and any other value is
 * courseware, and each kind gets its own title and three detail lines. The "选用" button shows only
 * for textbooks, and only when courseShowSelect equals "1". Taps on select, transfer and delete
 * each report the holder's current adapter position to OnItemMenuListener when one is set. A small
 * tag shows "教", "闪" or "推" according to the item's type, and is hidden for type 4.
 */
package com.fenvonix.student.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseDetailsSelectResBean;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

public class SelectResAdapter extends BaseQuickAdapter<CourseDetailsSelectResBean.DataEntity, BaseViewHolder> {

    /**
     * Compared with the string "1" through equals on the literal, so null or any other value hides
     * the select button without throwing.
     */
    private String courseShowSelect;

    public SelectResAdapter(List<CourseDetailsSelectResBean.DataEntity> data,
                            String courseShowSelect) {
        super(R.layout.item_selected_res_my, data);
        this.courseShowSelect = courseShowSelect;
    }


    /**
     * Optional; while it is null, taps on the three buttons do nothing.
     */
    private OnItemMenuListener listener;

    public void setOnItemMenuListener(OnItemMenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsSelectResBean.DataEntity item) {
        //设置选用按钮
        if (item.getBook_type() == 1) {//类型为教材
            //可以选用时可见（"选用"按钮）
            if ("1".equals(courseShowSelect)) {
                helper.getView(R.id.tv_res_selected).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_res_selected).setVisibility(View.GONE);
            }
        } else {//类型为课件时
            helper.getView(R.id.tv_res_selected).setVisibility(View.GONE);
        }

        //选用教材
        helper.getView(R.id.tv_res_selected).setOnClickListener(view -> {
            if (listener != null) {
                listener.onTextbookSelectedClick(helper.getBindingAdapterPosition());
            }
        });
        //转移资源
        helper.getView(R.id.tv_res_change).setOnClickListener(view -> {
            if (listener != null) {
                listener.onTextbookTransferClick(helper.getBindingAdapterPosition());
            }
        });
        //删除资源
        helper.getView(R.id.tv_res_del).setOnClickListener(view -> {
            if (listener != null) {
                listener.onTextbookDeleteClick(helper.getBindingAdapterPosition());
            }
        });

        ImageView ivResImg = helper.getView(R.id.resource_img);
        // A null cover is passed on as "" instead of null.
        GlideUtil.INSTANCE.loadBookImg(item.getCover() != null ? item.getCover() : "", ivResImg);

        TextView tvResType = helper.getView(R.id.tv_res_type);
        if (item.getBook_type() == 1) {//类型为教材
            helper.setText(R.id.resource_title, item.getBook_name())
                    .setText(R.id.resource_author, "作者:" + item.getAuthor())
                    .setText(R.id.resource_press, "出版社:" + item.getPress_name())
                    .setText(R.id.resource_publish_time, "出版时间:" + item.getPublish_date());

            // The semester line is shown only for type 1 textbooks; otherwise it is cleared, so a
            // recycled row shows no stale semester.
            if (item.getType() == 1) {//选用教材展示学期信息
                helper.setText(R.id.resource_batch_name, "学期:" + item.getBatch_name());
            } else {
                helper.setText(R.id.resource_batch_name, "");
            }

        } else {//类型为课件时
            // The courseware branch also clears the semester line, for the same reason.
            helper.setText(R.id.resource_title, item.getBook_name())
                    .setText(R.id.resource_author, "适用课程:" + item.getSuit_course_arr())
                    .setText(R.id.resource_press, "文件类型:" + item.getCw_type_name())
                    .setText(R.id.resource_publish_time, item.getView_num() + "人浏览")
                    .setText(R.id.resource_batch_name, "");
        }
        // Type 1 gives a blue "教", type 2 an orange "闪", type 4 no tag, and any other value, such
        // as 3, a green "推". Each visible branch sets VISIBLE again because a type-4 row may have
        // hidden this recycled view.
        if (item.getType() == 1) {
            tvResType.setVisibility(View.VISIBLE);
            tvResType.setText("教");
            tvResType.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_border));
            tvResType.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
        } else if (item.getType() == 2) {
            tvResType.setVisibility(View.VISIBLE);
            tvResType.setText("闪");
            tvResType.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_orange_border));
            tvResType.setTextColor(ContextCompat.getColor(getContext(), R.color.res_FFF5B231));
        } else if (item.getType() == 4) {
            tvResType.setVisibility(View.GONE);
        } else {
            tvResType.setVisibility(View.VISIBLE);
            tvResType.setText("推");
            tvResType.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_green_border));
            tvResType.setTextColor(ContextCompat.getColor(getContext(), R.color.tag_green));
        }
    }

    //监听器
    public interface OnItemMenuListener {
        void onTextbookSelectedClick(int position);

        void onTextbookTransferClick(int position);

        void onTextbookDeleteClick(int position);
    }
}
