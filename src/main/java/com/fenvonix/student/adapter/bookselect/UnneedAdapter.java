/*
 * List adapter for item_un_need_book rows. Each row shows a course name and its remark, the remark
 * prefixed with a "reason:" label.
 */
package com.fenvonix.student.adapter.bookselect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.bookselect.student.StudentSelectBean;

import java.util.List;

public class UnneedAdapter extends BaseQuickAdapter<StudentSelectBean.UnNeedListBean, BaseViewHolder> {

    public UnneedAdapter(List<StudentSelectBean.UnNeedListBean> data) {
        super(R.layout.item_un_need_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentSelectBean.UnNeedListBean item) {
        helper.setText(R.id.course_name, item.getCourse_name())
                .setText(R.id.course_remark, "原因："+item.getRemark());

    }
}
