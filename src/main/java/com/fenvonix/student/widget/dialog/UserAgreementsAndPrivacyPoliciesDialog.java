/*
 * Shows the user agreement and privacy notice, with two tappable links inside the first paragraph,
 * and reports the user's choice through a two-method listener. Back-key and outside-touch
 * cancelling are both turned off, so the dialog stays open until the listener acts in onLeftClick
 * or onRightClick, and each of these receives the dialog to dismiss. The links open
 * WebPageActivity with URLs read from KtSettings at tap time.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.teacher.config.KtSettings;
import com.fenvonix.student.databinding.DialogUserAgreementsAndPrivacyPoliciesBinding;
import com.fenvonix.teacher.ui.common.WebPageActivity;

public class UserAgreementsAndPrivacyPoliciesDialog extends Dialog {

    private OnClickListener onClickListener;

    public UserAgreementsAndPrivacyPoliciesDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * Kept as a field because the span click handlers reach tv000 through it after onCreate
     * returns.
     */
    private DialogUserAgreementsAndPrivacyPoliciesBinding binding;

    public UserAgreementsAndPrivacyPoliciesDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private static final String STR1 = "\t\t\t\t欢迎使用\"畅想谷粒\",我们非常重视用户隐私并遵守隐私相关法律法规.在您使用\"畅想谷粒\"服务之前.请仔细阅读《畅想谷粒用户协议》和《畅想谷粒隐私政策》,我们将严格按照经您同意的各项条款使用您的个人信息,以便为您提供更好的服务.";
    private static final String STR2 = "\t\t\t\t如您同意此协议和政策,请点击\"同意\"并开始使用我们的产品和服务,我们尽全力保护您的个人信息安全.";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUserAgreementsAndPrivacyPoliciesBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(false);
        // With both cancel paths off, the listener is the only way out of the dialog.
        setCancelable(false);
        // Must run after binding is assigned, because it writes into tv000.
        setSpanText();

        binding.tv111.setText(STR2);


        binding.tvLeft.setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onLeftClick(this);
            }
        });
        binding.tvRight.setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onRightClick(this);
            }
        });
    }

    /**
     * Builds the first paragraph as spannable text with two clickable ranges and attaches it to
     * tv000.
     */
    private void setSpanText() {
        SpannableStringBuilder str0 = new SpannableStringBuilder();

        // The spans below use fixed offsets into this text, 57 to 67 and 68 to 78 with the end
        // exclusive and flags 0. Editing STR1 changes what those ranges cover, so the offsets must
        // be kept in step with it.
        str0.append(STR1);

        // 设置第一个点击事件
        str0.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clearing the highlight color stops the tapped range from being shaded with the
                // default highlight after the tap.
                binding.tv000.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                WebPageActivity.startActivity(getContext(), "畅想谷粒用户协议", KtSettings.INSTANCE.getUserAgreementsUrl(), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the app theme color with no underline, replacing
                // ClickableSpan's default link style.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
                ds.setUnderlineText(false);
            }
        }, 57, 67, 0);

        // 设置第二个点击事件
        str0.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                binding.tv000.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                WebPageActivity.startActivity(getContext(), "畅想谷粒隐私政策", KtSettings.INSTANCE.getPrivacyPoliciesUrl(), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
                ds.setUnderlineText(false);
            }
        }, 68, 78, 0);


        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tv000.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tv000.setText(str0);
    }


}
