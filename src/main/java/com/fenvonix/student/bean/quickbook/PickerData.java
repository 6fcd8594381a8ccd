package com.fenvonix.student.bean.quickbook;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

/**
 * An option of a picker wheel: the id that is submitted and the name that is shown.
 */
public class PickerData implements IPickerViewData {

    private final String id;
    private final String name;

    public PickerData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
