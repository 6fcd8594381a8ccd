/*
 * Drives up to three NumberPicker wheels from nested lists. setPicker stores the lists and fills
 * the first wheel, then showLinked refills the second wheel from the first wheel's index and the
 * third from the first two. Changes on the first two wheels re-run showLinked, so a dependent
 * wheel shows the list under the current pick. A null or empty list hides its wheel with range
 * 0..0. setSelectOptions sets the wheels in order and refreshes the dependents between steps, and
 * onSubmit reads all three wheel values.
 */
package com.drarero.ui.pickerview.view;

import android.widget.NumberPicker;

import com.drarero.ui.pickerview.listener.OnOptionsSelectListener;
import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Picks one item of a list, or a linked pair or triple (the second list depends on the first pick, the third
 * on the first two). Submit hands the picked indices to the listener. An item shows its picker text when it
 * has one, else its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * May be null; onSubmit then reports nothing.
     */
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    /**
     * Starts empty so onSubmit's emptiness check holds before any setPicker call.
     */
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Options options, OnOptionsSelectListener listener) {
        super(options);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        // The third wheel gets no listener because no list depends on it.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> showLinked());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> showLinked());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // A null first list becomes empty, so fill hides the first wheel and onSubmit stays
        // silent.
        items1 = options1Items == null ? Collections.emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        showLinked();
    }

    private void showLinked() {
        int o1 = wheel1.getValue();
        // The size check lets items2 be shorter than items1: with 3 first items, 2 second lists
        // and a pick of index 2, the result is null and the second wheel hides instead of
        // throwing.
        List<T> second = items2 != null && o1 < items2.size() ? items2.get(o1) : null;
        fill(wheel2, second);
        // This value is read after fill, so it is already capped to the new second list.
        int o2 = wheel2.getValue();
        List<List<T>> thirdLists = items3 != null && o1 < items3.size() ? items3.get(o1) : null;
        fill(wheel3, thirdLists != null && o2 < thirdLists.size() ? thirdLists.get(o2) : null);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(NumberPicker.GONE);
            // Displayed texts are cleared before the range changes so that old texts never pair
            // with a range they do not cover.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setVisibility(NumberPicker.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Keeps the previous index, capped at the last item: old index 4 with a new 3-item list
        // gives 2.
        wheel.setValue(Math.min(wheel.getValue(), texts.length - 1));
    }

    /** Makes the given indices the picked ones. */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Each showLinked runs before the next wheel is set, so the second and third wheels
        // already hold the lists under option1 (and option2).
        wheel1.setValue(option1);
        showLinked();
        wheel2.setValue(option2);
        showLinked();
        wheel3.setValue(option3);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items1.isEmpty()) {
            // A hidden wheel reports 0, since fill left its range at 0..0.
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), submitView);
        }
    }
}
