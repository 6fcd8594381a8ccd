/*
 * Binds a user's online courses into list rows that show the title, short brief, recent sign-up
 * count, price and a rounded cover.
 */
package com.fenvonix.student.adapter.online;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.online.UserOnlineBean;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

public class UserOnlineCourseAdapter extends BaseQuickAdapter<UserOnlineBean, BaseViewHolder> {

    public UserOnlineCourseAdapter(List<UserOnlineBean> data) {
        super(R.layout.item_online_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserOnlineBean item) {
        // Hides the divider above the first row only.
        baseViewHolder.setGone(R.id.line_view, getItemPosition(item) == 0);
        baseViewHolder.setText(R.id.online_course_name, item.getTitle())
                .setText(R.id.online_course_brief, item.getBrief_short())
                .setText(R.id.online_course_entered, item.getApply_num() + "人最近报名");
        // Only the exact string "0.00" shows as free. Any other text, such as "0" or "0.0", shows
        // as "¥" followed by that text.
        if ("0.00".equals(item.getPrice())) {
            baseViewHolder.setText(R.id.online_course_price, "免费");
        } else {
            baseViewHolder.setText(R.id.online_course_price, "¥" + item.getPrice());
        }
        // The cover URL is trimmed, so stray spaces in the data do not break the load. It must not
        // be null, since trim is called on it. The 4 is passed as the corner radius for
        // loadRoundImg.
        GlideUtil.INSTANCE.loadRoundImg(item.getCover().trim(), (ImageView) baseViewHolder.getView(R.id.online_course_img), 4);
    }
}
