package com.fenvonix.student.bean.course;

/**
 * A class of the school in the class picker of a course period. selected is the picker's tick.
 */
public class ClassBean {

    private int class_id;
    private String class_name;
    private boolean selected;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The JSON form of the class's name and id: the picker hands a list of them back as the list's
     * toString, which the course screens read as CourseTimeFrameData.ClassForClassData.
     */
    @Override
    public String toString() {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("class_name", class_name);
        json.addProperty("class_id", class_id);
        return json.toString();
    }
}
