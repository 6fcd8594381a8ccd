package com.fenvonix.student.widget.dialog;

/**
 * 选择器的 model 实现这个接口用来提供 pickview 文本
 */
public interface IBottomData {

    /**
     * 获取 pickview 文本
     */
    String getPickerViewText();

}
