package com.fenvonix.student.bean.bookselect;

import com.fenvonix.cxui.wheelview.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * A teaching-research room of the school, as the room picker lists it.
 */
public class SelectRoomBean implements IPickerViewData {

    private int room_id;
    @SerializedName("roomName")
    private String room_name;

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    @Override
    public String getPickerViewText() {
        return room_name;
    }
}
