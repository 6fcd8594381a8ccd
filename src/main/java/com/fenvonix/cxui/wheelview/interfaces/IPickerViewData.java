package com.fenvonix.cxui.wheelview.interfaces;

/**
 * An item of a picker wheel: the text the wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
