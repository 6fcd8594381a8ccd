package com.fenvonix.student.bean.bookselect;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

/**
 * A major of the chosen faculty, as the major picker lists it.
 */
public class MajorBean implements IPickerViewData {

    private int major_id;
    private String major_name;

    public int getMajor_id() {
        return major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    @Override
    public String getPickerViewText() {
        return major_name;
    }
}
