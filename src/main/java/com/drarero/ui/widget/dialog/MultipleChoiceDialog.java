/*
 * Builds a two-button confirmation dialog from chained setters that store texts, colors, content
 * gravity and click handlers. onCreate reads these fields once, when it inflates the layout. Every
 * setter only stores a field and returns this, so all of them must run before the dialog is first
 * shown; later calls change nothing on screen. Each button picks its action in onCreate's click
 * lambdas in a fixed priority: its own OnButtonClick, then the shared OnChooseClickListener, then
 * a plain dismiss if the opposite button has its own handler.
 */
package com.drarero.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.drarero.ui.R;
import com.fenvonix.student.databinding.DialogMultipleChoiceBinding;

/**
 * 多项选择: a question (the content), an optional title above it, and two buttons. setOnLeftClick /
 * setOnRightClick hand the dialog to the caller, who dismisses it; once one of them is set, the other button
 * dismisses the dialog unless it has its own.
 */

public class MultipleChoiceDialog extends Dialog {
    /**
     * Shown in tvTitle, which holds the question; setContentText writes here too, so whichever of
     * the two runs last wins.
     */
    private CharSequence titleText;
    private String leftText;
    private String rightText;
    /**
     * Zero means keep the layout's color, so a color value of exactly 0 can never be applied
     * through these setters.
     */
    private int titleColor = 0;
    private int leftColor = 0;
    private int rightColor = 0;
    private String headerText;
    /**
     * Applied to tvTitle, not tvHeader; zero keeps the layout's gravity.
     */
    private int contentGravity = 0;
    private OnButtonClick leftClick;
    private OnButtonClick rightClick;

    public MultipleChoiceDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public MultipleChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Fallback for both buttons, used only when that button has no OnButtonClick of its own.
     */
    private OnChooseClickListener listener;

    public MultipleChoiceDialog setListener(OnChooseClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMultipleChoiceBinding binding = DialogMultipleChoiceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // TextUtils.isEmpty is true for both null and "", so either value leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            binding.tvLeft.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRight.setText(rightText);
        }

        if(titleColor != 0){
            binding.tvTitle.setTextColor(titleColor);
        }
        if(rightColor != 0){
            binding.tvRight.setTextColor(rightColor);
        }
        if(leftColor != 0){
            binding.tvLeft.setTextColor(leftColor);
        }

        if (contentGravity != 0) {
            binding.tvTitle.setGravity(contentGravity);
        }
        // The header and its divider line are only made visible here; with no header text they
        // keep whatever visibility the layout gives them.
        if(!TextUtils.isEmpty(headerText)){
            binding.vLine1.setVisibility(View.VISIBLE);
            binding.tvHeader.setVisibility(View.VISIBLE);
            binding.tvHeader.setText(headerText);
        }

        // Trace: with only setOnRightClick set, a left tap skips the first two branches and
        // dismisses, while a right tap runs the handler; with nothing set, both taps do nothing
        // and the dialog stays open.
        binding.tvLeft.setOnClickListener(v -> {
            if (leftClick != null) {
                leftClick.onClick(MultipleChoiceDialog.this);
            } else if (listener != null) {
                listener.onLeftClick(MultipleChoiceDialog.this);
            } else if (rightClick != null) {
                dismiss();
            }
        });

        binding.tvRight.setOnClickListener(v -> {
            if (rightClick != null) {
                rightClick.onClick(MultipleChoiceDialog.this);
            } else if (listener != null) {
                listener.onRightClick(MultipleChoiceDialog.this);
            } else if (leftClick != null) {
                dismiss();
            }
        });
    }

    public MultipleChoiceDialog setTitleText(CharSequence text) {
        this.titleText = text;
        return this;
    }

    public MultipleChoiceDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public MultipleChoiceDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public MultipleChoiceDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public MultipleChoiceDialog setLeftColor(int leftColor) {
        this.leftColor = leftColor;
        return this;
    }

    public MultipleChoiceDialog setRightColor(int rightColor) {
        this.rightColor = rightColor;
        return this;
    }


    public MultipleChoiceDialog setHeaderText(String headerText) {
       this.headerText = headerText;
        return this;
    }

    /**
     * The question the dialog asks.
     */
    public MultipleChoiceDialog setContentText(CharSequence text) {
        // Stores into titleText, so the question appears in tvTitle.
        return setTitleText(text);
    }

    /**
     * The title above the question.
     */
    public MultipleChoiceDialog setTipTitleText(String text) {
        // Stores into headerText, so an empty or null value leaves the header as the layout
        // defines it.
        return setHeaderText(text);
    }

    public MultipleChoiceDialog setContentTextGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public MultipleChoiceDialog setOnLeftClick(OnButtonClick click) {
        this.leftClick = click;
        return this;
    }

    public MultipleChoiceDialog setOnRightClick(OnButtonClick click) {
        this.rightClick = click;
        return this;
    }

    public interface OnButtonClick {
        void onClick(Dialog dialog);
    }

    public interface OnChooseClickListener {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }
}
