package com.drarero.ui.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The picked index of each wheel (0 for a wheel that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
