package com.fenvonix.student.bean.bookselect;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * A faculty of the school, as the faculty picker lists it.
 */
public class FacultyBean implements IPickerViewData {

    @SerializedName("faculty_id")
    private int id;
    private String faculty_name;

    public int getId() {
        return id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    @Override
    public String getPickerViewText() {
        return faculty_name;
    }
}
