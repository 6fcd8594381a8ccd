package com.fenvonix.student.bean.course;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;

import java.util.List;

/**
 * One day of the week in the course-time picker (the week.json asset): its start lessons, each with
 * the end lessons that may follow it.
 */
public class WeekBean implements IPickerViewData {

    private String name;
    private List<StartBean> start;

    public List<StartBean> getStart() {
        return start;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class StartBean implements IPickerViewData {

        private String name;
        private List<String> end;

        public List<String> getEnd() {
            return end;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
