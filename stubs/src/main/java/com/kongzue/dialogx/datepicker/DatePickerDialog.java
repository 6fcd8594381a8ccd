// Stand-in for DialogX's DatePickerDialog add-on (com.kongzue.dialogx.datepicker), which no registry serves: shows
// Android's date picker over DialogX's top activity, limited to the given range; months are 1-based.
package com.kongzue.dialogx.datepicker;

import android.app.Activity;

import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog {
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean hasMin, hasMax;

    public static DatePickerDialog build() {
        return new DatePickerDialog();
    }

    public DatePickerDialog setMinTime(int year, int month, int day) {
        min.set(year, month - 1, day, 0, 0, 0);
        hasMin = true;
        return this;
    }

    public DatePickerDialog setMaxTime(int year, int month, int day) {
        max.set(year, month - 1, day, 23, 59, 59);
        hasMax = true;
        return this;
    }

    public DatePickerDialog setDefaultSelect(int year, int month, int day) {
        selected.set(year, month - 1, day);
        return this;
    }

    public DatePickerDialog show(OnDateSelected onDateSelected) {
        Activity activity = BaseDialog.getTopActivity();
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, (view, year, month, day) ->
                onDateSelected.onSelect(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day), year, month + 1, day),
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (hasMin) dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        if (hasMax) dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
        return this;
    }
}
