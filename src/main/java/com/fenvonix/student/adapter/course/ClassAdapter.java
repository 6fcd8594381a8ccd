/*
 * List adapter for item_class rows. Each row shows a class name and a selected or unselected icon
 * chosen from the item's isSelected flag.
 */
package com.fenvonix.student.adapter.course;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.ClassBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    public ClassAdapter(List<ClassBean> data) {
        super(R.layout.item_class, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassBean item) {
        holder.setText(R.id.class_name,item.getClass_name());

        ImageView img = holder.getView(R.id.class_img);
        // The icon is set in both branches, so a recycled row never keeps the previous item's
        // state.
        if (item.isSelected())
            img.setImageResource(R.mipmap.ic_class_selected);
        else
            img.setImageResource(R.mipmap.ic_class_normal);
    }
}
