/*
 * Collects settings into one Options object through chained setters, each returning the same
 * builder, then passes that object and the current listener to OptionsPickerView in build.
 */
package com.drarero.ui.pickerview.builder;

import android.content.Context;

import com.drarero.ui.pickerview.listener.OnOptionsSelectListener;
import com.drarero.ui.pickerview.view.BasePickerView;
import com.drarero.ui.pickerview.view.OptionsPickerView;

/**
 * Sets up an {@link OptionsPickerView}: its texts, colours and the listener that gets the pick.
 */
public class OptionsPickerBuilder {

    /**
     * One Options instance per builder: every setter writes into it, and build passes this same
     * instance, so two builds from one builder share it.
     */
    private final BasePickerView.Options options = new BasePickerView.Options();
    private OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context) {
        // The listener stays null until setOnOptionsSelectListener supplies one.
        this(context, null);
    }

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.title = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /**
     * The caller picks T at the call site; the builder holds no item data itself, only texts,
     * colours, flags and the listener.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options, listener);
    }
}
