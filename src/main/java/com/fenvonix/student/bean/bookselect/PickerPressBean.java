/*
 * Pairs an int press_id with a press_name string; press_id reads 0 and press_name null until their
 * setters are called.
 */
package com.fenvonix.student.bean.bookselect;

public class PickerPressBean {

    private int press_id;
    private String press_name;

    public int getPress_id() {
        return press_id;
    }

    public void setPress_id(int press_id) {
        this.press_id = press_id;
    }

    public String getPress_name() {
        return press_name;
    }

    public void setPress_name(String press_name) {
        this.press_name = press_name;
    }
}
