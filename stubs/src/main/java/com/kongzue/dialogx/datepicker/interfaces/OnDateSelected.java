// Stand-in for DialogX's OnDateSelected (com.kongzue.dialogx.datepicker.interfaces): the date picked in a
// DatePickerDialog; month is 1-based, text is yyyy-MM-dd.
package com.kongzue.dialogx.datepicker.interfaces;

public interface OnDateSelected {
    void onSelect(String text, int year, int month, int day);
}
