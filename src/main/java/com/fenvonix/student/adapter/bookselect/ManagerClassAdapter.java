/*
 * Binds each class entry to a list row. The row shows the first character of the class name as a
 * badge, the full name, and a "sum/count" text. The part of that text before the slash is tinted
 * with the main theme colour.
 */
package com.fenvonix.student.adapter.bookselect;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.bookselect.ManagerClassBean;

import java.util.List;

public class ManagerClassAdapter extends BaseQuickAdapter<ManagerClassBean.ListEntity, BaseViewHolder> {

	public ManagerClassAdapter(List<ManagerClassBean.ListEntity> datas) {
		super(R.layout.item_manager_class, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, ManagerClassBean.ListEntity item) {
		// Guarded so that substring never runs on an empty name. An empty name clears both views.
		if (!TextUtils.isEmpty(item.getClass_name())) {
			helper.setText(R.id.tvFirstName, item.getClass_name().substring(0, 1));
			helper.setText(R.id.tvClassName, item.getClass_name());
		} else {
			helper.setText(R.id.tvFirstName, "");
			helper.setText(R.id.tvClassName, "");
		}
		// The text is built as sum, slash, count. For example, sum 12 and count 40 give "12/40".
		String classStr = item.getClass_sum()+ "";
		//高亮显示
		classStr += "/";
		classStr += item.getClass_count();
		SpannableStringBuilder style=new SpannableStringBuilder();
		style.append(classStr);

		// The span runs from 0 up to the first slash. For "12/40" that tints "12" and leaves "/40"
		// in the default colour.
		style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.app_color_main_theme)),0,
				classStr.indexOf("/"),0);
		helper.setText(R.id.tvClassOrderAndAllPerson, style);
	}
}
