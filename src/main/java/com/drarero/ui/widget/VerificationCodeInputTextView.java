/*
 * Sets up an AppCompatEditText in its constructor for numeric entry: a number keyboard, a
 * six-character length filter and a single line.
 */
package com.drarero.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a six-digit verification code: digits only, at most six.
 */
public class VerificationCodeInputTextView extends AppCompatEditText {

    public VerificationCodeInputTextView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set before, including any that come from the layout.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setSingleLine();
    }
}
