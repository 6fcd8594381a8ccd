package com.drarero.ui.pickerview.view;

import android.widget.NumberPicker;

import com.drarero.ui.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks a date and time: one wheel for each field the type shows (year, month, day, hour, minute, second),
 * starting at now, or at the range start when that is later. Submit hands the picked time to the listener,
 * never earlier than the range start.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar rangeStart;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Options options, OnTimeSelectListener listener, boolean[] type, Calendar rangeStart) {
        super(options);
        this.listener = listener;
        this.rangeStart = rangeStart;
        Calendar start = Calendar.getInstance();
        if (rangeStart != null && rangeStart.after(start)) start = (Calendar) rangeStart.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = addWheel();
            int field = FIELDS[i];
            if (field == Calendar.YEAR) {
                wheel.setMinValue(start.get(Calendar.YEAR) - 100);
                wheel.setMaxValue(start.get(Calendar.YEAR) + 100);
            } else {
                wheel.setMinValue(field == Calendar.DAY_OF_MONTH ? 1 : 0);
                wheel.setMaxValue(start.getMaximum(field));
            }
            if (field == Calendar.MONTH) {
                String[] months = new String[12];
                for (int m = 0; m < 12; m++) months[m] = String.valueOf(m + 1);
                wheel.setDisplayedValues(months);
            }
            wheel.setValue(start.get(field));
            wheel.setVisibility(type == null || i >= type.length || type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            wheels[i] = wheel;
        }
    }

    /** The picked time (fields not shown keep their start value, seconds 0 when not shown). */
    public Calendar getPicked() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.setLenient(true);
        for (int i = 0; i < FIELDS.length; i++) {
            int value = FIELDS[i] == Calendar.SECOND && wheels[i].getVisibility() != NumberPicker.VISIBLE ? 0 : wheels[i].getValue();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) value = Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
            picked.set(FIELDS[i], value);
        }
        if (rangeStart != null && picked.before(rangeStart)) return (Calendar) rangeStart.clone();
        return picked;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onTimeSelect(getPicked().getTime(), submitView);
    }
}
