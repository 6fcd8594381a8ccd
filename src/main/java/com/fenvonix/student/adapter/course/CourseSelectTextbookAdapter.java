/*
 * List adapter for choosing textbooks. Each row shows the cover and the book details, and any
 * empty field is shown as its label alone. The add button is grey "已添加" (added) when is_selected
 * is 1, and blue "添加" (add) otherwise. A tap on a blue button reports the item's position to the
 * registered OnSelectListener.
 */
package com.fenvonix.student.adapter.course;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.CourseSelectTextbookBean;
import com.drarero.base.utils.GlideUtil;

import java.util.List;

/**
 * 选择教材列表适配器
 */
public class CourseSelectTextbookAdapter extends BaseQuickAdapter<CourseSelectTextbookBean.DataEntity, BaseViewHolder> {
    /**
     * Optional listener. It may stay null, and taps are then ignored.
     */
    private OnSelectListener selectListener;

    public CourseSelectTextbookAdapter(List<CourseSelectTextbookBean.DataEntity> data){
        super(R.layout.item_add_textbook, data);
    }

    /**
     * Creates the adapter with no initial data, so items are supplied later.
     */
    public CourseSelectTextbookAdapter(){
        super(R.layout.item_add_textbook);
    }

    public void setSelectListener(OnSelectListener listener){
        this.selectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSelectTextbookBean.DataEntity item) {
        //加载封面
        GlideUtil.INSTANCE.loadBookImg(item.getCover(), (ImageView) helper.getView(R.id.ivBookCover));

        //设置书本的信息
        if (!TextUtils.isEmpty(item.getBook_name()))
            helper.setText(R.id.tvBookName, item.getBook_name());
        else
            helper.setText(R.id.tvBookName, "");
        // Each text field follows the same rule: the label plus the value when non-empty, or just
        // the label, which clears any text left from recycling.
        if (!TextUtils.isEmpty(item.getAuthor()))
            helper.setText(R.id.tvBookAuthor,String.format("作者:%s", item.getAuthor()));
        else
            helper.setText(R.id.tvBookAuthor,"作者:");
        //出版社
        if (!TextUtils.isEmpty(item.getPress_name()))
            helper.setText(R.id.tvBookPress,String.format("出版社:%s", item.getPress_name()));
        else
            helper.setText(R.id.tvBookPress,"出版社:");

        //出版时间
        if (!TextUtils.isEmpty(item.getAdd_time()))
            helper.setText(R.id.tvPubTime,String.format("出版时间:%s", item.getAdd_time()));
        else
            helper.setText(R.id.tvPubTime,"出版时间:");

        //ISBN
        if (!TextUtils.isEmpty(item.getISBN()))
            helper.setText(R.id.tvIsbn,String.format("ISBN:%s", item.getISBN()));
        else
            helper.setText(R.id.tvIsbn,"ISBN:");

        //按钮
        if (item.getIs_selected() == 1){//已添加
            // Already-added books get the grey background, grey text and the "added" caption.
            helper.getView(R.id.tvSelectTextbook).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_corner_gray_8dp));
            ((TextView) helper.getView(R.id.tvSelectTextbook)).setTextColor(ContextCompat.getColor(getContext(), R.color.black_99));
            helper.setText(R.id.tvSelectTextbook, "已添加");
        } else { //可添加
            helper.getView(R.id.tvSelectTextbook).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_corner_blue_8dp));
            ((TextView) helper.getView(R.id.tvSelectTextbook)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            helper.setText(R.id.tvSelectTextbook, "添加");
        }

        // The flag is checked at tap time. The position is looked up from the item at that moment,
        // so it stays correct if rows shifted after binding.
        helper.getView(R.id.tvSelectTextbook).setOnClickListener(view -> {
            if (item.getIs_selected() != 1) {
                if (selectListener != null)
                    selectListener.onItemSelect(getItemPosition(item));
            }
        });
    }


    /**
     * Callback for a tap on a book that has not been added yet. It receives the adapter position
     * of that book.
     */
    public interface OnSelectListener{
        void onItemSelect(int position);
    }
}
