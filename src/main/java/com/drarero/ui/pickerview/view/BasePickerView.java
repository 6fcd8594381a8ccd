/*
 * Builds a dialog in code that sits at the bottom and spans the full width: a white column with a
 * button bar above a centred row that subclasses fill through addWheel. Options are read once, in
 * the constructor, so changing the same Options object later does not alter a picker already
 * built. Subclasses implement onSubmit to read their wheels.
 */
package com.drarero.ui.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A picker shown at the bottom of the screen: cancel, title and submit over a row of wheels. Submit calls
 * {@link #onSubmit()} and closes the picker; cancel closes it.
 */
public abstract class BasePickerView {

    /**
     * These defaults apply when a builder leaves a field unset; context has none and must be set
     * before a picker is built, because the constructor creates the dialog with it.
     */
    public static class Options {
        public Context context;
        public String title = "";
        public String cancelText = "取消";
        public String submitText = "确定";
        public int submitColor = Color.parseColor("#FF1F6FE5");
        public boolean outSideCancelable = true;
    }

    protected final Options options;
    /**
     * Row that addWheel appends each new wheel to.
     */
    protected final LinearLayout wheels;
    private final Dialog dialog;
    /**
     * Protected so subclasses can reach the submit button after construction.
     */
    protected final TextView submitView;

    protected BasePickerView(Options options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, options.cancelText, Color.parseColor("#FF999999"));
        // Cancel only closes the dialog; onSubmit is not called.
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, options.title, Color.parseColor("#FF333333"));
        title.setGravity(Gravity.CENTER);
        submitView = text(context, options.submitText, options.submitColor);
        submitView.setOnClickListener(v -> {
            // onSubmit runs before dismiss, so the subclass reads its wheel values while the
            // dialog is still open.
            onSubmit();
            dismiss();
        });
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all space left between cancel and submit,
        // keeping both buttons at the edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        // A tap outside closes the dialog only while outSideCancelable is true, which is the
        // default.
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        // getWindow can return null; bottom gravity and full-width layout are applied only when it
        // does not.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onSubmit();

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 on every wheel splits the row equally; three wheels get a third
        // each.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp in pixels for this screen; at density 2.0 that is 32, giving 32px side padding and
        // 16px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}
