package com.drarero.ui.pickerview.builder;

import android.content.Context;

import com.drarero.ui.pickerview.listener.OnTimeSelectListener;
import com.drarero.ui.pickerview.view.BasePickerView;
import com.drarero.ui.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Sets up a {@link TimePickerView}: which fields it shows, the earliest time it gives, and the listener.
 */
public class TimePickerBuilder {

    private final BasePickerView.Options options = new BasePickerView.Options();
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar rangeStart;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second the picker shows. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The earliest time the picker gives (null: none). */
    public TimePickerBuilder setRangStartData(Calendar start) {
        this.rangeStart = start;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options, listener, type, rangeStart);
    }
}
