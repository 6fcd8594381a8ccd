package com.fenvonix.cxui.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The form row under the name the older layouts use: the same row as
 * {@link com.drarero.ui.widget.custom.CxInfoInputLayout}.
 */
public class CxInfoInputLayout extends com.drarero.ui.widget.custom.CxInfoInputLayout {

    public CxInfoInputLayout(Context context) {
        super(context);
    }

    public CxInfoInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
