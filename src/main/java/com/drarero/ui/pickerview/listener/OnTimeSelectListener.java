/*
 * Callback given the picked time as a Date, plus a View.
 */
package com.drarero.ui.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
