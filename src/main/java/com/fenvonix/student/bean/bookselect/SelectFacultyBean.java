package com.fenvonix.student.bean.bookselect;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

/**
 * A faculty of the school, as the faculty picker of the course search lists it.
 */
public class SelectFacultyBean implements IPickerViewData {

    private int faculty_id;
    private String faculty_name;

    public SelectFacultyBean() {
    }

    public SelectFacultyBean(int faculty_id, String faculty_name) {
        this.faculty_id = faculty_id;
        this.faculty_name = faculty_name;
    }

    public int getFaculty_id() {
        return faculty_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    @Override
    public String getPickerViewText() {
        return faculty_name;
    }
}
