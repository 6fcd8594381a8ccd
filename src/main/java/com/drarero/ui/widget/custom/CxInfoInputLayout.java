package com.drarero.ui.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarero.ui.R;

/**
 * A row of a form: a title (marked with a red "*" when the item is required), the item's value, which the
 * user types in while the row is editable, and an arrow for rows that open a chooser (setClick), over an
 * optional bottom line. A layout gives the row its title with the attribute title.
 */
public class CxInfoInputLayout extends LinearLayout {

    public interface OnLayoutClick {
        void onClick(CxInfoInputLayout layout);
    }

    private final TextView titleView;
    private final EditText detailsView;
    private final TextView arrowView;
    private final View bottomLine;
    private CharSequence title = "";
    private boolean required;
    private boolean edit = true;

    public CxInfoInputLayout(Context context) {
        this(context, null);
    }

    public CxInfoInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(16);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, 0, padding, 0);
        row.setMinimumHeight(dp(50));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        detailsView = new EditText(context);
        detailsView.setBackground(null);
        detailsView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        detailsView.setTextColor(Color.parseColor("#FF333333"));
        detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(detailsView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrowView = arrow(context);
        arrowView.setVisibility(GONE);
        row.addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CxInfoInputLayout);
        setItemTitle(array.getString(R.styleable.CxInfoInputLayout_title));
        array.recycle();
    }

    public void setItemTitle(CharSequence title) {
        this.title = title == null ? "" : title;
        showTitle();
    }

    public void setItemDetails(String details) {
        detailsView.setText(details);
    }

    public String getItemDetails() {
        return getDetailsText();
    }

    /** What the row holds (typed or set). */
    public String getDetailsText() {
        return detailsView.getText() == null ? "" : detailsView.getText().toString();
    }

    public void setItemHintDetails(String hint) {
        detailsView.setHint(hint);
    }

    public void clearText() {
        detailsView.setText("");
    }

    public void setIsRequired(boolean required) {
        this.required = required;
        showTitle();
    }

    public boolean getRequired() {
        return required;
    }

    /** Whether the user can type the value; a row that is not editable only shows it. */
    public void setIsEdit(boolean edit) {
        this.edit = edit;
        detailsView.setFocusable(edit);
        detailsView.setFocusableInTouchMode(edit);
        detailsView.setCursorVisible(edit);
    }

    public boolean getIsEdit() {
        return edit;
    }

    /** 0: no arrow; otherwise the arrow that tells the row opens a chooser. */
    public void setArrowType(int type) {
        arrowView.setVisibility(type == 0 ? GONE : VISIBLE);
    }

    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /** Makes the row a chooser: not typed in, with an arrow; a tap anywhere on it calls the click. */
    public void setClick(OnLayoutClick click) {
        setIsEdit(false);
        setArrowType(1);
        OnClickListener listener = v -> click.onClick(this);
        setOnClickListener(listener);
        detailsView.setOnClickListener(listener);
    }

    /** The arrow of a row that opens something: a grey "›". */
    static TextView arrow(Context context) {
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#FF999999"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setPadding(12, 0, 0, 0);
        return arrow;
    }

    private void showTitle() {
        if (!required) {
            titleView.setText(title);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("*").append(title);
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(text);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
